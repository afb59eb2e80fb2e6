/*
 * Binds list rows for ten layouts, choosing one per instance by which constructor built it. Each
 * constructor stores a binding, two listeners and a fixed view-type constant. bind and
 * bindWithLifecycle switch on that constant and cast the binding, the data and the listeners back
 * to the types that constructor accepted. bind fills privilege benefit cards, doctor search
 * results and two-action text rows. bindWithLifecycle fills reminder rows, handing each reminder
 * view the owner's lifecycle scope and a callback, and passes any other type to the base class.
 * For reminder types bind does nothing, so callers must use the lifecycle variant for them.
 */
package app.multitype

import com.weldalia.elrotra.R

import app.ui.listener.ItemListener
import app.ui.base.BaseViewHolder
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ui.layout.ItemPrivilegeBenefitBinding
import app.callbacks.MultiActionHandler
import app.doctor.nav.TermClickListener
import app.viewbinding.ItemSearchDoctorBinding
import app.viewbinding.ItemTextBinding
import app.ui.binding.ItemBinding
import app.face.overlay.ActionInvoker
import app.reminder.ReminderListCallback
import app.search.ui.DoctorSearchResultCallback
import app.search.ui.ClickCallback
import app.callback.DisplayUtils
import com.google.android.material.chip.Chip
import com.galvara.core.model.notification.ReminderUI
import com.galvara.core.model.privilege.promotion.PrivilegeBenefit
import com.galvara.core.view.PrivilegeLogoListView
import com.galvara.core.view.reminder.ApprovedCartReminderView
import com.galvara.core.view.reminder.AvailablePrescriptionReminderView
import com.galvara.core.view.reminder.FollowUpConfirmAppointmentReminderView
import com.galvara.core.view.reminder.FollowUpPayAppointmentReminderView
import com.galvara.core.view.reminder.OngoingAppointmentReminderView
import com.galvara.core.view.reminder.PendingNutritionistAppointmentReminderView
import com.galvara.core.view.reminder.UpcomingAppointmentReminderView
import com.galvara.search.model.SearchDoctorUI
import app.privilege.DismissListener
import app.image.loadImage
import app.image.loadRoundedImage

class MultiTypeViewHolder : BaseViewHolder {

	/**
	 * Codes 0 to 9 record which constructor built the holder; within this class they are only
	 * compared in the when blocks of the two bind methods. TYPE_OTHER_4 belongs to the Char
	 * overload, so the numbering does not follow constructor order.
	 */
	companion object {
		const val TYPE_OTHER_1 = 0
		const val TYPE_OTHER_2 = 1
		const val TYPE_OTHER_3 = 2
		const val TYPE_OTHER_4 = 3
		const val TYPE_OTHER_5 = 4
		const val TYPE_OTHER_6 = 5
		const val TYPE_OTHER_7 = 6
		const val TYPE_OTHER_8 = 7
		const val TYPE_OTHER_9 = 8
		const val TYPE_OTHER_10 = 9
	}

	/**
	 * Kept as the base ViewBinding and cast back in each branch; the constructor sets both this
	 * and viewType, so they always match.
	 */
	private val binding: ViewBinding
	private val viewType: Int
	/**
	 * Both listeners are kept as ItemListener and cast to their concrete type inside click
	 * lambdas, so the cast runs when the user taps, not when the row is bound.
	 */
	private val primaryListener: ItemListener
	private val secondaryListener: ItemListener

