/*
 * Checks that each of the three tutorials survives a configuration change on every page. The test
 * moves to a page, notes the set of fragment classes, recreates the activity, and expects the same
 * set back. The program is started in init with a host that answers 404 to everything, so the
 * tutorials load without any backend data.
 */
package com.weldalia.elrotra.ui.profile.setting.tutorials

import android.os.Looper
import com.weldalia.elrotra.ui.profile.setting.tutorials.appointment.AppointmentTutorialActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.consult.ConsultDoctorTutorialActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.medicine.MedicineTutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.FakeHost
import testing.ProgramTest

/** Settings' tutorials: on each page the screen turns, and the pages shown come back. */
class TutorialRotationTest : ProgramTest() {

    init {
        startProgram(FakeHost { _, _ -> 404 to "{}" })
    }

    @Test
    fun eachTutorialPageComesBackWhenTheScreenTurns() {
        for (tutorial in listOf(AppointmentTutorialActivity::class.java, ConsultDoctorTutorialActivity::class.java, MedicineTutorialActivity::class.java)) {
            val screen = Robolectric.buildActivity(tutorial).setup()
            // The page count comes from the view pager's adapter when the loop starts.
            for (page in 0 until screen.get().getViewPager().adapter!!.itemCount) {
                // false jumps to the page without animation, so one idle is enough to settle it.
                screen.get().getViewPager().setCurrentItem(page, false)
                shadowOf(Looper.getMainLooper()).idle()
                // Compared as a set of classes, because recreation builds new fragment instances.
                val shown = screen.get().supportFragmentManager.fragments.map { it.javaClass }.toSet()

                // recreate replaces the activity, so screen.get() returns the new one from here
                // on.
                screen.recreate()
                shadowOf(Looper.getMainLooper()).idle()

                // The message names the tutorial and page that failed.
                assertEquals("${tutorial.simpleName} page $page", shown, screen.get().supportFragmentManager.fragments.map { it.javaClass }.toSet())
            }
        }
    }
}
