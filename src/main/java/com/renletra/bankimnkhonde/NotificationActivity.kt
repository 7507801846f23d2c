/*
 * Shows the notification list by binding the screen's ListView to an AdapterNotification built
 * over MySettings.notifications, with the title set in capitals.
 */
package com.renletra.bankimnkhonde

import android.os.Bundle
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.renletra.bankimnkhonde.adapters.AdapterNotification
import com.renletra.bankimnkhonde.classes.MySettings

class NotificationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification)
        "Notifications".uppercase().also { title = it }

        val listViewNotifications = findViewById<ListView>(R.id.listViewNotifications)

        // MySettings.notifications is app-wide shared state, so this screen shows whatever it
        // holds when the activity is created.
        val items = MySettings.notifications
        val adapter = AdapterNotification(this, items)
        listViewNotifications.adapter = adapter
    }
}
