/*
 * Pairs a sender name with a notification message for display.
 */
package com.renletra.bankimnkhonde.classes

class BankNotification(
    val from: String,
    val note: String
)
