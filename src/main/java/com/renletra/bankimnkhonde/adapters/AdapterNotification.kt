/*
 * Shows each BankNotification as a row of its note and sender. It reuses a recycled row when
 * offered and plays a bounce lasting (position + 1) × 600 ms, for example 1800 ms for the third
 * row.
 */
package com.renletra.bankimnkhonde.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.renletra.bankimnkhonde.R
import com.renletra.bankimnkhonde.classes.BankNotification

/**
 * The same list is given to ArrayAdapter, so the count it reports and the position looked up here
 * refer to one list.
 */
class AdapterNotification(context: Context, private val list: MutableList<BankNotification>) :
    ArrayAdapter<BankNotification>(context, R.layout.list_item_notification, list) {
    override fun getView(position: Int, convertView1: View?, parent: ViewGroup): View {
        val notificationItem = list[position]
        var convertView = convertView1
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_notification, parent, false)
        }
        // animate here
        YoYo.with(Techniques.BounceIn)
            .duration(((position + 1) * 600).toLong())
            .playOn(convertView)

        // Both text views are looked up on every bind, since the row keeps no cached holder.
        val textNotification = convertView!!.findViewById<TextView>(R.id.textNotification)
        val textNotificationFrom = convertView.findViewById<TextView>(R.id.textNotificationFrom)

        textNotification.text = notificationItem.note
        textNotificationFrom.text = notificationItem.from

        return convertView
    }
}
