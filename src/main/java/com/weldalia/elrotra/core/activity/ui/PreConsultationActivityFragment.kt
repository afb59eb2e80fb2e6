/*
 * Shows a booked consultation as a dialog before it takes place. setupViews binds the attached
 * documents and the doctor and slot details from the view model's preConsultation, then enables
 * the chat button only while the current time lies inside the slot. The button builds a
 * PreConsultationModel and starts ConsultationActivity through activityLauncher. When that
 * activity returns, the result callback calls onPostCreate, which pops this dialog or finishes the
 * host activity. The slot check runs only when setupViews runs, so a button disabled before the
 * slot starts stays disabled until the views are set up again.
 */
package com.weldalia.elrotra.core.activity.ui

import activity.detail.ui.PreConsultationFragmentArgs
import activity.detail.ui.PreConsultationItem
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.activity.ui.AppointmentActivityUiModel
import app.activity.ui.DoctorInfoUiModel
import app.coroutines2.BaseDialogFragment
import com.galvara.core.configuration.ConfigurationManager
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentPreConsultationActivityBinding
import app.common.bindDocuments
import app.privacy.DateFormatter.formatDateTime
import com.galvara.consultation.ui.ConsultationActivity
import com.galvara.core.model.consultation.DoctorProfile
import com.galvara.core.model.consultation.PreConsultationModel
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewbinding.bindViewBinding

class PreConsultationActivityFragment : BaseDialogFragment(
    layoutId = R.layout.fragment_pre_consultation_activity,
    backHandled = true
) {
    val binding: FragmentPreConsultationActivityBinding by bindViewBinding(
        FragmentPreConsultationActivityBinding::bind
    )

    private val configurationManager: ConfigurationManager by inject()

    private val args: PreConsultationFragmentArgs by navArgs()
    /**
     * The navigation arguments are passed whole to Koin to build the PreConsultationItem.
     */
    override val viewModel: PreConsultationItem by viewModel { parametersOf(args) }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created. The result code and data are ignored, so any return from the
     * consultation closes this dialog.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onPostCreate()
        }

    override fun setupViews() {
        // Binds the booking's documents to the file view, keyed by bookingId.
        binding.partnerFileSelectFragment.bindDocuments(this, viewModel.preConsultation.bookingId, viewModel.preConsultation.documents, true)

        binding.preConsultationDialog.setOnClickListener {
            findNavController().popBackStack()
        }

        // Copies preConsultation field by field into the UI model. A null symptom is shown as
        // empty text, and the times stay in raw seconds.
        binding.preConsultationDoctorInformation.bindData(
            AppointmentActivityUiModel(
                bookingId = viewModel.preConsultation.bookingId,
                consultationStartTime = viewModel.preConsultation.consultationStartTime,
                consultationEndTime = viewModel.preConsultation.consultationEndTime,
                consultationChannel = viewModel.preConsultation.consultationChannel,
                consultationFee = viewModel.preConsultation.consultationFee,
                symptom = viewModel.preConsultation.symptom.orEmpty(),
                doctorInfo = DoctorInfoUiModel(
                    doctorId = viewModel.preConsultation.doctorInfo.doctorId,
                    doctorName = viewModel.preConsultation.doctorInfo.doctorName,
                    doctorSpecialty = viewModel.preConsultation.doctorInfo.doctorSpecialty,
                    doctorImageUrl = viewModel.preConsultation.doctorInfo.doctorImageUrl,
                    doctorWorkPlace = viewModel.preConsultation.doctorInfo.doctorWorkPlace
                )
            )
        )

        // Consultation times are in seconds; the start button is only active inside the slot.
        val consultationStartTimeMillis: Long = viewModel.preConsultation.consultationStartTime * 1000
        val consultationEndTimeMillis: Long = viewModel.preConsultation.consultationEndTime * 1000
        // Reads the current wall-clock time as epoch milliseconds, which matches the unit of the
        // two converted bounds.
        val nowTimeMillis: Long = (Calendar.getInstance(Locale.getDefault()) as GregorianCalendar).time.time

        // The range includes both ends. With a start of 1,000 s and an end of 2,800 s, the button
        // is active for any time from 1,000,000 ms through 2,800,000 ms.
        if (nowTimeMillis in consultationStartTimeMillis..consultationEndTimeMillis) {
            binding.doctorChatAssistButton.setButtonEnabled(true)
            binding.doctorChatAssistButton.setOnClickListener {
                // Opens the consultation; its result comes back through activityLauncher.
                val preConsultation = viewModel.preConsultation
                // Here the start and end are turned into display strings by formatDateTime. A
                // missing doctor image URL becomes an empty string.
                val model = PreConsultationModel(
                    preConsultation.bookingId,
                    formatDateTime(preConsultation.consultationStartTime),
                    formatDateTime(preConsultation.consultationEndTime),
                    preConsultation.consultationChannel,
                    DoctorProfile(preConsultation.doctorInfo.doctorImageUrl.orEmpty(), preConsultation.doctorInfo.doctorName)
                )
                val intent = Intent(requireContext(), ConsultationActivity::class.java)
                // The model travels to ConsultationActivity as an intent extra under this literal
                // key.
                intent.putExtra("pre-consultation-model-extra", model)
                activityLauncher.launch(intent)
            }
        } else {
            binding.doctorChatAssistButton.setButtonEnabled(false)
            // Removing the listener means taps outside the slot do nothing, whatever
            // setButtonEnabled does to the button's look.
            binding.doctorChatAssistButton.setOnClickListener(null)
        }
    }

    override fun onPostCreate() {
        // Also reached from activityLauncher's callback. It pops this dialog, or finishes the host
        // activity when nothing is left to pop.
        if (findNavController().popBackStack().not()) {
            requireActivity().finish()
        }
    }
}
