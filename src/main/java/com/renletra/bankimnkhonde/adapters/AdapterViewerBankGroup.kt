/*
 * Builds the four swipeable pages that show one savings group held in banki: general details,
 * members, logs and statistics. The pager calls getCount, then instantiateItem for each position
 * it needs. instantiateItem inflates the layout at that index of myPages, fills it from banki
 * according to the PAGE_ constants, adds it to the container and returns the view itself as the
 * page key. isViewFromObject compares against that key, and destroyItem removes it. The general
 * page writes the public flag to the Firestore "groups" document and can share a text summary
 * through a send intent, while the stats page draws a pie of member contributions and a bar chart.
 */
package com.renletra.bankimnkhonde.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.viewpager.widget.PagerAdapter

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.FirebaseFirestore
import com.renletra.bankimnkhonde.R
import com.renletra.bankimnkhonde.classes.Banki
import com.renletra.bankimnkhonde.classes.Log
import com.renletra.bankimnkhonde.classes.Membership

import java.util.ArrayList
import java.util.Random

/**
 * banki is read each time a page is built and is changed by the public checkbox, so pages built
 * later show the new flag.
 */
class AdapterViewerBankGroup(var context: Context, val banki: Banki) : PagerAdapter() {

    /**
     * These values are pager positions and must follow the order of the layouts in myPages.
     */
    companion object{
        const val PAGE_GENERAL = 0
        const val PAGE_MEMBERSHIP = 1
        const val PAGE_LOGS = 2
        const val PAGE_STATS = 3
    }

    /**
     * Fetched again on every instantiateItem call and only kept between calls.
     */
    private var inflater: LayoutInflater?= null

