/*
 * Records one group activity with its requester, approving authorities, amount and time, and turns
 * it into readable text. The date getter formats the stored time fields into a timestamp. The data
 * function turns the activity code into a sentence, using a supplied members map to show names in
 * place of IDs. The activity field is used as an index into EnumLogActivity.values(), so it must
 * stay within that enum's range.
 */
package com.renletra.bankimnkhonde.classes

import com.renletra.bankimnkhonde.enums.EnumLogActivity

class Log {
    var id: String = ""                     // the id of the log
    var activity: Int = 0                   // the activity carried by the log
    var requester: String = ""              // the activity requested by
    var authorities: List<String>? = null     // each activity will have its authorities
    var amount: Double = 0.0                  // the amount of money if the case is money
    var day: Int = 0                          // day of the month
    var month: Int = 0                        // month index, 0 is Jan
    var year: Int = 0                         // year
    var hour: Int = 0                         // hour of the day
    var minute: Int = 0                       // minute of the hour
    var second: Int = 0                       // second of the minute

    val date: String
        get() {
            val lastDigit = day.toString().last()
            // Days 11, 12 and 13 take "th" whatever their last digit, so day 12 gives "12th" while
            // day 22 gives "22nd".
            val th = if (day % 100 in 11..13) "th" else when (lastDigit) {
                '1' -> "st"
                '2' -> "nd"
                '3' -> "rd"
                else -> "th"
            }
            // month must be 0 to 11 or the list lookup throws, and each time part is padded to two
            // digits; for example day 3, month 0, hour 9, minute 5 and second 30 give "3rd Jan
            // <year> (09:05:30)".
            return "$day$th ${listOf(
                "Jan",
                "Feb",
                "Mar",
                "Apr",
                "May",
                "Jun",
                "Jul",
                "Aug",
                "Sep",
                "Oct",
                "Nov",
                "Dec"
            )[month]} $year (${if (hour < 10) "0" else ""}$hour:${if (minute < 10) "0" else ""}$minute:${if (second < 10) "0" else ""}$second)"
        }

    fun data(members: HashMap<String, Membership>): String {
        var log = ""
        var granters = ""
        var index = 0
        // authorities must be set before this is called, because the non-null assertion throws on
        // null; the names are joined in list order, separated by ", ".
        for (id in authorities!!) {
            if (index == 0) {
                // An ID missing from members makes the assertion throw, and the catch then shows
                // the raw ID instead of a name.
                granters = try {
                    members[id]!!.name
                } catch (e: Exception) {
                    id
                }
            } else {
                granters += ", "
                granters += try {
                    members[id]!!.name
                } catch (e: Exception) {
                    id
                }
            }
            index++
        }
        val recipient = try {
            members[requester]!!.name
        } catch (e: Exception) {
            requester
        }
        // An activity value outside the enum's ordinals throws here, and any activity not matched
        // below returns an empty string.
        when (EnumLogActivity.values()[activity]) {
            EnumLogActivity.APPROVED -> {
                // One authority reads "has" and several read "have".
                log =
                    if (authorities!!.size == 1) "$granters has approved the request of $recipient" else "$granters have approved the request of $recipient"
            }
            EnumLogActivity.BORROWED -> log = "$recipient has borrowed MWK $amount"
            EnumLogActivity.CONTRIBUTED -> log = "$recipient has contributed MWK $amount"
            EnumLogActivity.DENIED -> {
                log =
                    if (authorities!!.size == 1) "$granters has denied the request of $recipient" else "$granters have denied the request of $recipient"
            }
            EnumLogActivity.JOINED -> log = "$recipient joined with MWK $amount"
            // CREATED and the two activities below name the granters as the actor rather than the
            // requester.
            EnumLogActivity.CREATED -> log = "$granters created group"
            EnumLogActivity.PAID_THE_MONEY_FEE -> log =
                "$granters paid monthly contribution amounting to $amount"
            EnumLogActivity.REMOVED -> log = "$granters removed $recipient"
            else -> {}
        }
        return log
    }
}
