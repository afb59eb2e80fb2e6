/*
 * Shows a finished consultation that produced a prescription and lets the patient pay for it
 * before it expires. setupViews fills in the booking id, documents, doctor card, note and symptom,
 * plus one PrescriptionItemView per prescription, then starts updateExpiryCountdown. While the
 * expiry time is still ahead, the countdown re-runs itself about once a second and keeps the
 * primary button wired to startPrescriptionPayment. Once the expiry has passed, the button
 * switches to opening an outside page and the loop stops. The payment returns through
 * activityLauncher, which, like the action button, leaves the screen through onPostCreate.
 */
package com.weldalia.elrotra.core.activity.ui

import activity.detail.ui.ConsultationDoneWithPrescriptionActivityFragmentArgs
import activity.detail.ui.ConsultationDoneEvent
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.doctor.MinimalDoctorUI
import com.galvara.core.model.prescription.PrescriptionItemUIModel
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentConsultationDoneWithPrescriptionActivityBinding
import app.order.item.PrescriptionItemView
import android.net.Uri
import com.galvara.payment.ui.PaymentActivity
import com.galvara.foundation.ui.ImageViewerActivity
import com.galvara.core.model.payment.CheckOutPayload
import app.common.bindDocuments
import extensions.toTimeDisplay
import viewbinding.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.launchInFragmentDelayed
import util.StringUtils

class ConsultationDoneWithPrescriptionActivityFragment :
    BaseDialogFragment(R.layout.fragment_consultation_done_with_prescription_activity, true) {

    private val binding by viewBinding(FragmentConsultationDoneWithPrescriptionActivityBinding::bind)

    private val configurationManager: ConfigurationManager by inject()
    private val navArgs: ConsultationDoneWithPrescriptionActivityFragmentArgs by navArgs()

    /**
     * Only navArgs.activityDetail is passed to Koin, so ConsultationDoneEvent receives the detail
     * itself rather than the args object.
     */
    override val viewModel: ConsultationDoneEvent by viewModel { parametersOf(navArgs.activityDetail) }

    /**
     * This is registered while the fragment is being constructed, which AndroidX requires before
     * the fragment is started. The screen closes when the payment returns, whatever its result.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onPostCreate()
        }

    override fun onViewReady() {}

    override fun onPostCreate() {
        // Leave the screen when there is nothing left on the back stack
        if (!findNavController().popBackStack()) {
            requireActivity().finish()
        }
    }

    override fun setupViews() {
        binding.documentsView.bindDocuments(this, viewModel.activityDetail.bookingId, viewModel.activityDetail.documents, true)

        binding.actionButton.setOnClickListener {
            onPostCreate()
        }

        binding.bookingIdView.text = getString(R.string.template_booking_id, viewModel.activityDetail.bookingId)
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
        // Clearing first keeps a second run of setupViews from stacking duplicate prescription
        // rows.
        binding.prescriptionContainer.removeAllViews()
        viewModel.activityDetail.prescriptions.forEach { prescription ->
            binding.prescriptionContainer.addView(
                PrescriptionItemView(requireContext(), callback = { item ->
                    // A tap on the medicine's image opens it in the image viewer.
                    val intent = Intent(requireContext(), ImageViewerActivity::class.java)
                    intent.putExtra("image_url-extra", item.itemImage)
                    startActivity(intent)
                }).apply {
                    // Each row gets the medicine's number, name, image URL and instruction in that
                    // order, with an empty string standing in for a missing image.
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
        // Built by plain concatenation: with three prescriptions it reads as the
        // template_prescriptions text, a space, 3, a space and the prescription_count text.
        binding.prescriptionCountView.text = getString(R.string.template_prescriptions) + " " +
            viewModel.activityDetail.prescriptions.size + " " + getString(R.string.prescription_count)
        // prescriptionExpiredAt is compared against the clock in seconds below, so it is treated
        // as a Unix time in seconds.
        updateExpiryCountdown(viewModel.activityDetail.prescriptionExpiredAt)
    }

    /**
     * Compares the expiry with the current time in whole seconds, and equality still counts as not
     * expired. Each not-expired pass re-sets the button text, tint and listener, schedules itself
     * again 1000 ms later through launchInFragmentDelayed with viewLifecycleOwner, and rewrites
     * the countdown. The expired pass schedules nothing, so the loop ends there.
     */
    private fun updateExpiryCountdown(expiryTimeSeconds: Long) {
        val currentTimeSeconds = System.currentTimeMillis() / 1000L
        if (expiryTimeSeconds >= currentTimeSeconds) {
            // Not Expired
            binding.primaryButton.setText(getString(R.string.book_schedule))
            binding.primaryButton.setTint(R.color.elrotra_color_3)
            binding.primaryButton.setOnClickListener {
                startPrescriptionPayment()
            }
            launchInFragmentDelayed(viewLifecycleOwner, 1000L) {
                updateExpiryCountdown(expiryTimeSeconds)
            }
            binding.countdownView.text = getString(
                R.string.template_organise_prescription,
                ((expiryTimeSeconds - currentTimeSeconds) * 1000L).toTimeDisplay()
            )
            return
        }
        // Expired
        binding.primaryButton.setText(getString(R.string.book_appointment))
        binding.primaryButton.setTint(R.color.elrotra_color_6)
        binding.primaryButton.setOnClickListener {
            // Instead of payment, the expired state hands a fixed web address to whatever app
            // handles ACTION_VIEW.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://lin.ee/example")))
        }
        binding.countdownView.text = getString(R.string.prescription_expired)
    }

    /**
     * Pays for the prescription: the doctor's details go into the checkout payload (a missing
     * image URL as an empty string, the date empty) and the result returns through activityLauncher.
     */
    private fun startPrescriptionPayment() {
        val doctorInfo = viewModel.activityDetail.doctorInfo
        val request = CheckOutPayload.Prescription(
            viewModel.activityDetail.bookingId,
            doctorInfo.doctorName,
            doctorInfo.doctorImageUrl ?: "",
            doctorInfo.doctorId,
            doctorInfo.doctorSpecialty,
            ""
        )
        val intent = Intent(requireContext(), PaymentActivity::class.java)
        // PaymentActivity reads the payload under this exact key.
        intent.putExtra("checkout-payload-extra", request)
        activityLauncher.launch(intent)
    }
}
