package app.appointment.tutorial

import com.weldalia.elrotra.databinding.FragmentAppointmentTutorialStepTwoBinding

/**
 * Holds the bind function that viewBinding uses to wrap the step two layout.
 */
internal object AppointmentStepTwoBinder {
    val stepTwoBinder = FragmentAppointmentTutorialStepTwoBinding::bind
}
