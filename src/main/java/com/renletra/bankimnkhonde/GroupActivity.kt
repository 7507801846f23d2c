/*
 * Shows one bank group in a swipeable pager, titled with the group's name. The group is picked
 * from MySettings.getBanks() using an int extra whose key is the text_bank_group_id string
 * resource.
 */
package com.renletra.bankimnkhonde

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.renletra.bankimnkhonde.adapters.AdapterViewerBankGroup
import com.renletra.bankimnkhonde.classes.Banki
import com.renletra.bankimnkhonde.classes.MySettings
import java.util.Locale

class GroupActivity : AppCompatActivity() {

    private lateinit var viewPager: ViewPager

    private var banki: Banki? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group)



        // If the extra is absent, the ID defaults to 0.
        val bankiID = intent.getIntExtra(getString(R.string.text_bank_group_id),0)

        banki = MySettings.getBanks()[bankiID]
        // Locale.ROOT keeps the upper-casing the same whatever the device language is.
        title = banki!!.name.uppercase(Locale.ROOT)

        viewPager = findViewById(R.id.viewPager)
        viewPager.adapter = AdapterViewerBankGroup(viewPager.context,banki!!)


    }
}
