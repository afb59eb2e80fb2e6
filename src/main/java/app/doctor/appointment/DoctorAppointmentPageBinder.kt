/*
 * Binds an inflated view to the page's generated view binding, with one shared companion instance
 * passed around as the bind function.
 */
package app.doctor.appointment

import android.view.View
import com.weldalia.elrotra.databinding.FragmentDoctorAppointmentPageBinding

  internal class DoctorAppointmentPageBinder : Function1<View, FragmentDoctorAppointmentPageBinding> { override operator fun invoke(view: View): FragmentDoctorAppointmentPageBinding = FragmentDoctorAppointmentPageBinding.bind(view); companion object { val bindFunction = DoctorAppointmentPageBinder() } }
