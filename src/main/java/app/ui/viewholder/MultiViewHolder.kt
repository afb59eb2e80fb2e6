/*
 * Binds one list row to one of ten layouts: seven reminder cards, a doctor search result card, a
 * shortcut text row and a privilege benefit card. Each constructor overload fixes viewType at a
 * value from 0 to 9 and stores the binding plus two listeners, which the bind methods later cast
 * back to their concrete types. Types 7 to 9 are filled in onBind from plain data. Types 0 to 6
 * are filled in bindLifecycle, because their reminder views need the caller's lifecycleScope.
 * Every click handler gets this holder, an integer code and the bound item, while reminder expiry
 * callbacks get only the holder and a code.
 */
package app.ui.viewholder

import com.weldalia.elrotra.R

import actions.ReminderClickAction
import app.core.ItemViewHolder
import app.dispatch.ActionDispatcher
import app.payment.checkout.ActionDispatcher2
import callbacks.PrivilegeClickListener
import callbacks.ReminderCallback
import app.payment.checkout.SwitchFunction2
import common.CardTokenCollector
import app.binding.generic.LayoutBinding
import app.binding.generic.NumPadBinding
import app.binding.generic.ShortcutBinding
import image.ImageLoader
import app.binding.CardLayoutBinding
import app.dialogs2.ReminderListObserver
import app.dialogs2.UiActionLambda
import app.search.DoctorSearchResultLambda
import search.ItemClickAction
import search.ShortcutClickListener
import shortcut.ShortcutClickAction
import app.doctor.detail.PrivilegeBenefitListCallback
import com.bumptech.glide.d
import com.galvara.core.model.notification.ReminderUI
import com.galvara.core.model.privilege.promotion.PrivilegeBenefit
import com.galvara.core.view.reminder.ApprovedCartReminderView
import com.galvara.core.view.reminder.AvailablePrescriptionReminderView
import com.galvara.core.view.reminder.FollowUpConfirmAppointmentReminderView
import com.galvara.core.view.reminder.FollowUpPayAppointmentReminderView
import com.galvara.core.view.reminder.OngoingAppointmentReminderView
import com.galvara.core.view.reminder.PendingNutritionistAppointmentReminderView
import com.galvara.core.view.reminder.UpcomingAppointmentReminderView
import com.galvara.search.model.SearchDoctorUI
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.chip.Chip

/**
 * Each bind branch casts data and binding to the types its viewType expects, so data of the wrong
 * class fails there with a ClassCastException instead of binding a wrong layout.
 */
class MultiViewHolder : ItemViewHolder {

    companion object {
        const val TYPE_UNUSED_F = 0
        const val TYPE_UNUSED_G = 0
        const val TYPE_UNUSED_H = 0
        const val TYPE_UNUSED_I = 0
        const val TYPE_UNUSED_J = 0
        const val TYPE_UNUSED_K = 0
        const val TYPE_UNUSED_L = 0
        const val TYPE_UNUSED_M = 0
        const val TYPE_UNUSED_N = 0
        const val TYPE_UNUSED_O = 0
    }

    // Selects which layout and listeners this holder binds; set by the constructor used.
    val viewType: Int
    /**
     * Kept as the base ViewBinding type and cast back in each branch: LayoutBinding for types 0 to
     * 6, NumPadBinding for 7, ShortcutBinding for 8 and CardLayoutBinding for 9.
     */
    val binding: ViewBinding
    /**
     * Every listener type a constructor accepts is stored under the shared CardTokenCollector
     * type, so each of those types must extend or implement it.
     */
    val itemClickListener: CardTokenCollector
    /**
     * Type 7 reads this back, casting it to PrivilegeClickListener for the logo list.
     */
    val secondaryClickListener: CardTokenCollector

    /**
     * The reminder layouts need a FrameLayout root, and the cast throws if the inflated root is
     * anything else. With no marker, this overload gives viewType 0, the approved-cart reminder.
     */
    constructor(
        binding: LayoutBinding,
        itemClickListener: UiActionLambda,
        secondaryClickListener: ReminderListObserver
    ) : super(binding.root as FrameLayout) {
        viewType = 0
        this.binding = binding
        this.itemClickListener = itemClickListener
        this.secondaryClickListener = secondaryClickListener
    }

