/*
 * Turns the inflated root of the first medicine tutorial step into its generated binding. Each
 * required child is looked up by ID, a missing one aborts with a NullPointerException naming the
 * resource, and the root itself must be a ConstraintLayout.
 */
package medicine.tutorial

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.BalloonBottomTutorialsItemView
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentMedicineTutorialStepOneBinding

object MedicineStepOneBinder : Function1<View, FragmentMedicineTutorialStepOneBinding> {
    override fun invoke(view: View): FragmentMedicineTutorialStepOneBinding {
        val btnAddSchedule = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btnAddSchedule)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btnAddSchedule)))
        // The constraint layout is only checked for presence and is not kept; the binding receives
        // the root, the button and the balloon.
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraintId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.constraintId)))
        val tutorialView = ViewBindings.findChildViewById<BalloonBottomTutorialsItemView>(view, R.id.tutorialView)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tutorialView)))
        return FragmentMedicineTutorialStepOneBinding(view as ConstraintLayout, btnAddSchedule, tutorialView)
    }
}
