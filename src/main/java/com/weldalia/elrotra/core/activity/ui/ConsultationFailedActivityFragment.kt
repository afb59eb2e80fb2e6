/*
 * Shows a consultation that did not succeed: its documents and one appointment summary built from
 * the detail the view model holds. Koin creates the view model from the navigation arguments. A
 * tap on the toolbar closes the screen through onPostCreate, which pops the back stack or finishes
 * the activity when nothing is left to pop.
 */
package com.weldalia.elrotra.core.activity.ui

import activity.detail.ui.ConsultationFailedFragmentArgs
import activity.detail.ui.ConsultationFailedHolder
import app.activity.ui.AppointmentActivityUiModel
import app.activity.ui.DoctorInfoUiModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import com.galvara.core.configuration.ConfigurationManager
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentConsultationFailedActivityBinding
import app.common.bindDocuments
import viewbinding.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ConsultationFailedActivityFragment :
    BaseDialogFragment(R.layout.fragment_consultation_failed_activity, true) {

    private val binding by viewBinding(FragmentConsultationFailedActivityBinding::bind)

    private val configurationManager: ConfigurationManager by inject()
    private val navArgs: ConsultationFailedFragmentArgs by navArgs()

    override val viewModel: ConsultationFailedHolder by viewModel { parametersOf(navArgs) }

    override fun onViewReady() {

    }

    override fun onPostCreate() {
        // Leave the screen when there is nothing left on the back stack
        if (!findNavController().popBackStack()) {
            requireActivity().finish()
        }
    }

    override fun setupViews() {
        binding.documentsView.bindDocuments(this, viewModel.activityDetail.bookingId, viewModel.activityDetail.documents, true)

        // The listener sits on the whole toolbar view rather than a navigation icon, so any tap on
        // it leaves the screen.
        binding.toolbar.setOnClickListener {
            onPostCreate()
        }
        // Symptom falls back to an empty string, while doctorImageUrl is passed on as it is, null
        // included. Times, channel and fee go in unchanged.
        binding.appointmentView.bindData(
            AppointmentActivityUiModel(
                bookingId = viewModel.activityDetail.bookingId,
                consultationStartTime = viewModel.activityDetail.consultationStartTime,
                consultationEndTime = viewModel.activityDetail.consultationEndTime,
                consultationChannel = viewModel.activityDetail.consultationChannel,
                consultationFee = viewModel.activityDetail.consultationFee,
                symptom = viewModel.activityDetail.symptom ?: "",
                doctorInfo = DoctorInfoUiModel(
                    doctorId = viewModel.activityDetail.doctorInfo.doctorId,
                    doctorName = viewModel.activityDetail.doctorInfo.doctorName,
                    doctorImageUrl = viewModel.activityDetail.doctorInfo.doctorImageUrl,
                    doctorSpecialty = viewModel.activityDetail.doctorInfo.doctorSpecialty,
                    doctorWorkPlace = viewModel.activityDetail.doctorInfo.doctorWorkPlace
                )
            )
        )
    }
}