    // The trailing marker parameters only tell the reminder constructors apart.
    constructor(
        binding: LayoutBinding,
        itemClickListener: UiActionLambda,
        secondaryClickListener: ReminderListObserver,
        @Suppress("UNUSED_PARAMETER") marker: Byte
    ) : super(binding.root as FrameLayout) {
        // A single Byte marker gives type 1, the available-prescription reminder. Two-marker
        // overloads below also start with a Byte, so the number and types of arguments together
        // pick the overload.
        viewType = 1
        this.binding = binding
        this.itemClickListener = itemClickListener
        this.secondaryClickListener = secondaryClickListener
    }

    /**
     * A Char marker gives type 2, the follow-up confirmation reminder.
     */
    constructor(
        binding: LayoutBinding,
        itemClickListener: UiActionLambda,
        secondaryClickListener: ReminderListObserver,
        @Suppress("UNUSED_PARAMETER") marker: Char
    ) : super(binding.root as FrameLayout) {
        viewType = 2
        this.binding = binding
        this.itemClickListener = itemClickListener
        this.secondaryClickListener = secondaryClickListener
    }

    /**
     * An Int marker gives type 3, the follow-up payment reminder. Only an argument typed Int, not
     * Byte or Short, reaches this overload.
     */
    constructor(
        binding: LayoutBinding,
        itemClickListener: UiActionLambda,
        secondaryClickListener: ReminderListObserver,
        @Suppress("UNUSED_PARAMETER") marker: Int
    ) : super(binding.root as FrameLayout) {
        viewType = 3
        this.binding = binding
        this.itemClickListener = itemClickListener
        this.secondaryClickListener = secondaryClickListener
    }

    /**
     * A Short marker gives type 4, the ongoing appointment reminder.
     */
    constructor(
        binding: LayoutBinding,
        itemClickListener: UiActionLambda,
        secondaryClickListener: ReminderListObserver,
        @Suppress("UNUSED_PARAMETER") marker: Short
    ) : super(binding.root as FrameLayout) {
        viewType = 4
        this.binding = binding
        this.itemClickListener = itemClickListener
        this.secondaryClickListener = secondaryClickListener
    }

    /**
     * A Byte and a Boolean give type 5, the pending nutritionist reminder. The Boolean's value has
     * no effect.
     */
    constructor(
        binding: LayoutBinding,
        itemClickListener: UiActionLambda,
        secondaryClickListener: ReminderListObserver,
        @Suppress("UNUSED_PARAMETER") marker: Byte,
        @Suppress("UNUSED_PARAMETER") secondMarker: Boolean
    ) : super(binding.root as FrameLayout) {
        viewType = 5
        this.binding = binding
        this.itemClickListener = itemClickListener
        this.secondaryClickListener = secondaryClickListener
    }

    /**
     * Two Byte markers give type 6, the upcoming appointment reminder.
     */
    constructor(
        binding: LayoutBinding,
        itemClickListener: UiActionLambda,
        secondaryClickListener: ReminderListObserver,
        @Suppress("UNUSED_PARAMETER") marker: Byte,
        @Suppress("UNUSED_PARAMETER") secondMarker: Byte
    ) : super(binding.root as FrameLayout) {
        viewType = 6
        this.binding = binding
        this.itemClickListener = itemClickListener
        this.secondaryClickListener = secondaryClickListener
    }

    /**
     * Doctor search result card, type 7. Its root is passed to the superclass without a cast.
     */
    constructor(
        binding: NumPadBinding,
        itemClickListener: DoctorSearchResultLambda,
        secondaryClickListener: PrivilegeClickListener
    ) : super(binding.root) {
        viewType = 7
        this.binding = binding
        this.itemClickListener = itemClickListener
        this.secondaryClickListener = secondaryClickListener
    }

    /**
     * Shortcut row, type 8. The same listener type fills both slots.
     */
    constructor(
        binding: ShortcutBinding,
        itemClickListener: ShortcutClickListener,
        secondaryClickListener: ShortcutClickListener
    ) : super(binding.root) {
        viewType = 8
        this.binding = binding
        this.itemClickListener = itemClickListener
        this.secondaryClickListener = secondaryClickListener
    }

    /**
     * Privilege benefit card, type 9. The root must be a LinearLayout, or the cast throws.
     */
    constructor(
        binding: CardLayoutBinding,
        itemClickListener: SwitchFunction2,
        secondaryClickListener: PrivilegeBenefitListCallback
    ) : super(binding.root as LinearLayout) {
        viewType = 9
        this.binding = binding
        this.itemClickListener = itemClickListener
        this.secondaryClickListener = secondaryClickListener
    }

