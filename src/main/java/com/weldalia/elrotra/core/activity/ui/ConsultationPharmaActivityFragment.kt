/*
 * Shows the record of a pharmacy consultation: the booking number, a doctor card and one row for
 * each prescribed medicine. The activity detail arrives in the navigation arguments and is passed
 * to the Koin-built view model as its parameter. setupViews then reads it back from
 * viewModel.activityDetail to fill the layout. Closing pops the navigation back stack, or finishes
 * the host activity when there is nothing to pop.
 */
package com.weldalia.elrotra.core.activity.ui

import activity.detail.ui.ConsultationPharmaEvent
import activity.detail.ui.ConsultationPharmaActivityFragmentArgs
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import com.galvara.core.model.doctor.MinimalDoctorUI
import com.galvara.core.model.prescription.PrescriptionItemUIModel
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentConsultationPhamaActivityBinding
import app.order.item.PrescriptionItemView
import android.content.Intent
import com.galvara.foundation.ui.ImageViewerActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import util.splitToList
import viewbinding.bindViewBinding

class ConsultationPharmaActivityFragment :
    BaseDialogFragment(
        R.layout.frag_consultation_pharma_activity,
        backHandled = true
    ) {

    val binding: FragmentConsultationPhamaActivityBinding by bindViewBinding(
        FragmentConsultationPhamaActivityBinding::bind
    )
    private val navArgs: ConsultationPharmaActivityFragmentArgs by navArgs<ConsultationPharmaActivityFragmentArgs>()

    override val viewModel: ConsultationPharmaEvent by viewModel<ConsultationPharmaEvent> {
        // This lambda runs when viewModel is first read, so navArgs is resolved from the
        // fragment's arguments at that moment rather than when the fragment is constructed.
        parametersOf(navArgs.activityDetail)
    }

    override fun onViewReady() {}

    // Leaves this screen, finishing the host activity when there is nothing to pop.
    override fun onPostCreate() {
        if (findNavController().popBackStack().not()) {
            requireActivity().finish()
        }
    }

    override fun setupViews() {
        binding.close.setOnClickListener {
            onPostCreate()
        }

        binding.orderId.text = getString(R.string.order_number_template_label, viewModel.activityDetail.bookingId)

        // The doctor card is built from positional arguments. A missing image URL is passed as an
        // empty string, and the specialty text goes through splitToList before binding.
        binding.doctor.bindData(
            MinimalDoctorUI(
                viewModel.activityDetail.doctorInfo.doctorId,
                viewModel.activityDetail.doctorInfo.doctorName,
                viewModel.activityDetail.doctorInfo.doctorImageUrl ?: "",
                null,
                viewModel.activityDetail.doctorInfo.doctorSpecialty.splitToList(),
                viewModel.activityDetail.doctorInfo.doctorWorkPlace,
                null
            )
        )

        // Clearing the container first keeps a second run of setupViews on the same view from
        // stacking duplicate medicine rows.
        binding.prescriptionContainer.removeAllViews()
        viewModel.activityDetail.prescriptions.forEach { prescription ->
            val itemView = PrescriptionItemView(
                context = requireContext(),
                // A tap on the medicine's image opens it in the image viewer.
                callback = { item ->
                    val intent = Intent(requireContext(), ImageViewerActivity::class.java)
                    intent.putExtra("image_url-extra", item.itemImage)
                    startActivity(intent)
                }
            )
            // Each medicine row gets its number, name, image URL and instruction, with a null URL
            // mapped to an empty string.
            itemView.bind(
                PrescriptionItemUIModel(
                    prescription.medicineNo,
                    prescription.medicineName,
                    prescription.medicineImageUrl ?: "",
                    prescription.medicineInstruction
                )
            )
            binding.prescriptionContainer.addView(itemView)
        }
    }
}
