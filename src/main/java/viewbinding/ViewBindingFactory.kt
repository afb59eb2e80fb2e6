/*
 * Implements a no-argument function that, on each call, builds one object for the screen chosen by
 * kind. For an activity that object is a newly inflated view binding, and for a fragment it is the
 * fragment's arguments. The owner is cast to the one class its kind expects, so a mismatched pair
 * fails with ClassCastException when invoke runs, not when the factory is built. Binding cases
 * inflate a layout with no parent and look up each required child with
 * ViewBindings.findChildViewById, throwing NullPointerException that names the first missing id.
 * Argument cases throw IllegalStateException when arguments are null. Nothing is cached, so every
 * call inflates or reads again.
 */
package viewbinding

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.budiyev.android.codescanner.CodeScannerView
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.SecondaryButtonView
import com.galvara.core.view.ToolbarView
import com.galvara.doctor.ui.DoctorActivity
import com.galvara.doctor.ui.DoctorDetailFragment
import com.galvara.doctor.ui.LegacyAppointmentCalendarFragment
import com.galvara.doctor.ui.PrivilegeBenefitDetailFragment
import com.galvara.doctor.ui.PrivilegeBenefitListFragment
import com.galvara.doctor.ui.SymptomGatheringFragment
import com.galvara.doctor.view.AppointmentFlowInformerFragment
import com.galvara.foundation.ui.InAppQRCodeScanner
import com.galvara.iam.ui.AuthActivity
import com.galvara.iam.ui.PinManagementActivity
import com.weldalia.elrotra.core.activity.ui.ActivityDetailActivity
import com.weldalia.elrotra.core.activity.ui.ConsultationDoneActivityFragment
import com.weldalia.elrotra.core.activity.ui.ConsultationDoneWithPrescriptionActivityFragment
import com.weldalia.elrotra.core.activity.ui.ConsultationFailedActivityFragment
import com.weldalia.elrotra.core.activity.ui.ConsultationFinishedActivityFragment
import com.weldalia.elrotra.core.activity.ui.ConsultationPharmaActivityFragment
import com.weldalia.elrotra.core.activity.ui.ConsultationSummarizingActivityFragment
import com.weldalia.elrotra.core.activity.ui.ExpiredUnpaidOrderActivityFragment
import com.weldalia.elrotra.core.activity.ui.ExpiredUnpaidPharmaOrderActivityFragment
import com.weldalia.elrotra.core.activity.ui.NSHOLandingActivity
import com.weldalia.elrotra.core.activity.ui.PaidOrderActivityFragment
import com.weldalia.elrotra.core.activity.ui.PaidPharmaOrderActivityFragment
import com.weldalia.elrotra.core.activity.ui.PendingApprovalOrderActivityFragment
import com.weldalia.elrotra.core.activity.ui.PreConsultationActivityFragment
import com.weldalia.elrotra.core.activity.ui.RejectedOrderActivityFragment
import com.weldalia.elrotra.core.activity.ui.UnpaidOrderActivityFragment
import com.weldalia.elrotra.core.activity.ui.UnpaidPharmaOrderActivityFragment
import com.weldalia.elrotra.view.splashscreen.RootNoticeActivity
import com.weldalia.elrotra.view.splashscreen.StarterScreenActivity
import com.weldalia.elrotra.view.splashscreen.UpdateNoticeActivity
import doctorbinding.DoctorBinding
import ui.binding.EmptyFrameBinding
import ui.binding.FrameContainerBinding
import scannerbinding.QrScannerBinding
import app.ui.binding.ConstraintTextBinding
import app.ui.binding.FrameBinding
import app.ui.binding.FrameTextBinding
import app.ui.binding.FrameTextItemBinding
import vhealthbinding.NSHOLandingBinding

/**
 * Lazily supplies the view binding or the fragment arguments of [owner]; [kind] selects the screen.
 */
