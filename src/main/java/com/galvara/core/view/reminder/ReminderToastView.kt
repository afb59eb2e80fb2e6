/*
 * Shows the first reminder of a list as a toast card, choosing a reminder view class by the
 * reminder's subtype and placing it in a single container. onDataBound clears the container on
 * each bind. It hides the whole toast for an empty list, and for two or more reminders it also
 * shows the stack frame and animates the close button. Reminder views that time out, end or expire
 * remove themselves and report back through the more-click and update callbacks held here, while a
 * tap on the container reports the shown reminder. inflateLayout creates the binding, so it must
 * run before onDataBound, onReady or setOnMoreClickListener.
 */
package com.galvara.core.view.reminder

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import animation.animateTranslationX
import app.binding.generic.AddressItemBinding
import com.galvara.core.R
import com.galvara.core.model.notification.ReminderUI
import app.core.BindableView

class ReminderToastView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = DEFAULT_VALUE
) : BindableView(context, attrs, defStyleAttr) {
	/**
	 * Assigned only in inflateLayout; any read before that throws because it is lateinit.
	 */
	private lateinit var binding: AddressItemBinding
	/**
	 * Read at click or callback time rather than captured, so replacing it later takes effect
	 * without rebinding.
	 */
	private var onMoreClickListener: (() -> Unit)? = null

	private var onPrimaryReminderClick: ((ReminderUI) -> Unit)? = null

	/**
	 * Needs inflateLayout to have run, since it touches the close button; it installs the same
	 * handler that onReady sets.
	 */
	fun setOnMoreClickListener(onMoreClickListener: () -> Unit) {
		this.onMoreClickListener = onMoreClickListener
		binding.closeButton.setOnClickListener {
			this.onMoreClickListener?.invoke()
		}
	}

	/**
	 * Called after a reminder view removes itself on timeout, session end or prescription expiry,
	 * so the owner can refresh its list.
	 */
	private var onReminderUpdate: (() -> Unit)? = null

	fun setOnPrimaryReminderClickListener(onReminderClick: (ReminderUI) -> Unit) {
		onPrimaryReminderClick = onReminderClick
	}

	fun setOnReminderUpdate(onReminderUpdate: () -> Unit) {
		this.onReminderUpdate = onReminderUpdate
	}

	/**
	 * The cast cannot check element types; null or a non-list fails here. Dropping old views first
	 * keeps views from an earlier list out of the container.
	 */
	override fun onDataBound(data: Any?) {
		data as List<ReminderUI>
		binding.reminderContainer.removeAllViews()
		when {
			data.isEmpty() -> {
				binding.toastFrame.visibility = View.GONE
			}
			// A single reminder hides the stack frame and close button because nothing lies behind
			// it.
			data.size == 1 -> {
				binding.toastFrame.visibility = View.VISIBLE
				binding.stackFrame.visibility = View.GONE
				binding.closeButton.visibility = View.GONE
				val reminder = data.first()
				addReminderView(reminder)
			}
			else -> {
				// With two or more reminders only the first is rendered; the visible stack frame
				// and close button stand for the rest.
				binding.toastFrame.visibility = View.VISIBLE
				binding.stackFrame.visibility = View.VISIBLE
				binding.closeButton.visibility = View.VISIBLE
				val reminder = data.first()
				addReminderView(reminder)
				binding.closeButton.animateTranslationX(8f, -8f, "translationY", 800L)
			}
		}
	}

	override fun inflateLayout(inflater: LayoutInflater) {
		// Inflated without a parent and attached by addView below.
		val view = inflater.inflate(R.layout.view_reminder_toast, null, false)
		// missingId always holds the ID being checked, so the exception names the first required
		// child that is absent.
		var missingId = R.id.btn_close
		val closeButton = ViewBindings.findChildViewById<ImageView>(view, missingId)
		if (closeButton != null) {
			val root = view as FrameLayout
			missingId = R.id.fl_container
			val container = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
			if (container != null) {
				missingId = R.id.fl_stack
				val stack = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
				if (stack != null) {
					binding = AddressItemBinding(root, closeButton, root, container, stack, 5)
					addView(root)
					return
				}
			}
		}
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	override fun onReady() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			val color = ContextCompat.getColor(context, R.color.common_blue10)
			binding.reminderContainer.outlineAmbientShadowColor = color
			val spotColor = ContextCompat.getColor(context, R.color.common_blue10)
			binding.reminderContainer.outlineSpotShadowColor = spotColor
		}

		binding.closeButton.setOnClickListener {
			onMoreClickListener?.invoke()
		}
	}

	/**
	 * Each branch adds the view before binding it, and callbacks refer to the view through apply's
	 * receiver so they remove exactly that child.
	 */
	private fun addReminderView(reminder: ReminderUI) {
		when (reminder) {
			is ReminderUI.UpComingAppointment -> {
				val reminderView = UpcomingAppointmentReminderView(context).apply {
					binding.reminderContainer.addView(this)
					setTimeOutCallback {
						// True when this view is the container's only child before removal, e.g.
						// childCount 1 gives 0 == 0, so the more listener fires once the container
						// empties.
						val shouldClear = 0 == binding.reminderContainer.childCount - 1
						binding.reminderContainer.removeView(this)
						if (shouldClear) {
							onMoreClickListener?.invoke()
						}
						onReminderUpdate?.invoke()
					}
				}
				reminderView.bindData(reminder)
			}
			is ReminderUI.OngoingAppointment -> {
				val reminderView = OngoingAppointmentReminderView(context).apply {
					binding.reminderContainer.addView(this)
					setOnSessionEndedCallback {
						binding.reminderContainer.removeView(this)
						onMoreClickListener?.invoke()
						onReminderUpdate?.invoke()
					}
				}
				reminderView.bindData(reminder)
			}
			is ReminderUI.AvailablePrescription -> {
				val reminderView = AvailablePrescriptionReminderView(context).apply {
					binding.reminderContainer.addView(this)
					setPrescriptionExpiredCallback {
						binding.reminderContainer.removeView(this)
						onMoreClickListener?.invoke()
						onReminderUpdate?.invoke()
					}
				}
				reminderView.bindData(reminder)
			}
			is ReminderUI.PendingNutritionistAppointment -> {
				// This kind and the two follow-up kinds get no end callback, so their views stay
				// until the next onDataBound clears the container.
				val reminderView = PendingNutritionistAppointmentReminderView(context).apply {
					binding.reminderContainer.addView(this)
				}
				reminderView.bindData(reminder)
			}
			is ReminderUI.FollowUpConfirmAppointment -> {
				val reminderView = FollowUpConfirmAppointmentReminderView(context).apply {
					binding.reminderContainer.addView(this)
				}
				reminderView.bindData(reminder)
			}
			is ReminderUI.FollowUpPayAppointment -> {
				val reminderView = FollowUpPayAppointmentReminderView(context).apply {
					binding.reminderContainer.addView(this)
				}
				reminderView.bindData(reminder)
			}
			is ReminderUI.ApprovedCart -> {
				val reminderView = ApprovedCartReminderView(context).apply {
					binding.reminderContainer.addView(this)
					// This callback only forwards to the more listener; it neither removes the
					// view nor calls onReminderUpdate.
					setOrderExpiredCallback { onMoreClickListener?.invoke() }
				}
				reminderView.bindData(reminder)
			}
		}

		// Set on every call, replacing any earlier listener, so a tap reports the reminder added
		// last.
		binding.reminderContainer.setOnClickListener {
			onPrimaryReminderClick?.invoke(reminder)
		}
	}

	companion object {
		private const val DEFAULT_VALUE = 0
	}
}

// The shared binding holds this layout's children as first..fourth.
private val AddressItemBinding.closeButton get() = first as ImageView
/**
 * Each accessor casts on every read, so a child of another type throws ClassCastException.
 */
private val AddressItemBinding.toastFrame get() = second as FrameLayout
private val AddressItemBinding.reminderContainer get() = third as FrameLayout
private val AddressItemBinding.stackFrame get() = fourth as FrameLayout
