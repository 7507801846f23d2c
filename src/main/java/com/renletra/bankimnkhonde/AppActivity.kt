/*
 * Hosts a bottom navigation bar over a navigation host fragment and links the two, so tapping a
 * bar item swaps the fragment shown in the host. Both views must exist in activity_app when
 * onCreate runs, because they are looked up there.
 */
package com.renletra.bankimnkhonde

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView

class AppActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app)

        // for switching fragments
        val navView: BottomNavigationView = findViewById(R.id.nav_view)

        val navController = findNavController(R.id.nav_host_fragment)
        
        val topLevelDestinationIds = setOf(
            R.id.navigation_home,
            R.id.navigation_dashboard,
            R.id.navigation_notifications
        )

        val appBarConfiguration = AppBarConfiguration(topLevelDestinationIds)

        // Selecting an item navigates to the destination whose ID matches that item's menu ID.
        navView.setupWithNavController(navController)




    }
}
