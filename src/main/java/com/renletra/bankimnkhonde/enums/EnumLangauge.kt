/*
 * Gives each of the five languages a fixed number that toString returns as text.
 */
package com.renletra.bankimnkhonde.enums

enum class EnumLangauge(private val index: Int) {
    ENGLISH(0), CHICHEWA(1),
    CHINGONI(2), CHITONGA(3),
    CHIYAO(4);

    override fun toString(): String {
        return "" + this.index
    }
}