	// The trailing parameters of the reminder constructors only tell the overloads apart.
	constructor(binding: ItemPrivilegeBenefitBinding, primaryListener: MultiActionHandler, secondaryListener: TermClickListener) : super(binding.root) {
		this.viewType = TYPE_OTHER_1
		this.binding = binding
		this.primaryListener = primaryListener
		this.secondaryListener = secondaryListener
	}
	/**
	 * With no extra argument the reminder holder is TYPE_OTHER_2, which bindWithLifecycle fills as
	 * an approved-cart reminder.
	 */
	constructor(binding: ItemBinding, primaryListener: ActionInvoker, secondaryListener: ReminderListCallback) : super(binding.root) {
		this.viewType = TYPE_OTHER_2
		this.binding = binding
		this.primaryListener = primaryListener
		this.secondaryListener = secondaryListener

	}
	/**
	 * A Byte argument gives TYPE_OTHER_3, the available-prescription reminder.
	 */
	constructor(binding: ItemBinding, primaryListener: ActionInvoker, secondaryListener: ReminderListCallback, type : Byte) : super(binding.root) {
		this.viewType = TYPE_OTHER_3
		this.binding = binding
		this.primaryListener = primaryListener
		this.secondaryListener = secondaryListener
	}
	/**
	 * An Int argument gives TYPE_OTHER_5, the follow-up payment reminder.
	 */
	constructor(binding: ItemBinding, primaryListener: ActionInvoker, secondaryListener: ReminderListCallback, type : Int) : super(binding.root) {
		this.viewType = TYPE_OTHER_5
		this.binding = binding
		this.primaryListener = primaryListener
		this.secondaryListener = secondaryListener
	}
	/**
	 * A Short argument gives TYPE_OTHER_6, the ongoing appointment reminder.
	 */
	constructor(binding: ItemBinding, primaryListener: ActionInvoker, secondaryListener: ReminderListCallback, type : Short) : super(binding.root) {
		this.viewType = TYPE_OTHER_6
		this.binding = binding
		this.primaryListener = primaryListener
		this.secondaryListener = secondaryListener
	}
	/**
	 * Byte plus Boolean gives TYPE_OTHER_7, the pending nutritionist appointment reminder.
	 */
	constructor(binding: ItemBinding, primaryListener: ActionInvoker, secondaryListener: ReminderListCallback, type : Byte, type2 : Boolean) : super(binding.root) {
		this.viewType = TYPE_OTHER_7
		this.binding = binding
		this.primaryListener = primaryListener
		this.secondaryListener = secondaryListener
	}
	/**
	 * Byte plus Byte gives TYPE_OTHER_8, the upcoming appointment reminder.
	 */
	constructor(binding: ItemBinding, primaryListener: ActionInvoker, secondaryListener: ReminderListCallback, type : Byte, type2 : Byte) : super(binding.root) {
		this.viewType = TYPE_OTHER_8
		this.binding = binding
		this.primaryListener = primaryListener
		this.secondaryListener = secondaryListener
	}
	/**
	 * A Char argument gives TYPE_OTHER_4, the follow-up confirmation reminder.
	 */
	constructor(binding: ItemBinding, primaryListener: ActionInvoker, secondaryListener: ReminderListCallback, type : Char) : super(binding.root) {
		this.viewType = TYPE_OTHER_4
		this.binding = binding
		this.primaryListener = primaryListener
		this.secondaryListener = secondaryListener
	}
	/**
	 * Doctor search rows use the second listener for taps on the privilege logo strip, not for a
	 * dismiss action on the row.
	 */
	constructor(binding: ItemSearchDoctorBinding, primaryListener: DoctorSearchResultCallback, secondaryListener: DismissListener) : super(binding.root) {
		this.viewType = TYPE_OTHER_9
		this.binding = binding
		this.primaryListener = primaryListener
		this.secondaryListener = secondaryListener
	}
	constructor(binding: ItemTextBinding, primaryListener: ClickCallback, secondaryListener: ClickCallback) : super(binding.root) {
		this.viewType = TYPE_OTHER_10
		this.binding = binding
		this.primaryListener = primaryListener
		this.secondaryListener = secondaryListener
	}

