/*
 * Builds a screen that lists the banks fetched for the current user and shows them through
 * AdapterBanki. The data is fetched synchronously inside onCreateView, so the loading layout is
 * hidden straight after.
 */
package com.renletra.bankimnkhonde.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.renletra.bankimnkhonde.R
import com.renletra.bankimnkhonde.adapters.AdapterBanki
import com.renletra.bankimnkhonde.classes.MySettings

class DashboardFragment : Fragment() {
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        val root = inflater.inflate(R.layout.fragment_dashboard, container, false)

        val listView = root.findViewById<ListView>(R.id.listViewBankiList)
        val linearLayoutLoadingBankiData = root.findViewById<LinearLayout>(R.id.linearLayoutLoadingBankiData)

        // MySettings.user must be set before this view is created, since the !! throws when it is
        // null.
        val banks = MySettings.getBanks(MySettings.user!!.userID)

        // Hidden right away because getBanks has already returned by this point, with no
        // background load to wait for.
        linearLayoutLoadingBankiData.visibility = View.INVISIBLE
        listView.adapter = AdapterBanki(listView.context, banks, MySettings.user!!.userID)

        return root
    }


}
