/*
 * Builds the step-one binding in two levels: views directly under the root, then an included
 * content layout whose own children are checked and wrapped in a nested content binding. Each
 * level keeps its own "current id" variable, so a failure is reported against the view tree it was
 * searched in. The checks run in a fixed order: button, image and include root first, then every
 * content child, then the balloon view and a last text view. Three separate throw sites end the
 * method, one for each stage at which a lookup can fail. The companion holds one shared instance
 * usable as a one-argument function.
 */
package app.appointment.tutorial

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.viewbinding.AppointmentTutorialStepOneContentBinding
import app.viewbinding.FragmentAppointmentTutorialStepOneBinding
import com.galvara.core.view.BalloonBottomTutorialsItemView
import kotlin.jvm.internal.FunctionReferenceImpl

// Binds the step one layout together with its included content layout.
class AppointmentStepOneBinder(arity: Int, owner: Class<FragmentAppointmentTutorialStepOneBinding>, name: String, signature: String, flags: Int): FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * Returns a binding or throws; the three throws below differ only in which id and which view's
     * resources name the missing view.
     */
    override fun invoke(p0: Any?): Any {
        // A null or non-View argument fails here with ClassCastException, before any view is
        // searched.
        val rootView: View = p0 as View
        // Set before each root-level lookup; if the button itself is absent, control skips
        // straight to the final throw with this id.
        var missingId: Int = 2131362161
        val button: AppCompatButton? = ViewBindings.findChildViewById(rootView, 2131362161)
        if (button != null) {
            missingId = 2131362738
            if (ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131362738) != null) {
                missingId = 2131362855
                // The include root is fetched as a plain View so that its presence is checked
                // before it is cast.
                val contentRoot: View? = ViewBindings.findChildViewById(rootView, 2131362855)
                if (contentRoot != null) {
                    // This cast runs before any child is checked, so an include whose root is not
                    // a ConstraintLayout throws ClassCastException rather than a missing-view
                    // message.
                    val contentLayout: ConstraintLayout = contentRoot as ConstraintLayout
                    // Views of the included layout are looked up inside it and reported against it.
                    var missingChildId: Int = 2131362215
                    // From here on, lookups search inside contentRoot, so these ids are matched
                    // only among the included layout's descendants.
                    if (ViewBindings.findChildViewById<CardView>(contentRoot, 2131362215) != null) {
                        missingChildId = 2131362399
                        if (ViewBindings.findChildViewById<ConstraintLayout>(contentRoot, 2131362399) != null) {
                            missingChildId = 2131362681
                            // Stored because the content binding takes it. Lookups that are only
                            // tested against null, such as the card and layouts around it, confirm
                            // presence and are then discarded.
                            val imageView: AppCompatImageView? = ViewBindings.findChildViewById(contentRoot, 2131362681)
                            if (imageView != null) {
                                missingChildId = 2131362976
                                if (ViewBindings.findChildViewById<LinearLayoutCompat>(contentRoot, 2131362976) != null) {
                                    missingChildId = 2131362979
                                    if (ViewBindings.findChildViewById<LinearLayoutCompat>(contentRoot, 2131362979) != null) {
                                        missingChildId = 2131362998
                                        if (ViewBindings.findChildViewById<LinearLayoutCompat>(contentRoot, 2131362998) != null) {
                                            missingChildId = 2131363338
                                            if (ViewBindings.findChildViewById<RelativeLayout>(contentRoot, 2131363338) != null) {
                                                missingChildId = 2131363390
                                                val firstRecyclerView: RecyclerView? = ViewBindings.findChildViewById(contentRoot, 2131363390)
                                                if (firstRecyclerView != null) {
                                                    missingChildId = 2131363401
                                                    val secondRecyclerView: RecyclerView? = ViewBindings.findChildViewById(contentRoot, 2131363401)
                                                    if (secondRecyclerView != null) {
                                                        missingChildId = 2131363731
                                                        val firstText: AppCompatTextView? = ViewBindings.findChildViewById(contentRoot, 2131363731)
                                                        if (firstText != null) {
                                                            missingChildId = 2131363788
                                                            val secondText: AppCompatTextView? = ViewBindings.findChildViewById(contentRoot, 2131363788)
                                                            if (secondText != null) {
                                                                missingChildId = 2131363789
                                                                val thirdText: AppCompatTextView? = ViewBindings.findChildViewById(contentRoot, 2131363789)
                                                                if (thirdText != null) {
                                                                    missingChildId = 2131363791
                                                                    val fourthText: AppCompatTextView? = ViewBindings.findChildViewById(contentRoot, 2131363791)
                                                                    if (fourthText != null) {
                                                                        missingChildId = 2131363795
                                                                        val fifthText: AppCompatTextView? = ViewBindings.findChildViewById(contentRoot, 2131363795)
                                                                        if (fifthText != null) {
                                                                            missingChildId = 2131363908
                                                                            val sixthText: AppCompatTextView? = ViewBindings.findChildViewById(contentRoot, 2131363908)
                                                                            if (sixthText != null) {
                                                                                missingChildId = 2131363910
                                                                                // This text view must exist, but it is not stored
                                                                                // and is not passed to the content binding.
                                                                                if (ViewBindings.findChildViewById<AppCompatTextView>(contentRoot, 2131363910) != null) {
                                                                                    missingChildId = 2131363978
                                                                                    val seventhText: AppCompatTextView? = ViewBindings.findChildViewById(contentRoot, 2131363978)
                                                                                    if (seventhText != null) {
                                                                                        missingChildId = 2131364087
                                                                                        val eighthText: AppCompatTextView? = ViewBindings.findChildViewById(contentRoot, 2131364087)
                                                                                        if (eighthText != null) {
                                                                                            // Built as soon as all content children are found;
                                                                                            // if a later root-level lookup fails, this object is
                                                                                            // discarded with the exception.
                                                                                            val contentBinding: AppointmentTutorialStepOneContentBinding = AppointmentTutorialStepOneContentBinding(contentLayout, imageView, firstRecyclerView, secondRecyclerView, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText)
                                                                                            // Root-level tracking resumes here with missingId,
                                                                                            // because these two views are searched under
                                                                                            // rootView, not under the include.
                                                                                            missingId = 2131363535
                                                                                            val balloonView: BalloonBottomTutorialsItemView? = ViewBindings.findChildViewById(rootView, 2131363535)
                                                                                            if (balloonView != null) {
                                                                                                missingId = 2131364010
                                                                                                // The last required view is only checked for
                                                                                                // presence. The final binding holds the root, the
                                                                                                // button, the content binding and the balloon view.
                                                                                                if (ViewBindings.findChildViewById<AppCompatTextView>(rootView, 2131364010) != null) {
                                                                                                    // The root must itself be a ConstraintLayout;
                                                                                                    // otherwise a ClassCastException is thrown after all
                                                                                                    // lookups have already passed.
                                                                                                    return FragmentAppointmentTutorialStepOneBinding(rootView as ConstraintLayout, button, contentBinding, balloonView)
                                                                                                }
                                                                                            }
                                                                                            // Reached when the content is complete but the
                                                                                            // balloon view or the final text view is missing.
                                                                                            // missingId then holds one of those two ids.
                                                                                            val resourceName: String = rootView.getResources().getResourceName(missingId)
                                                                                            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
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
                    // Reached when any child of the include is missing. The name is resolved
                    // through contentRoot's resources; for example, a missing first recycler view
                    // reports 2131363390 here.
                    val childResourceName: String = contentRoot.getResources().getResourceName(missingChildId)
                    throw NullPointerException("Missing required view with ID: ".plus(childResourceName))
                }
            }
        }
        // Reached when the button, the image or the include root is missing, with missingId
        // holding whichever of those three came first.
        val resourceName: String = rootView.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    companion object {
        /**
         * A single instance whose arity, name and signature describe bind taking one View to the
         * function-reference base class.
         */
        val BINDER: AppointmentStepOneBinder = AppointmentStepOneBinder(1, FragmentAppointmentTutorialStepOneBinding::class.java, "bind",
            "bind(Landroid/view/View;)Lcom/weldalia/elrotra/databinding/FragmentAppointmentTutorialStepOneBinding;",
            0)
    }
}
