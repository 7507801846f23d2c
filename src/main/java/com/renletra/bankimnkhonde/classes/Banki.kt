package com.renletra.bankimnkhonde.classes

import com.renletra.bankimnkhonde.interfaces.AbstractMoney
import java.util.Date
import java.util.Random

class Banki(
    override var name: String,
    override var description: String="",
    adminID: String=""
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
    var isPublic: Boolean = true                      // general view allowance

    var members: HashMap<String, Membership> = HashMap()
    var interest: Double = 0.0                 // the interest that will be charged on every loan
    var joinFee: Double = 0.0                  // the fee for joining a group
    var monthlyFee: Double = 0.0               // the default contribution

    /**
     * One generator of its own serves every draw below, so the fields and members differ from
     * draw to draw and from bank to bank.
     */
    init {
        val seed = Date().time
        val random = Random()
        // Ranges are interest 0..24, joinFee 0..99000 in steps of 1000, and monthlyFee 0..9900 in
        // steps of 100. A draw of 7 gives a joinFee of 7000.
        interest = random.nextInt(25).toDouble()
        joinFee = random.nextInt(100).toDouble() * 1000
        monthlyFee = random.nextInt(100).toDouble() * 100
        // Draws an index from 0 to 11 into the town list, so location is always one of these
        // twelve names.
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
        ).also { location = it[random.nextInt(it.size)] }

        // nextInt excludes its bound, so at most 16 of the 17 names are used, taken in order. Zero
        // members is possible.
        val max = random.nextInt(memberNames.size)
        for (i in 0 until max) {
            Membership().also {
                it.borrowed = random.nextInt(100) * 20L
                it.contributed = random.nextInt(100) * 50L
                it.name = memberNames[i]
                // The prefix follows the seed's parity. The random part is not zero-padded, so the
                // number's length varies.
                it.phone =
                    (if (seed.toInt() % 2 == 0) "26599" + random.nextInt(9999999) else
                        "26588" + random.nextInt(9999999)).toLong()
                it.whatsapp = it.phone
                // The name serves as both the members key and the memberIDs entry.
                members[it.name] = it
                memberIDs.add(it.name)
            }
        }
        // adminID is added to memberIDs only, with no Membership entry in members.
        if (!adminID.isBlank()) memberIDs.add(adminID)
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
