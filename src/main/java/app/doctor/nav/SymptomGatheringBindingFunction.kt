/*
 * Turns an inflated symptom gathering layout, whose root must be a LinearLayout, into a
 * SymptomGatheringBinding by finding its child views by resource ID in a fixed order. It acts as a
 * one-argument function reference, so the shared INSTANCE can be handed to code that expects a
 * View-to-binding function. The first absent view stops the search and is reported by its resource
 * name.
 */
package app.doctor.nav

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.SymptomGatheringBinding
import com.galvara.core.view.DefaultIxteBexView
import com.galvara.core.view.FormTextFieldView
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.ToolbarView
import com.skydoves.powerspinner.PowerSpinnerView
import kotlin.jvm.internal.FunctionReferenceImpl
import pl.droidsonroids.gif.GifImageView

/**
 * Extending FunctionReferenceImpl lets this object report the name, owner and signature given in
 * INSTANCE, while Function1 supplies invoke.
 */
class SymptomGatheringBindingFunction(
    arity: Int, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(
    arity, owner, name, signature, flags
), Function1<View, SymptomGatheringBinding> {
    // Looks up every required child view; throws naming the first one that is missing.
    override fun invoke(view: View): SymptomGatheringBinding {
        // id always holds the ID currently being looked up. After a failed check it therefore
        // names the missing view for the error built at the end.
        var id = 2131362112
        // The order of lookups decides which view is reported when several are missing, because
        // only the first absent one in this sequence is named.
        val primaryButton = ViewBindings.findChildViewById<PrimaryButtonView>(view, 2131362112)
        if (primaryButton != null) {
            id = 2131362346
            // Each nested if adds one required view. Adding a new one means setting id before its
            // lookup and passing the result to the constructor in the matching position.
            val ixteBexView = ViewBindings.findChildViewById<DefaultIxteBexView>(view, 2131362346)
            if (ixteBexView != null) {
                id = 2131362348
                if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362348) != null) {
                    id = 2131362591
                    val formTextField = ViewBindings.findChildViewById<FormTextFieldView>(view, 2131362591)
                    if (formTextField != null) {
                        id = 2131362748
                        val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362748)
                        if (imageView != null) {
                            id = 2131362761
                            val gifImageView = ViewBindings.findChildViewById<GifImageView>(view, 2131362761)
                            if (gifImageView != null) {
                                id = 2131362961
                                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362961)
                                if (linearLayout != null) {
                                    id = 2131363364
                                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363364)
                                    if (recyclerView != null) {
                                        id = 2131363505
                                        // The two spinners are passed to the binding constructor
                                        // in this order, duration before period. Swapping them
                                        // would swap the views the binding exposes under those
                                        // positions.
                                        val durationSpinner =
                                            ViewBindings.findChildViewById<PowerSpinnerView>(view, 2131363505)
                                        if (durationSpinner != null) {
                                            id = 2131363506
                                            val periodSpinner =
                                                ViewBindings.findChildViewById<PowerSpinnerView>(view, 2131363506)
                                            if (periodSpinner != null) {
                                                id = 2131363652
                                                val toolbar =
                                                    ViewBindings.findChildViewById<ToolbarView>(view, 2131363652)
                                                if (toolbar != null) {
                                                    id = 2131363704
                                                    val firstTextView =
                                                        ViewBindings.findChildViewById<TextView>(view, 2131363704)
                                                    // The four TextViews are held under the generic
                                                    // names first to fourth. They are told apart only by
                                                    // resource ID and by their position in the
                                                    // constructor call.
                                                    if (firstTextView != null) {
                                                        id = 2131363707
                                                        val secondTextView =
                                                            ViewBindings.findChildViewById<TextView>(view, 2131363707)
                                                        if (secondTextView != null) {
                                                            id = 2131363734
                                                            val thirdTextView =
                                                                ViewBindings.findChildViewById<TextView>(view,
                                                                    2131363734)
                                                            if (thirdTextView != null) {
                                                                id = 2131363794
                                                                val fourthTextView =
                                                                    ViewBindings.findChildViewById<TextView>(view,
                                                                        2131363794)
                                                                if (fourthTextView != null) {
                                                                    id = 2131363945
                                                                    if (ViewBindings.findChildViewById<TextView>(view,
                                                                            2131363945) != null) {
                                                                        // Constructor arguments are positional, so they must
                                                                        // follow the order of SymptomGatheringBinding's
                                                                        // parameters. The root cast throws
                                                                        // ClassCastException if the inflated root is not a
                                                                        // LinearLayout.
                                                                        return SymptomGatheringBinding(
                                                                            view as LinearLayout, primaryButton,
                                                                            ixteBexView, formTextField, imageView,
                                                                            gifImageView, linearLayout, recyclerView,
                                                                            durationSpinner, periodSpinner, toolbar,
                                                                            firstTextView, secondTextView,
                                                                            thirdTextView, fourthTextView
                                                                        )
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
        // This line is reached only when a lookup failed, because every successful path returns
        // above. getResourceName throws Resources.NotFoundException if id has no resource entry.
        val resourceName = view.resources.getResourceName(id)
        // The missing view is reported as a NullPointerException whose message carries the
        // resource name, not the raw integer ID.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmField
        val INSTANCE = SymptomGatheringBindingFunction(
            1, SymptomGatheringBinding::class.java, "bind",
            "bind(Landroid/view/View;)Lcom/galvara/doctor/databinding/FragmentSymptomGatheringBinding;", 0
        )
    }
}
