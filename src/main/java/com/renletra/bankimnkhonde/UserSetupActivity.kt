/*
 * Opens the user setup flow as a ViewPager whose pages come from AdapterViewerUserSetup, fed a
 * Member preset with a phone number and user ID, with the title set in capitals.
 */
package com.renletra.bankimnkhonde

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.renletra.bankimnkhonde.adapters.AdapterViewerUserSetup
import com.renletra.bankimnkhonde.classes.Member

class UserSetupActivity : AppCompatActivity() {

    private lateinit var viewPager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_setup)

        "Getting To Know You".uppercase().also { title = it }

        this.viewPager = findViewById(R.id.viewPager)

        // Preset member handed to the setup pages
        val member = Member()
        member.phone = 265888869204
        member.userID = "123456"

        // The adapter receives this activity, the pager itself and the preset member.
        val adapter = AdapterViewerUserSetup(this, viewPager, member)
        viewPager.adapter = adapter
    }

}
