/*
 * Builds a StepFourBinding from an inflated tutorial layout. It checks a fixed list of child views
 * by resource ID and throws at the first one that is absent, naming it through the last value held
 * in id. Only three views are kept: the action button, the balloon tutorial item and the caption
 * text. All the other lookups only verify that the layout contains the view.
 */
package app.appointment.tutorial

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.StepFourBinding
import com.galvara.core.view.BalloonBottomTutorialsItemView

/**
 * The single instance in binder can be shared because invoke uses only local variables.
 */
class StepFourBindingFunction : Function1<View, StepFourBinding> {
    companion object {
        val binder = StepFourBindingFunction()
    }

    override fun invoke(view: View): StepFourBinding {
        // id is advanced before each lookup, so after a failed lookup it names the view that was
        // not found.
        var id = 2131362037
        run check@{
            // The result is dropped; this lookup only checks that the layout contains this view.
            if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) == null) return@check
            id = 2131362038
            if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) == null) return@check
            id = 2131362039
            if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) == null) return@check
            id = 2131362159
            // The first kept view; it becomes the binding's actionButton.
            val actionButton = ViewBindings.findChildViewById<AppCompatButton>(view, id) ?: return@check
            id = 2131362743
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@check
            id = 2131362748
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@check
            id = 2131362807
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@check
            id = 2131362990
            if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) == null) return@check
            id = 2131363317
            if (ViewBindings.findChildViewById<RelativeLayout>(view, id) == null) return@check
            id = 2131363512
            // The balloon item is kept so that the fragment can attach a click listener to it.
            val tutorialItem = ViewBindings.findChildViewById<BalloonBottomTutorialsItemView>(view, id)
                    ?: return@check
            id = 2131363701
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@check
            id = 2131363711
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@check
            id = 2131363761
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@check
            id = 2131363979
            val captionText = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@check
            id = 2131364008
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@check
            id = 2131364058
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@check
            id = 2131364099
            if (ViewBindings.findChildViewById<FrameLayout>(view, id) == null) return@check
            id = 2131364100
            if (ViewBindings.findChildViewById<FrameLayout>(view, id) == null) return@check
            id = 2131364101
            if (ViewBindings.findChildViewById<FrameLayout>(view, id) == null) return@check
            // Reaching this line means every listed view was found. A root that is not a
            // ConstraintLayout still fails here, with ClassCastException.
            return StepFourBinding(view as ConstraintLayout, actionButton, tutorialItem, captionText)
        }
        // Only a return@check above leads here; getResourceName resolves id to a readable name, or
        // throws Resources.NotFoundException if the ID is unknown.
        throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(id)}")
    }
}
