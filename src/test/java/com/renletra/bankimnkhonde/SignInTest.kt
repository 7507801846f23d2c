/*
 * Robolectric tests of phone sign-in and of the UserSetupActivity wizard. The Before method clears
 * MySettings.user so each test begins signed out. The wizard test walks the ViewPager pages in
 * order (language, username, pass code, WhatsApp, confirm), checking that each button refuses bad
 * input with a toast and moves on after valid input. It then checks that confirming stores the new
 * Member in MySettings.user and opens the dashboard.
 */
package com.renletra.bankimnkhonde

import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.renletra.bankimnkhonde.adapters.AdapterViewerUserSetup
import com.renletra.bankimnkhonde.classes.Member
import com.renletra.bankimnkhonde.classes.MySettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Before
    fun signOut() {
        MySettings.user = null
    }

    @Test
    fun phoneNumberSignsInAndOpensApp() {
        val activity = start<PhoneSignInActivity>()
        // Nine digits are typed, and the stored phone gains the 265 prefix.
        activity.findViewById<EditText>(R.id.editTextPhoneNumber).setText("991234567")
        activity.findViewById<Button>(R.id.btnLoginPhone).performClick()

        assertEquals(265991234567, MySettings.user!!.phone)
        assertEquals(AppActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun emptyPhoneNumberSignsNobodyIn() {
        val activity = start<PhoneSignInActivity>()
        // With the field empty, no user is set and nothing is launched.
        activity.findViewById<Button>(R.id.btnLoginPhone).performClick()

        assertNull(MySettings.user)
        assertNull(nextStarted())
    }

    @Test
    fun noAccountOpensUserSetup() {
        start<PhoneSignInActivity>().findViewById<Button>(R.id.btnCreateUser).performClick()

        assertEquals(UserSetupActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun wizardRegistersTheNewMember() {
        val activity = start<UserSetupActivity>()
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        fun click(id: Int) = activity.findViewById<Button>(id).performClick()
        fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)
        // Each type call replaces the field's text, so a refused value is overwritten by the next
        // one.
        fun refused(field: Int, text: String, button: Int, message: String) {
            type(field, text)
            click(button)
            assertEquals(message, lastToast())
        }

        // Choosing Chiyao is what makes the stored language 4 in the final check.
        activity.findViewById<RadioButton>(R.id.radChiyao).isChecked = true
        click(R.id.btnLanguage)
        assertEquals(AdapterViewerUserSetup.PAGE_USERNAME, pager.currentItem)

        refused(R.id.editTextUsername, "", R.id.btnUsername, "Please enter username")
        type(R.id.editTextUsername, "Chikondi")
        click(R.id.btnUsername)
        assertEquals(AdapterViewerUserSetup.PAGE_PASS_CODE, pager.currentItem)

        // The pass code page arrives with a code already filled in and names it in the hint.
        val offered = activity.findViewById<EditText>(R.id.editTextPassword).text.toString()
        assertEquals("Your passcode is $offered", activity.findViewById<TextView>(R.id.textPasswordHint).text)
        refused(R.id.editTextPassword, "", R.id.btnPassword, "Please enter pass code")
        // Three digits is too short, and the default code test checks that the offered code has
        // four.
        refused(R.id.editTextPassword, "123", R.id.btnPassword, "Pass code too short")
        type(R.id.editTextPassword, "5678")
        click(R.id.btnPassword)
        assertEquals(AdapterViewerUserSetup.PAGE_SOCIAL, pager.currentItem)

        refused(R.id.editTextWhatsappNumber, "", R.id.btnWhatsapp, "Please enter WhatsApp number")
        // 14 digits is refused, while the 12-digit number with the 265 prefix is accepted.
        refused(R.id.editTextWhatsappNumber, "26599123456789", R.id.btnWhatsapp, "Not the correct length of phone number")
        type(R.id.editTextWhatsappNumber, "265991234567")
        click(R.id.btnWhatsapp)
        assertEquals(AdapterViewerUserSetup.PAGE_CONFIRM, pager.currentItem)

        click(R.id.btnUserConfirm)
        val user = MySettings.user!!
        // The passcode and WhatsApp number are stored as numbers parsed from the typed text.
        assertEquals(listOf("Chikondi", 5678, 265991234567, 4), listOf(user.name, user.passcode, user.whatsapp, user.language))
        assertEquals(DashboardActivity::class.java.name, nextStarted()!!.component!!.className)
        assertEquals("Chikondi, you've been registered!", lastToast())
    }

    @Test
    fun skipLeavesWhatsAppAndGoesOn() {
        val activity = start<UserSetupActivity>()
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        // Jumps to the social page without filling the earlier ones; Skip must still move on to
        // confirm.
        pager.currentItem = AdapterViewerUserSetup.PAGE_SOCIAL
        activity.findViewById<Button>(R.id.btnWhatsappSkip).performClick()

        assertEquals(AdapterViewerUserSetup.PAGE_CONFIRM, pager.currentItem)
    }

    @Test
    fun defaultPassCodeAlwaysHasFourDigits() {
        val activity = start<UserSetupActivity>()
        // Builds 200 fresh adapters so that any variation in the offered code is sampled; every
        // offered code must have four characters.
        repeat(200) {
            val container = FrameLayout(activity)
            // instantiateItem adds the page into the container, which is where the field is then
            // looked up.
            AdapterViewerUserSetup(activity, ViewPager(activity), Member())
                .instantiateItem(container, AdapterViewerUserSetup.PAGE_PASS_CODE)
            assertEquals(4, container.findViewById<EditText>(R.id.editTextPassword).text.length)
        }
    }
}
