/*
 * Builds the view binding for the third medicine-tutorial page from an inflated root view. Nine
 * descendants are looked up in a fixed order, but only the recycler view, the top balloon view and
 * one text view go into the binding. The other six are presence checks only, so removing any of
 * them from the layout makes binding fail even though no binding field refers to them. The root is
 * cast to ConstraintLayout, which throws ClassCastException for any other root type.
 */
package app.tutorial.ui

import com.weldalia.elrotra.R
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.BalloonTopTutorialsItemView
import com.weldalia.elrotra.databinding.FragmentMedicineTutorialStepThreeBinding

class StepThreeBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : (View) -> FragmentMedicineTutorialStepThreeBinding {
    companion object {
        /**
         * A stateless binder, so this single static instance is shared by every caller.
         */
        @JvmField
        val instance = StepThreeBinder(
            1,
            FragmentMedicineTutorialStepThreeBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/weldalia/elrotra/databinding/FragmentMedicineTutorialStepThreeBinding;",
            0,
        )
    }

    /**
     * Nine child views must be present, and they are checked in this order. The first missing one
     * throws NullPointerException naming its resource entry. id is updated first so the message
     * matches the failed lookup.
     */
    override fun invoke(view: View): FragmentMedicineTutorialStepThreeBinding {
        var id = R.id.constraintLayout_0266
        // findChildViewById searches below the root's children but not the root itself, so each id
        // must sit under the root; a root that is not a ViewGroup finds nothing, and this first
        // check throws.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraintLayout_0266) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        // Numeric id: if it matches no resource, getResourceName throws
        // Resources.NotFoundException while the message is built, hiding which check failed.
        id = 2131362861
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362861) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        id = R.id.daysRecyclerView
        if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.daysRecyclerView) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        id = R.id.recycler_view
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
        if (recyclerView == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        id = R.id.d_id_06d2
        val balloonTopTutorialsItemView = ViewBindings.findChildViewById<BalloonTopTutorialsItemView>(view, R.id.d_id_06d2)
        if (balloonTopTutorialsItemView == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        id = 2131363820
        if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363820) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        id = R.id.text_0828
        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_0828) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        id = R.id.appCompatTextView_08a7
        // The only text view kept of the four text views checked; the other three are presence
        // checks.
        val appCompatTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.appCompatTextView_08a7)
        if (appCompatTextView == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        id = 2131364075
        if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364075) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        // Arguments are positional, so their order must follow the binding's constructor: root,
        // recycler view, top balloon view, then the text view.
        return FragmentMedicineTutorialStepThreeBinding(
            view as ConstraintLayout,
            recyclerView,
            balloonTopTutorialsItemView,
            appCompatTextView
        )
    }
}
