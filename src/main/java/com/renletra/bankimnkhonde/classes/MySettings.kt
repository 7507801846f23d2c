/*
 * Keeps app-wide state in a companion object: the current user, a notification-read flag, and
 * sample lists of banks and notifications. myBanks, getBanks and notifications build a fresh list
 * on every access. Each Banki created draws random interest, fees, location and members, so two
 * reads give different banks.
 */
package com.renletra.bankimnkhonde.classes

class MySettings {
    companion object {
        var user : Member? = null       //  the user info
        var notificationRead = false    //  do we have new notifications ?
        val myBanks: ArrayList<Banki>
            get() {
                val banks = ArrayList<Banki>()
                banks.add(Banki("Big Time", "The local bank that is on the rise. We give great loans and have amazing returns."))
                banks.add(Banki("JB Investments", "Profitable, Reliable and Sustainable. Make a good decision and choose us."))
                banks.add(Banki("Central Banki", "Ifeyo nde ndi number one"))
                return banks
            }

        /**
         * A non-blank id is added to the member IDs of the second, fifth and sixth banks. The
         * default empty string adds nothing, because Banki skips a blank admin ID.
         */
        fun getBanks(id : String = ""): ArrayList<Banki> {
            val banks = ArrayList<Banki>()
            banks.add(Banki("Big Time", "The local bank that is on the rise. We give great loans and have amazing returns."))
            banks.add(Banki("JB Investments", "Profitable, Reliable and Sustainable. Make a good decision and choose us.",id))
            banks.add(Banki("Central Banki", "Ifeyo nde ndi number one"))
            banks.add(Banki("Dollar Keepers", "Profit from our profits"))
            banks.add(Banki("Village Banki", "Tomato Business Investments",id))
            banks.add(Banki("Moto Keepings", "Always keep your account running with our great interest",id))
            return banks
        }

        /**
         * Changes to the returned list are lost, since the getter rebuilds it on each read.
         */
        val notifications: ArrayList<BankNotification>
            get() {
                val notes = ArrayList<BankNotification>()
                notes.add(BankNotification("Banki m'Nkhonde", "Thank you for joining Bank m'Nkhonde"))
                notes.add(BankNotification("JB Investments", "You have joined the JB Investments as a member with MWK 150000"))
                notes.add(BankNotification("JB Investments", "Your loan request of MWK 1,000,000.00 has been approved"))
                notes.add(BankNotification("Village Banki", "You have joined the Village Banki as a member with MWK 40000"))
                notes.add(BankNotification("Moto Keepings", "You have been promoted to Treasurer"))
                return notes
            }
    }
}
