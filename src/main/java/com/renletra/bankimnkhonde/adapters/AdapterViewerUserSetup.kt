/*
 * Runs a five-page sign-up wizard in a ViewPager, filling in one shared Member as the user moves
 * from page to page. instantiateItem inflates the layout for a position from myPages(), reads the
 * member's current values into that page's fields, and wires its buttons to validate input, write
 * it back to member and move the pager to the next page with setCurrentItem. The position
 * constants in the companion object must line up with the order of layouts in myPages(). The last
 * page stores the member in MySettings.user and opens DashboardActivity.
 */
package com.renletra.bankimnkhonde.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.renletra.bankimnkhonde.DashboardActivity
import com.renletra.bankimnkhonde.R
import com.renletra.bankimnkhonde.classes.Member
import com.renletra.bankimnkhonde.classes.MySettings
import com.renletra.bankimnkhonde.enums.EnumLangauge
import java.security.SecureRandom

class AdapterViewerUserSetup(
    private var context: Context?, private var viewPager: ViewPager,
    private var member: Member
) : PagerAdapter() {
    private var inflater: LayoutInflater? = null
    /**
     * Generated once per adapter in init, so it always falls in 1000 to 9999 and stays the same
     * each time the pass code page is rebuilt.
     */
    private var newPassCode: Int

    /*** Generate a default four digit pass code */
    init {
        val rnd = SecureRandom()
        // Four random digits are joined into a string before parsing; the first is 1 to 9, so no
        // leading zero is lost and the code keeps four digits.
        newPassCode = ("" + (1 + rnd.nextInt(9))+rnd.nextInt(10)+rnd.nextInt(10) + rnd.nextInt(10)).toInt()
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The object compared here is the inflated root returned by instantiateItem, so every
        // layout in myPages() needs a LinearLayout root or this cast throws ClassCastException.
        return view == obj as LinearLayout
    }

    override fun getCount(): Int {
        // Builds a new list on each call; its size, five, sets how many pages the pager shows.
        return myPages().size
    }

    /**
     * Inflates with attachToRoot false and adds the view to the container itself at the end, then
     * returns that view as the page key checked by isViewFromObject and removed by destroyItem.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Get the inflater
        inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflate the layout of this instance from the pager class
        val view = inflater!!.inflate(myPages()[position], container, false)

        // Get views from the inflated view
        when (position) {
            PAGE_LANGUAGE -> {
                val radEnglish = view.findViewById<RadioButton>(R.id.radEnglish)
                val radChichewa = view.findViewById<RadioButton>(R.id.radChichewa)
                val radChingoni = view.findViewById<RadioButton>(R.id.radChingoni)
                val radChitonga = view.findViewById<RadioButton>(R.id.radChitonga)
                val radChiyao = view.findViewById<RadioButton>(R.id.radChiyao)
                val btnLanguage = view.findViewById<Button>(R.id.btnLanguage)

                // Get language
                val enumLanguage : EnumLangauge = EnumLangauge.values()[member.language]

                // Check correct RadioButton
                when (enumLanguage){
                    EnumLangauge.ENGLISH -> radEnglish.isChecked =true
                    EnumLangauge.CHICHEWA -> radChichewa.isChecked =true
                    EnumLangauge.CHINGONI -> radChingoni.isChecked =true
                    EnumLangauge.CHITONGA -> radChitonga.isChecked =true
                    EnumLangauge.CHIYAO -> radChiyao.isChecked =true
                }

                // Implement button (Next)
                btnLanguage.setOnClickListener {
                    // Set language
                    if (radEnglish.isChecked){
                        // The checks run in order and the first checked button sets the language;
                        // if none is checked, member.language keeps its old value and the page
                        // still advances.
                        member.language=  Integer.parseInt(EnumLangauge.ENGLISH.toString())
                    } else if (radChichewa.isChecked){
                        member.language= Integer.parseInt(EnumLangauge.CHICHEWA.toString())
                    } else if (radChingoni.isChecked){
                        member.language= Integer.parseInt(EnumLangauge.CHINGONI.toString())
                    } else if (radChitonga.isChecked){
                        member.language= Integer.parseInt(EnumLangauge.CHITONGA.toString())
                    } else if (radChiyao.isChecked){
                        member.language= Integer.parseInt(EnumLangauge.CHIYAO.toString())
                    }

                    // Turn page right
                    viewPager.setCurrentItem(PAGE_USERNAME, true)
                }
            }

            PAGE_USERNAME ->{
                val editTextUsername = view.findViewById<EditText>(R.id.editTextUsername)
                val btnUsername = view.findViewById<Button>(R.id.btnUsername)

                // Set current username
                editTextUsername.setText(member.name)

                // User enters username
                btnUsername.setOnClickListener {
                    // The name is written to member before it is checked, so a blank entry still
                    // replaces the old name; the confirm page checks for a blank name again before
                    // finishing.
                    member.name = if (editTextUsername.text == null) "" else editTextUsername.text.toString()
                    // if failed
                    if (member.name.isBlank()) {
                        Toast.makeText(
                            context!!,
                            "Please enter username",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    // else continue to pass code
                    else {
                        viewPager.setCurrentItem(PAGE_PASS_CODE, true)
                    }
                }
            }

            PAGE_PASS_CODE ->{
                val textViewPassCode = view.findViewById<TextView>(R.id.textPasswordHint)
                val editTextPassCode = view.findViewById<EditText>(R.id.editTextPassword)
                val btnPassCode = view.findViewById<Button>(R.id.btnPassword)
                // Generate new pass code
                if (member.passcode == 0) {
                    member.passcode = newPassCode
                }
                // Set hint message
                editTextPassCode.setText(member.passcode.toString())

                if (editTextPassCode.text != null){
                    textViewPassCode.text = "Your passcode is ${editTextPassCode.text}"
                }
                else {
                    textViewPassCode.text = if (newPassCode == member.passcode) context!!.getString(R.string.text_you_re_default_password_is) + " ${member.passcode}" else context!!.getString(R.string.text_set_new_password)
                    editTextPassCode.setText(member.passcode.toString())
                }

                // User enters pass code
                btnPassCode.setOnClickListener {
                    // Check the pass code
                    val enteredPassCode =
                        if (editTextPassCode.text == null) "" else editTextPassCode.text.toString()
                    // if failed
                    if (enteredPassCode.isBlank()) {
                        Toast.makeText(context!!, "Please enter pass code", Toast.LENGTH_LONG).show()
                    } else if (enteredPassCode.length < 4) {
                        Toast.makeText(
                            context!!,
                            "Pass code too short",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    // else continue to social
                    else {
                        // Integer.parseInt throws NumberFormatException for text that is not a
                        // valid Int, such as more than ten digits.
                        member.passcode = Integer.parseInt(enteredPassCode)
                        textViewPassCode.setText(R.string.text_set_new_password)
                        viewPager.setCurrentItem(PAGE_SOCIAL, true)
                    }
                }
            }

            PAGE_SOCIAL->{
                val editTextWhatsApp = view.findViewById<EditText>(R.id.editTextWhatsappNumber)
                val btnWhatsAppYes = view.findViewById<Button>(R.id.btnWhatsapp)
                val btnWhatsAppNo = view.findViewById<Button>(R.id.btnWhatsappSkip)

                // Setup text
                editTextWhatsApp.setText(member.whatsapp.toString())

                // Skip to confirmation
                btnWhatsAppNo.setOnClickListener{
                    // Skipping leaves member.whatsapp as it was and goes straight to the confirm
                    // page.
                    viewPager.setCurrentItem(PAGE_CONFIRM, true)
                }

                btnWhatsAppYes.setOnClickListener {
                    // Check the WhatsApp number
                    val enteredWhatsApp = if (editTextWhatsApp.text == null) "" else editTextWhatsApp.text.toString()

                    // if failed
                    if (enteredWhatsApp.isBlank()) {
                        Toast.makeText(context, "Please enter WhatsApp number", Toast.LENGTH_LONG)
                            .show()
                    }
                    // Invalid length
                    else if (enteredWhatsApp.length !in 12..13) {
                        Toast.makeText(
                            context!!,
                            "Not the correct length of phone number",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    // else continue to confirmation
                    else {
                        // toLong throws NumberFormatException if the accepted text is not a valid
                        // Long.
                        member.whatsapp = enteredWhatsApp.toLong()
                        viewPager.setCurrentItem(PAGE_CONFIRM, true)
                    }
                }
            }

            PAGE_CONFIRM ->{
                val btnUserConfirm = view.findViewById<Button>(R.id.btnUserConfirm)
                val linearLayoutUpdate = view.findViewById<LinearLayout>(R.id.linearLayoutUpdatingProfile)

                // Don't view linear layout at start
                linearLayoutUpdate.visibility = View.INVISIBLE

                // User confirms the profile
                btnUserConfirm.setOnClickListener {
                    // Show the updating indicator
                    linearLayoutUpdate.visibility = View.VISIBLE

                    // if failed
                    if (member.name.isBlank()) {
                        // On this path the updating indicator shown above stays visible and no
                        // activity is started.
                        Toast.makeText(context, "Please enter username", Toast.LENGTH_LONG).show()
                    }
                    // else continue to Dashboard
                    else {
                        val intent = Intent(context, DashboardActivity::class.java)
                        // FLAG_ACTIVITY_NEW_TASK is needed when startActivity is called on a
                        // Context that is not an Activity; CLEAR_TOP removes activities above an
                        // existing DashboardActivity in its task.
                        intent.addFlags((Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP))

                        // Add user to app
                        MySettings.user = member

                        // Open dashboard
                        context!!.startActivity(intent)

                        // Hide the updating indicator
                        linearLayoutUpdate.visibility = View.INVISIBLE

                        // Welcome user
                        Toast.makeText(context, member.name + ", you've been registered!", Toast.LENGTH_LONG)
                            .show()
                    }

                }
            }
        }

        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Uses the same LinearLayout cast as isViewFromObject on the view that instantiateItem
        // added.
        container.removeView(obj as LinearLayout)
    }

    /** Page index */
    companion object {
        /**
         * The button handlers pass these values to setCurrentItem, so each one must equal the
         * index of its layout in myPages().
         */
        const val PAGE_LANGUAGE = 0;

        const val PAGE_USERNAME = 1;

        const val PAGE_PASS_CODE = 2;

        const val PAGE_SOCIAL = 3;

        const val PAGE_CONFIRM = 4;
    }

    /*** Layout ids */
    private fun myPages() : ArrayList<Int> {
        // The order of these adds defines the page positions; reordering them without changing the
        // constants sends each page's buttons to the wrong page.
        val arrayList = ArrayList<Int>()
        arrayList.add(R.layout.page_content_language)
        arrayList.add(R.layout.page_content_username)
        arrayList.add(R.layout.page_content_password)
        arrayList.add(R.layout.page_content_social)
        arrayList.add(R.layout.page_content_confirm)

        return arrayList
    }
}
