/*
 * Checks the step-seven root view for its required views in a fixed order and wraps the root, one
 * recycler view and the balloon view in a binding. As in the other binders, the id under test is
 * stored before each lookup, so the first null result drops through the nested ifs to one throw
 * naming that id. The remaining views are checked for presence only. The companion keeps one
 * shared instance of this one-argument function.
 */
package app.appointment.tutorial

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.viewbinding.FragmentAppointmentTutorialStepSevenBinding
import com.mikhaellopez.circularimageview.CircularImageView
import com.galvara.core.view.BalloonBottomTutorialsItemView
import kotlin.jvm.internal.FunctionReferenceImpl

// Binds the step seven layout; the first required view that is missing ends in an exception naming its id.
class AppointmentStepSevenBinder(arity: Int, owner: Class<FragmentAppointmentTutorialStepSevenBinding>, name: String, signature: String, flags: Int): FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * Returns the binding or throws; it never yields null.
     */
    override fun invoke(p0: Any?): Any {
        // Fails with ClassCastException when the argument is null or not a View.
        val rootView: View = p0 as View
        // With this start value, a root that is not a ViewGroup, or that lacks the card, is
        // reported under 2131362211.
        var missingId: Int = 2131362211
        if (ViewBindings.findChildViewById<CardView>(rootView, 2131362211) != null) {
            missingId = 2131362760
            if (ViewBindings.findChildViewById<CircularImageView>(rootView, 2131362760) != null) {
                missingId = 2131362830
                if (ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, 2131362830) != null) {
                    missingId = 2131362840
                    if (ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, 2131362840) != null) {
                        missingId = 2131362865
                        if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, 2131362865) != null) {
                            missingId = 2131362993
                            if (ViewBindings.findChildViewById<RelativeLayout>(rootView, 2131362993) != null) {
                                missingId = 2131363337
                                if (ViewBindings.findChildViewById<RelativeLayout>(rootView, 2131363337) != null) {
                                    missingId = 2131363343
                                    if (ViewBindings.findChildViewById<RelativeLayout>(rootView, 2131363343) != null) {
                                        missingId = 2131363401
                                        // Stored because the binding takes it; the eight lookups
                                        // before it only confirm presence.
                                        val recyclerView: RecyclerView? = ViewBindings.findChildViewById(rootView, 2131363401)
                                        if (recyclerView != null) {
                                            missingId = 2131363536
                                            val balloonView: BalloonBottomTutorialsItemView? = ViewBindings.findChildViewById(rootView, 2131363536)
                                            if (balloonView != null) {
                                                missingId = 2131363789
                                                if (ViewBindings.findChildViewById<AppCompatTextView>(rootView, 2131363789) != null) {
                                                    missingId = 2131363987
                                                    if (ViewBindings.findChildViewById<AppCompatTextView>(rootView, 2131363987) != null) {
                                                        // Reached only when all eleven lookups succeed. The
                                                        // cast then demands a ConstraintLayout root and
                                                        // throws ClassCastException otherwise.
                                                        return FragmentAppointmentTutorialStepSevenBinding(rootView as ConstraintLayout, recyclerView, balloonView)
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
        // missingId holds the first id whose lookup returned null; getResourceName throws
        // Resources.NotFoundException if these resources do not know it.
        val resourceName: String = rootView.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    companion object {
        /**
         * Arity 1, the name bind and its one-View signature describe the referenced function to
         * the function-reference base class.
         */
        val BINDER: AppointmentStepSevenBinder = AppointmentStepSevenBinder(1, FragmentAppointmentTutorialStepSevenBinding::class.java, "bind",
            "bind(Landroid/view/View;)Lcom/weldalia/elrotra/databinding/FragmentAppointmentTutorialStepSevenBinding;",
            0)
    }
}
