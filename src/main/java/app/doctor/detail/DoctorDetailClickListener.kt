/*
 * One click listener serves three buttons, chosen by `kind`: 0 calls the fragment's onPostCreate,
 * 1 opens the appointment informer with INSTANT timing, and any other value opens it with SCHEDULE
 * timing.
 */
package app.doctor.detail

import android.view.View
import androidx.navigation.fragment.findNavController
import com.galvara.doctor.model.ConsultationTimeType
import com.galvara.doctor.ui.DoctorDetailFragment

class DoctorDetailClickListener(
    private val fragment: DoctorDetailFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                fragment.onPostCreate()
            }
            1 -> {
                fragment.findNavController().navigate(
                    DoctorDetailToAppointmentInformerDirections(
                        ConsultationTimeType.INSTANT,
                    ),
                )
            }
            else -> {
                fragment.findNavController().navigate(
                    DoctorDetailToAppointmentInformerDirections(
                        ConsultationTimeType.SCHEDULE,
                    ),
                )
            }
        }
    }
}
