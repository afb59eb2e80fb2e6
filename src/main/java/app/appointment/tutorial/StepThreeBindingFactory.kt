/*
 * Builds the step-three view binding from an inflated layout by checking, in a fixed order, that
 * each expected child id exists, and keeps only the six views the binding class exposes. id always
 * holds the id being checked, so when a lookup fails, the code leaves the run block with that id
 * and throws a NullPointerException that names its resource. Some children are only checked for
 * presence and then discarded, yet a missing one still stops the binding. The root is cast to
 * ConstraintLayout, which throws ClassCastException for any other root type.
 */
package app.appointment.tutorial

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.BalloonBottomTutorialsItemView
import com.weldalia.elrotra.databinding.FragmentAppointmentTutorialStepThreeBinding

class StepThreeBindingFactory : (View) -> FragmentAppointmentTutorialStepThreeBinding {
  
  override fun invoke(p1: View): FragmentAppointmentTutorialStepThreeBinding {
    val view = p1
    // id of the child currently looked up; reported when it is missing
    var id = 2131362112
    // return@run jumps past the block to the throw below, with id still naming the child that
    // failed.
    run {
      if (ViewBindings.findChildViewById<AppCompatImageButton>(view, id) == null) return@run
      id = 2131362134
      if (ViewBindings.findChildViewById<AppCompatImageButton>(view, id) == null) return@run
      id = 2131362161
      // Kept because the binding exposes it, and the fragment reads it as binding.button.
      val button: AppCompatButton =
        ViewBindings.findChildViewById(
          view,
          id) ?: return@run
      id = 2131362397
      if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@run
      id = 2131362398
      if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@run
      id = 2131362407
      if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@run
      id = 2131362408
      if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@run
      id = 2131363345
      if (ViewBindings.findChildViewById<RelativeLayout>(view, id) == null) return@run
      id = 2131363357
      // weekRecycler, timeRecycler, balloon and monthTitle are the other kept children, passed in
      // the order the binding constructor takes them.
      val weekRecycler: RecyclerView =
        ViewBindings.findChildViewById(
          view,
          id) ?: return@run
      id = 2131363402
      val timeRecycler: RecyclerView =
        ViewBindings.findChildViewById(
          view,
          id) ?: return@run
      id = 2131363538
      val balloon: BalloonBottomTutorialsItemView =
        ViewBindings.findChildViewById(
          view,
          id) ?: return@run
      id = 2131363712
      if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@run
      id = 2131363737
      if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@run
      id = 2131363817
      if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@run
      id = 2131363869
      val monthTitle: AppCompatTextView =
        ViewBindings.findChildViewById(
          view,
          id) ?: return@run
      id = 2131364107
      if (ViewBindings.findChildViewById<View>(view, id) == null) return@run
      // Reached only after every lookup succeeds; this return leaves invoke, so the throw below is
      // skipped.
      return FragmentAppointmentTutorialStepThreeBinding(
        view as ConstraintLayout, button, weekRecycler, timeRecycler, balloon, monthTitle)
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // it throws Resources.NotFoundException if the id is not a resource.
    val missingId = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
  }