class ViewBindingFactory(
    val owner: Any,
    val kind: Int
) : () -> Any {
    /**
     * The return type is Any, so callers must cast to the binding or arguments type that matches
     * their kind. Kinds 0, 16, 25, 26 and 27 return from inside the when. Every other kind assigns
     * result and reaches the final return.
     */
    override fun invoke(): Any {
        // The branches that return directly or throw never assign this. Kotlin accepts that
        // because those branches never reach the final return.
        var result: Any
        // Kinds 0 to 28 each expect one owner class. Any other value, including a negative one,
        // falls to the else branch, which treats owner as PinManagementActivity.
        when (this.kind) {
            0 -> {
                // Inflating with a null parent and attachToRoot false gives a root view that is
                // not attached to anything here.
                val layoutInflater = (this.owner as InAppQRCodeScanner).layoutInflater
                val view = layoutInflater.inflate(2131558453, null, false)
                // missingId always holds the id of the lookup in progress, so after a failed
                // lookup it names the absent view. For example, if the toolbar is found but the
                // scanner is not, missingId is 2131364097 when the exception is built.
                var missingId = 2131363628
                val toolbar = ViewBindings.findChildViewById<ToolbarView>(view, 2131363628)
                // The lookups are nested, so the scanner is searched only once the toolbar exists,
                // and the first missing view ends the chain.
                if (toolbar != null) {
                    missingId = 2131364097
                    val scanner = ViewBindings.findChildViewById<CodeScannerView>(view, 2131364097)
                    if (scanner != null) {
                        // The root is cast to LinearLayout. If the layout's root is another type,
                        // this throws ClassCastException instead of returning a binding.
                        return QrScannerBinding(view as LinearLayout, toolbar, scanner)
                    }
                }
                // Reaching this line means one required child was null. getResourceName turns its
                // numeric id into the resource's full name for the message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            1 -> {
                // This is a root-only case: the layout has no required children to check, so only
                // the root is wrapped.
                val layoutInflater = (this.owner as DoctorActivity).layoutInflater
                val view = layoutInflater.inflate(2131558445, null, false)
                if (view == null) {
                    throw NullPointerException("rootView");
                }

                // DoctorBinding takes the root cast to FrameLayout. A different root type fails
                // here with ClassCastException.
                result = DoctorBinding(view as FrameLayout)
            }
            2 -> {
                // This is the first of the argument cases, which are kinds 2 to 6, 8 to 15 and 17
                // to 24. Each returns the owner's arguments unchanged, and only the owner class
                // differs.
                val args = (this.owner as DoctorDetailFragment).arguments
                if (args == null) {
                    // The arguments are read on every call, not when the factory is built. So
                    // arguments set between construction and the first invoke are still seen. The
                    // message includes the owner's toString, which helps show which fragment
                    // failed.
                    throw IllegalStateException("Fragment ${this.owner} has null arguments");
                }

                result = args
            }
            3 -> {
                val args = (this.owner as LegacyAppointmentCalendarFragment).arguments
                if (args == null) {
                    throw IllegalStateException("Fragment ${this.owner} has null arguments");
                }

                result = args
            }
            4 -> {
                val args = (this.owner as PrivilegeBenefitDetailFragment).arguments
                if (args == null) {
                    throw IllegalStateException("Fragment ${this.owner} has null arguments");
                }

                result = args
            }
            5 -> {
                val args = (this.owner as PrivilegeBenefitListFragment).arguments
                if (args == null) {
                    throw IllegalStateException("Fragment ${this.owner} has null arguments");
                }

                result = args
            }
            6 -> {
                val args = (this.owner as SymptomGatheringFragment).arguments
                if (args == null) {
                    throw IllegalStateException("Fragment ${this.owner} has null arguments");
                }

                result = args
            }
            7 -> {
                // This repeats the root-only pattern of kind 1 for ActivityDetailActivity,
                // wrapping the root in FrameBinding without any child lookups.
                val layoutInflater = (this.owner as ActivityDetailActivity).layoutInflater
                val view = layoutInflater.inflate(2131558428, null, false)
                if (view == null) {
                    throw NullPointerException("rootView");
                }

                result = FrameBinding(view as FrameLayout)
            }
            8 -> {
                // Kinds 8 to 15 repeat the argument pattern of kinds 2 to 6.
                val args = (this.owner as ConsultationDoneActivityFragment).arguments
                if (args == null) {
                    throw IllegalStateException("Fragment ${this.owner} has null arguments");
                }

                result = args
            }
            9 -> {
                val args = (this.owner as ConsultationDoneWithPrescriptionActivityFragment).arguments
                if (args == null) {
                    throw IllegalStateException("Fragment ${this.owner} has null arguments");
                }

                result = args
            }
            10 -> {
                val args = (this.owner as ConsultationFailedActivityFragment).arguments
                if (args == null) {
                    throw IllegalStateException("Fragment ${this.owner} has null arguments");
                }

                result = args
            }
            11 -> {
                val args = (this.owner as ConsultationFinishedActivityFragment).arguments
                if (args == null) {
                    throw IllegalStateException("Fragment ${this.owner} has null arguments");
                }

                result = args
            }
            12 -> {
                val args = (this.owner as ConsultationPharmaActivityFragment).arguments
                if (args == null) {
                    throw IllegalStateException("Fragment ${this.owner} has null arguments");
                }

                result = args
            }
            13 -> {
                val args = (this.owner as ConsultationSummarizingActivityFragment).arguments
                if (args == null) {
                    throw IllegalStateException("Fragment ${this.owner} has null arguments");
                }

                result = args
            }
            14 -> {
                val args = (this.owner as ExpiredUnpaidOrderActivityFragment).arguments
                if (args == null) {
                    throw IllegalStateException("Fragment ${this.owner} has null arguments");
                }

                result = args
            }
            15 -> {
                val args = (this.owner as ExpiredUnpaidPharmaOrderActivityFragment).arguments
                if (args == null) {
                    throw IllegalStateException("Fragment ${this.owner} has null arguments");
                }

                result = args
            }
            16 -> {
                // Five required children are checked in order: the primary button, the secondary
                // button, a LinearLayout, then two TextViews. missingId is advanced before each
                // lookup.
                val layoutInflater = (this.owner as NSHOLandingActivity).layoutInflater
                val view = layoutInflater.inflate(2131558463, null, false)
                var missingId = 2131362105
                val primaryButton = ViewBindings.findChildViewById<PrimaryButtonView>(view, 2131362105)
                if (primaryButton != null) {
                    missingId = 2131362108
                    val secondaryButton = ViewBindings.findChildViewById<SecondaryButtonView>(view, 2131362108)
                    if (secondaryButton != null) {
                        missingId = 2131362338
                        // The LinearLayout is only checked for presence and is not passed to
                        // NSHOLandingBinding. If it is missing from the layout, inflation still
                        // fails here.
                        if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362338) != null) {
                            missingId = 2131363834
                            val firstText = ViewBindings.findChildViewById<TextView>(view, 2131363834)
                            if (firstText != null) {
                                missingId = 2131363835
                                val secondText = ViewBindings.findChildViewById<TextView>(view, 2131363835)
                                if (secondText != null) {
                                    // The views go to the binding in lookup order, first text
                                    // before second, with the root cast to FrameLayout.
                                    return NSHOLandingBinding(
                                        view as FrameLayout, primaryButton, secondaryButton, firstText, secondText
                                    )
                                }
                            }
                        }
                    }
                }
                // For example, if both buttons and the LinearLayout are found but the first
                // TextView is not, missingId is 2131363834 and the message names that resource.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            17 -> {
                // Kinds 17 to 24 follow the same argument pattern again, with the same
                // IllegalStateException on null arguments.
                val args = (this.owner as PaidOrderActivityFragment).arguments
                if (args == null) {
                    throw IllegalStateException("Fragment ${this.owner} has null arguments");
                }

                result = args
            }
            18 -> {
                val args = (this.owner as PaidPharmaOrderActivityFragment).arguments
                if (args == null) {
                    throw IllegalStateException("Fragment ${this.owner} has null arguments");
                }

                result = args
            }
            19 -> {
                val args = (this.owner as PendingApprovalOrderActivityFragment).arguments
                if (args == null) {
                    throw IllegalStateException("Fragment ${this.owner} has null arguments");
                }

                result = args
            }
            20 -> {
                val args = (this.owner as PreConsultationActivityFragment).arguments
                if (args == null) {
                    throw IllegalStateException("Fragment ${this.owner} has null arguments");
                }

                result = args
            }
            21 -> {
                val args = (this.owner as RejectedOrderActivityFragment).arguments
                if (args == null) {
                    throw IllegalStateException("Fragment ${this.owner} has null arguments");
                }

                result = args
            }
            22 -> {
                val args = (this.owner as UnpaidOrderActivityFragment).arguments
                if (args == null) {
                    throw IllegalStateException("Fragment ${this.owner} has null arguments");
                }

                result = args
            }
            23 -> {
                val args = (this.owner as UnpaidPharmaOrderActivityFragment).arguments
                if (args == null) {
                    throw IllegalStateException("Fragment ${this.owner} has null arguments");
                }

                result = args
            }
            24 -> {
                // This is the last argument case. AppointmentFlowInformerFragment's arguments are
                // returned the same way as in the earlier ones.
                val args = (this.owner as AppointmentFlowInformerFragment).arguments
                if (args == null) {
                    throw IllegalStateException("Fragment ${this.owner} has null arguments");
                }

                result = args
            }
            25 -> {
                // Kinds 25, 26 and 27 each look up the ids 2131362694 and 2131364057 in their own
                // layout. The image view is required but is not kept in the binding, and only the
                // text is passed on.
                val layoutInflater = (this.owner as RootNoticeActivity).layoutInflater
                val view = layoutInflater.inflate(2131558476, null, false)
                var missingId = 2131362694
                // If the image is absent, missingId is still 2131362694, so the message names the
                // image, not the text.
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362694) != null) {
                    missingId = 2131364057
                    val text = ViewBindings.findChildViewById<TextView>(view, 2131364057)
                    if (text != null) {
                        return FrameTextBinding(view as FrameLayout, text)
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            26 -> {
                val layoutInflater = (this.owner as StarterScreenActivity).layoutInflater
                val view = layoutInflater.inflate(2131558479, null, false)
                var missingId = 2131362694
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362694) != null) {
                    missingId = 2131364057
                    // Unlike kinds 25 and 27, this case looks up the text as AppCompatTextView and
                    // casts the root to ConstraintLayout.
                    val text = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364057)
                    if (text != null) {
                        return ConstraintTextBinding(view as ConstraintLayout, text)
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            27 -> {
                val layoutInflater = (this.owner as UpdateNoticeActivity).layoutInflater
                val view = layoutInflater.inflate(2131558483, null, false)
                var missingId = 2131362694
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362694) != null) {
                    missingId = 2131364057
                    val text = ViewBindings.findChildViewById<TextView>(view, 2131364057)
                    if (text != null) {
                        // The lookups match kind 25, but the result is FrameTextItemBinding rather
                        // than FrameTextBinding.
                        return FrameTextItemBinding(view as FrameLayout, text)
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            28 -> {
                // This is a root-only case that wraps the AuthActivity layout in
                // EmptyFrameBinding, with no child lookups.
                val layoutInflater = (this.owner as AuthActivity).layoutInflater
                val view = layoutInflater.inflate(2131558435, null, false)
                if (view == null) {
                    throw NullPointerException("rootView");
                }

                result = EmptyFrameBinding(view as FrameLayout)
            }
            else -> {
                // Every kind not matched above lands here. If kind is wrong and owner is some
                // other class, the failure is a ClassCastException on this cast.
                val layoutInflater = (this.owner as PinManagementActivity).layoutInflater
                val view = layoutInflater.inflate(2131558468, null, false)
                if (view == null) {
                    throw NullPointerException("rootView");
                }

                // FrameContainerBinding wraps only the root, cast to FrameLayout.
                result = FrameContainerBinding(view as FrameLayout)
            }
        }

        // Only the cases that assign result reach this line: the root-only bindings and every
        // argument case.
        return result
    }
}
