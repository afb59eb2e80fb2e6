/*
 * Builds the step two binding from an inflated root. Seventeen child views are looked up by ID,
 * and each missing one throws a NullPointerException carrying its resource name. Five of them are
 * kept together with the root. MedicineStepTwoFragment passes this object to its viewBinding
 * delegate, so that fragment's binding is produced by this lookup.
 */
package medicine.tutorial

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.BalloonBottomTutorialsItemView
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentMedicineTutorialStepTwoBinding

object MedicineStepTwoBinder : Function1<View, FragmentMedicineTutorialStepTwoBinding> {
    /**
     * Lookups run in declaration order, so when several views are absent the exception names the
     * first missing one in this sequence, starting with btnAddSchedule.
     */
    override fun invoke(view: View): FragmentMedicineTutorialStepTwoBinding {
        val btnAddSchedule = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btnAddSchedule)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btnAddSchedule)))
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bottomView)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.bottomView)))
        // The two LinearLayoutCompat rows and the header, food and reminder text views below are
        // only verified and their results are dropped, yet a missing one still aborts the bind.
        ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.llEditUseTime)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.llEditUseTime)))
        ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.llNotification)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.llNotification)))
        // listMedicineTwo and tutorialViewTwo are kept because the fragment attaches the sample
        // adapter to the list and the step-three click handler to the balloon.
        val listMedicineTwo = ViewBindings.findChildViewById<RecyclerView>(view, R.id.listMedicineTwo)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.listMedicineTwo)))
        val tutorialViewTwo = ViewBindings.findChildViewById<BalloonBottomTutorialsItemView>(view, R.id.tutorialViewTwo)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tutorialViewTwo)))
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txtAdd)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.txtAdd)))
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txtAfterFood)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.txtAfterFood)))
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txtBeforeFood)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.txtBeforeFood)))
        // txtDate and txtTime are both AppCompatTextView, so swapping them in the return call
        // would compile and bind each to the other's view; the fragment writes the date and the
        // time range through these two fields.
        val txtDate = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txtDate)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.txtDate)))
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txtEditReminder)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.txtEditReminder)))
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txtEveryday)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.txtEveryday)))
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txtEverydayNumber)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.txtEverydayNumber)))
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txtFood)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.txtFood)))
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txtHeaderTime)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.txtHeaderTime)))
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txtHeaderTitle)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.txtHeaderTitle)))
        val txtTime = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txtTime)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.txtTime)))
        // Positional order root, button, list, balloon, date, time follows the generated
        // constructor, and the root cast throws ClassCastException unless the layout's top element
        // is a ConstraintLayout.
        return FragmentMedicineTutorialStepTwoBinding(view as ConstraintLayout, btnAddSchedule, listMedicineTwo, tutorialViewTwo, txtDate, txtTime)
    }
}
