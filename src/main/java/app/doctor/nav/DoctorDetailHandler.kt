/*
 * Handles values delivered to the doctor detail screen, with a mode fixed at construction choosing
 * the path. In mode 0 the value is a DoctorData that is rendered into the fragment's binding, and
 * the appointment and consult layouts get their click listeners. In other modes the value is a
 * consultation type string that, together with the view model's current doctor data, starts
 * navigation to symptom gathering.
 */
package app.doctor.nav

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.adapters.ClickDispatcher
import com.galvara.core.model.appointment.AppointmentPayload
import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.doctor.DoctorData
import com.galvara.core.model.doctor.DoctorDataToDefaultDoctorViewItemMapper
import com.galvara.core.model.doctor.getWithLanguage
import com.galvara.doctor.model.SymptomGatheringPrerequisiteData
import com.galvara.doctor.ui.DoctorDetailFragment
import java.util.Locale

// Mode 0 fills the doctor detail views; any other mode handles the selected consultation channel.
class DoctorDetailHandler(
    private val fragment: DoctorDetailFragment, private val mode: Int
) : Function1<Any?, Unit> {
    override operator fun invoke(any: Any?) {
        when (mode) {
            0 -> {
                // A null value makes the !! below throw NullPointerException before any view is
                // touched.
                val doctorData = any as DoctorData?
                fragment.binding.doctorView.bindData(
                    DoctorDataToDefaultDoctorViewItemMapper(fragment.currentLocale).map(
                        doctorData!!
                    )
                )
                // context is null while the fragment is detached. In that case the text is set to
                // null instead of throwing.
                fragment.binding.consultationDurationText.text =
                    fragment.context?.getString(2132017773,
                        doctorData.consultationDuration.toString())
                fragment.binding.primarySpecialtyText.text =
                    doctorData.primarySpecialty.getWithLanguage(fragment.currentLocale)
                fragment.binding.workExperienceText.text =
                    doctorData.workExperience.getWithLanguage(fragment.currentLocale)
                // Both a null list and an empty list of privileges hide the logo list with GONE,
                // so it takes no layout space.
                if (!doctorData.privileges.isNullOrEmpty()) {
                    fragment.binding.privilegeLogoList.visibility = View.VISIBLE
                    val privilegeLogoList = fragment.binding.privilegeLogoList
                    val imageUrls = doctorData.privileges?.map { it.imageUrl }
                    privilegeLogoList.bindData(imageUrls)
                } else {
                    fragment.binding.privilegeLogoList.visibility = View.GONE
                }
                fragment.binding.appointmentLayout.setOnClickListener(ClickDispatcher(10, fragment, doctorData))
                fragment.binding.consultLayout.setOnClickListener(ConsentsArgs(fragment, 1))
            }

            else -> {
                val str = any as String
                // Navigation happens only once the view model holds doctor data. While that data
                // is null, the selection is ignored.
                val data = fragment.viewModel.doctorData.value as DoctorData?
                if (data != null) {
                    // Matching is exact against each type's value uppercased with Locale.ROOT, so
                    // the result does not vary with the device locale. Any string that matches
                    // none of the three falls back to VIDEO.
                    fragment.findNavController().navigate(
                        ActionDoctorDetailToSymptomGathering(
                            SymptomGatheringPrerequisiteData(
                                data,
                                AppointmentPayload.Instant,
                                if (str == ConsultationType.VIDEO.type.uppercase(Locale.ROOT)) ConsultationType.VIDEO
                                else if (str == ConsultationType.VOICE.type.uppercase(Locale.ROOT)) ConsultationType.VOICE
                                else if (str == ConsultationType.CHAT.type.uppercase(Locale.ROOT)) ConsultationType.CHAT
                                else ConsultationType.VIDEO
                            )))
                }
            }
        }
    }

}
