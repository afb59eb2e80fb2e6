/*
 * Routes a single View.OnClickListener to many unrelated targets: the integer type picks a branch,
 * which casts target to one concrete class and runs that class's click action. Most branches call
 * a tutorial fragment's onNextClick or invoke a callback held by a custom view. A few act
 * directly: toggling a description, flipping a checkbox, clearing a text field, or opening the
 * app's system settings page. Callers must pair each target with the type that matches its class,
 * since every branch uses an unchecked cast that throws ClassCastException on a mismatch.
 */
package app.appointment.tutorial

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.callback.ClickCallback
import app.payment.channel.PaymentChannelCallbackHolder
import app.payment.channel.PaymentChannelSelector
import app.payment.channel.PaymentChannelViewHolder
import app.tutorial.guide.GuideTutorialFragment
import app.tutorial.steps.TutorialFinishFragment
import app.tutorial.steps.TutorialFragment
import app.tutorial.steps.TutorialNextStepFragment
import app.tutorial.steps.TutorialStepFragment
import com.chuckerteam.chucker.internal.ui.MainActivity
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
import com.galvara.search.ui.SearchCategoryActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.consult.ConsultDoctorTutorialStepOneFragment
import com.weldalia.elrotra.ui.profile.setting.tutorials.medicine.MedicineTutorialStepOneFragment
import com.weldalia.elrotra.ui.profile.setting.tutorials.privilege.AddPrivilegeTutorialStepOneFragment

// Click listener shared by many screens; [type] selects what a click on [target] does.
class DoctorDetailStateCollector(private val target: Any, private val type: Int) :
  View.OnClickListener {
  /**
   * p0 is the clicked view, but no branch reads it; all behaviour comes from target and type.
   */
  override fun onClick(p0: View) {
    // Any type not listed, for example 29 or -1, falls to the last branch and finishes a
    // SearchCategoryActivity target.
    when (type) {
      // Types 0, 1, 8 to 10 and 23 to 27 all end in some fragment's onNextClick.
      0 -> (target as AppointmentTutorialStepThreeFragment).onNextClick()
      1 -> (target as AppointmentTutorialStepTwoFragment).onNextClick()
      2 -> (target as PaymentChannelCallbackHolder).onClick.invoke()
      // With ?.invoke(), a null listener makes the click do nothing instead of throwing.
      3 -> (target as CardCVVTextFieldView).onViewAllClickListener?.invoke()
      4 -> (target as PaymentChannelSelector).radioButtonClickListener.invoke()
      5 -> (target as PaymentChannelViewHolder).run {
        // Switches between VISIBLE and GONE, so a description that is INVISIBLE becomes VISIBLE.
        binding.description.run { visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE }
        // Read after the toggle, so the arrow turns to 180 degrees when the description has just
        // opened and back to 0 when it has closed.
        binding.arrowDown.rotation = if (binding.description.visibility == View.VISIBLE) 180F else 0F
      }
      6 -> (target as SelectorAddressView).onViewAllClickListener?.invoke()
      7 -> (target as ShippingOptionView).onClickListener?.invoke()
      8 -> (target as ConsultDoctorTutorialStepOneFragment).onNextClick()
      9 -> (target as MedicineTutorialStepOneFragment).onNextClick()
      10 -> (target as GuideTutorialFragment).onNextClick()
      // The stored listener is cast to ClickCallback, so a non-null listener of another type
      // throws here.
      11 -> (target as ActionButtonView).actionButtonOnClick?.let { (it as ClickCallback).onClick.invoke() }
      // The ?. on both the holder and its callback turns a missing one into a no-op.
      12 -> (target as BalloonBottomTutorialsItemView).onClick?.onClick?.invoke()
      13 -> (target as BalloonTopTutorialsItemView).onClick?.onClick?.invoke()
      // Inverts isChecked on the inner checkBox directly.
      14 -> (target as CheckBoxView).let { it.binding.checkBox.let { radio -> radio.isChecked = !radio.isChecked } }
      15 -> (target as DrawableBackgroundButtonView).clickListener?.let { (it as ClickCallback).onClick.invoke() }
      16 -> (target as IconButtonView).onClickListener?.let { (it as ClickCallback).onClick.invoke() }
      17 -> (target as SearchSuggestionTextFieldView).binding.editText.setText("")
      18 -> (target as SecondaryButtonView).clickListener?.let { (it as ClickCallback).onClick.invoke() }
      19 -> (target as ShortcutItemView).clickListener?.onClick?.invoke()
      20 -> (target as SmallPrimaryButtonView).onButtonTap?.let { (it as ClickCallback).onClick.invoke() }
      21 -> (target as TinyButtonView).onButtonTap?.let { (it as ClickCallback).onClick.invoke() }
      22 -> (target as ToggleIconButtonView).onClickListener?.let { (it as ClickCallback).onClick.invoke() }
      23 -> (target as TutorialFragment).onNextClick()
      24 -> (target as TutorialStepFragment).onNextClick()
      25 -> (target as AddPrivilegeTutorialStepOneFragment).onNextClick()
      26 -> (target as TutorialNextStepFragment).onNextClick()
      27 -> (target as TutorialFinishFragment).onNextClick()
      // Opens this app's entry in the system application details settings.
      28 -> (target as MainActivity).run {
        val appDetailState = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // NEW_TASK lets the settings screen start as its own task.
        appDetailState.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The package URI built from packageName tells the settings screen which app's details to
        // show.
        appDetailState.data = Uri.fromParts("package", packageName, null)
        startActivity(appDetailState)
      }
      else -> (target as SearchCategoryActivity).finish()
    }
  }
}
