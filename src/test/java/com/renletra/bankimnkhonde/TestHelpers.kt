/*
 * Shared Robolectric helpers. signIn puts a fixed member into MySettings.user, start creates and
 * resumes an activity, idle runs queued main-looper work, and lastToast and nextStarted read back
 * what the app showed or launched.
 */
package com.renletra.bankimnkhonde

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.renletra.bankimnkhonde.classes.Member
import com.renletra.bankimnkhonde.classes.MySettings
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Signs in the member that the phone sign-in screen makes. */
fun signIn(): Member = Member().apply {
    name = "Test User"
    phone = 265991234567
    whatsapp = 265881234567
    userID = "1234"
    passcode = 1234
    email = "test.user@mail.example"
}.also { MySettings.user = it }

inline fun <reified T : Activity> start(intent: Intent? = null): T =
    Robolectric.buildActivity(T::class.java, intent).setup().get()

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

/**
 * Removes the intent it returns, so each call gives the next launch, or null once none is left.
 */
fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
