package com.renletra.bankimnkhonde

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherPlaysSplashAndOpensPhoneSignIn() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()

        val next = shadowOf(main).nextStartedActivity
        assertEquals(PhoneSignInActivity::class.java.name, next.component!!.className)
        Robolectric.buildActivity(PhoneSignInActivity::class.java, next).setup()
    }
}
