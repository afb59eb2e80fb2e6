/*
 * Drives the app under Robolectric from a delivered push message to the consultation lobby. After
 * signing in from the launcher, the test grants call permissions, drains the activities already
 * started and hands a ConsultationReached message to the messaging service, which must post
 * exactly one notification. The notification's intent is then replayed as a fresh launch. The test
 * backs out of the consents screen, passes its result to the starter screen and follows on to
 * home. From there it picks the lobby and then the face check out of the activities each one
 * starts, checking that the booking id arrives.
 */
package com.galvara.consultation.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.galvara.legal.ui.consent.ConsentsActivity
import com.google.firebase.messaging.RemoteMessage
import com.weldalia.elrotra.core.ui.CoreActivity
import com.weldalia.elrotra.firebase.FirebaseCloudMessaging
import com.weldalia.elrotra.view.splashscreen.StarterScreenActivity
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppHost
import testing.SignIn
import testing.SignIn.until

/**
 * From its push: the message that the consultation's time has come shows a notification; opening it, a
 * signed-in user reaches the booking's lobby, which loads the session from the stand-in and, for a video
 * consultation, sends the user to the face check first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [AppHost.APP_PACKAGE, AppHost.AD_ID_PACKAGE], shadows = [AppHost.AndroidStart::class, testing.DeviceAdvertisingId::class], qualifiers = AppHost.SCREEN)
class LobbyPushTest {

    /**
     * As a class rule the backend is created once, started before any test in the class and shared
     * by all of them.
     */
    companion object {
        @ClassRule
        @JvmField
        val backend = AppHost.Backend()
    }

    @Test
    fun theConsultationReachedPushOpensTheBookingsLobby() {
        SignIn.fromLauncher()
        val app = RuntimeEnvironment.getApplication()
        // Camera, microphone and Bluetooth connect are granted before the lobby starts, so its
        // permission checks pass.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        // Empties the queue of activities started during sign-in, so later lookups see only what
        // the push flow starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // The message is built by hand in the shape the messaging service receives, with its own
        // message id.
        val message = RemoteMessage.Builder("app@fcm.example").setMessageId("m-lobby")
            .addData("__type", "ConsultationReached").addData("bookingId", "BK-7010").addData("consultationChannel", "Video")
            .addData("bookingStartTime", "1765000000000").addData("bookingEndTime", "4102444800000")
            .addData("doctorName", "Dr. Somsak Wong").addData("doctorImageUrl", "").build()
        // onMessageReceived is called directly on a service built by Robolectric. single() fails
        // if the handler posts no notification or more than one.
        Robolectric.buildService(FirebaseCloudMessaging::class.java).create().get().onMessageReceived(message)
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()

        // Opening it starts the app anew; a signed-in user's start passes the consents screen on to home.
        val created = mutableListOf<Activity>()
        // Records every activity created from here on, because the starter screen is created
        // inside the launch below and there is no other handle on it.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { created += activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        // The notification's saved intent is used as the launch intent. The cast fails if the
        // start does not stop at the consents screen.
        val consents = AppHost.launchToHome(CoreActivity::class.java, entry = shadowOf(shown.contentIntent).savedIntent) as ConsentsActivity
        // Backing out finishes the consents screen, and its result code is passed on below.
        consents.onBackPressedDispatcher.onBackPressed()
        // last() takes the starter screen created most recently, the one this launch produced.
        val start = created.filterIsInstance<StarterScreenActivity>().last()
        // Robolectric does not deliver activity results by itself, so the consents result is
        // handed to the starter screen here, paired with the intent the starter screen started it
        // with.
        shadowOf(start).receiveResult(shadowOf(start).nextStartedActivityForResult.intent, shadowOf(consents).resultCode, null)
        val home = SignIn.follow(start, CoreActivity::class.java)
        // generateSequence drains home's started-for-result queue until the lobby's intent
        // appears, and until retries while it has not appeared yet.
        val lobbyIntent = until("the lobby to start") {
            generateSequence { shadowOf(home).nextStartedActivityForResult?.intent }.firstOrNull { it.component?.className == ConsultationActivity::class.java.name }
        }
        // The lobby is built from the captured intent, because Robolectric only records started
        // activities and does not run them.
        val lobby = Robolectric.buildActivity(ConsultationActivity::class.java, lobbyIntent).setup().get()
        val face = until("the face check to start") {
            generateSequence { shadowOf(lobby).nextStartedActivityForResult?.intent }.firstOrNull { it.component?.className == FaceVerificationActivity::class.java.name }
        }
        // The booking id from the push is carried through to the face check's extra.
        assertEquals("BK-7010", face.getStringExtra("extra-consultation-booking-id"))
    }
}
