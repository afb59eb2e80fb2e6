/*
 * Converts an inflated view tree into a FragmentAddPrivilegeTutorialStepFourBinding in the same
 * shape as the step five function: a one-argument function over View with one shared instance.
 * invoke walks nineteen child ids in a fixed nested order and records each id before searching for
 * it. It returns a binding built from the root, the button and the balloon view only when every
 * lookup succeeds. Otherwise it throws with the resource name of the first id that was not found.
 */
package app.privilege.tutorial

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.FragmentAddPrivilegeTutorialStepFourBinding
import com.google.android.material.tabs.TabLayout
import com.mikhaellopez.circularimageview.CircularImageView
import com.galvara.core.view.BalloonTopTutorialsItemView
import com.galvara.core.view.PrimaryButtonView
import com.weldalia.elrotra.view.custom.TrueHealthEditText
import kotlin.jvm.internal.FunctionReferenceImpl

class StepFourBindingFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<View, FragmentAddPrivilegeTutorialStepFourBinding> {
        companion object {
            /**
             * The arity, owner class, "bind" name and signature passed here describe this object
             * as a reference to the binding class's bind(View).
             */
            @JvmField
            val INSTANCE = StepFourBindingFunction(1, FragmentAddPrivilegeTutorialStepFourBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/weldalia/elrotra/databinding/FragmentAddPrivilegeTutorialStepFourBinding;", 0)
        }

        // Every required child view has to be present; the id of the first missing one is reported.
        override fun invoke(p0: View): FragmentAddPrivilegeTutorialStepFourBinding {
            // rootView is a resource id, not a view. Each step first stores the id it is about to
            // search, so if that findChildViewById returns null, the stored id is the one reported
            // at the end. For example, if this first lookup fails, the message names the id
            // checked here.
            var rootView = 2131362016
            if (ViewBindings.findChildViewById<PrimaryButtonView>(p0, 2131362016) != null) {
                rootView = 2131362159
                // The button is kept in a local because it is one of the two children passed to
                // the binding. Every other lookup only has its result compared with null.
                val appCompatButton2 = ViewBindings.findChildViewById<AppCompatButton>(p0, 2131362159)
                if (appCompatButton2 != null) {
                    rootView = 2131362401
                    if (ViewBindings.findChildViewById<ConstraintLayout>(p0, 2131362401) != null) {
                        rootView = 2131362421
                        if (ViewBindings.findChildViewById<CardView>(p0, 2131362421) != null) {
                            rootView = 2131362544
                            // Four text field ids are checked one after another. Their order
                            // decides which one is reported when more than one is absent, so
                            // reordering these checks changes the error message but not whether
                            // binding succeeds.
                            if (ViewBindings.findChildViewById<TrueHealthEditText>(p0, 2131362544) != null) {
                                rootView = 2131362545
                                if (ViewBindings.findChildViewById<TrueHealthEditText>(p0, 2131362545) != null) {
                                    rootView = 2131362546
                                    if (ViewBindings.findChildViewById<TrueHealthEditText>(p0, 2131362546) != null) {
                                        rootView = 2131362548
                                        if (ViewBindings.findChildViewById<TrueHealthEditText>(p0, 2131362548) != null) {
                                            rootView = 2131362585
                                            if (ViewBindings.findChildViewById<FrameLayout>(p0, 2131362585) != null) {
                                                rootView = 2131362694
                                                if (ViewBindings.findChildViewById<CircularImageView>(p0, 2131362694) != null) {
                                                    rootView = 2131362737
                                                    if (ViewBindings.findChildViewById<AppCompatImageView>(p0, 2131362737) != null) {
                                                        rootView = 2131363339
                                                        if (ViewBindings.findChildViewById<RelativeLayout>(p0, 2131363339) != null) {
                                                            rootView = 2131363512
                                                            // The balloon view is the second child that is kept
                                                            // and passed to the binding.
                                                            val balloonTopTutorialsItemView = ViewBindings.findChildViewById<BalloonTopTutorialsItemView>(p0, 2131363512)
                                                            if (balloonTopTutorialsItemView != null) {
                                                                rootView = 2131363545
                                                                if (ViewBindings.findChildViewById<TabLayout>(p0, 2131363545) != null) {
                                                                    rootView = 2131363797
                                                                    if (ViewBindings.findChildViewById<AppCompatTextView>(p0, 2131363797) != null) {
                                                                        rootView = 2131363806
                                                                        if (ViewBindings.findChildViewById<AppCompatTextView>(p0, 2131363806) != null) {
                                                                            rootView = 2131363817
                                                                            if (ViewBindings.findChildViewById<AppCompatTextView>(p0, 2131363817) != null) {
                                                                                rootView = 2131363831
                                                                                if (ViewBindings.findChildViewById<AppCompatTextView>(p0, 2131363831) != null) {
                                                                                    rootView = 2131363981
                                                                                    if (ViewBindings.findChildViewById<AppCompatTextView>(p0, 2131363981) != null) {
                                                                                        // This line is reached only when all nineteen
                                                                                        // lookups return non-null. The cast of p0 requires
                                                                                        // the root itself to be a ConstraintLayout, and any
                                                                                        // other root type throws a ClassCastException here
                                                                                        // rather than the NullPointerException below.
                                                                                        return FragmentAddPrivilegeTutorialStepFourBinding(p0 as ConstraintLayout, appCompatButton2, balloonTopTutorialsItemView)
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This line is reached only after a failed lookup. getResourceName turns the stored id
            // into its resource name, and only the first missing child is named even if others are
            // also absent.
            val resourceName = p0.resources.getResourceName(rootView)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
