/*
 * Shows the summary of a consultation: the booking's documents, then an appointment card with
 * times, channel, fee, symptom and doctor details. The activity detail arrives in the navigation
 * arguments and becomes the view model's construction parameter. setupViews reads it back from
 * viewModel.activityDetail. Closing pops the back stack, or finishes the host activity if nothing
 * was popped.
 */
package com.weldalia.elrotra.core.activity.ui

import activity.detail.ui.ConsultationSummarizingEvent
import activity.detail.ui.ConsultationSummarizingActivityFragmentArgs
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.activity.ui.AppointmentActivityUiModel
import app.activity.ui.DoctorInfoUiModel
import app.coroutines2.BaseDialogFragment
import com.galvara.core.configuration.ConfigurationManager
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentConsultationFailedActivityBinding
import app.common.bindDocuments
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewbinding.bindViewBinding

class ConsultationSummarizingActivityFragment :
    BaseDialogFragment(
        R.layout.frag_appointment_activity,
        backHandled = true
    ) {

    private val configurationManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ConfigurationManager>()
    }

    override val viewModel: ConsultationSummarizingEvent by viewModel<ConsultationSummarizingEvent> {
        // navArgs is declared below this property, but the lambda only runs on the first read of
        // viewModel, after the fragment is built, so the navArgs delegate already exists by then.
        parametersOf(navArgs.activityDetail)
    }
    private val binding: FragmentConsultationFailedActivityBinding
            by bindViewBinding(FragmentConsultationFailedActivityBinding::bind)
    private val navArgs: ConsultationSummarizingActivityFragmentArgs by navArgs<ConsultationSummarizingActivityFragmentArgs>()

    override fun onViewReady() {
    }

    // Leaves this screen, finishing the host activity when there is nothing to pop.
    override fun onPostCreate() {
        // popBackStack reports false when the back stack had nothing to pop, for example when this
        // dialog is the start destination.
        if (findNavController().popBackStack().not()) {
            requireActivity().finish()
        }
    }

    override fun setupViews() {
        binding.documentContainer.bindDocuments(this, viewModel.activityDetail.bookingId, viewModel.activityDetail.documents, true)

        binding.close.setOnClickListener {
            onPostCreate()
        }
        // The card model is copied field by field from the activity detail. A null symptom becomes
        // an empty string, while the doctor's image URL is passed through unchanged and can stay
        // null here.
        binding.appointment.bindData(
            AppointmentActivityUiModel(
                bookingId = viewModel.activityDetail.bookingId,
                consultationStartTime = viewModel.activityDetail.consultationStartTime,
                consultationEndTime = viewModel.activityDetail.consultationEndTime,
                consultationChannel = viewModel.activityDetail.consultationChannel,
                consultationFee = viewModel.activityDetail.consultationFee,
                symptom = viewModel.activityDetail.symptom.orEmpty(),
                doctorInfo = DoctorInfoUiModel(
                    doctorId = viewModel.activityDetail.doctorInfo.doctorId,
                    doctorName = viewModel.activityDetail.doctorInfo.doctorName,
                    doctorSpecialty = viewModel.activityDetail.doctorInfo.doctorSpecialty,
                    doctorImageUrl = viewModel.activityDetail.doctorInfo.doctorImageUrl,
                    doctorWorkPlace = viewModel.activityDetail.doctorInfo.doctorWorkPlace
                )
            )
        )
    }
}
