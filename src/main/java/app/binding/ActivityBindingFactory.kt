/*
 * Builds the typed view holder for one screen from a freshly inflated layout and hands it back
 * from invoke as Any. The kind value picks one branch. That branch casts host to one activity
 * class, inflates a layout resource through that activity's inflater, then looks up the required
 * child views one at a time in a fixed order. The first lookup that returns null ends the branch
 * with a NullPointerException naming that view's resource entry. Only when every lookup succeeds
 * is the root cast to its expected container type and passed, with the found views, to the
 * holder's constructor. Kind 25 is the exception: it leaves inflation to
 * ActivityBaseBinding.inflate.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseActivity2
import consultation.ConsultationBinding
import consultation.FaceVerificationBinding
import consultation.PocFaceCapturePreviewBinding
import consultation.PocVideoFaceDetectorBinding
import app.ui.binding.FrameLayoutBinding
import ekyc.EkycBinding
import foundation.ImageViewerBinding
import foundation.InAppQrCodeScannerBinding
import iam.AuthBinding
import iam.PinManagementBinding
import iam.UserProfileBinding
import app.ui.layout.ActivePlansBinding
import app.ui.layout.ActivePlansTncBinding
import app.ui.layout.FitLandingBinding
import app.ui.layout.PlanListBinding
import app.ui.layout.ProgramDetailBinding
import app.ui.layout.ProgramSubListBinding
import app.ui.layout.ProgramTncBinding
import app.viewbinding.ActivityBaseBinding
import app.viewbinding.ActivityDetailBinding
import app.viewbinding.AppointmentOrderBinding
import app.viewbinding.ArticleBinding
import app.viewbinding.ConstraintTextBinding
import app.viewbinding.CoreBinding
import app.viewbinding.FrameTextItemBinding
import app.viewbinding.FrameTextPanelBinding
import app.viewbinding.HealthConnectBinding
import app.viewbinding.NshoLandingBinding
import app.viewbinding.PrescriptionOrderBinding
import webapp.InAppWebBinding
import com.budiyev.android.codescanner.CodeScannerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.galvara.consultation.service.verifcation.camera.GraphicOverlay
import com.galvara.consultation.ui.ConsultationActivity
import com.galvara.consultation.ui.FaceVerificationActivity
import com.galvara.consultation.ui.poc.POCFaceCapturePreviewActivity
import com.galvara.consultation.ui.poc.POCVideoFaceDetectorActivity
import com.galvara.consultation.view.FaceShapeView
import com.galvara.core.view.BannerImageView
import com.galvara.core.view.CheckBoxView
import com.galvara.core.view.DefaultIxteBexView
import com.galvara.core.view.IconButtonView
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.SecondaryButtonView
import com.galvara.core.view.SeparatorView
import com.galvara.core.view.ToolbarView
import com.galvara.doctor.ui.DoctorActivity
import com.galvara.ekyc.ui.EKYCActivity
import com.galvara.fit.ui.ActivePlansActivity
import com.galvara.fit.ui.ActivePlansTNCActivity
import com.galvara.fit.ui.FitLandingActivity
import com.galvara.fit.ui.program.PlanListActivity
import com.galvara.fit.ui.program.ProgramDetailActivity
import com.galvara.fit.ui.program.ProgramSubListActivity
import com.galvara.fit.ui.program.ProgramTNCActivity
import com.galvara.fit.view.program.ActivePlanView
import com.galvara.fit.view.program.ProgramDetailView
import com.galvara.foundation.ui.ImageViewerActivity
import com.galvara.foundation.ui.InAppQRCodeScanner
import com.galvara.iam.ui.AuthActivity
import com.galvara.iam.ui.PinManagementActivity
import com.galvara.iam.ui.UserProfileActivity
import com.galvara.webapp.ui.InAppWebActivity
import com.ortiz.touchview.TouchImageView
import com.weldalia.elrotra.core.activity.ui.ActivityDetailActivity
import com.weldalia.elrotra.core.activity.ui.NSHOLandingActivity
import com.weldalia.elrotra.core.article.ArticleActivity
import com.weldalia.elrotra.core.ui.CoreActivity
import com.weldalia.elrotra.order.AppointmentOrderActivity
import com.weldalia.elrotra.order.PrescriptionOrderActivity
import com.weldalia.elrotra.ui.calendar.CalendarActivity
import com.weldalia.elrotra.ui.healthconnect.HealthConnectActivity
import com.weldalia.elrotra.view.splashscreen.RootNoticeActivity
import com.weldalia.elrotra.view.splashscreen.StarterScreenActivity
import com.weldalia.elrotra.view.splashscreen.UpdateNoticeActivity
import handlers.Function0

/** Inflates the view binding of the activity selected by [kind]. */
class ActivityBindingFactory(
    @JvmField val host: BaseActivity2,
    @JvmField val kind: Int,
) : Function0 {
    /**
     * Values 0 through 28 each have their own branch, and any other value, negatives included,
     * falls to the else branch. Nothing is cached, so each call inflates a new view tree and
     * builds a new holder. The result is typed Any, so the caller has to cast it to the holder
     * class that matches kind. Apart from the missing-view NullPointerException, a
     * ClassCastException is thrown when host is not the activity class a branch expects, or when
     * the inflated root is not the container type that branch casts it to.
     */
    override fun invoke(): Any {
        // Every branch either returns or throws, so the when is exhaustive over all Int values and
        // no code follows it.
        when (kind) {
            0 -> {
                // The cast pins kind 0 to one activity class. A host of any other class fails here
                // with ClassCastException, before anything is inflated.
                val inflater: LayoutInflater = (host as InAppWebActivity).getLayoutInflater()
                // The layout is inflated with no parent and attachToRoot false, so the tree stays
                // detached and nothing is added to the activity's window in this method.
                val root: View = inflater.inflate(2131558459, null, false)
                // ViewBindings.findChildViewById searches the children of root and their
                // descendants for the ID and returns null when nothing matches, or when root is
                // not a ViewGroup. The cast to the declared type is unchecked inside the lookup,
                // so a view of another type under this ID fails as ClassCastException, not with
                // the missing-view message.
                val viewBack: IconButtonView? = ViewBindings.findChildViewById(root, 2131362047)
                // viewId always holds the ID of the lookup that is about to run, so when a lookup
                // returns null, the throw below reports exactly that ID.
                var viewId: Int
                if (viewBack != null) {
                    // viewId is set before each lookup. For example, if the back button is found
                    // but the lookup for 2131363652 returns null, the nested ifs fall through with
                    // viewId still 2131363652, and that ID is what gets reported.
                    viewId = 2131363652
                    val viewProgress: LinearLayout? = ViewBindings.findChildViewById(root, 2131363652)
                    if (viewProgress != null) {
                        viewId = 2131364010
                        val viewTitle: TextView? = ViewBindings.findChildViewById(root, 2131364010)
                        if (viewTitle != null) {
                            viewId = 2131364141
                            val webInAppWebview: WebView? = ViewBindings.findChildViewById(root, 2131364141)
                            if (webInAppWebview != null) {
                                // The root is cast to FrameLayout only after all four children are
                                // confirmed, so a root of another type throws ClassCastException
                                // here rather than earlier.
                                return InAppWebBinding(
                                    root as FrameLayout,
                                    viewBack,
                                    viewProgress,
                                    viewTitle,
                                    webInAppWebview,
                                )
                            }
                        }
                    }
                } else {
                    // The first lookup failed, so its ID is recorded for the message. The later
                    // lookups never ran.
                    viewId = 2131362047
                }
                // getResources().getResourceName turns the numeric ID into its package:type/entry
                // name, so the message shows a readable entry instead of a bare integer.
                val missing: String = root.getResources().getResourceName(viewId)
                // Every failed lookup in this branch reaches this single throw, whichever nesting
                // level it failed at.
                throw NullPointerException(("Missing required view with ID: ".plus(missing)))
            }
            1 -> {
                val inflater: LayoutInflater = (host as ActivityDetailActivity).getLayoutInflater()
                // Root-only layouts need no child lookups. The inflated root is the only thing
                // handed to the holder.
                val root: View? = inflater.inflate(2131558430, null, false)
                if (root != null) {
                    // The root must be a FrameLayout, otherwise the cast throws
                    // ClassCastException.
                    return ActivityDetailBinding(root as FrameLayout)
                }
                // A null root throws with the short message rootView rather than the missing-view
                // format, because there is no child ID to name.
                throw NullPointerException("rootView")
            }
            2 -> {
                val inflater: LayoutInflater = (host as NSHOLandingActivity).getLayoutInflater()
                val root: View = inflater.inflate(2131558468, null, false)
                // Five lookups run in order: 2131362106, 2131362109, 2131362338, 2131363854,
                // 2131363855. Only the first two branches record their own ID in an else; deeper
                // failures fall through with viewId already set.
                val viewPlan: PrimaryButtonView? = ViewBindings.findChildViewById(root, 2131362106)
                var viewId: Int
                if (viewPlan != null) {
                    // No viewId assignment comes before this lookup, so its failure is reported
                    // through the else further down, which writes 2131362109.
                    val viewPrimary: SecondaryButtonView? = ViewBindings.findChildViewById(root, 2131362109)
                    if (viewPrimary != null) {
                        viewId = 2131362338
                        // The LinearLayout at 2131362338 must be present for the branch to
                        // succeed, but it is not among the arguments passed to NshoLandingBinding.
                        val viewSecondary: LinearLayout? = ViewBindings.findChildViewById(root, 2131362338)
                        if (viewSecondary != null) {
                            viewId = 2131363854
                            val appvertextHereBelow: TextView? = ViewBindings.findChildViewById(root, 2131363854)
                            if (appvertextHereBelow != null) {
                                viewId = 2131363855
                                val appvertextHereBelow2: TextView? = ViewBindings.findChildViewById(root, 2131363855)
                                if (appvertextHereBelow2 != null) {
                                    // Trace: with viewPlan and viewPrimary found, a null at
                                    // 2131363854 leaves viewId at 2131363854, and that entry name
                                    // is thrown. Reaching this return requires all five lookups to
                                    // succeed.
                                    return NshoLandingBinding(
                                        root as FrameLayout,
                                        viewPlan,
                                        viewPrimary,
                                        appvertextHereBelow,
                                        appvertextHereBelow2,
                                    )
                                }
                            }
                        }
                    } else {
                        // The first lookup succeeded and the second returned null, so the reported
                        // ID is the second one's.
                        viewId = 2131362109
                    }
                } else {
                    // The first lookup returned null, so none of the later lookups ran.
                    viewId = 2131362106
                }
                val missing: String = root.getResources().getResourceName(viewId)
                throw NullPointerException(("Missing required view with ID: ".plus(missing)))
            }
            3 -> {
                val inflater: LayoutInflater = (host as ConsultationActivity).getLayoutInflater()
                // Same root-only pattern as kind 1, for a different activity class and layout.
                val root: View? = inflater.inflate(2131558444, null, false)
                if (root != null) {
                    // The root must be a FrameLayout, otherwise this cast throws
                    // ClassCastException.
                    return ConsultationBinding(root as FrameLayout)
                }
                throw NullPointerException("rootView")
            }
            4 -> {
                val inflater: LayoutInflater = (host as FaceVerificationActivity).getLayoutInflater()
                val root: View = inflater.inflate(2131558452, null, false)
                // Unlike most branches, this one casts the root before any lookup. A layout whose
                // root is not a FrameLayout throws ClassCastException even if every child exists.
                val parent: FrameLayout = root as FrameLayout
                // Four lookups run in order: 2131362563, 2131362614, 2131363259, 2131363931.
                val faceShapeView: FaceShapeView? = ViewBindings.findChildViewById(root, 2131362563)
                var viewId: Int
                if (faceShapeView != null) {
                    // The overlay type comes from the verifcation.camera package. Kind 11 uses the
                    // GraphicOverlay from the camerax package for the same ID 2131362614.
                    val fireFaceOverlay: GraphicOverlay? = ViewBindings.findChildViewById(root, 2131362614)
                    if (fireFaceOverlay != null) {
                        viewId = 2131363259
                        val viewFinder: PreviewView? = ViewBindings.findChildViewById(root, 2131363259)
                        if (viewFinder != null) {
                            viewId = 2131363931
                            val viewFaceDetectionFailed: TextView? = ViewBindings.findChildViewById(root, 2131363931)
                            if (viewFaceDetectionFailed != null) {
                                // The same FrameLayout instance is passed as both of the first two
                                // constructor arguments, so those two fields of the holder refer
                                // to one view.
                                return FaceVerificationBinding(
                                    parent,
                                    parent,
                                    faceShapeView,
                                    fireFaceOverlay,
                                    viewFinder,
                                    viewFaceDetectionFailed,
                                )
                            }
                        }
                    } else {
                        // The shape view was found but the overlay lookup failed, so the overlay's
                        // ID is reported.
                        viewId = 2131362614
                    }
                } else {
                    // The first lookup failed, so the three later ones never ran.
                    viewId = 2131362563
                }
                val missing: String = root.getResources().getResourceName(viewId)
                throw NullPointerException(("Missing required view with ID: ".plus(missing)))
            }
            5 -> {
                val inflater: LayoutInflater = (host as RootNoticeActivity).getLayoutInflater()
                val root: View = inflater.inflate(2131558486, null, false)
                var viewId: Int
                // The explicit type argument is needed because the result is only compared with
                // null. The image at 2131362695 must exist, but it does not go into the holder.
                if (ViewBindings.findChildViewById<AppCompatImageView>(root, 2131362695) == null) {
                    viewId = 2131362695
                } else {
                    // viewId switches to the text view's ID just before that lookup, so only these
                    // two IDs can ever appear in this branch's message.
                    viewId = 2131364081
                    val noticeText: TextView? = ViewBindings.findChildViewById(root, 2131364081)
                    if (noticeText != null) {
                        // FrameTextItemBinding receives the FrameLayout root and the text view.
                        // The required image is checked but not stored.
                        return FrameTextItemBinding(root as FrameLayout, noticeText)
                    }
                }
                val missing: String = root.getResources().getResourceName(viewId)
                throw NullPointerException(("Missing required view with ID: ".plus(missing)))
            }
            6 -> {
                // Same two-lookup structure as kind 5 and on the same IDs, but this branch expects
                // an AppCompatTextView and a ConstraintLayout root.
                val inflater: LayoutInflater = (host as StarterScreenActivity).getLayoutInflater()
                val root: View = inflater.inflate(2131558489, null, false)
                var viewId: Int
                if (ViewBindings.findChildViewById<AppCompatImageView>(root, 2131362695) == null) {
                    viewId = 2131362695
                } else {
                    viewId = 2131364081
                    val splashText: AppCompatTextView? = ViewBindings.findChildViewById(root, 2131364081)
                    if (splashText != null) {
                        // If the layout's root is not a ConstraintLayout, this cast throws
                        // ClassCastException after both lookups have already succeeded.
                        return ConstraintTextBinding(root as ConstraintLayout, splashText)
                    }
                }
                val missing: String = root.getResources().getResourceName(viewId)
                throw NullPointerException(("Missing required view with ID: ".plus(missing)))
            }
            7 -> {
                // Same two-step check as kind 5, producing FrameTextPanelBinding from another
                // layout.
                val inflater: LayoutInflater = (host as UpdateNoticeActivity).getLayoutInflater()
                val root: View = inflater.inflate(2131558493, null, false)
                var viewId: Int
                if (ViewBindings.findChildViewById<AppCompatImageView>(root, 2131362695) == null) {
                    viewId = 2131362695
                } else {
                    viewId = 2131364081
                    val noticeText: TextView? = ViewBindings.findChildViewById(root, 2131364081)
                    if (noticeText != null) {
                        // The FrameLayout root and text view go to FrameTextPanelBinding, and the
                        // image is again only checked.
                        return FrameTextPanelBinding(root as FrameLayout, noticeText)
                    }
                }
                val missing: String = root.getResources().getResourceName(viewId)
                throw NullPointerException(("Missing required view with ID: ".plus(missing)))
            }
            8 -> {
                // This branch has a single required child, so it needs no viewId variable.
                val inflater: LayoutInflater = (host as EKYCActivity).getLayoutInflater()
                val root: View = inflater.inflate(2131558450, null, false)
                // ID 2131363652 is a ToolbarView here and in several other branches, but in kind 0
                // the same ID is looked up as a LinearLayout. The type each branch expects depends
                // on its own layout.
                val viewToolbar: ToolbarView? = ViewBindings.findChildViewById(root, 2131363652)
                if (viewToolbar != null) {
                    return EkycBinding(root as FrameLayout, viewToolbar)
                } else {
                    // The literal ID is passed directly because it is the only lookup that can
                    // fail in this branch.
                    val missing: String = root.getResources().getResourceName(2131363652)
                    throw NullPointerException(("Missing required view with ID: ".plus(missing)))
                }
            }
            9 -> {
                // Five lookups run in order: 2131362762, 2131363652, 2131363756, 2131363768,
                // 2131364010. The holder takes a LinearLayout root.
                val inflater: LayoutInflater = (host as ArticleActivity).getLayoutInflater()
                val root: View = inflater.inflate(2131558437, null, false)
                var viewId: Int
                val viewArticleImage: BannerImageView? = ViewBindings.findChildViewById(root, 2131362762)
                if (viewArticleImage != null) {
                    // No viewId assignment comes before this lookup. A null result is reported
                    // through the else further down, which writes 2131363652.
                    val textview: ToolbarView? = ViewBindings.findChildViewById(root, 2131363652)
                    if (textview != null) {
                        viewId = 2131363756
                        val textviewTitle: TextView? = ViewBindings.findChildViewById(root, 2131363756)
                        if (textviewTitle != null) {
                            viewId = 2131363768
                            val viewOrderOpenAt: TextView? = ViewBindings.findChildViewById(root, 2131363768)
                            if (viewOrderOpenAt != null) {
                                viewId = 2131364010
                                val textviewTitle2: TextView? = ViewBindings.findChildViewById(root, 2131364010)
                                if (textviewTitle2 != null) {
                                    // Trace: with the image, toolbar and first title found, a null
                                    // at 2131363768 leaves viewId at 2131363768, and that entry
                                    // name is thrown. All five lookups have to succeed to reach
                                    // this return.
                                    return ArticleBinding(
                                        root as LinearLayout,
                                        viewArticleImage,
                                        textview,
                                        textviewTitle,
                                        viewOrderOpenAt,
                                        textviewTitle2,
                                    )
                                }
                            }
                        }
                    } else {
                        viewId = 2131363652
                    }
                } else {
                    // The banner image lookup failed first, so its ID is the one reported.
                    viewId = 2131362762
                }
                val missing: String = root.getResources().getResourceName(viewId)
                throw NullPointerException(("Missing required view with ID: ".plus(missing)))
            }
            10 -> {
                // Two lookups run in order: the button at 2131362078, then the image at
                // 2131362768. The root must be a LinearLayout.
                val inflater: LayoutInflater = (host as POCFaceCapturePreviewActivity).getLayoutInflater()
                val root: View = inflater.inflate(2131558477, null, false)
                var viewId: Int
                val primaryButtonView: PrimaryButtonView? = ViewBindings.findChildViewById(root, 2131362078)
                if (primaryButtonView != null) {
                    viewId = 2131362768
                    val viewImage: ImageView? = ViewBindings.findChildViewById(root, 2131362768)
                    if (viewImage != null) {
                        return PocFaceCapturePreviewBinding(root as LinearLayout, primaryButtonView, viewImage)
                    }
                } else {
                    // The button lookup failed, so the image lookup was skipped.
                    viewId = 2131362078
                }
                val missing: String = root.getResources().getResourceName(viewId)
                throw NullPointerException(("Missing required view with ID: ".plus(missing)))
            }
            11 -> {
                // Seven lookups run in order: two check boxes, the overlay, the preview, then
                // three FrameLayouts at 2131364108, 2131364111 and 2131364115.
                val inflater: LayoutInflater = (host as POCVideoFaceDetectorActivity).getLayoutInflater()
                val root: View = inflater.inflate(2131558478, null, false)
                var viewId: Int
                val firstCheckBox: CheckBoxView? = ViewBindings.findChildViewById(root, 2131362224)
                if (firstCheckBox != null) {
                    val secondCheckBox: CheckBoxView? = ViewBindings.findChildViewById(root, 2131362225)
                    if (secondCheckBox != null) {
                        viewId = 2131362614
                        // The type is written fully qualified because the imported GraphicOverlay
                        // name refers to the class in the verifcation.camera package. This lookup
                        // needs the camerax one.
                        val viewFaceOverlay: com.galvara.consultation.service.camerax.GraphicOverlay? =
                            ViewBindings.findChildViewById(root, 2131362614)
                        if (viewFaceOverlay != null) {
                            viewId = 2131363259
                            val viewFinder: PreviewView? = ViewBindings.findChildViewById(root, 2131363259)
                            if (viewFinder != null) {
                                viewId = 2131364108
                                val vertical: FrameLayout? = ViewBindings.findChildViewById(root, 2131364108)
                                if (vertical != null) {
                                    viewId = 2131364111
                                    val horizontal: FrameLayout? = ViewBindings.findChildViewById(root, 2131364111)
                                    if (horizontal != null) {
                                        viewId = 2131364115
                                        val topLeft: FrameLayout? = ViewBindings.findChildViewById(root, 2131364115)
                                        if (topLeft != null) {
                                            // Every one of the seven found views goes into the
                                            // holder, in lookup order, after the FrameLayout root.
                                            return PocVideoFaceDetectorBinding(
                                                root as FrameLayout,
                                                firstCheckBox,
                                                secondCheckBox,
                                                viewFaceOverlay,
                                                viewFinder,
                                                vertical,
                                                horizontal,
                                                topLeft,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // The first check box was found but the second was not, so 2131362225 is
                        // reported.
                        viewId = 2131362225
                    }
                } else {
                    // The first check box was missing, so none of the other six lookups ran.
                    viewId = 2131362224
                }
                val missing: String = root.getResources().getResourceName(viewId)
                throw NullPointerException(("Missing required view with ID: ".plus(missing)))
            }
            12 -> {
                // Two lookups run in order: the bottom navigation view, then the ViewPager2. The
                // root must be a FrameLayout.
                val inflater: LayoutInflater = (host as CoreActivity).getLayoutInflater()
                val root: View = inflater.inflate(2131558445, null, false)
                val viewNavBottomtab: BottomNavigationView? = ViewBindings.findChildViewById(root, 2131362007)
                var viewId: Int
                if (viewNavBottomtab != null) {
                    viewId = 2131364140
                    val viewPager: ViewPager2? = ViewBindings.findChildViewById(root, 2131364140)
                    if (viewPager != null) {
                        return CoreBinding(root as FrameLayout, viewNavBottomtab, viewPager)
                    }
                } else {
                    // The navigation view lookup failed, so the pager lookup was skipped.
                    viewId = 2131362007
                }
                val missing: String = root.getResources().getResourceName(viewId)
                throw NullPointerException(("Missing required view with ID: ".plus(missing)))
            }
            13 -> {
                // Two lookups run in order, the plan view and then the toolbar, and the root must
                // be a LinearLayout. Kinds 16 and 17 follow this same shape with different first
                // views.
                val inflater: LayoutInflater = (host as ActivePlansActivity).getLayoutInflater()
                val root: View = inflater.inflate(2131558428, null, false)
                var viewId: Int
                val viewActiveplanview: ActivePlanView? = ViewBindings.findChildViewById(root, 2131361908)
                if (viewActiveplanview != null) {
                    viewId = 2131363652
                    val toolbartoolbar: ToolbarView? = ViewBindings.findChildViewById(root, 2131363652)
                    if (toolbartoolbar != null) {
                        return ActivePlansBinding(root as LinearLayout, viewActiveplanview, toolbartoolbar)
                    }
                } else {
                    viewId = 2131361908
                }
                val missing: String = root.getResources().getResourceName(viewId)
                throw NullPointerException(("Missing required view with ID: ".plus(missing)))
            }
            14 -> {
                // Three lookups run in order: toolbar 2131363652, then text views 2131363915 and
                // 2131363998. The root must be a LinearLayout.
                val inflater: LayoutInflater = (host as ActivePlansTNCActivity).getLayoutInflater()
                val root: View = inflater.inflate(2131558429, null, false)
                var viewId: Int
                val viewToolbar: ToolbarView? = ViewBindings.findChildViewById(root, 2131363652)
                if (viewToolbar != null) {
                    // No viewId assignment comes before this lookup. Its failure is reported by
                    // the else further down, which writes 2131363915.
                    val textview: TextView? = ViewBindings.findChildViewById(root, 2131363915)
                    if (textview != null) {
                        viewId = 2131363998
                        val viewTnc: TextView? = ViewBindings.findChildViewById(root, 2131363998)
                        if (viewTnc != null) {
                            return ActivePlansTncBinding(root as LinearLayout, viewToolbar, textview, viewTnc)
                        }
                    } else {
                        viewId = 2131363915
                    }
                } else {
                    // The toolbar lookup failed first, so the two text lookups never ran.
                    viewId = 2131363652
                }
                val missing: String = root.getResources().getResourceName(viewId)
                throw NullPointerException(("Missing required view with ID: ".plus(missing)))
            }
            15 -> {
                val inflater: LayoutInflater = (host as FitLandingActivity).getLayoutInflater()
                val root: View = inflater.inflate(2131558453, null, false)
                // Single lookup of the close image at 2131362024, with the literal ID reused in
                // the message.
                val viewClose: ImageView? = ViewBindings.findChildViewById(root, 2131362024)
                if (viewClose != null) {
                    return FitLandingBinding(root as FrameLayout, viewClose)
                } else {
                    val missing: String = root.getResources().getResourceName(2131362024)
                    throw NullPointerException(("Missing required view with ID: ".plus(missing)))
                }
            }
            16 -> {
                // Two lookups run in order, the RecyclerView at 2131363384 and then the toolbar.
                // The root must be a LinearLayout.
                val inflater: LayoutInflater = (host as PlanListActivity).getLayoutInflater()
                val root: View = inflater.inflate(2131558475, null, false)
                var viewId: Int
                val viewProgramlist: RecyclerView? = ViewBindings.findChildViewById(root, 2131363384)
                if (viewProgramlist != null) {
                    viewId = 2131363652
                    val toolbartoolbar: ToolbarView? = ViewBindings.findChildViewById(root, 2131363652)
                    if (toolbartoolbar != null) {
                        return PlanListBinding(root as LinearLayout, viewProgramlist, toolbartoolbar)
                    }
                } else {
                    viewId = 2131363384
                }
                val missing: String = root.getResources().getResourceName(viewId)
                throw NullPointerException(("Missing required view with ID: ".plus(missing)))
            }
            17 -> {
                // Same two-lookup shape as kind 16, but the first required view is a
                // ProgramDetailView at 2131363271.
                val inflater: LayoutInflater = (host as ProgramDetailActivity).getLayoutInflater()
                val root: View = inflater.inflate(2131558483, null, false)
                var viewId: Int
                val viewProgramdetailview: ProgramDetailView? = ViewBindings.findChildViewById(root, 2131363271)
                if (viewProgramdetailview != null) {
                    viewId = 2131363652
                    val toolbartoolbar: ToolbarView? = ViewBindings.findChildViewById(root, 2131363652)
                    if (toolbartoolbar != null) {
                        return ProgramDetailBinding(root as LinearLayout, viewProgramdetailview, toolbartoolbar)
                    }
                } else {
                    viewId = 2131363271
                }
                val missing: String = root.getResources().getResourceName(viewId)
                throw NullPointerException(("Missing required view with ID: ".plus(missing)))
            }
            18 -> {
                // This branch runs ten lookups in order. The first three have no preceding viewId
                // assignment and report through the three else branches further down. From
                // 2131363466 onward, viewId is written just before each lookup.
                val inflater: LayoutInflater = (host as ProgramSubListActivity).getLayoutInflater()
                val root: View = inflater.inflate(2131558484, null, false)
                var viewId: Int
                val viewBar: LinearLayout? = ViewBindings.findChildViewById(root, 2131361796)
                if (viewBar != null) {
                    val viewProgramlistBanner: RecyclerView? = ViewBindings.findChildViewById(root, 2131363348)
                    if (viewProgramlistBanner != null) {
                        // If this second RecyclerView is null, control reaches the else that
                        // records 2131363367. The first two lookups had already succeeded by then.
                        val viewProgramlistSlide: RecyclerView? = ViewBindings.findChildViewById(root, 2131363367)
                        if (viewProgramlistSlide != null) {
                            viewId = 2131363466
                            val viewProgramlistVideoSeparator: SeparatorView? = ViewBindings.findChildViewById(root, 2131363466)
                            if (viewProgramlistVideoSeparator != null) {
                                viewId = 2131363652
                                val toolbarView: ToolbarView? = ViewBindings.findChildViewById(root, 2131363652)
                                if (toolbarView != null) {
                                    viewId = 2131363683
                                    val tvPackage: TextView? = ViewBindings.findChildViewById(root, 2131363683)
                                    if (tvPackage != null) {
                                        viewId = 2131363801
                                        val tv_program_video_hint: TextView? = ViewBindings.findChildViewById(root, 2131363801)
                                        if (tv_program_video_hint != null) {
                                            viewId = 2131363802
                                            val tv_program_video_title: TextView? = ViewBindings.findChildViewById(root, 2131363802)
                                            if (tv_program_video_title != null) {
                                                viewId = 2131363824
                                                val tvTitleVODContent: TextView? = ViewBindings.findChildViewById(root, 2131363824)
                                                if (tvTitleVODContent != null) {
                                                    // All nine found views are passed, in lookup order,
                                                    // after the LinearLayout root. Reaching this return
                                                    // needs ten successful lookups.
                                                    return ProgramSubListBinding(
                                                        root as LinearLayout,
                                                        viewBar,
                                                        viewProgramlistBanner,
                                                        viewProgramlistSlide,
                                                        viewProgramlistVideoSeparator,
                                                        toolbarView,
                                                        tvPackage,
                                                        tv_program_video_hint,
                                                        tv_program_video_title,
                                                        tvTitleVODContent,
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            viewId = 2131363367
                        }
                    } else {
                        viewId = 2131363348
                    }
                } else {
                    // The LinearLayout lookup at 2131361796 failed first, so it is the reported
                    // ID.
                    viewId = 2131361796
                }
                val missing: String = root.getResources().getResourceName(viewId)
                throw NullPointerException(("Missing required view with ID: ".plus(missing)))
            }
            19 -> {
                val inflater: LayoutInflater = (host as ProgramTNCActivity).getLayoutInflater()
                val root: View = inflater.inflate(2131558485, null, false)
                var viewId: Int
                // Six lookups run in order: image 2131362769, toolbar, then text views 2131363827,
                // 2131363851, 2131363915 and 2131363998. Each one must succeed before the next
                // runs.
                val viewImage: ImageView? = ViewBindings.findChildViewById(root, 2131362769)
                if (viewImage != null) {
                    viewId = 2131363652
                    val toolbarView: ToolbarView? = ViewBindings.findChildViewById(root, 2131363652)
                    if (toolbarView != null) {
                        viewId = 2131363827
                        val tvSubtitle: TextView? = ViewBindings.findChildViewById(root, 2131363827)
                        if (tvSubtitle != null) {
                            viewId = 2131363851
                            val tvTitle: TextView? = ViewBindings.findChildViewById(root, 2131363851)
                            if (tvTitle != null) {
                                viewId = 2131363915
                                val textviewTitle: TextView? = ViewBindings.findChildViewById(root, 2131363915)
                                if (textviewTitle != null) {
                                    viewId = 2131363998
                                    val viewTnc: TextView? = ViewBindings.findChildViewById(root, 2131363998)
                                    if (viewTnc != null) {
                                        // ProgramTncBinding receives the root, the toolbar and
                                        // three of the text views. The image and the text view at
                                        // 2131363827 must exist but are not among its arguments.
                                        return ProgramTncBinding(root as LinearLayout, toolbarView, tvTitle, textviewTitle, viewTnc)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // The image lookup failed first, so every later lookup was skipped.
                    viewId = 2131362769
                }
                val missing: String = root.getResources().getResourceName(viewId)
                throw NullPointerException(("Missing required view with ID: ".plus(missing)))
            }
            20 -> {
                val inflater: LayoutInflater = (host as DoctorActivity).getLayoutInflater()
                // Root-only pattern again: this holder wraps just the FrameLayout root of the
                // inflated layout.
                val root: View? = inflater.inflate(2131558448, null, false)
                if (root != null) {
                    return FrameLayoutBinding(root as FrameLayout)
                }
                throw NullPointerException("rootView")
            }
            21 -> {
                val inflater: LayoutInflater = (host as ImageViewerActivity).getLayoutInflater()
                // Two lookups run in order: the back image at 2131362047, an ID that kind 0 looks
                // up as an IconButtonView, then the TouchImageView at 2131363662.
                val root: View = inflater.inflate(2131558457, null, false)
                var viewId: Int
                val viewBack: ImageView? = ViewBindings.findChildViewById(root, 2131362047)
                if (viewBack != null) {
                    viewId = 2131363662
                    val viewImage: TouchImageView? = ViewBindings.findChildViewById(root, 2131363662)
                    if (viewImage != null) {
                        return ImageViewerBinding(root as FrameLayout, viewBack, viewImage)
                    }
                } else {
                    viewId = 2131362047
                }
                val missing: String = root.getResources().getResourceName(viewId)
                throw NullPointerException(("Missing required view with ID: ".plus(missing)))
            }
            22 -> {
                // Two lookups run in order, the toolbar and then the CodeScannerView at
                // 2131364120. The root must be a LinearLayout.
                val inflater: LayoutInflater = (host as InAppQRCodeScanner).getLayoutInflater()
                val root: View = inflater.inflate(2131558458, null, false)
                var viewId: Int
                val viewToolbar: ToolbarView? = ViewBindings.findChildViewById(root, 2131363652)
                if (viewToolbar != null) {
                    viewId = 2131364120
                    val qrScanner: CodeScannerView? = ViewBindings.findChildViewById(root, 2131364120)
                    if (qrScanner != null) {
                        return InAppQrCodeScannerBinding(root as LinearLayout, viewToolbar, qrScanner)
                    }
                } else {
                    viewId = 2131363652
                }
                val missing: String = root.getResources().getResourceName(viewId)
                throw NullPointerException(("Missing required view with ID: ".plus(missing)))
            }
            23 -> {
                // This branch runs fifteen lookups, and the deepest one must succeed before the
                // holder is built. Only the first lookup reports through an else. For every later
                // lookup, viewId is set just before it runs.
                val inflater: LayoutInflater = (host as AppointmentOrderActivity).getLayoutInflater()
                val root: View = inflater.inflate(2131558436, null, false)
                var viewId: Int
                val primaryButtonView: PrimaryButtonView? = ViewBindings.findChildViewById(root, 2131362096)
                if (primaryButtonView != null) {
                    viewId = 2131362339
                    val viewSubTitle1: LinearLayout? = ViewBindings.findChildViewById(root, 2131362339)
                    if (viewSubTitle1 != null) {
                        viewId = 2131362359
                        // Trace: with the button and the first LinearLayout found, a null here
                        // leaves viewId at 2131362359, and the thrown message names that entry.
                        val viewSubTitle2: LinearLayout? = ViewBindings.findChildViewById(root, 2131362359)
                        if (viewSubTitle2 != null) {
                            viewId = 2131362360
                            val viewSubTitle3: LinearLayout? = ViewBindings.findChildViewById(root, 2131362360)
                            if (viewSubTitle3 != null) {
                                viewId = 2131362376
                                val viewSubTitle4: LinearLayout? = ViewBindings.findChildViewById(root, 2131362376)
                                if (viewSubTitle4 != null) {
                                    viewId = 2131362381
                                    val viewSubTitle5: LinearLayout? = ViewBindings.findChildViewById(root, 2131362381)
                                    if (viewSubTitle5 != null) {
                                        viewId = 2131362753
                                        val viewContactDoctor: ImageView? = ViewBindings.findChildViewById(root, 2131362753)
                                        if (viewContactDoctor != null) {
                                            viewId = 2131363652
                                            val toolbarView: ToolbarView? = ViewBindings.findChildViewById(root, 2131363652)
                                            if (toolbarView != null) {
                                                viewId = 2131363693
                                                val tvPackage: TextView? = ViewBindings.findChildViewById(root, 2131363693)
                                                if (tvPackage != null) {
                                                    viewId = 2131363767
                                                    val viewOrderNumber: TextView? = ViewBindings.findChildViewById(root, 2131363767)
                                                    if (viewOrderNumber != null) {
                                                        viewId = 2131363889
                                                        val viewSubTitle1Text: TextView? = ViewBindings.findChildViewById(root, 2131363889)
                                                        if (viewSubTitle1Text != null) {
                                                            viewId = 2131363976
                                                            val viewSubTitle2Text: TextView? = ViewBindings.findChildViewById(root, 2131363976)
                                                            if (viewSubTitle2Text != null) {
                                                                viewId = 2131363993
                                                                val viewSubTitle3Text: TextView? = ViewBindings.findChildViewById(root, 2131363993)
                                                                if (viewSubTitle3Text != null) {
                                                                    viewId = 2131364004
                                                                    val viewSubTitle4Text: TextView? = ViewBindings.findChildViewById(root, 2131364004)
                                                                    if (viewSubTitle4Text != null) {
                                                                        viewId = 2131364113
                                                                        val vtvDoctorName: DefaultIxteBexView? = ViewBindings.findChildViewById(root, 2131364113)
                                                                        if (vtvDoctorName != null) {
                                                                            // All fifteen found views are passed to
                                                                            // AppointmentOrderBinding, in lookup order, after
                                                                            // the LinearLayout root.
                                                                            return AppointmentOrderBinding(
                                                                                root as LinearLayout,
                                                                                primaryButtonView,
                                                                                viewSubTitle1,
                                                                                viewSubTitle2,
                                                                                viewSubTitle3,
                                                                                viewSubTitle4,
                                                                                viewSubTitle5,
                                                                                viewContactDoctor,
                                                                                toolbarView,
                                                                                tvPackage,
                                                                                viewOrderNumber,
                                                                                viewSubTitle1Text,
                                                                                viewSubTitle2Text,
                                                                                viewSubTitle3Text,
                                                                                viewSubTitle4Text,
                                                                                vtvDoctorName,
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
                } else {
                    // The button at 2131362096 is the first requirement, so its absence is
                    // reported without any further lookups.
                    viewId = 2131362096
                }
                val missing: String = root.getResources().getResourceName(viewId)
                throw NullPointerException(("Missing required view with ID: ".plus(missing)))
            }
            24 -> {
                val inflater: LayoutInflater = (host as PrescriptionOrderActivity).getLayoutInflater()
                // This branch runs sixteen lookups in the same nested style as kind 23, with
                // several of the same IDs, against its own layout and button ID 2131362009.
                val root: View = inflater.inflate(2131558479, null, false)
                var viewId: Int
                val primaryButtonView: PrimaryButtonView? = ViewBindings.findChildViewById(root, 2131362009)
                if (primaryButtonView != null) {
                    viewId = 2131362339
                    val viewSubTitle1: LinearLayout? = ViewBindings.findChildViewById(root, 2131362339)
                    if (viewSubTitle1 != null) {
                        viewId = 2131362345
                        // The LinearLayout at 2131362345 must be present before the branch can
                        // continue, but it is not passed to the holder.
                        val viewLine: LinearLayout? = ViewBindings.findChildViewById(root, 2131362345)
                        if (viewLine != null) {
                            viewId = 2131362355
                            val viewSubTitle3: LinearLayout? = ViewBindings.findChildViewById(root, 2131362355)
                            if (viewSubTitle3 != null) {
                                viewId = 2131362361
                                val viewSubTitle1Container: LinearLayout? = ViewBindings.findChildViewById(root, 2131362361)
                                if (viewSubTitle1Container != null) {
                                    viewId = 2131362363
                                    val viewSubTitle2Container: LinearLayout? = ViewBindings.findChildViewById(root, 2131362363)
                                    if (viewSubTitle2Container != null) {
                                        viewId = 2131362381
                                        val viewSubTitle5: LinearLayout? = ViewBindings.findChildViewById(root, 2131362381)
                                        if (viewSubTitle5 != null) {
                                            viewId = 2131363652
                                            val toolbartoolbar: ToolbarView? = ViewBindings.findChildViewById(root, 2131363652)
                                            if (toolbartoolbar != null) {
                                                viewId = 2131363693
                                                val tvPackageName: TextView? = ViewBindings.findChildViewById(root, 2131363693)
                                                if (tvPackageName != null) {
                                                    viewId = 2131363783
                                                    val viewOrderNumber: TextView? = ViewBindings.findChildViewById(root, 2131363783)
                                                    if (viewOrderNumber != null) {
                                                        viewId = 2131363846
                                                        val viewTitle: TextView? = ViewBindings.findChildViewById(root, 2131363846)
                                                        if (viewTitle != null) {
                                                            viewId = 2131363889
                                                            val viewSubTitle1Text: TextView? = ViewBindings.findChildViewById(root, 2131363889)
                                                            if (viewSubTitle1Text != null) {
                                                                viewId = 2131363893
                                                                val viewTitleDetail: TextView? = ViewBindings.findChildViewById(root, 2131363893)
                                                                if (viewTitleDetail != null) {
                                                                    viewId = 2131363976
                                                                    val viewSubTitle2Text: TextView? = ViewBindings.findChildViewById(root, 2131363976)
                                                                    if (viewSubTitle2Text != null) {
                                                                        viewId = 2131363993
                                                                        val viewSubTitle3Text: TextView? = ViewBindings.findChildViewById(root, 2131363993)
                                                                        if (viewSubTitle3Text != null) {
                                                                            viewId = 2131364113
                                                                            val vtvDoctorName: DefaultIxteBexView? = ViewBindings.findChildViewById(root, 2131364113)
                                                                            if (vtvDoctorName != null) {
                                                                                // The holder receives the root and fourteen of the
                                                                                // found views. The views at 2131362339 and
                                                                                // 2131362345 are required but are not among the
                                                                                // arguments.
                                                                                return PrescriptionOrderBinding(
                                                                                    root as LinearLayout,
                                                                                    primaryButtonView,
                                                                                    viewSubTitle3,
                                                                                    viewSubTitle1Container,
                                                                                    viewSubTitle2Container,
                                                                                    viewSubTitle5,
                                                                                    toolbartoolbar,
                                                                                    tvPackageName,
                                                                                    viewOrderNumber,
                                                                                    viewTitle,
                                                                                    viewSubTitle1Text,
                                                                                    viewTitleDetail,
                                                                                    viewSubTitle2Text,
                                                                                    viewSubTitle3Text,
                                                                                    vtvDoctorName,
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
                } else {
                    // The first button lookup failed, so none of the fifteen later lookups ran.
                    viewId = 2131362009
                }
                val missing: String = root.getResources().getResourceName(viewId)
                throw NullPointerException(("Missing required view with ID: ".plus(missing)))
            }
            25 -> {
                val inflater: LayoutInflater = (host as CalendarActivity).getLayoutInflater()
                // Unlike every other branch, this one leaves inflation and any view checks to
                // ActivityBaseBinding.inflate, passing only the activity's inflater.
                return ActivityBaseBinding.inflate(inflater)
            }
            26 -> {
                val inflater: LayoutInflater = (host as AuthActivity).getLayoutInflater()
                // Root-only pattern for the AuthActivity layout. A null root throws with the
                // message rootView.
                val root: View? = inflater.inflate(2131558438, null, false)
                if (root != null) {
                    return AuthBinding(root as FrameLayout)
                }
                throw NullPointerException("rootView")
            }
            27 -> {
                val inflater: LayoutInflater = (host as PinManagementActivity).getLayoutInflater()
                // Root-only pattern for the PinManagementActivity layout, with the same null
                // handling as kind 26.
                val root: View? = inflater.inflate(2131558474, null, false)
                if (root != null) {
                    return PinManagementBinding(root as FrameLayout)
                }
                throw NullPointerException("rootView")
            }
            28 -> {
                val inflater: LayoutInflater = (host as UserProfileActivity).getLayoutInflater()
                // Root-only pattern for the UserProfileActivity layout, with the same null
                // handling as kind 26.
                val root: View? = inflater.inflate(2131558494, null, false)
                if (root != null) {
                    return UserProfileBinding(root as FrameLayout)
                }
                throw NullPointerException("rootView")
            }
            else -> {
                // Any kind outside 0 to 28 lands here, so an unexpected value only works if host
                // happens to be a HealthConnectActivity; otherwise it throws ClassCastException.
                val inflater: LayoutInflater = (host as HealthConnectActivity).getLayoutInflater()
                val root: View = inflater.inflate(2131558455, null, false)
                // Only the presence of the FragmentContainerView at 2131362337 is checked, which
                // is why the explicit type argument is needed.
                if (ViewBindings.findChildViewById<FragmentContainerView>(root, 2131362337) == null) {
                    val missing: String = root.getResources().getResourceName(2131362337)
                    throw NullPointerException(("Missing required view with ID: ".plus(missing)))
                } else {
                    // The holder receives just the ConstraintLayout root, and the required
                    // container is not passed separately.
                    return HealthConnectBinding(root as ConstraintLayout)
                }
            }
        }
    }
}
