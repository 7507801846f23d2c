/*
 * Acts as the home menu after sign-in: it greets the user named in MySettings, bounces in six menu
 * cards, and opens other screens from click handlers. Each handler takes a single View, which is
 * the signature that android:onClick layout attributes call. Logging out starts the phone sign-in
 * screen with flags that clear the activities above it.
 */
package com.renletra.bankimnkhonde

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.renletra.bankimnkhonde.classes.MySettings
import java.util.Locale

class DashboardActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dash_board)



        title = "Banki m'Nkhonde".uppercase(Locale.ROOT)

        // MySettings.user must be set before this screen opens, since both of these lines force it
        // to be non-null.
        findViewById<TextView>(R.id.textProfile).text = MySettings.user!!.name
        Toast.makeText(this, "Welcome ${MySettings.user!!.name}", Toast.LENGTH_SHORT).show()

        // All six animations start together, and their durations grow by this step, so the cards
        // land one after another at 450, 900, 1350, 1800, 2250 and 2700 ms.
        val milliseconds: Long = 450

        //start yoyo animations
        YoYo.with(Techniques.BounceIn).duration(milliseconds).playOn(findViewById(R.id.cardBanks))

        YoYo.with(Techniques.BounceIn).duration(milliseconds*2).playOn(findViewById(R.id.cardMyBank))

        YoYo.with(Techniques.BounceIn).duration(milliseconds*3).playOn(findViewById(R.id.cardProfile))

        YoYo.with(Techniques.BounceIn).duration(milliseconds*4).playOn(findViewById(R.id.cardNotification))

        YoYo.with(Techniques.BounceIn).duration(milliseconds*5).playOn(findViewById(R.id.cardHelp))

        YoYo.with(Techniques.BounceIn).duration(milliseconds*6).playOn(findViewById(R.id.cardLogout))
    }

    fun openAllBankList(v: View) {

        val openBankListIntent = Intent(this, BankiListActivity::class.java)

        startActivity(openBankListIntent)
    }

    fun openHelp(v:View) {
        Toast.makeText(this, "Help", Toast.LENGTH_LONG).show()
    }

    fun openMyGroups(v:View) {
        val openMyGroupsIntent = Intent(this, MyGroupsActivity::class.java)

        startActivity(openMyGroupsIntent)
    }

    fun openProfile(v:View) {
        val openProfileIntent = Intent(this, ProfileActivity::class.java)

        startActivity(openProfileIntent)
    }
    fun openNotifications(v:View) {
        // The read flag is set as soon as the screen is requested, before the notification
        // activity starts.
        MySettings.notificationRead = true

        val openNotificationIntent = Intent(this, NotificationActivity::class.java)

        startActivity(openNotificationIntent)

    }

    fun openLogout(v:View) {
        Toast.makeText(this, "Logged Out", Toast.LENGTH_LONG).show()


        val logOutIntent = Intent(this, PhoneSignInActivity::class.java).apply {
            // clears the activities above the sign-in screen so back doesn't return here
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }


        startActivity(logOutIntent)
    }
}