	/**
	 * data is cast with a plain as, so null or an object of another type throws instead of being
	 * skipped.
	 */
	override fun bind(data: Any?, position: Int) {
		when (viewType) {
			TYPE_OTHER_1 -> {
				val benefit = data as PrivilegeBenefit
				(binding as ItemPrivilegeBenefitBinding).apply {
					name.text = benefit.name
					image.loadImage(benefit.imageUrl)
					// Builds one bullet line per promotion and adds a newline after every line
					// except the last. For example, ["A", "B"] gives "• A\n• B", and an empty list
					// gives an empty string.
					promotion.text = benefit.privilegePromotion.withIndex().fold(StringBuilder()) { acc, (index, promo) ->
						acc.append("• $promo")
						if (index < benefit.privilegePromotion.size - 1) {
							acc.append("\n")
						}
						acc
					}
					// The lambdas capture this benefit, so binding a recycled holder again
					// replaces them with listeners for the new item.
					button.setOnClickListener {
						(primaryListener as MultiActionHandler).handle(benefit)
					}
					learnMore.setOnClickListener {
						(secondaryListener as TermClickListener).onTermClick(benefit)
					}
				}
			}
			TYPE_OTHER_9 -> {
				(binding as ItemSearchDoctorBinding).apply {
					val doctor = data as SearchDoctorUI

					// Loads the profile image with 8 passed as the rounding argument.
					photo.loadRoundedImage(doctor.profileImage, 8)
					rating.text = doctor.rating.toString()
					name.text = doctor.name
					specialty.text = doctor.specialtyDescription
					workplace.text = doctor.workPlace
					// The format strings receive the raw case count and consultation duration, so
					// any unit or wording comes from the string resource.
					casesCount.text = context().getString(R.string.search_doctor_number_of_cases, doctor.numberOfCases)
					languages.text = doctor.availableLanguages
					fee.text = DisplayUtils.formatCurrency(doctor.consultationFee)
					duration.text = context().getString(R.string.search_doctor_consultation_duration, doctor.consultationDuration)

					// Visibility is set on both branches because a recycled holder may still show
					// logos from its previous doctor.
					if (doctor.privilegeLogo.isEmpty()) {
						privilegeLogos.visibility = View.GONE
					} else {
						privilegeLogos.visibility = View.VISIBLE
						// The strip is cast to PrivilegeLogoListView before it receives the
						// doctor's logo list.
						privilegeLogos.setOnClickListener(secondaryListener as DismissListener)
						(privilegeLogos as PrivilegeLogoListView).bind(
							doctor.privilegeLogo
						)
					}

					// Clears chips left from the holder's previous doctor; without this, each
					// rebind would append another set.
					specialties.removeAllViews()
					doctor.specialties.forEach { specialty ->
						specialties.addView(
							Chip(context()).apply {
								text = specialty
								setChipBackgroundColorResource(R.color.theme_color_grey_50)
								// Gives the chip a 1 dp stroke, converted to pixels.
								chipStrokeWidth = DisplayUtils.dpToPx(1)
								setChipStrokeColorResource(R.color.theme_color_primary_200)
								setTextAppearance(R.style.textappearance_body_s)
								setTextColor(ContextCompat.getColor(context, R.color.text_70))
								// Not clickable and without a ripple, so the chips only display
								// specialties and taps on them do not reach any listener.
								isClickable = false
								rippleColor = null
							}
						)
					}

					card.setOnClickListener {
						(primaryListener as DoctorSearchResultCallback).onClick(doctor)
					}
				}
			}
			TYPE_OTHER_10 -> {
				// Both actions report the same label string; they differ only in which of the two
				// callbacks they call.
				val label = data as String
				(binding as ItemTextBinding).apply {
					this.label.text = label
					this.firstAction.setOnClickListener {
						(primaryListener as ClickCallback).onClick(label)
					}
					this.secondAction.setOnClickListener {
						(secondaryListener as ClickCallback).onClick(label)
					}
				}
			}
			else -> {}
		}
	}