    /**
     * Fills rows of types 7, 8 and 9. This when has no branch for the reminder types 0 to 6, so
     * nothing happens for them here, and their content comes from bindLifecycle.
     */
    override fun onBind(data: Any, position: Int) {
        when (viewType) {
            8 -> {
                // Type 8 expects the bound data to be the shortcut text itself.
                val shortcutItem = data as String
                val binding = binding as ShortcutBinding
                binding.shortcutItemTextView.text = shortcutItem
                // The close and search icons get the same action class with the holder and the
                // text. They differ only in the last argument: 0 for close, 1 for search.
                binding.shortcutItemCloseImageView.setOnClickListener(ShortcutClickAction(this, shortcutItem, 0))

                binding.shortcutItemSearchImageView.setOnClickListener(ShortcutClickAction(this, shortcutItem, 1))
            }

            7 -> {
                val doctor = data as SearchDoctorUI
                val binding = binding as NumPadBinding

                binding.doctorProfileImageView.apply {
                    ImageLoader.loadImageWithDefaults(this, doctor.profileImage, 8)
                }

                binding.doctorRatingTextView.text = doctor.rating.toString()

                binding.doctorNameTextView.text = doctor.name
                binding.doctorProfessionTextView.text = doctor.specialtyDescription
                binding.clinicNameTextView.text = doctor.workPlace
                // The session count and the consultation duration are inserted into formatted
                // string resources rather than shown raw.
                binding.doctorTotalSessionsTextView.text = context.getString(R.string.doctor_total_sessions, doctor.numberOfCases)
                binding.doctorLanguagesTextView.text = doctor.availableLanguages
                binding.doctorConsultationFeeTextView.text = d.m(doctor.consultationFee)
                binding.doctorConsultationTimeTextView.text = context.getString(R.string.doctor_consultation_time, doctor.consultationDuration)
                // The logo list is made visible and bound only when there are logos. The else
                // branch hides it, so a later onBind for a doctor without logos does not leave an
                // earlier list showing.
                if (doctor.privilegeLogo.isNotEmpty()) {
                    binding.privilegeLogoListView.apply {
                        visibility = View.VISIBLE
                        // The cast holds for type 7, because that constructor takes a
                        // PrivilegeClickListener as secondaryClickListener.
                        setOnClickListener(secondaryClickListener as PrivilegeClickListener)
                        bindData(doctor.privilegeLogo)
                    }
                } else {
                    binding.privilegeLogoListView.visibility = View.GONE
                }

                binding.specialtiesChipGroup.apply {
                    // Chips are cleared first, because otherwise the group would keep the chips
                    // from any earlier onBind and add the new ones after them. An empty
                    // specialties list leaves the group empty.
                    this.removeAllViews()
                    doctor.specialties.forEach { specialty ->
                        val chip = Chip(this@MultiViewHolder.context).apply {
                            text = specialty
                            setChipBackgroundColorResource(R.color.chip_background)
                            chipStrokeWidth = d.k(1)
                            setChipStrokeColorResource(R.color.chip_stroke)
                            setTextAppearance(R.style.ChipTextAppearance)
                            setTextColor(ContextCompat.getColor(context, R.color.chip_text))
                            isClickable = false
                            rippleColor = null
                        }
                        addView(chip)
                    }
                }

                // Taps anywhere on the details container go to ItemClickAction with code 4, this
                // holder and the doctor.
                binding.doctorDetailsContainerLayout.setOnClickListener(ItemClickAction(4, this, doctor))
            }

            9 -> {
                val privilegeBenefit = data as PrivilegeBenefit
                val binding = binding as CardLayoutBinding

                binding.privilegeTitleTextView.text = privilegeBenefit.name

                ImageLoader.loadImage(binding.privilegeCardBackgroundImageView, privilegeBenefit.imageUrl)

                // Builds one bullet line per promotion, separated by newlines. For example, ["10%
                // off", "Free delivery"] becomes "• 10% off", a newline, then "• Free delivery".
                // An empty list gives empty text.
                val bulletBuilder = StringBuilder()
                privilegeBenefit.privilegePromotion.forEachIndexed { index, privilegePromotion ->
                    bulletBuilder.append("• $privilegePromotion")
                    // Only indices below size - 1 get a trailing newline. With three promotions,
                    // indices 0 and 1 get one and index 2 does not, so the text never ends in a
                    // blank line.
                    if (index < privilegeBenefit.privilegePromotion.size - 1) {
                        bulletBuilder.append("\n")
                    }
                }

                // The builder is assigned as is, because the text property accepts any
                // CharSequence.
                binding.privilegePromotionDescriptionTextView.text = bulletBuilder

                // The card button and the terms text use different action classes and codes, 26
                // and 12, and each carries this holder and the benefit.
                binding.privilegeCardButton.setOnClickListener(ActionDispatcher2(26, this, privilegeBenefit))

                binding.privilegeTCTextView.setOnClickListener(ItemClickAction(12, this, privilegeBenefit))
            }
        }
    }

