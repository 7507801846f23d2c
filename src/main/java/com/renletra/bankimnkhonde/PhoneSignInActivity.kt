/*
 * Runs the phone sign-in screen. Both panels bounce in, and a non-blank number becomes a Member
 * that is stored in MySettings.user before AppActivity opens. The member's other fields are fixed
 * values, including pass code 1234, and its WhatsApp number copies the phone. The second button
 * opens UserSetupActivity instead, and both launches clear the activities above their target.
 */
package com.renletra.bankimnkhonde

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.renletra.bankimnkhonde.classes.Member
import com.renletra.bankimnkhonde.classes.MySettings

class PhoneSignInActivity : AppCompatActivity() {

    private lateinit var linearLayoutAuth: LinearLayout
    private lateinit var linearLayoutLogo: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_auth)

        "Sign Up".uppercase().also { title = it }

        val editTextPhoneNumber = findViewById<EditText>(R.id.editTextPhoneNumber)

        val btnLogin = findViewById<Button>(R.id.btnLoginPhone)

        var yoYo: YoYo.AnimationComposer
        linearLayoutAuth = findViewById(R.id.linearLayoutPhoneAuth)
        linearLayoutLogo = findViewById(R.id.linearLayoutLogo)

        // Durations are in milliseconds: the logo takes 1500 and the auth panel 3000, so the form
        // finishes bouncing after the logo.
        val animationSpeed = 1500
        yoYo = YoYo.with(Techniques.BounceIn).duration(animationSpeed.toLong())
        yoYo.playOn(findViewById<View>(R.id.linearLayoutLogo))

        yoYo = YoYo.with(Techniques.BounceIn).duration(animationSpeed.toLong() * 2)
        yoYo.playOn(findViewById<View>(R.id.linearLayoutPhoneAuth))


        btnLogin.setOnClickListener {
            val strNumber = editTextPhoneNumber.text.toString()
            val strPhoneNumber = getString(R.string.text_malawi_code) + strNumber
            // The field is cleared before the blank check, so rejected input is wiped too.
            editTextPhoneNumber.setText("")

            // Blank or whitespace-only input does nothing.
            if(!strNumber.isBlank()) {

                val member = Member()
                member.name = "Test User"
                // substring(1) drops the first character of the prefix-plus-number string and
                // toLong parses the rest, so typing "888" stores the prefix minus its first
                // character followed by 888.
                member.phone = strPhoneNumber.substring(1).toLong()
                member.passcode = 1234
                member.userID = "1234"
                member.whatsapp = member.phone
                member.email = "test.user@mail.example"

                // PasscodeActivity and ProfileActivity read this shared user with !!, so it must
                // be set before they open.
                MySettings.user = member

                val intent = Intent(this, AppActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }

        val btnNoAccount = findViewById<Button>(R.id.btnCreateUser)
        btnNoAccount.setOnClickListener {
            val intent = Intent(this, UserSetupActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

}
