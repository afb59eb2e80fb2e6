/*
 * Registers a fragment class name as the score screen and starts the event manager. It then shows
 * that fragment in a Robolectric activity and polls the SDK database until the screen view event
 * appears.
 */
package com.dravatro.aktivocore.factories

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dravatro.aktivocore.controllers.DatabaseController
import com.dravatro.aktivocore.db.DatabaseOperationsImpl
import com.dravatro.aktivocore.db.entity.EventsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The fitness SDK's screen view events: a screen the app names logs one when it is shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AktivoEventManagerTest {

    /**
     * Its simple name, ScoreFragment, is the value registered below and the screenName expected in
     * the event.
     */
    class ScoreFragment : Fragment()

    @Test
    fun aFragmentSetAsTheScoreScreenLogsAScreenViewWhenShown() {
        val app = RuntimeEnvironment.getApplication()
        /**
         * The screen is registered before the manager starts and before the fragment is shown.
         */
        AktivoEventManager.setAktivoScoreScreen("ScoreFragment")
        AktivoEventManager.start(app)

        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        /**
         * commitNow attaches the fragment synchronously, so its lifecycle has run before polling
         * begins.
         */
        screen.supportFragmentManager.beginTransaction().add(ScoreFragment(), "score").commitNow()

        // Events are stored on a background thread.
        val db = DatabaseController(DatabaseOperationsImpl(app))
        var events = emptyList<EventsEntity>()
        /**
         * The loop polls every 20 ms for up to five seconds and stops at the first non-empty read.
         * On timeout the assertion below fails on an empty list.
         */
        val deadline = System.currentTimeMillis() + 5_000
        while (events.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // Each read runs on the IO dispatcher, and orEmpty turns a null answer into an empty
            // list.
            events = runBlocking(Dispatchers.IO) { db.getEventsToSync("9") }.orEmpty()
        }
        /**
         * Exactly one event is expected: the registered screen, logged with the PhyLifeHomepage
         * subtype.
         */
        assertEquals(listOf("ScoreFragment" to "PhyLifeHomepage"), events.map { it.screenName to it.eventSubType })
    }
}
