/*
 * Shows a pending nutritionist appointment as a title and a body text, and calls an expiry
 * callback two seconds after the reminder's expiredTime. inflateLayout requires two text views
 * and, on failure, names the first one missing. onDataBound arms the single timer and then fills
 * the texts. The timer runs on the supplied scope only when the view tree has no lifecycle owner
 * and a scope exists; otherwise the lifecycle-bound launcher is used.
 */
package com.galvara.core.view.reminder

import com.weldalia.elrotra.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewbinding.ViewBindings
import app.binding3.LinearTwoTextBinding
import kotlinx.coroutines.CoroutineScope
import com.galvara.core.model.notification.ReminderUI
import app.core.BindableView
import extensions.launchInScopeDelayed
import extensions.launchWhenStartedDelayed

class PendingNutritionistAppointmentReminderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    private lateinit var binding: LinearTwoTextBinding

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.core_pending_nutritionist_appointment_reminder_view, null, false)
        // missingId is advanced before each lookup so the exception names the absent view.
        var missingId = R.id.core_first_text_view_770
        val firstTextView = ViewBindings.findChildViewById<TextView>(view, R.id.core_first_text_view_770)
        if (firstTextView != null) {
            missingId = R.id.text_three
            val secondTextView = ViewBindings.findChildViewById<TextView>(view, R.id.text_three)
            if (secondTextView != null) {
                // Both views exist; the root must be a LinearLayout or this cast throws.
                val layout = view as LinearLayout
                binding = LinearTwoTextBinding(layout, firstTextView, secondTextView, 1)
                addView(layout)
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Read when the timer fires, so setting it after binding still works if done before expiry.
     */
    @JvmField internal var onExpiredCallback: (() -> Unit)? = null

    override fun onReady() {}

    internal var lifecycleScope: CoroutineScope? = null

    override fun onDataBound(data: Any?) {
        data as ReminderUI.PendingNutritionistAppointment
        val expiredTime = data.expiredTime
        // Fires two seconds after the appointment expires
        val delayDuration = ((expiredTime - System.currentTimeMillis() / 1000L) + 2L) * 1000L
        // Example: expiredTime 10 s ahead gives (10 + 2) × 1000 = 12,000 ms. The scope is copied
        // to a local so the null check and the launch see the same value.
        val scope = lifecycleScope
        if (this.findViewTreeLifecycleOwner() == null && scope != null) {
            launchInScopeDelayed(
                scope = scope,
                delayDuration = delayDuration,
                block = { onExpiredCallback?.invoke() }
            )
        } else {
            // Taken when a lifecycle owner exists or no scope was set.
            launchWhenStartedDelayed(
                delayDuration = delayDuration,
                block = { onExpiredCallback?.invoke() }
            )
        }

        binding.secondTextView.text = data.title
        binding.firstTextView.text = data.body
    }

    /**
     * onDataBound reads the scope once, so set it before binding.
     */
    fun setLifecycleScope(lifecycleScope: CoroutineScope) {
        this.lifecycleScope = lifecycleScope
    }

    fun setOnExpiredCallback(callback: () -> Unit) {
        onExpiredCallback = callback
    }
}
