/*
 * Lists the bank groups the signed-in user belongs to and offers a dialog for entering a new
 * group. onCreate fetches the user's banks from MySettings, keeps only those whose memberIDs
 * contain the user's ID, and hands them to AdapterBanki. onClickAddGroup builds a dialog from
 * dialogue_bank, checks its fields in the Add button's listener, and fills in a Banki from them;
 * Cancel just dismisses the dialog.
 */
package com.renletra.bankimnkhonde

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.renletra.bankimnkhonde.adapters.AdapterBanki
import com.renletra.bankimnkhonde.classes.Banki
import com.renletra.bankimnkhonde.classes.MySettings
import java.util.Locale

class MyGroupsActivity : AppCompatActivity() {

    /**
     * Both views are lateinit and assigned in onCreate, so touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listView: ListView
    private lateinit var linearLayoutLoadingBankData: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_groups)

        title = "My Bank Groups".uppercase(Locale.ROOT)

        listView = findViewById(R.id.listViewBankiList)

        linearLayoutLoadingBankData = findViewById(R.id.linearLayoutLoadingBankiData)

        val bankiList = MySettings.getBanks(MySettings.user!!.userID)

        val myGroupsList = arrayListOf<Banki>()

        // For example, if the user's ID is 7, a bank with memberIDs [3, 7] is kept and one with
        // [3, 4] is dropped, even though getBanks was already called with that ID.
        bankiList.forEach {
            if (it.memberIDs.contains(MySettings.user!!.userID)) {
                myGroupsList.add(it)
            }
        }

        linearLayoutLoadingBankData.visibility = LinearLayout.INVISIBLE
        listView.adapter = AdapterBanki(listView.context,myGroupsList, MySettings.user!!.userID)

    }

    fun onClickAddGroup(v: View) {
        val dialogBuilder = AlertDialog.Builder(this)


        // The layout is inflated with a null parent because the AlertDialog, not this activity,
        // becomes its container once setView is called.
        val viewDialogue = layoutInflater.inflate(R.layout.dialogue_bank,null)

        dialogBuilder.setView(viewDialogue)

        val dialog = dialogBuilder.create()

        val editTextName: EditText = viewDialogue.findViewById(R.id.editTextName)
        val editTextInterest: EditText = viewDialogue.findViewById(R.id.editTextInterest)
        val editTextJoinFee:EditText = viewDialogue.findViewById(R.id.editTextJoinFee)
        val editTextDescription:EditText = viewDialogue.findViewById(R.id.editTextDescription)
        val checkBoxPublic: CheckBox = viewDialogue.findViewById(R.id.checkBox)

        val btnCancel: Button = viewDialogue.findViewById(R.id.buttonCancel)
        val btnAdd: Button = viewDialogue.findViewById(R.id.buttonAdd)

        // When a check fails, the dialog stays open so the user can correct the field; only a
        // complete entry reaches dialog.cancel().
        btnAdd.setOnClickListener { _ ->
            val name = editTextName.text.toString()
            val description = editTextDescription.text.toString()
            val isPublic = checkBoxPublic.isChecked

            val interestString = editTextInterest.text.toString()
            val joinFeeString = editTextJoinFee.text.toString()

            // Checks run in this order and only the first missing or non-numeric field is
            // reported. The description and public flag are optional.
            if (name.isBlank()) {
                Toast.makeText(this, "Please enter name", Toast.LENGTH_SHORT).show()
            } else if (interestString.toDoubleOrNull() == null) {
                Toast.makeText(this, "Please enter interest rate", Toast.LENGTH_SHORT).show()
            } else if (joinFeeString.toDoubleOrNull() == null) {
                Toast.makeText(this, "Please enter join fee", Toast.LENGTH_SHORT).show()
            } else {
                val bank = Banki(name, adminID = MySettings.user!!.userID)

                bank.isPublic = isPublic
                bank.joinFee = joinFeeString.toDouble()

                bank.interest = interestString.toDouble()

                bank.description = description


                dialog.cancel()

                Toast.makeText(this, bank.name, Toast.LENGTH_SHORT).show()

            }
        }

        btnCancel.setOnClickListener {
            dialog.cancel()
        }


        dialog.show()
    }
}
