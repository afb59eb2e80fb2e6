/*
 * Displays an appointment in progress with the doctor's name, primary specialty, photo and
 * appointment time. It calls a session-ended callback two seconds after the reminder's
 * expiredTime. inflateLayout requires four child views, found in order, and builds the binding
 * from them; onDataBound fills them and arms one delayed timer. The timer uses the supplied scope
 * when the view tree has no lifecycle owner and a scope was set, and the lifecycle-bound launcher
 * in every other case.
 */
package com.galvara.core.view.reminder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewbinding.ViewBindings
import app.binding3.HeaderBinding
import kotlinx.coroutines.CoroutineScope
import com.galvara.core.R
import com.galvara.core.model.notification.ReminderUI
import com.galvara.core.view.CircleImageView
import app.core.BindableView
import datetime.toDate
import extensions.launchInScopeDelayed
import extensions.launchWhenStartedDelayed
import image.loadImage
import java.text.SimpleDateFormat

class OngoingAppointmentReminderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    private lateinit var binding: HeaderBinding

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.core_ongoing_appointment_reminder_view, null, false)
        // missingId follows the lookup in progress, so the exception names the first view that is
        // absent.
        var missingId = R.id.core_profile_image
        val avatar = ViewBindings.findChildViewById<CircleImageView>(view, R.id.core_profile_image)
        if (avatar != null) {
            missingId = R.id.title_text_view
            val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.title_text_view)
            if (titleView != null) {
                missingId = R.id.core_seventh_text
                val subtitleView = ViewBindings.findChildViewById<TextView>(view, R.id.core_seventh_text)
                if (subtitleView != null) {
                    missingId = R.id.core_second_text_view
                    val captionView = ViewBindings.findChildViewById<TextView>(view, R.id.core_second_text_view)
                    if (captionView != null) {
                        // All four views were found; the root must be a LinearLayout for this cast
                        // to succeed.
                        val layout = view as LinearLayout
                        binding = HeaderBinding(
                            layout,
                            avatar,
                            titleView,
                            subtitleView,
                            captionView,
                            0
                        )
                        addView(layout)
                        return
                    }
                }
            }
        }
        // Reached when any of the four lookups returns null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Takes no arguments and is read when the timer fires, so it can be set after binding as long
     * as that happens before expiry.
     */
    internal var onSessionEndedCallback: (() -> Unit)? = null

    override fun onReady() {}

    internal var lifecycleScope: CoroutineScope? = null

    override fun onDataBound(data: Any?) {
        data as ReminderUI.OngoingAppointment
        binding.titleView.text = data.doctor.name
        binding.subtitleView.text = data.doctor.primarySpecialty
        binding.avatar.loadImage(
            data.doctor.profileImage,
            R.drawable.img_consult_pix_blue
        )
        // No locale or zone is passed here, so SimpleDateFormat uses the device's default locale
        // and time zone, unlike the fixed GMT+07:00 in the follow-up views.
        binding.captionView.text = SimpleDateFormat("dd MMM yy - HH:mm").format(data.preConsultationModel.appointmentTime.toDate())

        val expiredTime = data.expiredTime
        // Fires two seconds after the session expires
        val delayDuration = ((expiredTime - System.currentTimeMillis() / 1000L) + 2L) * 1000L
        // Example: expiredTime 120 s ahead gives (120 + 2) × 1000 = 122,000 ms.
        if (this.findViewTreeLifecycleOwner() == null) {
            val scope = lifecycleScope
            if (scope != null) {
                launchInScopeDelayed(
                    scope = scope,
                    delayDuration = delayDuration,
                    block = { onSessionEndedCallback?.invoke() }
                )
                // Returns so that only one timer is armed.
                return
            }
        }
        launchWhenStartedDelayed(
            delayDuration = delayDuration,
            block = { onSessionEndedCallback?.invoke() }
        )
    }

    /**
     * onDataBound reads this once per bind, so set it before binding.
     */
    fun setLifecycleScope(lifecycleScope: CoroutineScope) {
        this.lifecycleScope = lifecycleScope
    }

    fun setOnSessionEndedCallback(callback: () -> Unit) {
        onSessionEndedCallback = callback
    }
}
