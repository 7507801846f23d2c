/*
 * Checks a pass code before opening the dashboard. onCreate fills the name and phone labels from
 * MySettings.user, which must already be set or the !! calls throw. onClickLogin is bound from the
 * layout and needs a signed-in FirebaseAuth user. It reads that user's document, keyed by uid,
 * from the Firestore "users" collection and compares the stored passcode with the typed value. A
 * match starts DashboardActivity, and every other outcome shows a toast.
 */
package com.renletra.bankimnkhonde

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.renletra.bankimnkhonde.classes.Member
import com.renletra.bankimnkhonde.classes.MySettings

class PasscodeActivity : AppCompatActivity() {

    private lateinit var linearLayoutLogIn : LinearLayout
    private lateinit var editTextPassword : EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_passcode)

        linearLayoutLogIn = findViewById(R.id.linearLayoutLogIn)
        // Hidden until a login attempt starts; onClickLogin shows it and the failure listener
        // hides it again.
        linearLayoutLogIn.visibility = View.INVISIBLE


        editTextPassword = findViewById(R.id.editTextPassCode)

        val textViewUser = findViewById<TextView>(R.id.textViewPassCodeUser)
        val textViewPhone = findViewById<TextView>(R.id.textViewPassCodePhoneNumber)

        textViewUser.text = MySettings.user!!.name
        textViewPhone.text = MySettings.user!!.phone.toString()


    }

    fun onClickLogin(v: View)
    {
        linearLayoutLogIn.visibility = View.VISIBLE


        val auth = FirebaseAuth.getInstance()
        // Without a signed-in Firebase user there is no uid to key the document, so the attempt
        // ends with a toast.
        if (auth.currentUser != null) {
            val user = FirebaseAuth.getInstance().currentUser

            val db = FirebaseFirestore.getInstance()
            val colRef = db.collection("users")
            val docRef = colRef.document(user!!.uid)

            docRef.get()
                    .addOnSuccessListener {

                        // toObject yields null when the document does not exist, and the
                        // comparison below then fails and reports a wrong code.
                        val currUser : Member? = it.toObject(Member::class.java)


                        // The field is read when the fetch completes, not at click time, and empty
                        // input is rejected before any parsing.
                        if (editTextPassword.text.isNullOrEmpty()) {
                            Toast.makeText(applicationContext, "Please enter Pass Code", Toast.LENGTH_LONG).show()
                        } else {
                            if (currUser?.passcode == editTextPassword.text.toString().toInt()) {
                                val intent = Intent(applicationContext, DashboardActivity::class.java)
                                // The name passed on comes from MySettings.user, not from the
                                // fetched document, under the key_member string resource.
                                intent.putExtra(getString(R.string.key_member), MySettings.user!!.name)
                                // CLEAR_TOP with NEW_TASK removes the activities above an existing
                                // dashboard in the task instead of stacking another copy.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)

                            } else {
                                Toast.makeText(applicationContext, "Wrong Pass Code", Toast.LENGTH_LONG).show()
                            }
                        }

                    }
                    .addOnFailureListener {
                        it.printStackTrace()
                        linearLayoutLogIn.visibility = View.INVISIBLE
                        Toast.makeText(applicationContext, "Sorry could not login", Toast.LENGTH_LONG).show()
                    }

        }
        else
        {
            Toast.makeText(applicationContext, "Sorry could not login", Toast.LENGTH_LONG).show()
        }
    }
}
