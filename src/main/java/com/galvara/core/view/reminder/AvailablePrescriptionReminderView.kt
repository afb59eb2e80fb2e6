/*
 * Shows a countdown to a prescription's expiry as hours, minutes and seconds, switches to an
 * expired label when it runs out, and signals expiry through a callback. Binding starts a
 * one-second tick on prescriptionExpiredTime that re-arms through updateCountdown while time
 * remains. It also sets a separate timer two seconds past expiredTime that invokes the callback.
 * The two timers read different fields of the bound data, and both the final tick and the delayed
 * timer invoke the callback. Timers run on the supplied scope only when the view tree has no
 * lifecycle owner and a scope was set.
 */
package com.galvara.core.view.reminder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewbinding.ViewBindings
import app.binding3.LinearTextBinding
import kotlinx.coroutines.CoroutineScope
import com.galvara.core.R
import com.galvara.core.model.notification.ReminderUI
import app.core.BindableView
import extensions.launchInScopeDelayed
import extensions.launchWhenStartedDelayed
import java.text.SimpleDateFormat
import java.util.TimeZone

class AvailablePrescriptionReminderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {
    companion object { const val UNSET = 0 }
    private lateinit var binding: LinearTextBinding

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.core_available_prescription_reminder_view, null, false)
        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.core_text_view_81f)
        if (textView == null) {
            val resourceName = view.resources.getResourceName(R.id.core_text_view_81f)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val layout = view as LinearLayout
        binding = LinearTextBinding(layout, textView, 2)
        addView(layout)
    }

    /**
     * Takes no arguments; both the countdown path and the delayed timer look it up when they fire,
     * so a later assignment still takes effect.
     */
    @JvmField internal var prescriptionExpiredCallback: (() -> Unit)? = null

    internal var lifecycleScope: CoroutineScope? = null

    override fun onReady() {}

    override fun onDataBound(data: Any?) {
        data as ReminderUI.AvailablePrescription
        // The visible countdown follows prescriptionExpiredTime, not the expiredTime used for the
        // delayed callback below.
        scheduleTick(data.prescriptionExpiredTime)

        val expiredTime = data.expiredTime
        // Fires two seconds after the reminder expires
        val delayDuration = ((expiredTime - (System.currentTimeMillis() / 1000)) + 2) * 1000
        // Example: expiredTime 30 s ahead gives (30 + 2) × 1000 = 32,000 ms. If no scope was set,
        // the lifecycle launcher is used even without a lifecycle owner.
        if (this.findViewTreeLifecycleOwner() == null) {
            val scope = lifecycleScope
            if (scope != null) {
                launchInScopeDelayed(
                    scope = scope,
                    delayDuration = delayDuration,
                    block = { prescriptionExpiredCallback?.invoke() }
                )
                return
            }
        }
        launchWhenStartedDelayed(
            delayDuration = delayDuration,
            block = { prescriptionExpiredCallback?.invoke() }
        )
    }

    fun updateCountdown(expiredTime: Long) {
        val currentTime = System.currentTimeMillis()
        // This is the number of seconds left. For example, 3,725 s formats as 01:02:05. Hours
        // are counted in total, so a full day or more shows as 24 or more hours.
        val timeLeft = (expiredTime - currentTime / 1000L)

        if (timeLeft > 0L) {
            // Minutes are the remainder after whole hours divided by 60, and seconds are the
            // remainder after whole minutes. %02d pads each field to two digits but never
            // truncates a larger hour count, and no time zone is involved.
            val timeLeftText = String.format(
                language, "%02d:%02d:%02d",
                timeLeft / 3600L, (timeLeft % 3600L) / 60L, timeLeft % 60L
            )

            binding.textView.text =
                context.getString(R.string.available_prescription_reminder_label, timeLeftText)

            scheduleTick(expiredTime)
        } else {
            // Once time is up no tick is scheduled, so the expired label stays until new data is
            // bound.
            binding.textView.text =
                context.getString(R.string.available_prescription_expired_reminder_label)
            prescriptionExpiredCallback?.invoke()
        }
    }

    // Refreshes the countdown once per second
    fun scheduleTick(expiredTime: Long) {
        // Same route choice as in onDataBound; the captured expiredTime lets each tick recompute
        // the remaining time from the clock.
        if (this.findViewTreeLifecycleOwner() == null) {
            val scope = lifecycleScope
            if (scope != null) {
                launchInScopeDelayed(
                    scope = scope,
                    delayDuration = 1_000L,
                    block = { updateCountdown(expiredTime) }
                )
                return
            }
        }
        launchWhenStartedDelayed(
            delayDuration = 1_000L,
            block = { updateCountdown(expiredTime) }
        )
    }

    /**
     * Only timers scheduled after this call see the scope, so set it before binding.
     */
    fun setLifecycleScope(lifecycleScope: CoroutineScope) {
        this.lifecycleScope = lifecycleScope
    }

    fun setPrescriptionExpiredCallback(callback: () -> Unit) {
        prescriptionExpiredCallback = callback
    }
}
