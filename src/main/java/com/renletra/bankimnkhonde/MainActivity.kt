/*
 * Runs the splash screen: it bounces in the logo and text, fades in a layout, and starts the phone
 * sign-in screen in the same onCreate call that starts the animations.
 */
package com.renletra.bankimnkhonde

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import java.util.Locale

class MainActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        title = getString(R.string.text_welcome).uppercase(Locale.ROOT)

        val milliseconds = 750L
        //start yoyo animations
        YoYo.with(Techniques.BounceIn).duration(milliseconds).playOn(findViewById(R.id.imageView))

        YoYo.with(Techniques.BounceIn).duration(milliseconds).playOn(findViewById(R.id.textView))

        // The fade lasts 15% longer than the bounces: 750 * 1.15f is 862.5f, which toLong
        // truncates to 862 ms.
        val millisecondsFloat = milliseconds * 1.15f
        YoYo.with(Techniques.FadeIn).duration(millisecondsFloat.toLong()).playOn(findViewById(R.id.linearLayout))


        val mySplashIntent = Intent(this, PhoneSignInActivity::class.java)

        startActivity(mySplashIntent)


    }
}
