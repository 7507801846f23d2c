/*
 * Shows the current member's profile from MySettings.user and handles the profile screen's clicks
 * bound from the layout. Name, phone, WhatsApp and email are copied into labels once in onCreate,
 * and the two numbers get a "+" prefix. Most click handlers only show a toast naming their action.
 * onClickChangePassword validates the old and new pass codes and, on success, changes the passcode
 * on the in-memory user.
 */
package com.renletra.bankimnkhonde

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.renletra.bankimnkhonde.classes.MySettings

class ProfileActivity : AppCompatActivity()
{
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_profile)

        "Profile".uppercase().also { title = it }

        val textViewName = findViewById<TextView>(R.id.textViewName)
        val textViewPhone = findViewById<TextView>(R.id.textViewPhone)
        val textViewWhatsapp = findViewById<TextView>(R.id.textViewWhatsApp)
        val textViewEmail = findViewById<TextView>(R.id.textViewEmail)

        // MySettings.user must be set before this screen opens, or these !! calls throw.
        textViewName.text = MySettings.user!!.name
        textViewPhone.text = "+"+MySettings.user!!.phone.toString()
        textViewWhatsapp.text = "+"+MySettings.user!!.whatsapp.toString()
        textViewEmail.text = MySettings.user!!.email

    }

    /**
     * android:onClick binding needs this View parameter, but the handler ignores it.
     */
    fun onClickTNMMpamba(@Suppress("UNUSED_PARAMETER") v: View)
    {
        Toast.makeText(this, "Connect to TNM Mpamba",Toast.LENGTH_LONG).show()
    }

    fun onClickAirtelMoney(@Suppress("UNUSED_PARAMETER") v: View)
    {
        Toast.makeText(this, "Connect to Airtel Money",Toast.LENGTH_LONG).show()
    }

    fun onClickChangeWhatsAppNumber(@Suppress("UNUSED_PARAMETER") v: View)
    {
        Toast.makeText(this, "Change WhatsApp Number",Toast.LENGTH_LONG).show()
    }

    fun onClickChangePhoneNumber(@Suppress("UNUSED_PARAMETER") v: View)
    {
        Toast.makeText(this, "Change Phone Number",Toast.LENGTH_LONG).show()
    }

    fun onClickChangeProfilePhoto(@Suppress("UNUSED_PARAMETER") v: View)
    {
        Toast.makeText(this, "Change Profile Photo",Toast.LENGTH_LONG).show()
    }

    fun onClickChangePassword(@Suppress("UNUSED_PARAMETER") v: View)
    {
        val txtOldPassCode = findViewById<EditText>(R.id.editTextNumberPasswordOld)
        val txtNewPassCode = findViewById<EditText>(R.id.editTextNumberPasswordNew)

        // Length counts characters, so "123" is rejected as too short and "1234" passes.
        val minimumPassCodeLength = 4

        // For input such as "12a4", toInt throws NumberFormatException, and so does a value beyond
        // Int range such as ten nines; the catch turns both into the numeric-value toast.
        try {
            // The checks run in order (old blank, new blank, new too short), and only the first
            // one that fails is reported.
            if (txtOldPassCode.text.toString().isBlank()) {
                Toast.makeText(this, "Please enter old pass code", Toast.LENGTH_LONG).show()
            } else if (txtNewPassCode.text.toString().isBlank()) {
                Toast.makeText(this, "Please enter new pass code", Toast.LENGTH_LONG).show()
            } else if (txtNewPassCode.text.toString().length < minimumPassCodeLength) {
                Toast.makeText(this, "Please enter new pass code too short", Toast.LENGTH_LONG).show()
            } else {
                val passCodeOld = txtOldPassCode.text.toString().toInt()
                // Leading zeros are lost here: "0042" passes the length check but is stored as 42.
                val passCodeNew = txtNewPassCode.text.toString().toInt()

                // The old code is compared with the in-memory user, not re-read from Firestore.
                if (MySettings.user!!.passcode != passCodeOld) {
                    Toast.makeText(this, "Wrong pass code", Toast.LENGTH_LONG).show()
                } else {
                    // The new code is stored only on MySettings.user, and this method writes it
                    // nowhere else.
                    MySettings.user!!.passcode = passCodeNew
                    Toast.makeText(this, "Pass Code Successfully Changed", Toast.LENGTH_LONG).show()
                }
            }
        }catch (ex : Exception)
        {
            Toast.makeText(this, "Please enter numeric value for pass code", Toast.LENGTH_LONG).show()
        }
    }
}
