package com.renletra.bankimnkhonde.classes

import com.renletra.bankimnkhonde.interfaces.AbstractMoney
import java.util.Date
import java.util.Random

class Banki(
    override var name: String,
    override var description: String="",
    myID: String=""
):
    AbstractMoney() {
    var id: String = ""
    var loans: HashMap<String, AbstractMoney> =
        HashMap()                    // borrowed money  :: HISTORY
    var contributions: HashMap<String, AbstractMoney> =
        HashMap()          // contributions   :: HISTORY
    var logs: HashMap<String, Log> = HashMap()                              // log activities
    var requests: ArrayList<String> = ArrayList()                           // log requests ids
    var memberIDs: ArrayList<String> = ArrayList()                              // members ids
    var location: String = ""                   // name of the location of the bank
    var public: Boolean = true                      // general view allowance

    var members: HashMap<String, Membership> = HashMap()
    var interest: Double = 0.0                 // the interest that will be charged on every loan
    var joinFee: Double = 0.0                  // the fee for joining a group
    var monthlyFee: Double = 0.0               // the default contribution

    /**
     * Each Random(seed) is a new generator built from the same millisecond seed, so every first
     * draw below comes from that one seed.
     */
    init {
        val seed = Date().time
        // Ranges are interest 0..24, joinFee 0..99000 in steps of 1000, and monthlyFee 0..9900 in
        // steps of 100. A draw of 7 gives a joinFee of 7000.
        interest = Random(seed).nextInt(25).toDouble()
        joinFee = Random(seed).nextInt(100).toDouble() * 1000
        monthlyFee = Random(seed).nextInt(100).toDouble() * 100
        // Draws an index from 0 to 11 into the town list, so location is always one of these
        // twelve names.
        Random(seed).nextInt(
            arrayOf(
                "Zomba",
                "Blantyre",
                "Mzuzu",
                "Disi Village",
                "Kanjedza",
                "Salima",
                "Area 47",
                "Area 3",
                "Soche",
                "Mwanza",
                "Balaka",
                "Ncheu"
            ).size
        ).also { location = arrayOf(
            "Zomba",
            "Blantyre",
            "Mzuzu",
            "Disi Village",
            "Kanjedza",
            "Salima",
            "Area 47",
            "Area 3",
            "Soche",
            "Mwanza",
            "Balaka",
            "Ncheu"
        )[it] }

        // nextInt excludes its bound, so at most 16 of the 17 names are used, taken in order. Zero
        // members is possible.
        val max = Random(seed).nextInt(memberNames.size)
        for (i in 0 until max) {
            Membership().also {
                // The generator is rebuilt for each field, so every member gets the same borrowed,
                // contributed and phone values.
                it.borrowed = Random(seed).nextInt(100) * 20L
                it.contributed = Random(seed).nextInt(100) * 50L
                it.name = memberNames[i]
                // The prefix follows the seed's parity. The random part is not zero-padded, so the
                // number's length varies.
                it.phone =
                    (if (seed.toInt() % 2 == 0) "26599" + Random(seed).nextInt(9999999) else
                        "26588" + Random(seed).nextInt(9999999)).toLong()
                it.whatsapp = it.phone
                // The name serves as both the members key and the memberIDs entry.
                members[it.name] = it
                memberIDs.add(it.name)
            }
        }
        // myID is added to memberIDs only, with no Membership entry in members.
        if (!myID.isBlank()) memberIDs.add(myID)
        // amount gains every contribution and loses every loan.
        contributions.values.forEach {
            amount += it.amount
        }
        loans.values.forEach {
            amount -= it.amount
        }
    }

    /**
     * This getter has no backing field, so init can read it even though it is declared below. Each
     * read builds a new array.
     */
    private val memberNames: Array<String>
        get() = arrayOf(
            "Aaren", "Aarika", "Abagael", "Abby", "Abbye", "Bambi", "Bambie", "Jyoti",
            "Kacey", "Kacie", "Kacy", "Kaela", "Kai", "Kaia", "Kaila", "Kaile", "Kiley"
        )
}