	/**
	 * Every reminder branch tints the container shadow and then acts only when the reminder is the
	 * subtype its constructor implies. A null reminder or another subtype leaves the reminder view
	 * and the container's click listener as an earlier bind set them.
	 */
	override fun bindWithLifecycle(data: Any?, owner: LifecycleOwner) {
		when(viewType) {
			TYPE_OTHER_2 -> {
				val reminder = data as ReminderUI?
				(binding as ItemBinding).apply {
					// Outline shadow colors exist only from API 28 (P), so older devices keep the
					// default shadow.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
						container.outlineAmbientShadowColor = ContextCompat.getColor(context(), R.color.color_shadow)
						container.outlineSpotShadowColor = ContextCompat.getColor(context(), R.color.color_shadow)
					}

					// The is check smart-casts reminder for bind, and the reminder view is cast to
					// its concrete class.
					if (reminder is ReminderUI.ApprovedCart) {
						(reminderView as ApprovedCartReminderView).apply {
							// In every branch the scope and the callback are supplied before bind
							// is called, though their order relative to each other varies.
							setLifecycleScope(owner.lifecycleScope)
							// Expiry is forwarded as a plain action() call, so the listener is not
							// told which reminder expired.
							setOrderExpiredCallback {
								(primaryListener as ActionInvoker).action()
							}
							bind(reminder)
						}
						// A tap passes the whole reminder, not the adapter position, to the list
						// callback.
						container.setOnClickListener {
							(secondaryListener as ReminderListCallback).onClick(reminder)
						}
					}
				}
			}
			// Available prescription: the view's prescription-expired callback triggers the shared
			// action.
			TYPE_OTHER_3 -> {
				val reminder = data as ReminderUI?
				(binding as ItemBinding).apply {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
						container.outlineAmbientShadowColor = ContextCompat.getColor(context(), R.color.color_shadow)
						container.outlineSpotShadowColor = ContextCompat.getColor(context(), R.color.color_shadow)
					}

					if (reminder is ReminderUI.AvailablePrescription) {
						(reminderView as AvailablePrescriptionReminderView).apply {
							setLifecycleScope(owner.lifecycleScope)
							setPrescriptionExpiredCallback {
								(primaryListener as ActionInvoker).action()
							}
							bind(reminder)
						}
						container.setOnClickListener {
							(secondaryListener as ReminderListCallback).onClick(reminder)
						}
					}
				}
			}
			// Follow-up confirmation: the timeout callback is set before the scope in this branch.
			TYPE_OTHER_4 -> {
				val reminder = data as ReminderUI?
				(binding as ItemBinding).apply {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
						container.outlineAmbientShadowColor = ContextCompat.getColor(context(), R.color.color_shadow)
						container.outlineSpotShadowColor = ContextCompat.getColor(context(), R.color.color_shadow)
					}

					if (reminder is ReminderUI.FollowUpConfirmAppointment) {
						(reminderView as FollowUpConfirmAppointmentReminderView).apply {
							setTimeOutCallback {
								(primaryListener as ActionInvoker).action()
							}
							setLifecycleScope(owner.lifecycleScope)
							bind(reminder)
						}
						container.setOnClickListener {
							(secondaryListener as ReminderListCallback).onClick(reminder)
						}
					}
				}
			}
			// Follow-up payment: it follows the same pattern, with a timeout callback on the view.
			TYPE_OTHER_5 -> {
				val reminder = data as ReminderUI?
				(binding as ItemBinding).apply {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
						container.outlineAmbientShadowColor = ContextCompat.getColor(context(), R.color.color_shadow)
						container.outlineSpotShadowColor = ContextCompat.getColor(context(), R.color.color_shadow)
					}

					if (reminder is ReminderUI.FollowUpPayAppointment) {
						(reminderView as FollowUpPayAppointmentReminderView).apply {
							setTimeOutCallback {
								(primaryListener as ActionInvoker).action()
							}
							setLifecycleScope(owner.lifecycleScope)
							bind(reminder)
						}
						container.setOnClickListener {
							(secondaryListener as ReminderListCallback).onClick(reminder)
						}
					}
				}
			}
			// Ongoing appointment: the end of the session triggers the shared action.
			TYPE_OTHER_6 -> {
				val reminder = data as ReminderUI?
				(binding as ItemBinding).apply {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
						container.outlineAmbientShadowColor = ContextCompat.getColor(context(), R.color.color_shadow)
						container.outlineSpotShadowColor = ContextCompat.getColor(context(), R.color.color_shadow)
					}

					// The extra parentheses around the apply block do not change its result.
					if (reminder is ReminderUI.OngoingAppointment) {
						((reminderView as OngoingAppointmentReminderView).apply {
							setLifecycleScope(owner.lifecycleScope)
							setOnSessionEndedCallback {
								(primaryListener as ActionInvoker).action()
							}
							bind(reminder)
						})

						container.setOnClickListener {
							(secondaryListener as ReminderListCallback).onClick(reminder)
						}
					}
				}
			}
			// Pending nutritionist appointment: the expiry callback triggers the shared action.
			TYPE_OTHER_7 -> {
				val reminder = data as ReminderUI?
				(binding as ItemBinding).apply {
					if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
						container.outlineAmbientShadowColor = ContextCompat.getColor(
							context(),
							R.color.color_shadow
						)
						container.outlineSpotShadowColor = ContextCompat.getColor(
							context(),
							R.color.color_shadow
						)
					}

					if (reminder is ReminderUI.PendingNutritionistAppointment) {
						(reminderView as PendingNutritionistAppointmentReminderView).apply {
							setOnExpiredCallback {
								(primaryListener as ActionInvoker).action()
							}
							setLifecycleScope(owner.lifecycleScope)
							bind(reminder)
						}
						container.setOnClickListener {
							(secondaryListener as ReminderListCallback).onClick(reminder)
						}
					}
				}
			}
			// Upcoming appointment: its timeout triggers the shared action, and a tap opens it
			// through the list callback.
			TYPE_OTHER_8 -> {
				val reminder = data as ReminderUI?
				(binding as ItemBinding).apply {
					if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
						container.outlineAmbientShadowColor = ContextCompat.getColor(
							context(),
							R.color.color_shadow
						)
						container.outlineSpotShadowColor = ContextCompat.getColor(
							context(),
							R.color.color_shadow
						)
					}

					if (reminder is ReminderUI.UpComingAppointment) {
						(reminderView as UpcomingAppointmentReminderView).apply {
							setTimeOutCallback {
								(primaryListener as ActionInvoker).action()
							}
							setLifecycleScope(owner.lifecycleScope)
							bind(reminder)
						}
						container.setOnClickListener {
							(secondaryListener as ReminderListCallback).onClick(reminder)
						}
					}
				}
			}
			else -> super.bindWithLifecycle(data, owner)
		}
	}
}
