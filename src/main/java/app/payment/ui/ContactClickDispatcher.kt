/*
 * Runs one of many click actions from a single listener type. Each instance pairs an owner object
 * with an index. On a click, a when on the index casts the owner to the matching type and calls
 * that type's callback, closes it, toggles part of its views, or opens a screen. The owner's
 * runtime type must match the index. Otherwise the cast throws ClassCastException.
 */
package app.payment.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.appointment.tutorial.AppointmentStepSixFragment
import app.appointment.tutorial.AppointmentTutorialStepFourFragment
import app.appointment.tutorial.StepFiveFragment
import app.legal.CategoryMoreViewHolder
import app.legal.FilterMemberView
import app.profile.ProfileFragment
import com.galvara.core.view.ActionButtonView
import com.galvara.core.view.BalloonBottomTutorialsItemView
import com.galvara.core.view.BalloonTopTutorialsItemView
import com.galvara.core.view.CheckBoxView
import com.galvara.core.view.DrawableBackgroundButtonView
import com.galvara.core.view.IconButtonView
import com.galvara.core.view.SearchSuggestionTextFieldView
import com.galvara.core.view.SecondaryButtonView
import com.galvara.core.view.ShortcutItemView
import com.galvara.core.view.SmallPrimaryButtonView
import com.galvara.core.view.TinyButtonView
import com.galvara.core.view.ToggleIconButtonView
import com.galvara.payment.view.CardCVVTextFieldView
import com.galvara.payment.view.SelectorAddressView
import com.galvara.payment.view.ShippingOptionView
import com.galvara.privilege.ui.PrivilegeActivity
import com.galvara.search.ui.SearchCategoryActivity
import com.galvara.search.view.SearchInputView
import com.weldalia.elrotra.ui.calendar.CalendarActivity
import com.weldalia.elrotra.ui.profile.setting.EhrActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.appointment.AppointmentTutorialStepOneFragment

/**
 * Shared click listener: [index] selects which action of [owner] runs.
 */
class ContactClickDispatcher(val owner: Any, val index: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Indexes 0 to 28 each have their own branch. Any other value, negative ones included,
        // runs the AppointmentStepSixFragment branch. A listener reached through ?. that is null
        // makes the click do nothing.
        when (index) {
            0 -> (owner as AddButtonViewHolder).onClick.invoke()
            1 -> (owner as CardCVVTextFieldView).cvvMoreInfoListener?.invoke()
            2 -> (owner as AddAddressViewHolder).onClickAddAddressItem.invoke()
            // Expands or collapses fourthView, then turns firstView so that it reflects the new
            // state.
            3 -> with((owner as PaymentChannelViewHolder).binding) {
                fourthView.visibility =
                    if (fourthView.visibility == View.VISIBLE) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                // This reads the visibility just set above, so the two steps must stay in this
                // order. For example, going from GONE to VISIBLE gives a rotation of 180, and
                // going back to GONE gives 0. An INVISIBLE view also becomes VISIBLE.
                firstView.rotation =
                    if (fourthView.visibility == View.VISIBLE) {
                        180f
                    } else {
                        0f
                    }
            }
            4 -> (owner as SelectorAddressView).onSelectorClick?.invoke()
            5 -> (owner as ShippingOptionView).selectorListener?.invoke()
            // The owner must be a Context. Its package name selects which app's details page the
            // system settings open.
            6 -> {
                val context: Context = owner as Context
                // The standard Android action for the application details settings screen.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                // Starting an activity from a Context that is not an Activity requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
            }
            7 -> (owner as CalendarActivity).finish()
            8 -> (owner as ActionButtonView).clickListener?.onDismiss()
            9 -> (owner as BalloonBottomTutorialsItemView).clickListener?.onDismiss()
            10 -> (owner as BalloonTopTutorialsItemView).clickListener?.onDismiss()
            // Flips the check state of the CheckBox held in binding.first.
            11 -> with((owner as CheckBoxView).binding) {
                (first as android.widget.CheckBox).isChecked = !(first as android.widget.CheckBox).isChecked
            }
            12 -> (owner as DrawableBackgroundButtonView).clickListener?.onDismiss()
            13 -> (owner as IconButtonView).listener?.onDismiss()
            // Empties the EditText held in binding.secondaryView.
            14 -> with((owner as SearchSuggestionTextFieldView).binding) {
                (secondaryView as android.widget.EditText).setText("")
            }
            15 -> (owner as SecondaryButtonView).listener?.onDismiss()
            16 -> (owner as ShortcutItemView).clickListener?.onDismiss()
            17 -> (owner as SmallPrimaryButtonView).clickListener?.onDismiss()
            18 -> (owner as TinyButtonView).clickListener?.onDismiss()
            19 -> (owner as ToggleIconButtonView).iconButtonListener?.onDismiss()
            20 -> (owner as ProfileFragment).openActivity(PrivilegeActivity::class.java)
            21 -> (owner as EhrActivity).finish()
            22 -> (owner as SearchCategoryActivity).finish()
            23 -> (owner as CategoryMoreViewHolder).onMoreClickListener.invoke()
            // Flips the CheckBox in binding.first, just as index 11 does.
            24 -> with((owner as FilterMemberView).binding) {
                (first as android.widget.CheckBox).isChecked = !(first as android.widget.CheckBox).isChecked
            }
            25 -> (owner as SearchInputView).clearKeywordListener?.invoke()
            26 -> (owner as StepFiveFragment).onDone()
            27 -> (owner as AppointmentTutorialStepFourFragment).onDone()
            28 -> (owner as AppointmentTutorialStepOneFragment).onDone()
            else -> (owner as AppointmentStepSixFragment).onDone()
        }
    }
}
