/*
 * Robolectric tests of the bank group screen and of the ViewPager pages that
 * AdapterViewerBankGroup builds: general details and actions, members, logs and charts. The page
 * helper instantiates a single page from a fresh adapter into a throwaway FrameLayout, so the
 * members, logs and stats pages can be checked against a hand-built Banki without starting the
 * activity. The general page test instead starts GroupActivity and compares its text with the
 * banki held by the activity's own adapter. That test also reads the group's Firestore document
 * back to check the public flag, and it registers a WhatsApp share target to check the share
 * button.
 */
package com.renletra.bankimnkhonde

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.google.firebase.firestore.FirebaseFirestore
import com.renletra.bankimnkhonde.adapters.AdapterViewerBankGroup
import com.renletra.bankimnkhonde.classes.Banki
import com.renletra.bankimnkhonde.classes.Log
import com.renletra.bankimnkhonde.classes.Membership
import com.renletra.bankimnkhonde.enums.EnumLogActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GroupTest {
    /** What a Firestore document's "public" field is read back into. */
    class PublicFlag {
        /**
         * Nullable, so a document without the field reads back as null and fails the false check.
         */
        var public: Boolean? = null
    }

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Builds only the page at this index; the cast relies on instantiateItem returning the page
     * view.
     */
    private fun page(banki: Banki, position: Int) =
        AdapterViewerBankGroup(context, banki).instantiateItem(FrameLayout(context), position) as View

    /**
     * Clears whatever members the Banki starts with, so the pages see only Ann (role 2, 300
     * contributed) and Bo (100 contributed).
     */
    private fun bankWithTwoMembers() = Banki("Tomato Club").apply {
        members.clear()
        members["ann"] = Membership().apply { name = "Ann"; phone = 265991111111; contributed = 300; role = 2 }
        members["bo"] = Membership().apply { name = "Bo"; phone = 265882222222; contributed = 100 }
    }

    @Test
    fun generalPageShowsTheBankAndItsActions() {
        // The extra's key is the text of the string resource text_bank_group_id; value 4 selects
        // Village Banki, as the title check confirms.
        val intent = Intent(context, GroupActivity::class.java).putExtra(context.getString(R.string.text_bank_group_id), 4)
        val activity = start<GroupActivity>(intent)
        assertEquals("VILLAGE BANKI", activity.title)
        val banki = (activity.findViewById<ViewPager>(R.id.viewPager).adapter as AdapterViewerBankGroup).banki
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        assertEquals("Tomato Business Investments", text(R.id.textViewDescription))
        // Each label begins with a space, and its values come from the adapter's banki, so the
        // checks follow whatever data it holds.
        assertEquals(" Join fee: MWK ${banki.joinFee}", text(R.id.textViewJoinFee))
        assertEquals(" Interest: ${banki.interest}%", text(R.id.textViewInterest))
        assertEquals(" Monthly membership: MWK ${banki.monthlyFee}", text(R.id.textViewMonthlyFee))
        assertEquals(" Balance: MWK ${banki.amount}", text(R.id.textViewBalance))
        assertEquals(" Members: ${banki.memberIDs.size}", text(R.id.textViewMembers))

        // The click must turn public off, write false to groups/<id> in Firestore and toast the
        // change.
        activity.findViewById<CheckBox>(R.id.checkBoxPublic).performClick()
        // Lets the write and its callbacks run before the flag, the document and the toast are
        // read.
        idle()
        assertFalse(banki.isPublic)
        val stored = FirebaseFirestore.getInstance().collection("groups").document(banki.id).get().result
        assertEquals(false, stored.toObject(PublicFlag::class.java)!!.public)
        assertEquals("Village Banki was set to private", lastToast())

        // These three buttons only toast their own label.
        for ((button, message) in listOf(R.id.buttonBorrow to "Borrow", R.id.buttonInvite to "Invite", R.id.buttonLeave to "Leave")) {
            activity.findViewById<Button>(button).performClick()
            assertEquals(message, lastToast())
        }

        activity.findViewById<Button>(R.id.buttonWhatsApp).performClick()
        // With no app able to take the share intent, the button only toasts.
        assertEquals("Please install WhatsApp first.", lastToast())

        // Registers an activity for a text ACTION_SEND aimed at com.whatsapp, so the same button
        // now launches a share whose text starts with the bank name and description.
        val share = Intent(Intent.ACTION_SEND).setPackage("com.whatsapp").setType("text/plain")
        shadowOf(context.packageManager).addResolveInfoForIntent(share, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.whatsapp"; name = "Share" }
        })
        activity.findViewById<Button>(R.id.buttonWhatsApp).performClick()
        assertTrue(nextStarted()!!.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Village Banki.\nTomato Business Investments\n"))
    }

    @Test
    fun membersPageListsEachMember() {
        val list = page(bankWithTwoMembers(), AdapterViewerBankGroup.PAGE_MEMBERSHIP).findViewById<ListView>(R.id.listViewGroup)
        val rows = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
        fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
        // Row order is not assumed, so Ann's row is picked out by name and the names are compared
        // as a set.
        val ann = rows.single { text(it, R.id.textMemberName) == "Ann" }

        assertEquals(setOf("Ann", "Bo"), rows.map { text(it, R.id.textMemberName) }.toSet())
        // Role 2 shows as Treasurer, and Ann has no WhatsApp number set, so that field shows 0.
        assertEquals(listOf("Treasurer", "265991111111", "0"), listOf(R.id.textMemberRole, R.id.textMemberPhone, R.id.textViewWhatsApp).map { text(ann, it) })
        ann.findViewById<ImageView>(R.id.imageViewCall).performClick()
        assertEquals("Calling Ann", lastToast())
    }

    @Test
    fun logsPageShowsSentenceDateAndIcon() {
        val banki = bankWithTwoMembers()
        banki.logs["1"] = Log().apply {
            // The sentence names only the requester; Bo as authority does not appear in it.
            activity = EnumLogActivity.CONTRIBUTED.ordinal
            requester = "ann"
            authorities = listOf("bo")
            amount = 500.0
            day = 2
            // Month 1 renders as Feb, and the unset time fields print as 00:00:00.
            month = 1
            year = 2024
        }
        val list = page(banki, AdapterViewerBankGroup.PAGE_LOGS).findViewById<ListView>(R.id.listViewGroup)
        val row = list.adapter.getView(0, null, list)

        assertEquals("Ann has contributed MWK 500.0", row.findViewById<TextView>(R.id.textViewLog).text)
        assertEquals("2nd Feb 2024 (00:00:00)", row.findViewById<TextView>(R.id.textViewLogDate).text)
        // The icon is matched by the resource ID that its drawable was created from.
        assertEquals(R.drawable.ic_log_contributed, shadowOf(row.findViewById<ImageView>(R.id.imageViewLog).drawable).createdFromResId)
    }

    @Test
    fun statsPageChartsContributionsAndMonths() {
        val stats = page(bankWithTwoMembers(), AdapterViewerBankGroup.PAGE_STATS)
        val slices = stats.findViewById<PieChart>(R.id.pieChart).data.dataSet.entries

        // Each pie slice is labelled with a member's name and sized by what that member
        // contributed.
        assertEquals(mapOf("Ann" to 300f, "Bo" to 100f), slices.associate { it.label to it.value })
        // The bar chart has 12 entries even though the bank has only two members.
        assertEquals(12, stats.findViewById<BarChart>(R.id.barChart).data.dataSet.entries.size)
    }
}
