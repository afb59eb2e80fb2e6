/*
 * Shows a finished consultation without a prescription: the booking id, attached documents, doctor
 * card, doctor's note and symptom. Koin builds the view model from the navigation arguments, and
 * setupViews reads everything from its consultationOnlyDone. The action button and onPostCreate
 * share one exit path, which pops this screen or, with nothing to pop, finishes the hosting
 * activity.
 */
package com.weldalia.elrotra.core.activity.ui

import activity.detail.ui.ConsultationDoneFragmentArgs
import activity.detail.ui.ConsultationOnlyDoneItem
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.doctor.MinimalDoctorUI
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentConsultationDoneActivityBinding
import app.common.bindDocuments
import viewbinding.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import util.StringUtils

class ConsultationDoneActivityFragment :
    BaseDialogFragment(R.layout.fragment_consultation_done_activity, true) {

    private val binding by viewBinding(FragmentConsultationDoneActivityBinding::bind)

    private val configurationManager: ConfigurationManager by inject()
    private val navArgs: ConsultationDoneFragmentArgs by navArgs()

    /**
     * The whole navArgs object is the Koin parameter, so the ConsultationOnlyDoneItem factory
     * receives the generated args rather than the detail inside them.
     */
    override val viewModel: ConsultationOnlyDoneItem by viewModel { parametersOf(navArgs) }

    override fun onPostCreate() {
        // Leave the screen when there is nothing left on the back stack
        if (!findNavController().popBackStack()) {
            requireActivity().finish()
        }
    }

    override fun setupViews() {
        binding.documentsView.bindDocuments(this, viewModel.consultationOnlyDone.bookingId, viewModel.consultationOnlyDone.documents, true)

        binding.actionButton.setOnClickListener {
            onPostCreate()
        }

        binding.bookingIdView.text = getString(R.string.template_booking_id, viewModel.consultationOnlyDone.bookingId)
        binding.doctorView.bindData(
            MinimalDoctorUI(
                viewModel.consultationOnlyDone.doctorInfo.doctorId,
                viewModel.consultationOnlyDone.doctorInfo.doctorName,
                viewModel.consultationOnlyDone.doctorInfo.doctorImageUrl ?: "",
                null,
                StringUtils.splitSpecialties(viewModel.consultationOnlyDone.doctorInfo.doctorSpecialty),
                viewModel.consultationOnlyDone.doctorInfo.doctorWorkPlace,
                null
            )
        )
        binding.doctorNoteView.text = viewModel.consultationOnlyDone.doctorNote
        // A null symptom shows as empty text, while the doctor note is set as given; a missing
        // doctor image became an empty URL above.
        binding.symptomView.text = viewModel.consultationOnlyDone.symptom ?: ""
    }
}
