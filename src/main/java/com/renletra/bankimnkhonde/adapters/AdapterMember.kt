/*
 * Binds each Membership to a row with its role name, phone, WhatsApp number and name, playing a
 * bounce whose length grows with the row's position. A recycled row is reused when given. The call
 * icon only shows a toast that uses the member's string form.
 */
package com.renletra.bankimnkhonde.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.renletra.bankimnkhonde.R
import com.renletra.bankimnkhonde.classes.Membership
import com.renletra.bankimnkhonde.enums.EnumRole

class AdapterMember(context: Context, private val list: MutableList<Membership>) :
    ArrayAdapter<Membership>(context, R.layout.list_item_member, list) {
    override fun getView(position: Int, convertView1: View?, parent: ViewGroup): View {
        val member = list[position]
        var convertView = convertView1
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_member, parent, false)
        }
        // animate here
        YoYo.with(Techniques.BounceIn)
            .duration(((position + 1) * 600).toLong())
            .playOn(convertView)

        val role = convertView!!.findViewById<TextView>(R.id.textMemberRole)
        // member.role is an index into EnumRole.values(); a value outside 0 to size minus one
        // throws instead of showing a role.
        role.text = EnumRole.values()[member.role].roleName

        val phone = convertView.findViewById<TextView>(R.id.textMemberPhone)
        // The string template turns whatever phone holds into text, so a null value would display
        // as "null"; the same applies to whatsapp below.
        phone.text = "${member.phone}"

        val name = convertView.findViewById<TextView>(R.id.textMemberName)
        name.text = member.name

        val whatsapp = convertView.findViewById<TextView>(R.id.textViewWhatsApp)
        whatsapp.text = "${member.whatsapp}"

        val call = convertView.findViewById<ImageView>(R.id.imageViewCall)
        call.setOnClickListener {
            Toast.makeText(context, "Calling ${member}", Toast.LENGTH_SHORT).show()
        }
        return convertView
    }
}
