/*
 * Builds the step-two view binding the same way: each expected child id is looked up in order, and
 * the first missing one stops the run block and is reported by resource name in a
 * NullPointerException. Only button and balloon are kept; the other lookups just confirm presence.
 */
package app.appointment.tutorial

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.BalloonTopTutorialsItemView
import com.weldalia.elrotra.databinding.FragmentAppointmentTutorialStepTwoBinding

class StepTwoBindingFactory : (View) -> FragmentAppointmentTutorialStepTwoBinding {
  
  override fun invoke(p1: View): FragmentAppointmentTutorialStepTwoBinding {
    val view = p1
    // id of the child currently looked up; reported when it is missing
    var id = 2131362161
    run {
      // The first lookup uses the id already assigned before the block.
      val button: AppCompatButton =
        ViewBindings.findChildViewById(
          view,
          id) ?: return@run
      id = 2131362770
      if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@run
      id = 2131362972
      if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) == null) return@run
      id = 2131363339
      if (ViewBindings.findChildViewById<RelativeLayout>(view, id) == null) return@run
      id = 2131363344
      if (ViewBindings.findChildViewById<RelativeLayout>(view, id) == null) return@run
      id = 2131363539
      val balloon: BalloonTopTutorialsItemView =
        ViewBindings.findChildViewById(
          view,
          id) ?: return@run
      id = 2131363826
      if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@run
      id = 2131363948
      if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@run
      // The root is cast to ConstraintLayout, and any other root type throws ClassCastException.
      return FragmentAppointmentTutorialStepTwoBinding(
        view as ConstraintLayout, button, balloon)
    }
    // id still holds the failing child's id, because each step assigns it before its lookup.
    val missingId = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
  }