    /**
     * Page roots are expected to be a ScrollView or a LinearLayout. A failed ScrollView cast
     * throws and falls through to the LinearLayout comparison, and a root of any other type would
     * make that second cast throw out of this method.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        try {
            return view == obj as ScrollView
        }catch (e : Exception) {
            return view == obj as LinearLayout
        }
    }

    /**
     * Position indexes myPages, so it must be 0 to 3. The page is inflated with attachToRoot false
     * and attached once by addView below.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val pageView = inflater!!.inflate(myPages()[position], container, false)

        when(position){
            PAGE_GENERAL-> {
                pageView.findViewById<TextView>(R.id.textViewDescription).text = banki.description
                // Amounts are joined with plain toString, so a joinFee of 500 reads as the label
                // followed by "MWK 500".
                pageView.findViewById<TextView>(R.id.textViewJoinFee).text = " " + context.getString(R.string.text_join_fee) + " MWK " + banki.joinFee.toString()
                pageView.findViewById<TextView>(R.id.textViewInterest).text = " " + context.getString(R.string.text_interest) + " " + banki.interest.toString() + "%"
                pageView.findViewById<TextView>(R.id.textViewMonthlyFee).text = " " + context.getString(R.string.text_monthly_membership) + " MWK " + banki.monthlyFee.toString()
                pageView.findViewById<TextView>(R.id.textViewBalance).text = " " + context.getString(R.string.text_balance) + " MWK " + banki.amount.toString()
                // The count comes from memberIDs, while the membership page lists the values of
                // banki.members.
                pageView.findViewById<TextView>(R.id.textViewMembers).text = " " + context.getString(R.string.text_members) + ": " + banki.memberIDs.size.toString()
                val checkBoxPublic = pageView.findViewById<CheckBox>(R.id.checkBoxPublic)
                checkBoxPublic.isChecked = banki.isPublic

                checkBoxPublic.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        // isChecked has already toggled when the click arrives, so the model takes
                        // the new state before the write and the success message reads it.
                        banki.isPublic = checkBoxPublic.isChecked

                        val db = FirebaseFirestore.getInstance()
                        // Updates only the "public" field of the group document whose id is
                        // banki.id.
                        db.collection("groups")
                            .document(banki.id)
                            .update("public", banki.isPublic)
                            .addOnSuccessListener(object : OnSuccessListener<Void>{
                                override fun onSuccess(p0: Void?) {
                                    val msg = if(banki.isPublic){
                                        banki.name + " was set to public"
                                    }else{
                                        banki.name + " was set to private"
                                    }

                                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
                                }
                            })
                    }
                })

                val borrow = pageView.findViewById<Button>(R.id.buttonBorrow)
                val invite = pageView.findViewById<Button>(R.id.buttonInvite)
                val leave = pageView.findViewById<Button>(R.id.buttonLeave)
                val sendWhatsApp = pageView.findViewById<Button>(R.id.buttonWhatsApp)
                borrow.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        Toast.makeText(context, R.string.text_borrow, Toast.LENGTH_SHORT).show()
                    }
                })
                invite.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        Toast.makeText(context, R.string.text_invite, Toast.LENGTH_SHORT).show()
                    }
                })
                leave.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        Toast.makeText(context, R.string.text_leave, Toast.LENGTH_SHORT).show()
                    }
                })

                sendWhatsApp.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        // The summary is built from banki's values at the moment of the click.
                        sendWhatsAppMessage(banki)
                    }
                })
            }
            PAGE_MEMBERSHIP-> {
                pageView.findViewById<TextView>(R.id.textViewTitle).text = context.getString(R.string.text_membership)
                val list = pageView.findViewById<ListView>(R.id.listViewGroup)

                // Map values are copied into a list for the adapter, in the map's iteration order.
                val members = ArrayList<Membership>()
                for (member in banki.members.values){
                    members.add(member)
                }

                list.adapter = AdapterMember(context, members)
            }
            PAGE_LOGS-> {
                pageView.findViewById<TextView>(R.id.textViewTitle).text = context.getString(R.string.text_logs)
                val list = pageView.findViewById<ListView>(R.id.listViewGroup)

                val logs = ArrayList<Log>()
                for (log in banki.logs.values){
                    logs.add(log)
                }

                list.adapter = AdapterLog(context, logs, banki.members)
                }

            PAGE_STATS-> {
                // Eight colors. The chart library picks colors by entry index modulo the list
                // size, so a ninth slice or bar reuses the first color.
                val colorsList = ArrayList<Int>()
                colorsList.add(Color.rgb(125,0,0))
                colorsList.add(Color.rgb(0,0,125))
                colorsList.add(Color.rgb(150,57,50))
                colorsList.add(Color.rgb(175,175,0))
                colorsList.add(Color.rgb(0,125,0))
                colorsList.add(Color.rgb(0,125,125))
                colorsList.add(Color.rgb(125,0,125))
                colorsList.add(Color.DKGRAY)

                val pie = pageView.findViewById<PieChart>(R.id.pieChart)
                pie.setDrawEntryLabels(true)
                // In percent mode each slice shows its share of the total, so contributions of 300
                // and 100 show as 75% and 25%.
                pie.setUsePercentValues(true)
                pie.setDrawHoleEnabled(true)
                pie.setHoleColor(Color.TRANSPARENT)
                pie.setHoleRadius(30f)
                pie.setDragDecelerationEnabled(true)

                // Description Text
                pie.description.isEnabled = true
                pie.description.text = context.getString(R.string.text_member_contributions)
                pie.description.textColor = Color.BLACK
                pie.description.textSize = 16f
                pie.description.textAlign = Paint.Align.LEFT
                pie.description.xOffset = 80f

                pie.setEntryLabelTextSize(12f)

                pie.setTransparentCircleRadius(40f)
                pie.setCenterTextOffset(10f, 10f)

                pie.setCenterTextSize(12f)
                pie.dragDecelerationFrictionCoef = 0.9f
                pie.setExtraOffsets(5f,10f,5f,5f)

                // Alpha 0 makes any center text fully transparent.
                pie.setCenterTextColor(Color.argb(0,255,255,255))

                // Chart Legend
                val l = pie.legend
                l.isWordWrapEnabled = true

                // Chart Data Values
                val pieEntries = getPieData()
                // A group with no members gives an empty data set and an empty pie.
                val pieDataSet = PieDataSet(pieEntries, context.getString(R.string.text_member_contributions))
                pieDataSet.colors = colorsList
                pieDataSet.selectionShift = 5f
                pieDataSet.sliceSpace = 3f
                pieDataSet.valueTextColor = Color.BLACK

                val data = PieData(pieDataSet)
                data.setValueTextColor(Color.BLACK)
                data.setValueTextSize(15f)

                pie.data = data
                pie.refreshDrawableState()

                // Bar Chart
                val barChart = pageView. findViewById<BarChart>(R.id.barChart)
                barChart.description.isEnabled = false

                val barEntries = ArrayList<BarEntry>()

                val months = listOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")
                val rnd = Random()

                // i is incremented before use, so the twelve bars sit at x positions 1 to 12 in
                // month order; the month names are not handed to the chart as axis labels.
                var i = 0
                for (month in months){
                    i++
                    val entry = BarEntry(i.toFloat(), (rnd.nextInt(5000) + 10000).toFloat())
                    barEntries.add(entry)
                }

                val barDataSet = BarDataSet(barEntries, "Finances")
                // Twelve bars over eight colors means bars 9 to 12 reuse the first four colors.
                barDataSet.colors = colorsList
                barDataSet.setDrawValues(true)

                val barData = BarData(barDataSet)

                barChart.data = barData
                // invalidate redraws with the new data, and animateY then grows the bars from the
                // axis over 500 ms.
                barChart.invalidate()
                barChart.setFitBars(true)
                barChart.animateY(500)
                barChart.refreshDrawableState()
            }
        }

        container.addView(pageView)
        return pageView
    }

    /**
     * Always the four layouts listed in myPages.
     */
    override fun getCount(): Int {
        return myPages().size
    }

