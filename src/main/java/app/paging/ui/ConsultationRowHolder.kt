/*
 * Fills one consultation row of the activity list from a ConsultationUiModel and sends a tap on
 * the row to the list's observer. onBind rewrites every shown value and the click listener on each
 * call, so a recycled row keeps nothing from its previous item. Both the channel icon and the
 * status text come from exhaustive when expressions over enums.
 */
package app.paging.ui

import activity.detail.ui.ActivityDetailListObserver
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.activity.ui.ConsultationUiModel
import app.binding3.OtpLayoutBinding
import app.core.ItemViewHolder
import com.galvara.core.model.consultation.ConsultationStatus
import com.galvara.core.model.consultation.ConsultationType
import com.weldalia.elrotra.R
import image.ImageLoader
import util.DateFormatUtil
import java.util.Locale

/**
 * A consultation row of the activity list: doctor, booking id, channel, date and time, and the
 * consultation's status. A tap opens the consultation through the list's observer.
 */
class ConsultationRowHolder(
    private val binding: OtpLayoutBinding,
    private val onItemClicked: ActivityDetailListObserver,
) : ItemViewHolder(binding.root) {

    override fun onBind(item: Any?, position: Int) {
        // An item that is not a ConsultationUiModel, null included, returns before any view is
        // touched.
        val consultation = item as? ConsultationUiModel ?: return
        (binding.fifthOtpField as AppCompatTextView).text = consultation.doctorName
        ImageLoader.loadImage(binding.firstTextView as AppCompatImageView, consultation.doctorImageUrl)
        // The booking id is the format argument of the merchant_fee string.
        binding.thirdTextView.text = requireContext().getString(R.string.merchant_fee, consultation.bookingId)
        (binding.thirdOtpField as AppCompatTextView).text = consultation.consultationChannel.type.uppercase(Locale.ROOT)
        (binding.firstOtpField as AppCompatImageView).setImageResource(
            when (consultation.consultationChannel) {
                // This when has no else branch, so each ConsultationType constant needs an icon
                // here or the code does not compile; the channel's type text, upper-cased with the
                // root locale, is shown beside it.
                ConsultationType.VIDEO -> R.drawable.ic_tele_ava
                ConsultationType.VOICE -> R.drawable.ic_phone_tele
                ConsultationType.CHAT -> R.drawable.ic_tele_chat
            }
        )
        (binding.fourthOtpField as AppCompatTextView).text = DateFormatUtil.formatDate(consultation.consultationStartTime)
        (binding.sixthOtpField as AppCompatTextView).text =
            DateFormatUtil.formatTime(consultation.consultationStartTime) + " - " +
                DateFormatUtil.formatTime(consultation.consultationEndTime)
        (binding.secondOtpField as AppCompatTextView).text = requireContext().getString(
            when (consultation.consultationStatus) {
                // Exhaustive over ConsultationStatus in the same way: a new status constant needs
                // its own string before this compiles.
                ConsultationStatus.UPCOMING -> R.string.consultation_status_upcoming
                ConsultationStatus.CANCELLED -> R.string.consultation_status_cancelled
                ConsultationStatus.EXPIRED -> R.string.consultation_status_expired
                ConsultationStatus.DOCTOR_WRITING_AN_ADVICE -> R.string.consultation_status_doctor_writing
                ConsultationStatus.YOUR_SUMMARY_NOTE_IS_READY -> R.string.consultation_status_summary_ready
                ConsultationStatus.PRESCRIPTION_IS_READY -> R.string.consultation_status_prescription_ready
                ConsultationStatus.CONSULTATION_FINISHED -> R.string.consultation_status_finished
            }
        )
        // The listener is set again on each bind and captures this bind's consultation, so a
        // reused row reports its current item along with the holder.
        binding.root.setOnClickListener { onItemClicked.onItemClick(this, consultation) }
    }
}
