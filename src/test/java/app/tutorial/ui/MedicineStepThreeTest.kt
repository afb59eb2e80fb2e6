package app.tutorial.ui

import androidx.appcompat.app.AppCompatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The medicine tutorial's last page (settings, tutorials): the screen turns while it shows, and the page is made again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MedicineStepThreeTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun theLastPageIsMadeAgainWhenTheScreenTurns() {
        startKoin { modules(module { factory { MedicineTutorialViewModel() } }) }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // Added by class, as the fragment manager makes it again after the turn: with no arguments.
        host.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, MedicineStepThreeFragment::class.java, null, "step")
            .commitNow()

        host.recreate()

        val page = host.get().supportFragmentManager.findFragmentByTag("step") as MedicineStepThreeFragment
        assertEquals(3, page.binding.listMedicine.adapter?.itemCount)
    }
}
