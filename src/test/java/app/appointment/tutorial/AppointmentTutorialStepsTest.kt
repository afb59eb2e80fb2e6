package app.appointment.tutorial

import androidx.fragment.app.FragmentFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The booking tutorial's pages come back after a rotation: the fragment manager re-creates each by its class name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppointmentTutorialStepsTest {

    @Test
    fun eachStepIsRecreatedByTheFragmentManagersFactory() {
        val steps = listOf(
            AppointmentTutorialStepTwoFragment::class.java,
            AppointmentTutorialStepThreeFragment::class.java,
            AppointmentTutorialStepFourFragment::class.java,
            AppointmentTutorialStepFiveFragment::class.java,
            AppointmentTutorialStepSixFragment::class.java,
            AppointmentStepSevenFragment::class.java,
        )
        for (step in steps) {
            assertEquals(step, FragmentFactory().instantiate(step.classLoader!!, step.name).javaClass)
        }
    }
}
