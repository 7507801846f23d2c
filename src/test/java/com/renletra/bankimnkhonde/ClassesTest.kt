/*
 * Plain JUnit checks of the model classes. Log.data builds a sentence from the activity ordinal,
 * requester, authorities and amount, and looks up member names by ID in the map it is given.
 * Log.date formats the day with its ordinal suffix, the month and the time, and getBanks must give
 * banks whose values differ.
 */
package com.renletra.bankimnkhonde

import com.renletra.bankimnkhonde.classes.Log
import com.renletra.bankimnkhonde.classes.Membership
import com.renletra.bankimnkhonde.classes.MySettings
import com.renletra.bankimnkhonde.enums.EnumLogActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ClassesTest {
    private val members = hashMapOf(
        "a" to Membership().apply { name = "Ann" },
        "b" to Membership().apply { name = "Bo" }
    )

    /**
     * Bo is the requester and 50 the amount in every case; only the activity and the authorities
     * change.
     */
    private fun sentence(activity: EnumLogActivity, vararg authorities: String) = Log().apply {
        this.activity = activity.ordinal
        requester = "b"
        this.authorities = authorities.toList()
        amount = 50.0
    }.data(members)

    @Test
    fun logSentencesNameTheMembers() {
        assertEquals("Ann has approved the request of Bo", sentence(EnumLogActivity.APPROVED, "a"))
        // An authority missing from the map appears as its raw ID, and with more than one name the
        // verb becomes have.
        assertEquals("Ann, x9 have denied the request of Bo", sentence(EnumLogActivity.DENIED, "a", "x9"))
        // With no authorities the name list is empty, so the sentence starts with a space.
        assertEquals(" have approved the request of Bo", sentence(EnumLogActivity.APPROVED))
        assertEquals("Bo has borrowed MWK 50.0", sentence(EnumLogActivity.BORROWED))
        assertEquals("Bo joined with MWK 50.0", sentence(EnumLogActivity.JOINED))
        assertEquals("Ann created group", sentence(EnumLogActivity.CREATED, "a"))
        // The contribution sentence gives the amount without the MWK prefix that borrowing and
        // joining use.
        assertEquals("Ann paid monthly contribution amounting to 50.0", sentence(EnumLogActivity.PAID_THE_MONEY_FEE, "a"))
        assertEquals("Ann removed Bo", sentence(EnumLogActivity.REMOVED, "a"))
    }

    @Test
    fun logDatesTakeTheirOrdinalSuffix() {
        // The month is zero-based, so 2 prints Mar and 11 prints Dec.
        fun date(day: Int, month: Int = 2, hour: Int = 9, minute: Int = 5, second: Int = 3) = Log().also {
            it.day = day; it.month = month; it.year = 2024; it.hour = hour; it.minute = minute; it.second = second
        }.date

        assertEquals("21st Mar 2024 (09:05:03)", date(21))
        // 11, 12 and 13 take th, while 22 and 23 take nd and rd.
        assertEquals(listOf("1st", "2nd", "3rd", "4th", "11th", "12th", "13th", "22nd", "23rd"),
            listOf(1, 2, 3, 4, 11, 12, 13, 22, 23).map { date(it).substringBefore(' ') })
        assertEquals("9th Dec 2024 (23:59:10)", date(9, 11, 23, 59, 10))
    }

    @Test
    fun banksAndTheirMembersDrawTheirOwnValues() {
        val banks = MySettings.getBanks()

        // The banks must show six different combinations of interest, fees, location and member
        // count.
        assertEquals(6, banks.map { listOf(it.interest, it.joinFee, it.monthlyFee, it.location, it.members.size) }.distinct().size)
        // Within each bank, no two members share a phone number.
        assertTrue(banks.all { bank -> bank.members.values.map { it.phone }.distinct().size == bank.members.size })
    }
}
