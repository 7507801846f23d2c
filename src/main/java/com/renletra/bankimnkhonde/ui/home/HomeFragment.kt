/*
 * Shows the banks held in MySettings.myBanks in a list and, from the floating button, opens a
 * dialog for entering a new bank. onCreateView fills the list at once, and addGroup builds the
 * dialog, wires its buttons and shows it. When Add is pressed, the fields are checked in turn, and
 * only when all pass is a Banki built from them, after which the dialog closes and a toast shows
 * the bank's name.
 */
package com.renletra.bankimnkhonde.ui.home

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.renletra.bankimnkhonde.R
import com.renletra.bankimnkhonde.adapters.AdapterBanki
import com.renletra.bankimnkhonde.classes.Banki
import com.renletra.bankimnkhonde.classes.MySettings

class HomeFragment : Fragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        val root = inflater.inflate(R.layout.fragment_home, container, false)

        val listView = root.findViewById<ListView>(R.id.listViewBankiList)
        val linearLayoutLoadingBankData = root.findViewById<LinearLayout>(R.id.linearLayoutLoadingBankiData)
        // Unlike the dashboard, which calls getBanks, this reads the list already held in
        // MySettings.
        val banks = MySettings.myBanks

        linearLayoutLoadingBankData.visibility = View.INVISIBLE

        // As with the list data, MySettings.user must be non-null here or the !! throws.
        listView.adapter = AdapterBanki(listView.context, banks, MySettings.user!!.userID)

        val fab = root.findViewById<FloatingActionButton>(R.id.fab)

        fab.setOnClickListener {
            addGroup()
        }

        return root
    }

    private fun addGroup() {
        val builder = AlertDialog.Builder(requireContext())
        // No parent is passed, because the dialog rather than this fragment's view hosts the
        // inflated layout.
        val viewDialogue = layoutInflater.inflate(R.layout.dialogue_bank, null)
        builder.setView(viewDialogue)

        // The dialog is created before the listeners so both button lambdas can capture it and
        // cancel it.
        val dialog = builder.create()

        val editTextName = viewDialogue.findViewById<EditText>(R.id.editTextName)
        val editTextInterest = viewDialogue.findViewById<EditText>(R.id.editTextInterest)
        val editTextJoinFee = viewDialogue.findViewById<EditText>(R.id.editTextJoinFee)
        val editTextDescription = viewDialogue.findViewById<EditText>(R.id.editTextDescription)
        val checkBoxPublic = viewDialogue.findViewById<CheckBox>(R.id.checkBox)

        val btnCancel = viewDialogue.findViewById<Button>(R.id.buttonCancel)
        val btnAdd = viewDialogue.findViewById<Button>(R.id.buttonAdd)

        btnAdd.setOnClickListener {
            val name = editTextName.text.toString()
            val description = editTextDescription.text.toString()
            val public = checkBoxPublic.isChecked
            val interestRate = editTextInterest.text.toString()
            val joinFee = editTextJoinFee.text.toString()

            // Checks run in order and only the first blank or non-numeric field is reported; the
            // description may stay blank.
            if (name.isBlank()) {
                Toast.makeText(requireContext(), "Please enter name", Toast.LENGTH_SHORT).show()
            } else if (interestRate.toDoubleOrNull() == null) {
                Toast.makeText(requireContext(), "Please enter interest rate", Toast.LENGTH_SHORT).show()
            } else if (joinFee.toDoubleOrNull() == null) {
                Toast.makeText(requireContext(), "Please enter join fee", Toast.LENGTH_SHORT).show()
            } else {
                // The creating user's ID becomes the bank's adminID.
                val banki = Banki(name, adminID = MySettings.user!!.userID)
                banki.isPublic = public
                banki.joinFee = joinFee.toDouble()
                banki.interest = interestRate.toDouble()
                banki.description = description
                dialog.cancel()
                Toast.makeText(requireContext(), banki.name, Toast.LENGTH_SHORT).show()
            }
        }

        btnCancel.setOnClickListener {
            dialog.cancel()
        }

        // Shown only after both listeners are set, so the buttons work from the first tap.
        dialog.show()
    }
}
