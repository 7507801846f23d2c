/*
 * Shows the banks that MySettings returns for the signed-in user in a list, with the toolbar set
 * as the action bar. The data is read synchronously in onCreate, so the loading panel is hidden
 * right after the fetch.
 */
package com.renletra.bankimnkhonde

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.renletra.bankimnkhonde.adapters.AdapterBanki
import com.renletra.bankimnkhonde.classes.MySettings
import java.util.Locale

class BankiListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_banki_list)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        title = "Find A Bank".uppercase(Locale.ROOT)

        val listView = findViewById<ListView>(R.id.listViewBankiList)

        val linearLayoutLoadingBankiData = findViewById<LinearLayout>(R.id.linearLayoutLoadingBankiData)


        // MySettings.user must be set before this screen opens; if it is null, the !! throws and
        // the activity fails to start.
        val bankiList = MySettings.getBanks(MySettings.user!!.userID)

        // INVISIBLE hides the loading panel but keeps its space in the layout.
        linearLayoutLoadingBankiData.visibility = LinearLayout.INVISIBLE
        listView.adapter = AdapterBanki(listView.context,bankiList, MySettings.user!!.userID)
    }


}
