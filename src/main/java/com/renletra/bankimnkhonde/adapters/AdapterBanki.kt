/*
 * Fills each row of a bank list with one Banki's name, description, fees and location, and sets up
 * its button depending on whether the given user ID is among that bank's members. getView reuses a
 * recycled row when one is passed, plays a bounce animation, then binds text and click handlers.
 * The backing list and the user ID are kept as passed in. A member's button opens GroupActivity,
 * while anyone else's button adds the user ID to that bank's requests.
 */
package com.renletra.bankimnkhonde.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.renletra.bankimnkhonde.GroupActivity
import com.renletra.bankimnkhonde.R
import com.renletra.bankimnkhonde.classes.Banki
import com.renletra.bankimnkhonde.classes.MySettings

/**
 * userID may be null; rows then show bank data but get no button or row click handlers from
 * getView.
 */
class AdapterBanki(context: Context, private val list : MutableList<Banki>, private var userID : String?) : ArrayAdapter<Banki>(context, R.layout.list_item_banki, list){
    override fun getView(position: Int, convertView1: View?, parent: ViewGroup): View {
        val banki = list[position]
        var convertView = convertView1
        // A new row is inflated only when none is recycled. Either way, the bounce that follows
        // runs for (position + 1) × 600 ms, so row 0 takes 600 ms and row 4 takes 3000 ms.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_banki, parent, false)
        }
        // animate here
        YoYo.with(Techniques.BounceIn)
            .duration(((position + 1) * 600).toLong())
            .playOn(convertView)

        val txtTitle = convertView!!.findViewById<TextView>(R.id.textTitle)
        val txtSubTitle = convertView.findViewById<TextView>(R.id.textSubtitle)
        val txtJoinFee = convertView.findViewById<TextView>(R.id.textJoinFee)
        val txtLocation = convertView.findViewById<TextView>(R.id.textLocation)
        val txtMonthlyFee = convertView.findViewById<TextView>(R.id.textMonthly)

        txtTitle.text = banki.name
        txtSubTitle.text = banki.description
        // Each amount line joins a localized label, the literal currency MWK and the raw value,
        // such as the label followed by " MWK 500".
        txtJoinFee.text = context.getString(R.string.text_join_fee) + " MWK " + banki.joinFee
        txtMonthlyFee.text = context.getString(R.string.text_monthly_membership) + " MWK " + banki.monthlyFee
        txtLocation.text = context.getString(R.string.text_location) + " " + banki.location

        val button = convertView.findViewById<Button>(R.id.btnJoin)
        if (this.userID != null) {
            // Membership is tested against the bank's memberIDs when the row is bound, and this
            // choice fixes the button's label and action.
            if (banki.memberIDs.contains(this.userID!!)) {
                button.text = context.getString(R.string.text_go_in)
                button.setOnClickListener {
                    val intent = Intent(context, GroupActivity::class.java)
                    // The extra is this bank's index in MySettings.getBanks(), found by name, under a
                    // string-resource key that the reader shares.
                    intent.putExtra(context.getString(R.string.text_bank_group_id), MySettings.getBanks().indexOfFirst { it.name == banki.name })
                    // NEW_TASK lets startActivity succeed even when the adapter was built with a
                    // non-Activity context.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
            } else {
                button.text = context.getString(R.string.text_join)
                button.setOnClickListener {
                    // The label changes to pending at once and the user ID is appended to this
                    // Banki's requests list in memory. The toast uses Banki's string form.
                    button.text = context.getString(R.string.text_pending)
                    banki.requests.add(this.userID!!)
                    Toast.makeText(context, "Requested to join $banki", Toast.LENGTH_LONG).show()
                }
            }
            // The whole row also responds to taps, but it checks membership again when tapped
            // rather than using the result from bind time.
            convertView.setOnClickListener {
                if (banki.memberIDs.contains(this.userID!!)){
                    Toast.makeText(context, "Viewing $banki", Toast.LENGTH_LONG).show()
                }else{
                    Toast.makeText(context, "Opening $banki", Toast.LENGTH_LONG).show()
                }
            }
        }
        return convertView
    }
}
