/*
 * Builds the view binding for the first medicine-tutorial page from an inflated root view, using
 * one shared instance. Three descendants are looked up in turn; the button and the balloon view go
 * into the binding, while the layout between them is only checked for presence. The root itself
 * must be a ConstraintLayout, or the final cast throws ClassCastException.
 */
package app.tutorial.ui

import com.weldalia.elrotra.R
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.BalloonBottomTutorialsItemView
import com.weldalia.elrotra.databinding.FragmentMedicineTutorialStepOneBinding

class StepOneBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : (View) -> FragmentMedicineTutorialStepOneBinding {
    companion object {
        @JvmField
        val instance = StepOneBinder(
            1,
            FragmentMedicineTutorialStepOneBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/weldalia/elrotra/databinding/FragmentMedicineTutorialStepOneBinding;",
            0,
        )
    }

    override fun invoke(view: View): FragmentMedicineTutorialStepOneBinding {
        // id is set before each lookup so the exception names the missing resource entry. Checking
        // stops at the first absent view.
        var id = R.id.button_0171
        val button = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.button_0171)
        if (button == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        // Checked by numeric resource id; if that number names no resource, getResourceName throws
        // Resources.NotFoundException instead of the intended message.
        id = 2131362403
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362403) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        id = R.id.balloonView_06cf
        val balloonBottomTutorialsItemView = ViewBindings.findChildViewById<BalloonBottomTutorialsItemView>(view, R.id.balloonView_06cf)
        if (balloonBottomTutorialsItemView == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        return FragmentMedicineTutorialStepOneBinding(
            view as ConstraintLayout,
            button,
            balloonBottomTutorialsItemView
        )
    }
}
