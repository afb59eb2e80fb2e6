package com.weldalia.elrotra.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.activity.ui.AppointmentActivityUiModel
import appointment.ConsultationChannel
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
	override lateinit var binding: PdfViewerLayoutBinding

	override fun inflateLayout(inflater: LayoutInflater) {
		binding = PdfViewerLayoutBinding.inflate(inflater, null, false)
		addView(binding.root)
	}

	override fun onDataBound(data: Any) {
		// Binding any other type throws ClassCastException.
		val item = data as AppointmentActivityUiModel

		binding.fourthView.text = context.getString(2132018428, item.bookingId)

		// The date comes from the start time only, and the time row shows a range such as "start -
		// end".
		item.consultationStartTime.let { startDate ->
			binding.thirdView.text = startDate.formatDate()
			binding.sixthView.text = "${startDate.formatTime()} - ${item.consultationEndTime.formatTime()}"
		}

		binding.secondView.setImageDrawable(
			ContextCompat.getDrawable(
				context,
				when(item.consultationChannel){
					ConsultationChannel.CHAT -> 2131231288
					ConsultationChannel.VOICE -> 2131231274
					ConsultationChannel.VIDEO -> 2131231540
				}
			)
		)

		// The view can be bound again, and without this clear the fee rows would pile up on each
		// bind.
		binding.firstView.removeAllViews()
		val consultationFee = item.consultationFee
		val commonItemView = SummaryItemView(context).apply {
			bindData(SummaryItemUIModel.CommonItem(context.getString(2132018471), consultationFee))
		}
		binding.firstView.addView(commonItemView)

		val consultationFeeDiscount = SummaryItemView(context, null, 0, 2131099895).apply {
			bindData(SummaryItemUIModel.CommonItem(context.getString(2132018580), consultationFee))
		}
		binding.firstView.addView(consultationFeeDiscount)

		binding.viewState.bindData(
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

		binding.fifthView.text = item.symptom
	}
}
