/*
 * Checks that the launcher intent names MainActivity, that MainActivity has queued a launch of
 * PhoneSignInActivity by the time setup returns, and that the sign-in screen then starts from that
 * intent without throwing.
 */
package com.renletra.bankimnkhonde

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherPlaysSplashAndOpensPhoneSignIn() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)

        start<MainActivity>(launch)

        val next = nextStarted()!!
        assertEquals(PhoneSignInActivity::class.java.name, next.component!!.className)
        start<PhoneSignInActivity>(next)
    }
}
