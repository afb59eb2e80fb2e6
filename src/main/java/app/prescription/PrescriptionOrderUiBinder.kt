/*
 * Updates the prescription order screen from untyped observed values. The kind given at
 * construction picks which branch of invoke casts the value and writes to activity.binding. Kind 0
 * shows the appointment, 1 rebuilds the prescription items, 2 decides the buy-medicine row, 3
 * restyles the countdown, and any other kind opens a URL in the image viewer. Because the class is
 * a Function1, an instance can stand where a lambda is expected, and each companion helper builds
 * and runs one in a single call.
 */
package app.prescription

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import app.order.item.PrescriptionItemView
import app.util2.AppUtils
import com.galvara.core.model.activities.AppointmentStatus
import com.galvara.core.model.activities.getWithLanguage
import com.galvara.core.model.common.CountDownState
import com.galvara.core.model.doctor.MinimalDoctorUI
import com.galvara.core.model.order.Order
import com.galvara.core.model.order.getWithLanguage
import com.galvara.core.model.prescription.PrescriptionItemUIModel
import com.galvara.foundation.ui.ImageViewerActivity
import com.weldalia.elrotra.R
import com.weldalia.elrotra.order.PrescriptionOrderActivity

class PrescriptionOrderUiBinder(private val activity: PrescriptionOrderActivity, private val kind: Int) :
    Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        // Any kind outside 0..3 falls to the else branch, so it must be given a String image URL
        // rather than screen data.
        when (kind) {
            // appointment observer
            0 -> {
                // The cast is not nullable, so a null value or a value of another type throws
                // here.
                val orderDetail = data as Order.AppointmentOrderDetail

                with(activity.binding) {
                    llAppointment.visibility = View.VISIBLE
                    toolbar.setTitle(activity.getString(R.string.appointment_details))

                    tvAppointmentNumberDescription.text =
                        activity.getString(R.string.appointment_appointment_number, orderDetail.appointment.appointmentNumber)
                    imgMinimalDoctorInfo.bindData(
                        orderDetail.appointment.doctor.let {
                            MinimalDoctorUI(
                                id = it.id,
                                name = it.name.getWithLanguage(activity.getCurrentLocale()),
                                profileImage = it.profileImage,
                                rating = it.rating.toFloat(),
                                specialties = it.specialties.map { specialty -> specialty.name },
                                workPlace = it.workPlace ?: "-",
                                numberOfCases = it.consultationCase
                            )
                        }
                    )
                    // These are the same specialty names, joined with joinToString's default ", "
                    // separator; for example, specialties A and B give "A, B".
                    tvSpecialtyDescription.text =
                        orderDetail.appointment.doctor.specialties.joinToString { specialty -> specialty.name }
                    tvOtherDescription.text = orderDetail.appointment.appointmentDescription
                    tvDoctorAdviceDescription.text = orderDetail.appointment.doctorNote
                    tvDoctorNoteTitle.text = activity.getString(R.string.home_activity_doctor_note_label)

                    // Kind 1 also sets llPrescription, from prescription.isPrescribe, so whichever
                    // of kinds 0 and 1 runs last decides its visibility.
                    llPrescription.visibility =
                        if (orderDetail.appointment.hasPrescription) View.VISIBLE else View.GONE
                }
            }

            // prescription observer
            1 -> {
                val prescription = data as Order.Prescription

                with(activity.binding) {
                    llPrescription.visibility =
                        if (prescription.isPrescribe) View.VISIBLE else View.GONE

                    // add prescription item views
                    llPrescriptionListContainer.removeAllViews()

                    // map is used only for its side effect: each item becomes a
                    // PrescriptionItemView, added in list order.
                    prescription.items.map {
                        // clicking an item's image opens the image viewer
                        llPrescriptionListContainer.addView(
                            PrescriptionItemView(activity, null, 0) { item -> PrescriptionOrderUiBinder(activity, 4).invoke(item.itemImage) }.apply {
                                // Each item's name is resolved for the current locale before
                                // binding; the id, image URL and description pass through
                                // unchanged.
                                bind(
                                    PrescriptionItemUIModel(
                                        it.id,
                                        it.name.getWithLanguage(activity.getCurrentLocale()),
                                        it.imageUrl,
                                        it.description
                                    )
                                )
                            })
                    }

                    // The two resource strings wrap the item count with single spaces, so three
                    // items give the prefix, then 3, then the suffix.
                    tvPrescriptionListSize.text =
                        "${activity.getString(R.string.prescription_results_first)} ${prescription.items.size} ${activity.getString(
                            R.string.prescription_results_last
                        )}"
                }

            }

            // appointment & prescription observer
            2 -> {
                // This needs a PrescriptionOrderData; any other type makes the cast throw.
                val prescriptionOrderData = data as PrescriptionOrderData
                val appointmentOrderDetail = prescriptionOrderData.appointmentOrderDetail
                val prescription = prescriptionOrderData.prescription
                // While either detail is still null, the row keeps whatever visibility it already
                // had instead of being hidden.
                if (appointmentOrderDetail != null && prescription != null) {
                    // The row shows only when the appointment status is DONE and the prescription
                    // is prescribed; any other status, or isPrescribe false, hides it.
                    activity.binding.llBuyMedicineNow.visibility =
                        if (
                            appointmentOrderDetail.appointment.appointmentStatus == AppointmentStatus.DONE
                            && prescription.isPrescribe
                        )
                            View.VISIBLE
                        else
                            View.GONE
                }
            }

            // countdown observer
            3 -> {
                val countDownState = data as CountDownState

                // A state that is neither OnCountingDown nor OnFinished changes nothing on screen.
                when (countDownState) {
                    is CountDownState.OnCountingDown -> {
                        // While counting, the label shows milliLeft formatted by
                        // AppUtils.formatDuration and the button takes the alert tint; OnFinished
                        // swaps both to the disabled look.
                        activity.binding.tvCountDownExpired.background = ContextCompat.getDrawable(activity, R.drawable.drawable_use_medicine_now)
                        activity.binding.tvCountDownExpired.text = activity.getString(
                            R.string.order_expiring,
                            AppUtils.formatDuration(countDownState.milliLeft)
                        )
                        activity.binding.btnBuyMedicineNow.setText(activity.getString(R.string.label_use_prescription))
                        activity.binding.btnBuyMedicineNow.setTint(R.color.colorAlert)
                    }
                    is CountDownState.OnFinished -> {
                        activity.binding.tvCountDownExpired.background = ContextCompat.getDrawable(activity, R.drawable.drawable_use_medicine_remaining)
                        activity.binding.tvCountDownExpired.text = activity.getString(R.string.use_prescription_disabled)
                        activity.binding.btnBuyMedicineNow.setText(activity.getString(R.string.prescription_disabled))
                        activity.binding.btnBuyMedicineNow.setTint(R.color.grayWhite)
                    }
                }
            }

            // on click image
            else -> {
                // Only a String is accepted. The URL reaches ImageViewerActivity under the
                // "image_url-extra" key, so the viewer has to read that exact key.
                val imageUrl = data as String
                Intent(activity, ImageViewerActivity::class.java).apply {
                    putExtra("image_url-extra", imageUrl)
                }.also {
                    activity.startActivity(it)
                }
            }

        }
    }

    /** The screen's observers, one a kind (see the class comment). */
    companion object {
        /**
         * Each helper builds a fresh binder for one kind and runs it at once; updateDoctorInfo
         * maps to kind 3, the countdown branch.
         */
        fun bindAppointmentDetail(activity: PrescriptionOrderActivity, data: Any?) = PrescriptionOrderUiBinder(activity, 0).invoke(data)
        fun bindPrescription(activity: PrescriptionOrderActivity, data: Any?) = PrescriptionOrderUiBinder(activity, 1).invoke(data)
        fun updateBuyMedicineNow(activity: PrescriptionOrderActivity, data: Any?) = PrescriptionOrderUiBinder(activity, 2).invoke(data)
        fun updateDoctorInfo(activity: PrescriptionOrderActivity, data: Any?) = PrescriptionOrderUiBinder(activity, 3).invoke(data)
    }
}
