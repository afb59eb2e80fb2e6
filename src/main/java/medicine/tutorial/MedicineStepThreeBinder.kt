/*
 * Builds the step three binding from an inflated root in the same way as the other step binders.
 * It checks nine child IDs, throws a NullPointerException with the resource name for the first one
 * that is absent, and keeps three of them plus the root. MedicineStepThreeFragment hands this
 * object to its viewBinding delegate as a View-to-binding function, so a layout change that drops
 * any of these IDs makes that fragment's binding fail.
 */
package medicine.tutorial

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.BalloonTopTutorialsItemView
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentMedicineTutorialStepThreeBinding

object MedicineStepThreeBinder : Function1<View, FragmentMedicineTutorialStepThreeBinding> {
    override fun invoke(view: View): FragmentMedicineTutorialStepThreeBinding {
        // Lookups whose results are discarded still enforce presence: the bottom view, the
        // notification row, the parent layout and four text views must all exist, or binding stops
        // at the first one missing.
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bottomView)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.bottomView)))
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.llNotification)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.llNotification)))
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.constraintParent)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.constraintParent)))
        val listMedicine = ViewBindings.findChildViewById<RecyclerView>(view, R.id.listMedicine)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.listMedicine)))
        val tutorialViewThree = ViewBindings.findChildViewById<BalloonTopTutorialsItemView>(view, R.id.tutorialViewThree)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tutorialViewThree)))
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txtMedicineName)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.txtMedicineName)))
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txtMedicineNd)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.txtMedicineNd)))
        val txtMedicineStepThree = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txtMedicineStepThree)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.txtMedicineStepThree)))
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txtStockMedicine)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.txtStockMedicine)))
        // Arguments are positional, so the order root, list, balloon, step text must match the
        // generated constructor; the cast throws ClassCastException when the root is not a
        // ConstraintLayout.
        return FragmentMedicineTutorialStepThreeBinding(view as ConstraintLayout, listMedicine, tutorialViewThree, txtMedicineStepThree)
    }
}
