/*
 * Converts an inflated view tree into a FragmentAddPrivilegeTutorialStepFiveBinding, working as a
 * one-argument function over View so that one shared instance can be used wherever a (View) ->
 * binding function is expected. invoke checks seven child ids in a fixed order. It then either
 * builds the binding or throws, naming the first id it did not find.
 */
package app.privilege.tutorial

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.FragmentAddPrivilegeTutorialStepFiveBinding
import com.galvara.core.view.BalloonTopTutorialsItemView
import kotlin.jvm.internal.FunctionReferenceImpl

class StepFiveBindingFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<View, FragmentAddPrivilegeTutorialStepFiveBinding> {
        companion object {
            /**
             * This is the single shared instance. The arity of 1 and the bind name and signature
             * describe it as a reference to the binding's bind(View).
             */
            @JvmField
            val INSTANCE = StepFiveBindingFunction(1, FragmentAddPrivilegeTutorialStepFiveBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/weldalia/elrotra/databinding/FragmentAddPrivilegeTutorialStepFiveBinding;", 0)
        }

        // Every required child view has to be present; the id of the first missing one is reported.
        override fun invoke(p0: View): FragmentAddPrivilegeTutorialStepFiveBinding {
            // rootView holds a resource id, not a view. Each id is stored here just before it is
            // searched, so after a failed lookup it names the missing child.
            var rootView = 2131362159
            val appCompatButton2 = ViewBindings.findChildViewById<AppCompatButton>(p0, 2131362159)
            if (appCompatButton2 != null) {
                rootView = 2131362400
                if (ViewBindings.findChildViewById<ConstraintLayout>(p0, 2131362400) != null) {
                    rootView = 2131362744
                    if (ViewBindings.findChildViewById<AppCompatImageView>(p0, 2131362744) != null) {
                        rootView = 2131362801
                        if (ViewBindings.findChildViewById<AppCompatImageView>(p0, 2131362801) != null) {
                            rootView = 2131363326
                            if (ViewBindings.findChildViewById<RelativeLayout>(p0, 2131363326) != null) {
                                rootView = 2131363511
                                val balloonTopTutorialsItemView = ViewBindings.findChildViewById<BalloonTopTutorialsItemView>(p0, 2131363511)
                                if (balloonTopTutorialsItemView != null) {
                                    rootView = 2131363866
                                    if (ViewBindings.findChildViewById<AppCompatTextView>(p0, 2131363866) != null) {
                                        // Only the button and the balloon are kept, and the other
                                        // five lookups only prove that those children exist. A
                                        // root that is not a ConstraintLayout fails this cast with
                                        // a ClassCastException rather than the exception below.
                                        return FragmentAddPrivilegeTutorialStepFiveBinding(p0 as ConstraintLayout, appCompatButton2, balloonTopTutorialsItemView)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = p0.resources.getResourceName(rootView)
            // When several children are absent, only the earliest one in the check order is named,
            // because the chain stops at the first null.
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
