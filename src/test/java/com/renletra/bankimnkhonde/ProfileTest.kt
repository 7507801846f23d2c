/*
 * Robolectric tests of the profile, notifications and pass code login screens. setUp signs in the
 * fixed member before each test. The login test sets the firebase.auth.uid system property, which
 * changes how login fails, and the After method clears it so every test starts without it.
 */
package com.renletra.bankimnkhonde

import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @Before
    fun setUp() {
        signIn()
    }

    @After
    fun signOutOfFirebase() {
        // Runs even when a test fails, so the property never leaks into the next test.
        System.clearProperty("firebase.auth.uid")
    }

    @Test
    fun profileShowsTheUserAndItsButtonsToast() {
        val activity = start<ProfileActivity>()
        // Phone and WhatsApp are shown with a plus sign, while the Member holds them as plain
        // numbers.
        assertEquals(
            listOf("Test User", "+265991234567", "+265881234567", "test.user@mail.example"),
            listOf(R.id.textViewName, R.id.textViewPhone, R.id.textViewWhatsApp, R.id.textViewEmail)
                .map { activity.findViewById<TextView>(it).text.toString() })

        // Each of these buttons only toasts its own text.
        for ((button, message) in listOf(
            R.id.buttonTNMMpamba to "Connect to TNM Mpamba",
            R.id.buttonAirtelMoney to "Connect to Airtel Money",
            R.id.buttonChangeWhatsAppNumber to "Change WhatsApp Number",
            R.id.buttonChangePhoneNumber to "Change Phone Number",
            R.id.buttonChangeProfilePhoto to "Change Profile Photo"
        )) {
            activity.findViewById<View>(button).performClick()
            assertEquals(message, lastToast())
        }
    }

    @Test
    fun passCodeChangeChecksEachField() {
        // Signs in again to keep a handle on the Member object that the activity started next will
        // change.
        val user = signIn()
        val activity = start<ProfileActivity>()
        // Only the last pair, with the right old code 1234, succeeds; every earlier case must be
        // refused and leave the stored code at 1234, so that 1234 still matches at the end.
        for ((codes, message) in listOf(
            ("" to "5678") to "Please enter old pass code",
            ("1234" to "") to "Please enter new pass code",
            ("1234" to "567") to "Please enter new pass code too short",
            ("1234" to "56a8") to "Please enter numeric value for pass code",
            ("4321" to "5678") to "Wrong pass code",
            ("1234" to "5678") to "Pass Code Successfully Changed"
        )) {
            activity.findViewById<EditText>(R.id.editTextNumberPasswordOld).setText(codes.first)
            activity.findViewById<EditText>(R.id.editTextNumberPasswordNew).setText(codes.second)
            activity.findViewById<View>(R.id.buttonChangePassword).performClick()
            assertEquals(message, lastToast())
        }
        // The new code is stored as a number.
        assertEquals(5678, user.passcode)
    }

    @Test
    fun notificationsListsFiveNotes() {
        val list = start<NotificationActivity>().findViewById<ListView>(R.id.listViewNotifications)
        // Row 4 is the last of the five notes.
        val row = list.adapter.getView(4, null, list)

        assertEquals(5, list.adapter.count)
        assertEquals("Moto Keepings", row.findViewById<TextView>(R.id.textNotificationFrom).text)
        assertEquals("You have been promoted to Treasurer", row.findViewById<TextView>(R.id.textNotification).text)
    }

    @Test
    fun passCodeLoginChecksTheStoredCode() {
        val activity = start<PasscodeActivity>()
        assertEquals("Test User", activity.findViewById<TextView>(R.id.textViewPassCodeUser).text)
        // Here the phone is shown without the plus sign, unlike on the profile.
        assertEquals("265991234567", activity.findViewById<TextView>(R.id.textViewPassCodePhoneNumber).text)
        fun login(code: String): String? {
            activity.findViewById<EditText>(R.id.editTextPassCode).setText(code)
            activity.findViewById<View>(R.id.buttonLogin).performClick()
            idle()
            return lastToast()
        }
        // With no Firebase user ID set, login fails before any code is compared.
        assertEquals("Sorry could not login", login("4321"))

        System.setProperty("firebase.auth.uid", "uid-7")
        // No stored document for this user yet.
        assertEquals("Wrong Pass Code", login("4321"))
        // Stores 4321 as the passcode in users/uid-7; the logins below are compared against it.
        FirebaseFirestore.getInstance().collection("users").document("uid-7").update("passcode", 4321)
        // An empty field is refused before any comparison.
        assertEquals("Please enter Pass Code", login(""))
        assertEquals("Wrong Pass Code", login("1234"))
        // The right code opens the dashboard; its toast is not checked.
        login("4321")
        assertEquals(DashboardActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