    /**
     * Binds reminder types 0 to 6, which need lifecycleOwner, and passes any other type to the
     * superclass. Each branch throws if data is not a ReminderUI. If data is a ReminderUI subtype
     * other than the one the branch expects, only the shadow colours are set.
     */
    override fun bindLifecycle(
        data: Any,
        lifecycleOwner: LifecycleOwner
    ) {
        when (viewType) {
            0 -> {
                val reminderUI = data as ReminderUI
                val binding = binding as LayoutBinding
                // The outline shadow colour setters exist only from API 28 (Android P), so older
                // devices keep their existing shadow colour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    binding.reminderContainerLayout.outlineAmbientShadowColor =
                        ContextCompat.getColor(context, R.color.reminder_shadow)
                    binding.reminderContainerLayout.outlineSpotShadowColor =
                        ContextCompat.getColor(context, R.color.reminder_shadow)
                }

                // Type 0 binds only ApprovedCart, and other subtypes fall through to the empty
                // else.
                when (reminderUI) {
                    is ReminderUI.ApprovedCart -> {
                        (binding.reminderView as ApprovedCartReminderView).apply {
                            // The scope and the expiry hook are handed to the view before bindData
                            // runs, so both are in place while it binds.
                            this.lifecycleScope = lifecycleOwner.lifecycleScope
                            // Unlike types 1 to 6, whose expiry hooks are ReminderCallback
                            // instances, this hook is an ActionDispatcher with code 10.
                            orderExpiredCallback = ActionDispatcher(this@MultiViewHolder, 10)
                            bindData(reminderUI)

                        }

                        // Tapping the card sends ReminderClickAction code 23 with the holder and
                        // the reminder. Types 1 to 6 use codes 24 to 29, in that order.
                        binding.reminderContainerLayout.setOnClickListener(ReminderClickAction(23, this, reminderUI))
                    }
                    else -> {}
                }
            }

            1 -> {
                val reminderUI = data as ReminderUI
                val binding = binding as LayoutBinding
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    binding.reminderContainerLayout.outlineAmbientShadowColor =
                        ContextCompat.getColor(context, R.color.reminder_shadow)
                    binding.reminderContainerLayout.outlineSpotShadowColor =
                        ContextCompat.getColor(context, R.color.reminder_shadow)
                }

                // Type 1 follows the type 0 steps for AvailablePrescription, with ReminderCallback
                // code 18 as its expiry hook.
                when (reminderUI) {
                    is ReminderUI.AvailablePrescription -> {
                        (binding.reminderView as AvailablePrescriptionReminderView).apply {
                            this.lifecycleScope = lifecycleOwner.lifecycleScope
                            prescriptionExpiredCallback = ReminderCallback(this@MultiViewHolder, 18)
                            bindData(reminderUI)

                        }

                        binding.reminderContainerLayout.setOnClickListener(ReminderClickAction(24, this, reminderUI))
                    }
                    else -> {}
                }

            }

            2 -> {
                val reminderUI = data as ReminderUI
                val binding = binding as LayoutBinding
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    binding.reminderContainerLayout.outlineAmbientShadowColor =
                        ContextCompat.getColor(context, R.color.reminder_shadow)
                    binding.reminderContainerLayout.outlineSpotShadowColor =
                        ContextCompat.getColor(context, R.color.reminder_shadow)
                }

