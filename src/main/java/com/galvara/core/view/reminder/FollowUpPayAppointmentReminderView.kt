/*
 * Presents a follow-up appointment that still needs payment: the doctor's name and photo, the
 * appointment time, and a timeout callback fired two seconds after the reminder's expiredTime.
 * Inflation looks up the required children one by one and keeps the id under test, so a failure
 * names it. Binding fills the views and arms one delayed timer. That timer goes to the supplied
 * coroutine scope only when the view tree lacks a lifecycle owner and a scope exists, and to the
 * lifecycle-bound launcher otherwise.
 */
package com.galvara.core.view.reminder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewbinding.ViewBindings
import app.binding3.CircleAvatarBinding
import kotlinx.coroutines.CoroutineScope
import com.galvara.core.R
import com.galvara.core.model.notification.ReminderUI
import com.galvara.core.view.CircleImageView
import app.core.BindableView
import extensions.launchInScopeDelayed
import extensions.launchWhenStartedDelayed
import image.loadImage
import java.text.SimpleDateFormat
import java.util.TimeZone

class FollowUpPayAppointmentReminderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    private lateinit var binding: CircleAvatarBinding

    /**
     * Null until setTimeOutCallback is called; the timer reads it at the moment it fires.
     */
    @JvmField internal var timeOutCallback: (() -> Unit)? = null
    internal var lifecycleScope: CoroutineScope? = null

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.core_follow_up_pay_appointment_reminder_view, null, false)
        // Each step updates missingId before its lookup, so a failed lookup leaves the id of the
        // absent view for the exception.
        var missingId = R.id.core_linear_layout
        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.core_linear_layout) != null) {
            missingId = R.id.core_profile_image
            val avatarView = ViewBindings.findChildViewById<CircleImageView>(view, R.id.core_profile_image)
            if (avatarView != null) {
                missingId = R.id.title_text_view
                val firstTextView = ViewBindings.findChildViewById<TextView>(view, R.id.title_text_view)
                if (firstTextView != null) {
                    missingId = R.id.core_text_view_7d7
                    // Required to exist though it is not stored in the binding.
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.core_text_view_7d7) != null) {
                        missingId = R.id.core_second_text_view
                        val secondTextView = ViewBindings.findChildViewById<TextView>(view, R.id.core_second_text_view)
                        if (secondTextView != null) {
                            // The root view must be a LinearLayout; any other type makes this cast
                            // throw.
                            val layout = view as LinearLayout
                            binding = CircleAvatarBinding(
                                layout,
                                avatarView,
                                firstTextView,
                                secondTextView,
                                1
                            )
                            addView(layout)
                            return
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDataBound(data: Any?) {
        data as ReminderUI.FollowUpPayAppointment
        binding.firstTextView.text = data.doctor.name
        binding.avatarView.loadImage(
            data.doctor.profileImage,
            R.drawable.img_consult_pix_blue
        )

        // Formatted in the fixed GMT+07:00 zone with the language locale. appointmentTime is in
        // seconds, so 1,000 s becomes 1,000,000 ms before formatting.
        val appointmentTimeText = SimpleDateFormat("dd MMM yy - HH:mm", language).apply {
            timeZone = TimeZone.getTimeZone("GMT+07:00")
        }.format(data.appointmentTime * 1000)
        binding.secondTextView.text = appointmentTimeText

        val expiredTime = data.expiredTime
        // Fires two seconds after the reminder expires
        val delayDuration = ((expiredTime - System.currentTimeMillis() / 1000L) + 2L) * 1000L
        // Example: expiredTime 5 s in the past gives (−5 + 2) × 1000 = −3,000 ms, so the delay
        // turns negative once the reminder is more than two seconds stale.
        if (this.findViewTreeLifecycleOwner() == null) {
            val scope = lifecycleScope
            if (scope != null) {
                launchInScopeDelayed(
                    scope = scope,
                    delayDuration = delayDuration,
                    block = { timeOutCallback?.invoke() }
                )
                // Without this return the lifecycle launcher would arm a second timer.
                return
            }
        }
        launchWhenStartedDelayed(
            delayDuration = delayDuration,
            block = { timeOutCallback?.invoke() }
        )
    }

    /**
     * Takes effect only for binds after this call.
     */
    fun setLifecycleScope(lifecycleScope: CoroutineScope) {
        this.lifecycleScope = lifecycleScope
    }

    fun setTimeOutCallback(callback: () -> Unit) {
        timeOutCallback = callback
    }
}
