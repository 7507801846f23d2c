/*
 * Holds a user's identity, contact numbers, passcode and language; prints as name.
 */
package com.renletra.bankimnkhonde.classes

open class Member {
    var userID: String = ""
    var name: String = ""
    var phone: Long = 0
    var whatsapp: Long = 0
    var email = ""
    var passcode : Int = 0
    var language : Int = 0

    override fun toString() : String{
        return name
    }
}
