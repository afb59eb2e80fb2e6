/*
 * Turns an inflated step-four root view into its binding by checking, in a fixed order, that each
 * required id exists under the root. Before each lookup its id is written to missingId, so the
 * first lookup that returns null leaves the nested ifs with that id still set, and the throw at
 * the end reports it. Only the button, balloon view and title text are passed to the binding; the
 * other views are checked for presence and then dropped.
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
import app.viewbinding.FragmentAppointmentTutorialStepFourBinding
import com.galvara.core.view.BalloonBottomTutorialsItemView
import kotlin.jvm.internal.FunctionReferenceImpl

// Binds the step four layout; the first required view that is missing ends in an exception naming its id.
class AppointmentStepFourBinder(arity: Int, owner: Class<FragmentAppointmentTutorialStepFourBinding>, name: String, signature: String, flags: Int): FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * Implements the (Any?) -> Any? contract: it either returns the finished binding or throws,
     * and never returns null.
     */
    override fun invoke(p0: Any?): Any {
        // The cast throws ClassCastException before any lookup when the argument is not a View,
        // including when it is null.
        val rootView: View = p0 as View
        // Tracks the id being looked up so that the first failing lookup is the one reported. For
        // example, if the three layouts are found and the button is not, the method exits with
        // missingId at 2131362161.
        var missingId: Int = 2131362037
        // findChildViewById searches the children of rootView and their subtrees, not rootView
        // itself. It yields null when rootView is not a ViewGroup, so such a root is reported as
        // missing this first id.
        if (ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, 2131362037) != null) {
            missingId = 2131362038
            if (ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, 2131362038) != null) {
                missingId = 2131362039
                if (ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, 2131362039) != null) {
                    missingId = 2131362161
                    // Kept in a variable because the binding needs it; lookups that are only
                    // compared with null are not stored.
                    val button: AppCompatButton? = ViewBindings.findChildViewById(rootView, 2131362161)
                    if (button != null) {
                        missingId = 2131362744
                        if (ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131362744) != null) {
                            missingId = 2131362749
                            if (ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131362749) != null) {
                                missingId = 2131362808
                                if (ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131362808) != null) {
                                    missingId = 2131362993
                                    if (ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, 2131362993) != null) {
                                        missingId = 2131363333
                                        if (ViewBindings.findChildViewById<RelativeLayout>(rootView, 2131363333) != null) {
                                            missingId = 2131363534
                                            val balloonView: BalloonBottomTutorialsItemView? = ViewBindings.findChildViewById(rootView, 2131363534)
                                            if (balloonView != null) {
                                                missingId = 2131363725
                                                if (ViewBindings.findChildViewById<AppCompatTextView>(rootView, 2131363725) != null) {
                                                    missingId = 2131363735
                                                    if (ViewBindings.findChildViewById<AppCompatTextView>(rootView, 2131363735) != null) {
                                                        missingId = 2131363779
                                                        if (ViewBindings.findChildViewById<TextView>(rootView, 2131363779) != null) {
                                                            missingId = 2131364008
                                                            val titleText: AppCompatTextView? = ViewBindings.findChildViewById(rootView, 2131364008)
                                                            if (titleText != null) {
                                                                missingId = 2131364032
                                                                if (ViewBindings.findChildViewById<TextView>(rootView, 2131364032) != null) {
                                                                    missingId = 2131364082
                                                                    if (ViewBindings.findChildViewById<AppCompatTextView>(rootView, 2131364082) != null) {
                                                                        missingId = 2131364122
                                                                        if (ViewBindings.findChildViewById<FrameLayout>(rootView, 2131364122) != null) {
                                                                            missingId = 2131364123
                                                                            if (ViewBindings.findChildViewById<FrameLayout>(rootView, 2131364123) != null) {
                                                                                missingId = 2131364124
                                                                                if (ViewBindings.findChildViewById<FrameLayout>(rootView, 2131364124) != null) {
                                                                                    // Reached only when every lookup above succeeded.
                                                                                    // The cast then requires the root itself to be a
                                                                                    // ConstraintLayout and otherwise throws
                                                                                    // ClassCastException instead of the missing-view
                                                                                    // exception.
                                                                                    return FragmentAppointmentTutorialStepFourBinding(rootView as ConstraintLayout, button, balloonView, titleText)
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
        // Turns the id into its resource name for the message; getResourceName throws
        // Resources.NotFoundException when the id is unknown to these resources.
        val resourceName: String = rootView.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    companion object {
        /**
         * One shared instance whose arguments, arity 1 and the name bind with a one-View
         * signature, describe the referenced function to the function-reference base class.
         */
        val BINDER: AppointmentStepFourBinder = AppointmentStepFourBinder(1, FragmentAppointmentTutorialStepFourBinding::class.java, "bind",
            "bind(Landroid/view/View;)Lcom/weldalia/elrotra/databinding/FragmentAppointmentTutorialStepFourBinding;",
            0)
    }
}
