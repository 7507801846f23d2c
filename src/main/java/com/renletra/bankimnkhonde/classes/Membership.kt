/*
 * Extends Member with borrowed and contributed totals and a role code.
 */
package com.renletra.bankimnkhonde.classes

class Membership : Member() {
    var borrowed : Long = 0
    var contributed : Long = 0
    var role : Int = 0
}
