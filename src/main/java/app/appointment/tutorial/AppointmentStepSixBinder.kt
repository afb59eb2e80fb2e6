/*
 * Holds the generated bind function for the step six tutorial layout.
 */
package app.appointment.tutorial

import com.weldalia.elrotra.databinding.FragmentAppointmentTutorialStepSixBinding

internal object AppointmentStepSixBinder {
    val stepSixBinder = FragmentAppointmentTutorialStepSixBinding::bind
}