                when (reminderUI) {
                    is ReminderUI.FollowUpConfirmAppointment -> {
                        (binding.reminderView as FollowUpConfirmAppointmentReminderView).apply {
                            // Here the timeout callback is set before the scope. The order of
                            // these two assignments differs between branches, but in all seven
                            // both come before bindData.
                            timeOutCallback = ReminderCallback(this@MultiViewHolder, 19)
                            this.lifecycleScope = lifecycleOwner.lifecycleScope
                            bindData(reminderUI)
                        }
                        binding.reminderContainerLayout.setOnClickListener(ReminderClickAction(25, this, reminderUI))
                    }
                    else -> {}
                }
            }

            3 -> {
                val reminderUI = data as ReminderUI
                val binding = binding as LayoutBinding
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    binding.reminderContainerLayout.outlineAmbientShadowColor =
                        ContextCompat.getColor(context, R.color.reminder_shadow)
                    binding.reminderContainerLayout.outlineSpotShadowColor =
                        ContextCompat.getColor(context, R.color.reminder_shadow)
                }

                // Type 3 binds FollowUpPayAppointment, with timeout code 20 and click code 26.
                when (reminderUI) {
                    is ReminderUI.FollowUpPayAppointment -> {
                        (binding.reminderView as FollowUpPayAppointmentReminderView).apply {
                            timeOutCallback = ReminderCallback(this@MultiViewHolder, 20)
                            this.lifecycleScope = lifecycleOwner.lifecycleScope
                            bindData(reminderUI)

                        }
                        binding.reminderContainerLayout.setOnClickListener(ReminderClickAction(26, this, reminderUI))
                    }
                    else -> {}
                }
            }

            4 -> {
                val reminderUI = data as ReminderUI
                val binding = binding as LayoutBinding
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    binding.reminderContainerLayout.outlineAmbientShadowColor =
                        ContextCompat.getColor(context, R.color.reminder_shadow)
                    binding.reminderContainerLayout.outlineSpotShadowColor =
                        ContextCompat.getColor(context, R.color.reminder_shadow)
                }

                when (reminderUI) {
                    is ReminderUI.OngoingAppointment -> {
                        (binding.reminderView as OngoingAppointmentReminderView).apply {
                            this.lifecycleScope = lifecycleOwner.lifecycleScope
                            // The ongoing-appointment view reports the end of a session through
                            // ReminderCallback code 21.
                            onSessionEndedCallback = ReminderCallback(this@MultiViewHolder, 21)
                            bindData(reminderUI)
                        }

                        binding.reminderContainerLayout.setOnClickListener(ReminderClickAction(27, this, reminderUI))
                    }
                    else -> {}
                }
            }

            5 -> {
                val reminderUI = data as ReminderUI
                val binding = binding as LayoutBinding
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    binding.reminderContainerLayout.outlineAmbientShadowColor =
                        ContextCompat.getColor(context, R.color.reminder_shadow)
                    binding.reminderContainerLayout.outlineSpotShadowColor =
                        ContextCompat.getColor(context, R.color.reminder_shadow)
                }

                when (reminderUI) {
                    is ReminderUI.PendingNutritionistAppointment -> {
                        (binding.reminderView as PendingNutritionistAppointmentReminderView).apply {
                            // The pending nutritionist view gets its expiry hook, code 22, before
                            // the scope.
                            onExpiredCallback = ReminderCallback(this@MultiViewHolder, 22)
                            this.lifecycleScope = lifecycleOwner.lifecycleScope
                            bindData(reminderUI)
                        }

                        binding.reminderContainerLayout.setOnClickListener(ReminderClickAction(28, this, reminderUI))
                    }
                    else -> {}
                }
            }

            6 -> {
                val reminderUI = data as ReminderUI
                val binding = binding as LayoutBinding
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    binding.reminderContainerLayout.outlineAmbientShadowColor =
                        ContextCompat.getColor(context, R.color.reminder_shadow)
                    binding.reminderContainerLayout.outlineSpotShadowColor =
                        ContextCompat.getColor(context, R.color.reminder_shadow)
                }

                // Type 6 binds UpComingAppointment, with timeout code 23 and click code 29.
                when (reminderUI) {
                    is ReminderUI.UpComingAppointment -> {
                        (binding.reminderView as UpcomingAppointmentReminderView).apply {
                            timeOutCallback = ReminderCallback(this@MultiViewHolder, 23)
                            this.lifecycleScope = lifecycleOwner.lifecycleScope
                            bindData(reminderUI)

                        }

                        binding.reminderContainerLayout.setOnClickListener(ReminderClickAction(29, this, reminderUI))
                    }
                    else -> {}
                }

            }
            else -> super.bindLifecycle(data, lifecycleOwner)
        }

    }
}
