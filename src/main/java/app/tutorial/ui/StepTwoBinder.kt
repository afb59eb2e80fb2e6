/*
 * Builds the view binding for the second medicine-tutorial page from an inflated root view.
 * Seventeen descendants are checked in a fixed order. The binding keeps six views: the root cast
 * to ConstraintLayout, a button, a recycler view, a bottom balloon view and two text views; the
 * other twelve lookups only prove the view exists. Any layout change that removes a checked id
 * must be matched here, or binding fails with that id's name. Numeric ids name their entry through
 * getResourceName, which throws Resources.NotFoundException if the number matches no resource.
 */
package app.tutorial.ui

import com.weldalia.elrotra.R
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.BalloonBottomTutorialsItemView
import com.weldalia.elrotra.databinding.FragmentMedicineTutorialStepTwoBinding

class StepTwoBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : (View) -> FragmentMedicineTutorialStepTwoBinding {
    companion object {
        @JvmField
        val instance = StepTwoBinder(
            1,
            FragmentMedicineTutorialStepTwoBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/weldalia/elrotra/databinding/FragmentMedicineTutorialStepTwoBinding;",
            0,
        )
    }

    /**
     * Seventeen child views must be present. The first missing one throws NullPointerException
     * with its resource entry name, which is why id is updated before each lookup.
     */
    override fun invoke(view: View): FragmentMedicineTutorialStepTwoBinding {
        // StepOneBinder checks this same entry first as well, and both keep the result as the
        // binding's button.
        var id = R.id.button_0171
        val button = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.button_0171)
        if (button == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        id = R.id.constraintLayout_0266
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraintLayout_0266) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        id = 2131362856
        if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131362856) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        id = 2131362861
        // StepThreeBinder checks this same number as a ConstraintLayout; each page's own layout
        // decides which view sits under the id.
        if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131362861) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        id = R.id.fill_out_payment_card_save_card_layout
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.fill_out_payment_card_save_card_layout)
        if (recyclerView == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        id = R.id.d_id_06d3
        // Kept for the binding; StepOneBinder looks up its bottom balloon view under a different
        // id.
        val balloonBottomTutorialsItemView = ViewBindings.findChildViewById<BalloonBottomTutorialsItemView>(view, R.id.d_id_06d3)
        if (balloonBottomTutorialsItemView == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        id = 2131363693
        if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363693) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        id = 2131363694
        if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363694) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        id = R.id.day_number_text
        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.day_number_text) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        id = R.id.core_first_label
        // First of the two text views kept; the binding gets them in lookup order, so swapping the
        // two lookups would swap the binding's fields.
        val appCompatTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.core_first_label)
        if (appCompatTextView == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        id = 2131363757
        if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363757) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        id = 2131363783
        if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363783) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        id = 2131363784
        if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363784) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        id = R.id.tv_resend_description
        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_resend_description) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        id = R.id.garra_nor_label_2
        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.garra_nor_label_2) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        id = R.id.garra_nor_label_3
        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.garra_nor_label_3) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        id = 2131364004
        // Last check: reaching the return below means all seventeen views were found.
        val appCompatTextView2 = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364004)
        if (appCompatTextView2 == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        // Arguments are positional and must match the binding's constructor order: root, button,
        // recycler view, balloon view, then the two text views.
        return FragmentMedicineTutorialStepTwoBinding(
            view as ConstraintLayout,
            button,
            recyclerView,
            balloonBottomTutorialsItemView,
            appCompatTextView,
            appCompatTextView2
        )
    }
}
