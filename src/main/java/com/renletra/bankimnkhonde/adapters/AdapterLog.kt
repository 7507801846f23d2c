/*
 * Binds each Log in the list to a row showing its text, its date and an icon chosen by its
 * activity code. The text comes from Log.data, which is given the members map the adapter holds.
 * Rows are reused when the list view passes one back.
 */
package com.renletra.bankimnkhonde.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.renletra.bankimnkhonde.R
import com.renletra.bankimnkhonde.classes.Log
import com.renletra.bankimnkhonde.classes.Membership
import com.renletra.bankimnkhonde.enums.EnumLogActivity

import java.util.ArrayList
import java.util.HashMap

/**
 * logs and members are kept as passed and read again on every getView call.
 */
class AdapterLog(context: Context, private val logs: ArrayList<Log>, private val members : HashMap<String, Membership>) :
    ArrayAdapter<Log>(context, R.layout.list_item_log, logs){
    override fun getView(position: Int, convertView1: View?, parent: ViewGroup): View {
        val log = logs[position]
        var convertView = convertView1
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_log, parent, false)
        }

        val textViewLog = convertView!!.findViewById<TextView>(R.id.textViewLog)
        // The displayed text depends on both the entry and the whole members map, not on the Log
        // alone.
        textViewLog.text = log.data(members)

        val textViewLogDate = convertView.findViewById<TextView>(R.id.textViewLogDate)
        textViewLogDate.text = log.date

        val imageView = convertView.findViewById<ImageView>(R.id.imageViewLog)
        // log.activity serves as an ordinal into EnumLogActivity.values(), so it must lie between
        // 0 and the enum's size minus one, or the lookup throws; for example, 0 picks the first
        // declared constant. Constants with no branch leave the image view as it was.
        when(EnumLogActivity.values()[log.activity]){
            EnumLogActivity.APPROVED -> imageView.setImageResource(R.drawable.ic_log_approved)
            EnumLogActivity.BORROWED -> imageView.setImageResource(R.drawable.ic_log_borrowed)
            EnumLogActivity.CONTRIBUTED -> imageView.setImageResource(R.drawable.ic_log_contributed)
            EnumLogActivity.DENIED -> imageView.setImageResource(R.drawable.ic_log_denied)
            EnumLogActivity.JOINED -> imageView.setImageResource(R.drawable.ic_log_joined)
            EnumLogActivity.CREATED -> imageView.setImageResource(R.drawable.ic_log_created)
            EnumLogActivity.PAID_THE_MONEY_FEE -> imageView.setImageResource(R.drawable.ic_log_paid_monthly)
            EnumLogActivity.REMOVED -> imageView.setImageResource(R.drawable.ic_log_removed)
            else -> {}
        }
        return convertView
    }
}
