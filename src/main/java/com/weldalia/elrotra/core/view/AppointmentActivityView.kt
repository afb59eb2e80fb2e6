/*
 * Shows an appointment as a custom view. inflateLayout must run first, because it builds the
 * late-initialised binding that onDataBound reads. It inflates the layout and places its children
 * into numbered slots of a generic binding. onDataBound casts each slot back to its real view type
 * and fills in the booking id, the date, a start-to-end time range and a channel icon. It rebuilds
 * two fee rows, then fills the doctor card and the symptom. For the doctor card, a null image URL
 * becomes an empty string and the specialty text is split by comma.
 */
package com.weldalia.elrotra.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.activity.ui.AppointmentActivityUiModel
import com.galvara.core.model.consultation.ConsultationType as ConsultationChannel
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.weldalia.elrotra.R
import app.binding3.PdfViewerLayoutBinding
import com.galvara.core.model.doctor.MinimalDoctorUI
import com.galvara.core.model.payment.SummaryItemUIModel
import com.galvara.core.view.DefaultIxteBexView
import app.ui.components.SummaryItemView
import app.core.BindableView
import datetime.formatDate
import datetime.formatTime
import text.splitByComma

class AppointmentActivityView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {
	/**
	 * Reading this before inflateLayout throws UninitializedPropertyAccessException.
	 */
	private lateinit var binding: PdfViewerLayoutBinding

	override fun inflateLayout(inflater: LayoutInflater) {
		// Views by slot: first fee rows, second channel icon, third date, fourth booking id, fifth
		// symptom, sixth time, viewState the doctor; a missing one fails with its resource name.
		val root = inflater.inflate(R.layout.view_appointment_activity, null, false) as LinearLayout
		// Looks up a child only under the inflated root, since the root is not yet attached to
		// this view.
		fun <T : View> child(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
			?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
		binding = PdfViewerLayoutBinding(
			root,
			child<LinearLayout>(R.id.appointment_activity_fees),
			child<ImageView>(R.id.appointment_activity_channel),
			child<TextView>(R.id.appointment_activity_date),
			child<TextView>(R.id.appointment_activity_booking_id),
			child<TextView>(R.id.appointment_activity_symptom),
			child<TextView>(R.id.appointment_activity_time),
			child<DefaultIxteBexView>(R.id.appointment_activity_doctor),
			1
		)
		// The layout was inflated with no parent, so it is attached here explicitly.
		addView(binding.root)
	}

	override fun onDataBound(data: Any?) {
		// Any other type, or null, throws ClassCastException.
		val item = data as AppointmentActivityUiModel

		(binding.fourthView as TextView).text = context.getString(R.string.template_booking_id, item.bookingId)

		// The time slot reads as formatted start, a dash, then formatted end.
		item.consultationStartTime.let { startDate ->
			(binding.thirdView as TextView).text = startDate.formatDate()
			(binding.sixthView as TextView).text = "${startDate.formatTime()} - ${item.consultationEndTime.formatTime()}"
		}

		(binding.secondView as ImageView).setImageDrawable(
			ContextCompat.getDrawable(
				context,
				when(item.consultationChannel){
					// The when is used as an argument, so it must cover every channel value or it
					// will not compile.
					ConsultationChannel.CHAT -> R.drawable.ic_tele_chat
					ConsultationChannel.VOICE -> R.drawable.ic_phone_tele
					ConsultationChannel.VIDEO -> R.drawable.ic_tele_ava
				}
			)
		)

		(binding.firstView as LinearLayout).removeAllViews()
		// The container is cleared just above, so rebinding replaces the rows instead of adding to
		// them.
		val consultationFee = item.consultationFee
		val commonItemView = SummaryItemView(context).apply {
			bindData(SummaryItemUIModel.CommonItem(context.getString(R.string.appointment_activity_consultation_fee), consultationFee))
		}
		(binding.firstView as LinearLayout).addView(commonItemView)

		// This row passes the color resource as its fourth constructor argument.
		val consultationFeeDiscount = SummaryItemView(context, null, 0, R.color.meet_doctor_card_shadow).apply {
			bindData(SummaryItemUIModel.CommonItem(context.getString(R.string.appointment_activity_discount), consultationFee))
		}
		(binding.firstView as LinearLayout).addView(consultationFeeDiscount)

		(binding.viewState as DefaultIxteBexView).bindData(
			MinimalDoctorUI(
				item.doctorInfo.doctorId,
				item.doctorInfo.doctorName,
				item.doctorInfo.doctorImageUrl.orEmpty(),
				null,
				item.doctorInfo.doctorSpecialty.splitByComma(),
				item.doctorInfo.doctorWorkPlace,
				null
			)
		)

		(binding.fifthView as TextView).text = item.symptom
	}
}