    /**
     * obj is the view that instantiateItem returned for this position.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * Builds a new list on every call. Its index order is the page order, and its size is the page
     * count.
     */
    private fun myPages(): ArrayList<Int>{
        val array = ArrayList<Int>()
        array.add(R.layout.page_content_group)
        array.add(R.layout.page_content_members)
        array.add(R.layout.page_content_logs)
        array.add(R.layout.page_content_stats)

        return array
    }

    /**
     * Adds one entry per member, with the contributed amount as a float and the member's name as
     * the slice label.
     */
    private fun getPieData(): List<PieEntry>{
        val dataList = ArrayList<PieEntry>()
        for (member : Membership in banki.members.values){
            val contribution = member.contributed.toFloat()
            val data = PieEntry(contribution, member.name)
            dataList.add(data)
        }
        return dataList
    }

    private fun sendWhatsAppMessage(banki: Banki) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        // Setting the package limits delivery of the intent to that one app.
        sendIntent.setPackage("com.whatsapp")

        // Each detail goes on its own line, with amounts in plain number form.
        var msg = ""
        msg += banki.name + ".\n"
        msg += banki.description + "\n"
        msg += "Get the Banki m'Nkhonde and join now!"  + "\n"
        msg += "Balance: MK " + banki.amount + "\n"
        msg += "Join Fee: MK " + banki.joinFee + "\n"
        msg += "Monthly: MK " + banki.monthlyFee + "\n"
        msg += "Interest: " + banki.interest + "%\n"
        msg += "https://group-savings.example/"

        sendIntent.putExtra(Intent.EXTRA_TEXT, msg)

        sendIntent.putExtra(Intent.EXTRA_TITLE, "Banki Nkhonde")

        // resolveActivity returns null when no installed activity accepts this action, type and
        // package. Checking first shows a message instead of letting startActivity throw
        // ActivityNotFoundException.
        if (sendIntent.resolveActivity(context.packageManager) == null){
            Toast.makeText(context, "Please install WhatsApp first.", Toast.LENGTH_SHORT).show()
        }else{
            context.startActivity(sendIntent)
        }
    }
}
