/*
 * Renders an upcoming appointment reminder with the doctor's name, specialty, avatar and formatted
 * time. It also schedules the timeout callback for two seconds after the reminder's expiry.
 * inflateLayout builds the binding that onDataBound then fills. The delayed work runs either in a
 * scope given through setLifecycleScope or through the started-lifecycle helper. The callback
 * field is read only when the delay ends, so setTimeOutCallback may be called after binding.
 */
package com.galvara.core.view.reminder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewbinding.ViewBindings
import com.galvara.core.R
import com.galvara.core.model.notification.ReminderUI
import com.galvara.core.view.CircleImageView
import app.core.BindableView
import image.loadOrDefault
import app.binding3.HeaderBinding
import kotlinx.coroutines.CoroutineScope
import extensions.launchInScopeDelayed
import extensions.launchWhenStartedDelayed
import java.text.SimpleDateFormat
import java.util.TimeZone

class UpcomingAppointmentReminderView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = DEFAULT_VALUE
) : BindableView(context, attrs, defStyleAttr) {
	private lateinit var binding: HeaderBinding

	/**
	 * Used only when the view has no view tree lifecycle owner at bind time.
	 */
	internal var lifecycleScope: CoroutineScope? = null
	@JvmField internal var timeOutCallback: (() -> Unit)? = null

	override fun onDataBound(data: Any?) {
		data as ReminderUI.UpComingAppointment
		binding.titleView.text = data.doctor.name
		binding.subtitleView.text = data.doctor.primarySpecialty
		binding.avatar.loadOrDefault(data.doctor.profileImage, R.drawable.placeholder_doctor)

		// appointmentTime is in epoch seconds, and multiplying by 1000 gives the milliseconds that
		// format expects; the fixed GMT+07:00 zone makes the shown time independent of the device
		// zone.
		val appointmentTimeFormat = SimpleDateFormat("dd MMM yy - HH:mm", language)
		appointmentTimeFormat.timeZone = TimeZone.getTimeZone("GMT+07:00")
		binding.captionView.text = appointmentTimeFormat.format(data.appointmentTime * 1000)

		val expiredTime = data.expiredTime
		// Both values are in seconds. For example, an expiredTime 60 s ahead gives timeDiff 60 and
		// a delay of (60 + 2) * 1000 = 62000 ms.
		val currentTime = System.currentTimeMillis() / 1000
		val timeDiff = expiredTime - currentTime

		val scope = lifecycleScope
		// two seconds after the reminder expires
		val timeOutTime = (timeDiff + 2) * 1000
		// The supplied scope is used only when no owner is found and a scope was set; in every
		// other case the started-lifecycle helper is used.
		if (this.findViewTreeLifecycleOwner() == null && scope != null) {
			launchInScopeDelayed(scope, timeOutTime) {
				timeOutCallback?.invoke()
			}
		} else {
			launchWhenStartedDelayed(timeOutTime) {
				timeOutCallback?.invoke()
			}
		}
	}

	override fun inflateLayout(inflater: LayoutInflater) {
		val view = inflater.inflate(R.layout.view_reminder_upcoming_appointment, null, false)
		// The info layout is checked only for presence and is not kept in the binding; missingId
		// tracks the ID so the exception names the first absent child.
		var missingId = R.id.layout_info
		if (ViewBindings.findChildViewById<LinearLayout>(view, missingId) != null) {
			missingId = R.id.iv_doctor_avatar
			val avatar = ViewBindings.findChildViewById<CircleImageView>(view, missingId)
			if (avatar != null) {
				missingId = R.id.tv_name
				val titleView = ViewBindings.findChildViewById<TextView>(view, missingId)
				if (titleView != null) {
					missingId = R.id.tv_specialty
					val subtitleView = ViewBindings.findChildViewById<TextView>(view, missingId)
					if (subtitleView != null) {
						missingId = R.id.tv_time
						val captionView = ViewBindings.findChildViewById<TextView>(view, missingId)
						if (captionView != null) {
							val root = view as LinearLayout
							binding = HeaderBinding(root, avatar, titleView, subtitleView, captionView, 1)
							addView(root)
							return
						}
					}
				}
			}
		}
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	override fun onReady() {}

	fun setLifecycleScope(lifecycleScope: CoroutineScope) {
		this.lifecycleScope = lifecycleScope
	}

	fun setTimeOutCallback(callback: () -> Unit) {
		timeOutCallback = callback
	}

	companion object {
		private const val DEFAULT_VALUE = 0
	}
}
