package com.renletra.bankimnkhonde.interfaces

/**
 * Something named that holds money: a bank, or an entry of its loans and contributions. Its text
 * is the name.
 */
abstract class AbstractMoney {
    abstract var name: String
    abstract var description: String
    var amount: Double = 0.0

    override fun toString(): String {
        return name
    }
}
