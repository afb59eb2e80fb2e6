/*
 * Shows a completed consultation with its prescriptions, read only: the booking id, documents,
 * doctor card, symptom, doctor note and a row per prescription whose image opens in the image
 * viewer. Koin builds the view model from the navigation arguments, and setupViews reads
 * everything from its activityDetail. There is no countdown or payment here. The action button
 * only leaves through onPostCreate, which pops this screen or finishes the activity when the back
 * stack has nothing to pop.
 */
package com.weldalia.elrotra.core.activity.ui

import activity.detail.ui.ConsultationFinishedFragmentArgs
import activity.detail.ui.ConsultationFinishedRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.doctor.MinimalDoctorUI
import com.galvara.core.model.prescription.PrescriptionItemUIModel
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentConsultationFinishedActivityBinding
import app.order.item.PrescriptionItemView
import android.content.Intent
import com.galvara.foundation.ui.ImageViewerActivity
import app.common.bindDocuments
import viewbinding.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import util.StringUtils

class ConsultationFinishedActivityFragment :
    BaseDialogFragment(R.layout.fragment_consultation_finished_activity, true) {

    private val binding by viewBinding(FragmentConsultationFinishedActivityBinding::bind)

    private val configurationManager: ConfigurationManager by inject()
    private val navArgs: ConsultationFinishedFragmentArgs by navArgs()

    /**
     * The whole args object is the Koin parameter for ConsultationFinishedRequest.
     */
    override val viewModel: ConsultationFinishedRequest by viewModel { parametersOf(navArgs) }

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

        // Both listeners close the screen; a view holds one listener, so the second replaces the first.
        binding.actionButton.setOnClickListener {
            onPostCreate()
        }

        binding.actionButton.setOnClickListener {
            onPostCreate()
        }

        // The booking id is formatted into the template_booking_id string.
        binding.bookingIdView.text = getString(R.string.template_booking_id, viewModel.activityDetail.bookingId)
        // A missing doctor image becomes an empty string and the specialty text goes through
        // splitSpecialties; the two null arguments are left unset.
        binding.doctorView.bindData(
            MinimalDoctorUI(
                viewModel.activityDetail.doctorInfo.doctorId,
                viewModel.activityDetail.doctorInfo.doctorName,
                viewModel.activityDetail.doctorInfo.doctorImageUrl ?: "",
                null,
                StringUtils.splitSpecialties(viewModel.activityDetail.doctorInfo.doctorSpecialty),
                viewModel.activityDetail.doctorInfo.doctorWorkPlace,
                null
            )
        )
        binding.symptomView.text = viewModel.activityDetail.symptom ?: ""
        binding.doctorNoteView.text = viewModel.activityDetail.doctorNote
        // Removing old rows first means a second run of setupViews rebuilds the list instead of
        // appending to it.
        binding.prescriptionContainer.removeAllViews()
        viewModel.activityDetail.prescriptions.forEach { prescription ->
            binding.prescriptionContainer.addView(
                PrescriptionItemView(requireContext(), callback = { item ->
                    // A tap on the medicine's image opens it in the image viewer. An empty
                    // prescription list leaves the container empty.
                    val intent = Intent(requireContext(), ImageViewerActivity::class.java)
                    intent.putExtra("image_url-extra", item.itemImage)
                    startActivity(intent)
                }).apply {
                    // Each row gets the medicine's number, name, image URL (empty when absent) and
                    // instruction, in that order.
                    bind(
                        PrescriptionItemUIModel(
                            prescription.medicineNo,
                            prescription.medicineName,
                            prescription.medicineImageUrl ?: "",
                            prescription.medicineInstruction
                        )
                    )
                }
            )
        }
    }
}
