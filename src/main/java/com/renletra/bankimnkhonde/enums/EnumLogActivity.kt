/*
 * Defines eight fixed activity kinds, none carrying any data of its own.
 */
package com.renletra.bankimnkhonde.enums

enum class EnumLogActivity {
    JOINED, CONTRIBUTED, BORROWED,
    APPROVED, DENIED, CREATED,
    PAID_THE_MONEY_FEE, REMOVED
}
