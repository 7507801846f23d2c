/*
 * Robolectric tests of the main screens: bottom navigation, the add-group dialog, the bank lists
 * with their Join and Go in buttons, and the dashboard cards. setUp signs in the fixed member
 * before each test, and its userID 1234 is the one passed to getBanks when the dashboard tab is
 * checked. Most results are read back through the adapter, the latest toast or the next launched
 * intent. Because nextStarted consumes each intent it returns, every launch check sees only the
 * intent from the click just before it.
 */
package com.renletra.bankimnkhonde

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renletra.bankimnkhonde.classes.Banki
import com.renletra.bankimnkhonde.classes.MySettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Before
    fun setUp() {
        // The member must be in MySettings before any activity below is started.
        signIn()
    }

    /**
     * Reads names through the adapter, not from laid-out rows, so items that are off screen count
     * too; any item that is not a Banki throws a ClassCastException.
     */
    private fun banks(list: ListView) = (0 until list.adapter.count).map { (list.adapter.getItem(it) as Banki).name }

    /**
     * Passing null as convertView makes the adapter inflate a fresh row.
     */
    private fun row(list: ListView, position: Int): View = list.adapter.getView(position, null, list)

    @Test
    fun bottomNavigationShowsEachScreen() {
        val activity = start<AppActivity>()
        val navView = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        // Home starts on MySettings.myBanks, the dashboard tab refills the same list view with
        // user 1234's banks, and the notifications tab launches another activity instead.
        assertEquals(MySettings.myBanks.map { it.name }, banks(activity.findViewById(R.id.listViewBankiList)))

        navView.selectedItemId = R.id.navigation_dashboard
        // Runs the work the tab change posted to the main looper, so the list is read after it is
        // refilled.
        idle()
        assertEquals(MySettings.getBanks("1234").map { it.name }, banks(activity.findViewById(R.id.listViewBankiList)))

        navView.selectedItemId = R.id.navigation_notifications
        idle()
        assertEquals(NotificationActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    /** Runs the add-group dialog that is showing through its checks, then adds the group. */
    private fun addGroupThroughDialog() {
        val dialog = ShadowDialog.getLatestDialog()
        val add = dialog.findViewById<Button>(R.id.buttonAdd)
        // A lone decimal point is refused like a blank field.
        dialog.findViewById<EditText>(R.id.editTextInterest).setText(".")
        // Each pass clicks Add while this field is still unfilled, expects its message with the
        // dialog still open, then fills it, so the list order has to match the order in which the
        // dialog checks its fields.
        for ((field, message) in listOf(
            R.id.editTextName to "Please enter name",
            R.id.editTextInterest to "Please enter interest rate",
            R.id.editTextJoinFee to "Please enter join fee"
        )) {
            add.performClick()
            assertEquals(message, lastToast())
            assertTrue(dialog.isShowing)
            // The name gets text, while interest and join fee both get 5.
            dialog.findViewById<EditText>(field).setText(if (field == R.id.editTextName) "Tomato Savers" else "5")
        }
        // With all three fields filled, the toast shows the new group's name and the dialog
        // closes.
        add.performClick()
        assertEquals("Tomato Savers", lastToast())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun homeFabAddsGroupOrCancels() {
        val activity = start<AppActivity>()
        activity.findViewById<View>(R.id.fab).performClick()
        addGroupThroughDialog()

        // The second FAB click opens a new dialog, which Cancel must dismiss.
        activity.findViewById<View>(R.id.fab).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<Button>(R.id.buttonCancel).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun myGroupsListsTheUsersBanksAndAddsGroup() {
        val activity = start<MyGroupsActivity>()
        val list = activity.findViewById<ListView>(R.id.listViewBankiList)
        // The signed-in member's groups are expected in exactly this order.
        assertEquals(listOf("JB Investments", "Village Banki", "Moto Keepings"), banks(list))

        activity.findViewById<Button>(R.id.buttonAddGroup).performClick()
        addGroupThroughDialog()
    }

    @Test
    fun goInOpensTheTappedBank() {
        val list = start<MyGroupsActivity>().findViewById<ListView>(R.id.listViewBankiList)
        // Row 1 is Village Banki, and a bank the member already belongs to offers Go in rather
        // than Join.
        val row = row(list, 1)
        val button = row.findViewById<Button>(R.id.btnJoin)
        assertEquals("Go in", button.text)

        button.performClick()
        // Builds the GroupActivity from the intent the button launched; its title is the bank name
        // in upper case.
        val group = start<GroupActivity>(nextStarted())
        assertEquals("VILLAGE BANKI", group.title)

        // A click on the row itself only toasts, unlike the button.
        row.performClick()
        assertEquals("Viewing Village Banki", lastToast())
    }

    @Test
    fun joinRequestsMembership() {
        val list = start<BankiListActivity>().findViewById<ListView>(R.id.listViewBankiList)
        val bank = list.adapter.getItem(0) as Banki
        // Bound into a recycled row of a bank that the user belongs to.
        val row = list.adapter.getView(0, row(list, 1), list)
        val button = row.findViewById<Button>(R.id.btnJoin)
        // The recycled row must show item 0's location and a Join button, not what row 1 left in
        // it.
        assertEquals("Location: ${bank.location}", row.findViewById<TextView>(R.id.textLocation).text)
        assertEquals("Join", button.text)

        // Join turns the button to Pending and adds the user's ID 1234 to the bank's requests.
        button.performClick()
        assertEquals("Pending", button.text)
        assertEquals(listOf("1234"), bank.requests)
        assertEquals("Requested to join Big Time", lastToast())

        // A row click toasts Opening, not Viewing as on the My Groups screen.
        row.performClick()
        assertEquals("Opening Big Time", lastToast())
    }

    @Test
    fun bankListShowsEveryBank() {
        val activity = start<BankiListActivity>()

        assertEquals("FIND A BANK", activity.findViewById<Toolbar>(R.id.toolbar).title)
        // The no-argument getBanks gives the list this screen shows.
        assertEquals(MySettings.getBanks().map { it.name }, banks(activity.findViewById(R.id.listViewBankiList)))
    }

    @Test
    fun dashboardCardsOpenTheirScreens() {
        val activity = start<DashboardActivity>()
        assertEquals("Test User", activity.findViewById<TextView>(R.id.textProfile).text)
        assertEquals("Welcome Test User", lastToast())

        // Each card must launch its own screen; the logout card is last, so the toast checked
        // after the loop is its toast.
        for ((card, screen) in listOf(
            R.id.cardBanks to BankiListActivity::class.java,
            R.id.cardMyBank to MyGroupsActivity::class.java,
            R.id.cardProfile to ProfileActivity::class.java,
            R.id.cardNotification to NotificationActivity::class.java,
            R.id.cardLogout to PhoneSignInActivity::class.java
        )) {
            activity.findViewById<View>(card).performClick()
            assertEquals(screen.name, nextStarted()!!.component!!.className)
        }
        assertEquals("Logged Out", lastToast())
        // MySettings.notificationRead is expected to be true once all the cards have been clicked.
        assertTrue(MySettings.notificationRead)

        activity.findViewById<View>(R.id.cardHelp).performClick()
        assertEquals("Help", lastToast())
    }
}
