/*
 * Holds the generated bind function for the step three tutorial layout.
 */
package app.appointment.tutorial

import com.weldalia.elrotra.databinding.FragmentAppointmentTutorialStepThreeBinding

internal object AppointmentStepThreeBinder {
    val stepThreeBinder = FragmentAppointmentTutorialStepThreeBinding::bind
}
