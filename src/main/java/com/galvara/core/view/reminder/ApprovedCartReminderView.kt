/*
 * Shows a live hours:minutes:seconds countdown to an approved cart's expiry and reports the expiry
 * once through a callback. Binding the data starts two timers. One is a one-second tick that calls
 * updateCountdown, which re-arms itself while time remains. The other is a single delayed call set
 * two seconds past the expiry. Both paths end in notifyExpired, whose flag lets only the first of
 * them invoke the callback for a given bind. Each timer runs on the supplied coroutine scope when
 * the view tree has no lifecycle owner, and otherwise through the lifecycle-bound launcher.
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

class ApprovedCartReminderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    companion object {
        const val UNSET = 0
    }

    /**
     * Assigned only in inflateLayout; because it is lateinit, reading it before inflation throws.
     */
    private lateinit var binding: LinearTextBinding

    /**
     * notifyExpired reads this when the expiry fires, so the callback set at that moment is the
     * one that receives the refKey.
     */
    @JvmField internal var orderExpiredCallback: ((String) -> Unit)? = null
    /**
     * True once this bind has reported its expiry; onDataBound clears it so a newly bound cart can
     * report again.
     */
    private var expiryNotified = false

    private fun notifyExpired(refKey: String) {
        // Both the final tick and the delayed timer reach this method, so without this early
        // return the callback would run twice for one cart.
        if (expiryNotified) return
        // The flag is set even when no callback is registered, so a callback set after expiry is
        // not called for the current bind.
        expiryNotified = true
        orderExpiredCallback?.invoke(refKey)
    }
    internal var lifecycleScope: CoroutineScope? = null

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.core_approved_cart_reminder_view, null, false)
        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.core_text_view_81f)
        if (textView == null) {
            // The resource name makes the crash message readable; the layout must contain this
            // text view or the view cannot be built.
            val resourceName = view.resources.getResourceName(R.id.core_text_view_81f)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val layout = view as LinearLayout
        binding = LinearTextBinding(layout, textView, 1)
        addView(layout)
    }

    override fun onReady() {}

    override fun onDataBound(data: Any?) {
        data as ReminderUI.ApprovedCart
        // Cleared before the first tick is scheduled so the new data can report its own expiry.
        expiryNotified = false
        scheduleTick(data.expiredTime, data.refKey)

        val expiredTime = data.expiredTime
        val refKey = data.refKey
        // Fires two seconds after the cart expires
        val delay = ((expiredTime - System.currentTimeMillis() / 1000L) + 2L) * 1000L

        // Example: with expiredTime 100 s after now, the delay is (100 + 2) × 1000 = 102,000 ms.
        // The scope route is taken only when the tree has no lifecycle owner and a scope was set;
        // in every other case the lifecycle-bound launcher runs.
        if (this.findViewTreeLifecycleOwner() == null) {
            val scope = lifecycleScope
            if (scope != null) {
                launchInScopeDelayed(
                    scope = scope,
                    delayDuration = delay,
                    block = { notifyExpired(refKey) }
                )
                // Returning here keeps the lifecycle launcher from also arming a second timer.
                return
            }
        }
        launchWhenStartedDelayed(
            delayDuration = delay,
            block = { notifyExpired(refKey) }
        )
    }

    fun updateCountdown(expiredTime: Long, refKey: String) {
        val now = System.currentTimeMillis()
        // This is the number of seconds left. For example, 3,725 s formats in GMT as 01:02:05. HH
        // is not wrapped at a day, so 90,000 s reads 25:00:00.
        val timeLeft = expiredTime - now / 1000L

        // At zero or below, the label is pinned to 00:00:00 and no further tick is scheduled,
        // which ends the chain.
        if (timeLeft > 0L) {
            // Hours come from integer division. Minutes and seconds come from SimpleDateFormat
            // reading the remaining seconds as milliseconds past the epoch, in GMT so no zone
            // offset shifts them.
            val timeLeftText = String.format(language, "%02d:", timeLeft / 3600L) +
                SimpleDateFormat("mm:ss", language).apply {
                    timeZone = TimeZone.getTimeZone("GMT+00:00")
                }.format(timeLeft * 1000L)

            binding.textView.text = context.getString(R.string.pending_cart_reminder_label, timeLeftText)
            // Each tick schedules the next one, so the countdown keeps refreshing until time runs
            // out.
            scheduleTick(expiredTime, refKey)
        } else {
            binding.textView.text = context.getString(R.string.pending_cart_reminder_label, "00:00:00")
            notifyExpired(refKey)
        }

    }

    // Refreshes the countdown once per second
    fun scheduleTick(expiredTime: Long, refKey: String) {
        // Uses the same route choice as the expiry timer. The captured expiredTime lets each tick
        // recompute the time left from the clock instead of decrementing a counter.
        if (this.findViewTreeLifecycleOwner() == null) {
            val scope = lifecycleScope
            if (scope != null) {
                launchInScopeDelayed(
                    scope = scope,
                    delayDuration = 1_000L,
                    block = { updateCountdown(expiredTime, refKey) }
                )
                return
            }
        }
        launchWhenStartedDelayed(
            delayDuration = 1_000L,
            block = { updateCountdown(expiredTime, refKey) }
        )
    }

    /**
     * Read at each scheduling call, so only timers scheduled after this call use the scope; set it
     * before binding.
     */
    fun setLifecycleScope(lifecycleScope: CoroutineScope) {
        this.lifecycleScope = lifecycleScope
    }

    fun setOrderExpiredCallback(callback: (String) -> Unit) {
        orderExpiredCallback = callback
    }
}
