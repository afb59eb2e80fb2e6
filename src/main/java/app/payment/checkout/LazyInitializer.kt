/*
 * Builds, on demand, one of several values picked by an integer case, most of them view bindings
 * for screens inflated from layout resources. invoke makes up to three passes over caseIndex: it
 * casts owner to the expected activity and takes its layout inflater, then inflates the matching
 * layout with no parent, then wraps the root and its required children in a binding object. Cases
 * 5 and 14 return a ToolbarContainerBinding from the second pass, and cases 21 to 23 return from
 * the first pass without inflating anything. The class caches nothing, so each call builds a fresh
 * result; as a Function0 it can serve as a Kotlin lazy initializer, which runs it once.
 */
package app.payment.checkout

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.FrameBinding
import app.binding.generic.SearchCategoryViewBinding
import app.binding.generic.SearchViewBinding
import app.binding2.CameraOverlayBinding
import app.binding2.FaceVerificationBinding
import app.binding2.POCFaceCapturePreviewViewBinding
import app.binding2.SimpleFrameBinding
import app.binding3.InAppWebViewBinding
import app.binding4.ContentFrameBinding
import app.binding4.OverlayFrameBinding
import app.binding4.RootFrameBinding
import app.binding5.EKYCViewBinding
import app.binding6.ImageViewerViewBinding
import app.common.ActivityDocumentTitleMapper
import app.lookup.LookupMode
import app.names.Name2
import app.scope.TypeParameterScopeHolder
import app.types.ScopeMemberCollector
import app.types.TypeParameterBounds
import app.ui.binding.AppointmentOrderViewBinding
import app.ui.binding.ConstraintRootBinding
import app.ui.binding.HomeBannersBinding
import app.ui.binding.PagerContentBinding
import app.ui.binding.PagerLayoutBinding
import app.ui.binding.PagerScreenBinding
import app.ui.binding.PagerTabsBinding
import app.ui.binding.PlaygroundBinding
import app.ui.binding.PrescriptionOrderViewBinding
import app.ui.binding.PrivacySettingBinding
import app.ui.binding.ProfileMenuBinding
import app.ui.binding.ToolbarContainerBinding
import app.ui.binding.AgreementViewBinding
import com.galvara.consultation.service.verifcation.camera.GraphicOverlay
import com.galvara.consultation.ui.ConsultationActivity
import com.galvara.consultation.ui.FaceVerificationActivity
import com.galvara.consultation.ui.poc.POCFaceCapturePreviewActivity
import com.galvara.consultation.ui.poc.POCVideoFaceDetectorActivity
import com.galvara.consultation.view.FaceShapeView
import com.galvara.core.view.BottomDetectorScrollView
import com.galvara.core.view.CheckBoxView
import com.galvara.core.view.DefaultIxteBexView
import com.galvara.core.view.IconButtonView
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.ToolbarView
import com.galvara.ekyc.ui.EKYCActivity
import com.galvara.foundation.ui.ImageViewerActivity
import com.galvara.payment.ui.PaymentActivity
import com.galvara.payment.ui.manageDelivery.ManageDeliveryAddressActivity
import com.galvara.payment.ui.managePayment.ManagePaymentActivity
import com.galvara.privilege.ui.PrivilegeActivity
import com.galvara.search.ui.SearchActivity
import com.galvara.search.ui.SearchCategoryActivity
import com.galvara.search.view.CategorySearchGroup
import com.galvara.search.view.SearchInputView
import com.galvara.webapp.ui.InAppWebActivity
import com.ortiz.touchview.TouchImageView
import com.weldalia.elrotra.order.AppointmentOrderActivity
import com.weldalia.elrotra.order.PrescriptionOrderActivity
import com.weldalia.elrotra.ui.calendar.CalendarActivity
import com.weldalia.elrotra.ui.healthconnect.HealthConnectActivity
import com.weldalia.elrotra.ui.meetdoctor.MeetDoctorActivity
import com.weldalia.elrotra.ui.playground.PlaygroundActivity
import com.weldalia.elrotra.ui.profile.setting.ApplicationSettingActivity
import com.weldalia.elrotra.ui.profile.setting.PrivacySettingActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.TutorialsActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.appointment.AppointmentTutorialActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.consult.ConsultDoctorTutorialActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.medicine.MedicineTutorialActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.privilege.AddPrivilegeTutorialActivity
import com.weldalia.elrotra.view.agreementview.AgreementActivity
import com.weldalia.elrotra.view.custom.TrueHealthButton
import com.weldalia.elrotra.view.customviews.ProfileMenuItemView

/**
 * Lazily produces the value selected by [caseIndex] for [owner], mostly the view binding of an activity.
 */
class LazyInitializer(
    val owner: Any,
    val caseIndex: Int,
) : Function0<Any?> {

    // Looks up a required child view and fails the same way generated view bindings do.
    private fun <T : View> View.requireChild(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * The result type is Any?, so callers must cast it to the binding or collection their case
     * produces. owner and caseIndex must agree: every branch casts owner, and a mismatched pair
     * fails with a ClassCastException before anything is inflated.
     */
    override fun invoke(): Any? {
        // Any caseIndex outside 0 to 28, negative ones included, falls to the else branch and is
        // treated as an ImageViewerActivity. The same fallback applies in the two later when
        // blocks, so the three passes stay consistent for such values.
        val inflater = when (caseIndex) {
            0 -> (owner as PaymentActivity).layoutInflater
            1 -> (owner as ManageDeliveryAddressActivity).layoutInflater
            2 -> (owner as ManagePaymentActivity).layoutInflater
            3 -> (owner as AppointmentOrderActivity).layoutInflater
            4 -> (owner as PrescriptionOrderActivity).layoutInflater
            5 -> (owner as CalendarActivity).layoutInflater
            6 -> (owner as HealthConnectActivity).layoutInflater
            7 -> (owner as MeetDoctorActivity).layoutInflater
            8 -> (owner as PrivilegeActivity).layoutInflater
            9 -> (owner as PlaygroundActivity).layoutInflater
            10 -> (owner as ApplicationSettingActivity).layoutInflater
            11 -> (owner as PrivacySettingActivity).layoutInflater
            12 -> (owner as SearchActivity).layoutInflater
            13 -> (owner as SearchCategoryActivity).layoutInflater
            14 -> (owner as TutorialsActivity).layoutInflater
            15 -> (owner as AppointmentTutorialActivity).layoutInflater
            16 -> (owner as ConsultDoctorTutorialActivity).layoutInflater
            17 -> (owner as MedicineTutorialActivity).layoutInflater
            18 -> (owner as InAppWebActivity).layoutInflater
            19 -> (owner as AddPrivilegeTutorialActivity).layoutInflater
            20 -> (owner as AgreementActivity).layoutInflater
            21 -> {
                // Cases 21 to 23 do not involve an activity or a layout. They leave invoke through
                // return inside this when, so the inflate call and the wrapping pass below never
                // see these indices.
                val holder = owner as TypeParameterScopeHolder
                // The scope gets a readable label built from the holder's name, for example "Scope
                // for type parameter T" when the name reads T, together with the upper bounds
                // taken from the holder's bounds object.
                return ActivityDocumentTitleMapper.createScope(
                    "Scope for type parameter ${(holder.name as Name2).asString()}",
                    (holder.bounds as TypeParameterBounds).upperBounds
                )
            }

            // Gathers every variable and function that the collector contributes under each
            // declared name into one flat collection.
            22 -> {
                val collector = owner as ScopeMemberCollector
                // A HashSet is used, so a member returned for more than one name, or as both a
                // variable and a function, is kept once by equality. If the name set is empty, the
                // result is an empty set.
                val collection: MutableCollection<Any?> = HashSet()
                // names is a function value and is invoked on each call, so the set it returns at
                // that moment is the one iterated.
                for (name in collector.declarations.names.invoke() as Set<Name2>) {
                    val mode = LookupMode.FOR_NON_TRACKED_SCOPE
                    // Both lookups use the same non-tracked lookup mode, and variables are added
                    // before functions. With a HashSet this order has no effect on the contents.
                    collection.addAll(collector.getContributedVariables(name, mode))
                    collection.addAll(collector.getContributedFunctions(name, mode))
                }
                return collection
            }
            // Hands back the owner itself. The cast only checks that it is a List, not the type of
            // its elements.
            23 -> return owner as List<*>
            24 -> (owner as ConsultationActivity).layoutInflater
            25 -> (owner as FaceVerificationActivity).layoutInflater
            26 -> (owner as POCFaceCapturePreviewActivity).layoutInflater
            27 -> (owner as POCVideoFaceDetectorActivity).layoutInflater
            28 -> (owner as EKYCActivity).layoutInflater
            else -> (owner as ImageViewerActivity).layoutInflater
        }
        // Inflating with a null parent and attachToRoot false returns the layout's own root,
        // detached from any hierarchy. The caller is responsible for attaching it, for example as
        // the activity's content view.
        val view = inflater.inflate(
            when (caseIndex) {
                // Each case maps to one layout resource ID, and the wrapping pass below casts the
                // root to the type that layout is expected to have, such as FrameLayout or
                // LinearLayout. Changing an ID here without changing the matching branch below
                // leads to a ClassCastException or a missing-view NullPointerException.
                0 -> 2131558465
                1 -> 2131558458
                2 -> 2131558459
                3 -> 2131558433
                4 -> 2131558472
                // Here the binding class inflates its own layout with the inflater. The return
                // leaves invoke from inside the argument expression, so inflate is never called
                // for this case.
                5 -> return ToolbarContainerBinding.inflate(inflater)
                6 -> 2131558451
                7 -> 2131558461
                8 -> 2131558474
                9 -> 2131558469
                10 -> 2131558431
                11 -> 2131558473
                12 -> 2131558477
                13 -> 2131558478
                // Case 14 shares the same binding as case 5 and also returns before the generic
                // inflate call.
                14 -> return ToolbarContainerBinding.inflate(inflater)
                15 -> 2131558457
                16 -> 2131558440
                17 -> 2131558460
                18 -> 2131558454
                19 -> 2131558429
                20 -> 2131558430
                24 -> 2131558441
                25 -> 2131558449
                26 -> 2131558470
                27 -> 2131558471
                28 -> 2131558447
                else -> 2131558452
            },
            null,
            false,
        )
        // Builds the binding for the inflated root. Inside one layout, each required child must
        // exist and have the cast type. The same ID, such as 2131362024, can appear in several
        // cases because a lookup only searches the tree inflated for that call.
        return when (caseIndex) {
            0 -> {
                // The layout root is passed to the binding as it is. The explicit check keeps the
                // failure a NullPointerException with the message "rootView", the same form used
                // by cases 1, 2, 8 and 24.
                if (view == null) throw NullPointerException("rootView")
                OverlayFrameBinding(view as FrameLayout)
            }
            1 -> {
                if (view == null) throw NullPointerException("rootView")
                RootFrameBinding(view as FrameLayout)
            }
            2 -> {
                if (view == null) throw NullPointerException("rootView")
                ContentFrameBinding(view as FrameLayout)
            }
            // Seven children are looked up before the constructor call and the rest inside its
            // argument list. Arguments are evaluated left to right, so the lookups still happen in
            // ID order and the first missing child decides which resource name appears in the
            // exception.
            3 -> {
                val id = 2131362095
                // requireChild searches beneath the root for the ID and throws a
                // NullPointerException naming the resource, for example "Missing required view
                // with ID: <package>:id/<name>". A missing view therefore stops binding at the
                // first gap instead of producing a partly filled binding. If the ID is not a known
                // resource, getResourceName throws Resources.NotFoundException instead.
                val payButton = view.requireChild<PrimaryButtonView>(id)
                val id2 = 2131362339
                val stepTwo = view.requireChild<LinearLayout>(id2)
                val id3 = 2131362358
                val stepThree = view.requireChild<LinearLayout>(id3)
                val id4 = 2131362359
                val stepOne = view.requireChild<LinearLayout>(id4)
                val id5 = 2131362375
                val stepFour = view.requireChild<LinearLayout>(id5)
                val id6 = 2131362380
                val stepFive = view.requireChild<LinearLayout>(id6)
                val id7 = 2131362753
                val doctorImage = view.requireChild<ImageView>(id7)
                val id8 = 2131363628
                // The order of the arguments must match the binding's constructor parameters. Most
                // of them are positional, so swapping two views of the same type, for example two
                // TextViews, would compile and then bind the wrong widgets.
                AppointmentOrderViewBinding(
                    view as LinearLayout,
                    payButton,
                    stepTwo,
                    stepThree,
                    stepOne,
                    stepFour,
                    stepFive,
                    doctorImage,
                    view.requireChild<ToolbarView>(id8),
                    view.requireChild<TextView>(2131363668),
                    view.requireChild<TextView>(2131363745),
                    view.requireChild<TextView>(2131363868),
                    view.requireChild<TextView>(2131363949),
                    view.requireChild<TextView>(2131363966),
                    view.requireChild<TextView>(2131363975),
                    view.requireChild<DefaultIxteBexView>(2131364089)
                )
            }
            4 -> {
                val id9 = 2131362008
                val payButton2 = view.requireChild<PrimaryButtonView>(id9)
                val id10 = 2131362339
                // This lookup and the next one discard their results. They only make the binding
                // fail early if either child is missing from the layout.
                view.requireChild<LinearLayout>(id10)
                val id11 = 2131362343
                view.requireChild<LinearLayout>(id11)
                val id12 = 2131362354
                val stepTwo2 = view.requireChild<LinearLayout>(id12)
                val id13 = 2131362360
                val stepThree2 = view.requireChild<LinearLayout>(id13)
                val id14 = 2131362362
                val stepOne2 = view.requireChild<LinearLayout>(id14)
                val id15 = 2131362380
                val stepFour2 = view.requireChild<LinearLayout>(id15)
                val id16 = 2131363628
                PrescriptionOrderViewBinding(
                    view as LinearLayout,
                    payButton2,
                    stepTwo2,
                    stepThree2,
                    stepOne2,
                    stepFour2,
                    view.requireChild<ToolbarView>(id16),
                    view.requireChild<TextView>(2131363668),
                    view.requireChild<TextView>(2131363765),
                    view.requireChild<TextView>(2131363828),
                    view.requireChild<TextView>(2131363868),
                    view.requireChild<TextView>(2131363872),
                    view.requireChild<TextView>(2131363949),
                    view.requireChild<TextView>(2131363966),
                    view.requireChild<DefaultIxteBexView>(2131364089)
                )
            }
            // The fragment container is looked up only to require that it exists. The binding
            // keeps just the ConstraintLayout root.
            6 -> {
                val id17 = 2131362337
                view.requireChild<FragmentContainerView>(id17)
                ConstraintRootBinding(view as ConstraintLayout)
            }
            // For this case, checking children and building the binding is left to the binding
            // class's own bind method, which receives the inflated root.
            7 -> HomeBannersBinding.bind(view)
            8 -> {
                if (view == null) throw NullPointerException("rootView")
                FrameBinding(view as FrameLayout)
            }
            // Nine TextViews are required, but only seven of them reach PlaygroundBinding. The IDs
            // 2131362058 and 2131362136 are checked and then dropped.
            9 -> {
                val id18 = 2131362050
                val enterVideo = view.requireChild<TextView>(id18)
                val id19 = 2131362058
                view.requireChild<TextView>(id19)
                val id20 = 2131362081
                val loadingIndicator = view.requireChild<TextView>(id20)
                val id21 = 2131362109
                val goToVpvn = view.requireChild<TextView>(id21)
                val id22 = 2131362128
                val goToPayment = view.requireChild<TextView>(id22)
                val id23 = 2131362135
                val goToCalendar = view.requireChild<TextView>(id23)
                val id24 = 2131362136
                view.requireChild<TextView>(id24)
                val id25 = 2131362137
                val goToPrescription = view.requireChild<TextView>(id25)
                val id26 = 2131362150
                PlaygroundBinding(
                    view as FrameLayout,
                    enterVideo,
                    loadingIndicator,
                    goToVpvn,
                    goToPayment,
                    goToCalendar,
                    goToPrescription,
                    view.requireChild<TextView>(id26)
                )
            }
            // Six views are passed to the binding. The four lookups after the menu items only
            // check that those views are present.
            10 -> {
                val id27 = 2131362024
                val logoutButton = view.requireChild<IconButtonView>(id27)
                val id28 = 2131362166
                val firstButton = view.requireChild<TrueHealthButton>(id28)
                val id29 = 2131362167
                val secondButton = view.requireChild<TrueHealthButton>(id29)
                val id30 = 2131362877
                val profileMeniItem = view.requireChild<ProfileMenuItemView>(id30)
                val id31 = 2131362893
                val settingsMenuItem = view.requireChild<ProfileMenuItemView>(id31)
                val id32 = 2131362898
                val logoutMenuItem = view.requireChild<ProfileMenuItemView>(id32)
                val id33 = 2131362925
                // Only the View type is requested here, so any widget with this ID passes the
                // check.
                view.requireChild<View>(id33)
                val id34 = 2131363881
                view.requireChild<TextView>(id34)
                val id35 = 2131363938
                view.requireChild<TextView>(id35)
                val id36 = 2131364046
                view.requireChild<TextView>(id36)
                ProfileMenuBinding(
                    view as FrameLayout,
                    logoutButton,
                    firstButton,
                    secondButton,
                    profileMeniItem,
                    settingsMenuItem,
                    logoutMenuItem,
                )
            }
            // The header TextView is checked but not stored. The binding takes the back button,
            // the container and the two menu items.
            11 -> {
                val id37 = 2131362024
                val icBackButton3 = view.requireChild<IconButtonView>(id37)
                val id38 = 2131362323
                val container = view.requireChild<LinearLayout>(id38)
                val id39 = 2131362842
                val deleteDataIconMenuItem = view.requireChild<ProfileMenuItemView>(id39)
                val id40 = 2131362846
                val downloadDataMenuItem = view.requireChild<ProfileMenuItemView>(id40)
                val id41 = 2131363763
                view.requireChild<TextView>(id41)
                PrivacySettingBinding(
                    view as FrameLayout,
                    icBackButton3,
                    container,
                    deleteDataIconMenuItem,
                    downloadDataMenuItem,
                )
            }
            // The first lookup is cast to FrameLayout here, while other layouts use the same ID
            // for an IconButtonView. This works because each lookup only searches the tree
            // inflated for that call.
            12 -> {
                val id42 = 2131362024
                val searchBottomSheetGroup = view.requireChild<FrameLayout>(id42)
                val id43 = 2131362083
                val acsInput = view.requireChild<ImageButton>(id43)
                val id44 = 2131362366
                view.requireChild<LinearLayout>(id44)
                val id45 = 2131363410
                SearchViewBinding(
                    view as FrameLayout,
                    searchBottomSheetGroup,
                    acsInput,
                    view.requireChild<SearchInputView>(id45),
                )
            }
            // This case requires three children under a LinearLayout root. It builds the category
            // search binding from that root and those children.
            13 -> {
                val id46 = 2131362024
                val searchIcon = view.requireChild<FrameLayout>(id46)
                val id47 = 2131362218
                val searchContainer2 = view.requireChild<CategorySearchGroup>(id47)
                val id48 = 2131363981
                SearchCategoryViewBinding(
                    view as LinearLayout,
                    searchIcon,
                    searchContainer2,
                    view.requireChild<TextView>(id48),
                )
            }
            // Cases 15, 16, 17 and 19 all require a ViewPager2 under a ConstraintLayout root. Each
            // wraps it in its own binding class.
            15 -> {
                val id49 = 2131364095
                val hisPager = view.requireChild<ViewPager2>(id49)
                PagerContentBinding(view as ConstraintLayout, hisPager)
            }
            16 -> {
                val id50 = 2131364095
                val hisPager2 = view.requireChild<ViewPager2>(id50)
                PagerScreenBinding(view as ConstraintLayout, hisPager2)
            }
            17 -> {
                val id51 = 2131364095
                val hisPager3 = view.requireChild<ViewPager2>(id51)
                PagerTabsBinding(view as ConstraintLayout, hisPager3)
            }
            // The toolbar is typed as a LinearLayout here. The WebView is looked up last, inside
            // the constructor call.
            18 -> {
                val id52 = 2131362047
                val btnBack = view.requireChild<IconButtonView>(id52)
                val id53 = 2131363628
                val toolBar = view.requireChild<LinearLayout>(id53)
                val id54 = 2131363981
                val tvHeader = view.requireChild<TextView>(id54)
                val id55 = 2131364117
                InAppWebViewBinding(
                    view as FrameLayout,
                    btnBack,
                    toolBar,
                    tvHeader,
                    view.requireChild<WebView>(id55),
                )
            }
            // Uses the same pager ID as cases 15 to 17, but inside the layout inflated for this
            // case.
            19 -> {
                val id56 = 2131364095
                val elrotraPager = view.requireChild<ViewPager2>(id56)
                PagerLayoutBinding(view as ConstraintLayout, elrotraPager)
            }
            // The scroll view is required to exist but is not handed to the binding. The two text
            // views are looked up inside the argument list, in ID order.
            20 -> {
                val id57 = 2131362024
                val btnBack2 = view.requireChild<IconButtonView>(id57)
                val id58 = 2131363403
                // Only the existence check is kept for this child.
                view.requireChild<BottomDetectorScrollView>(id58)
                val id59 = 2131363672
                val id60 = 2131363673
                AgreementViewBinding(
                    view as FrameLayout,
                    btnBack2,
                    view.requireChild<TextView>(id59),
                    view.requireChild<TextView>(id60),
                )
            }
            // The root is passed as it is and no children are checked. A null root fails with the
            // "rootView" message, as in the other root-only cases.
            24 -> {
                if (view == null) throw NullPointerException("rootView")
                SimpleFrameBinding(view as FrameLayout)
            }
            // The FrameLayout root is cast once and passed twice, as the binding's root and as its
            // next field. The four child lookups run inside the constructor's argument list.
            25 -> {
                val layout = view as FrameLayout
                FaceVerificationBinding(
                    layout,
                    layout,
                    view.requireChild<FaceShapeView>(2131362560),
                    view.requireChild<GraphicOverlay>(2131362611),
                    view.requireChild<PreviewView>(2131363248),
                    view.requireChild<TextView>(2131363906),
                )
            }
            26 -> {
                val id61 = 2131362078
                val payButton3 = view.requireChild<PrimaryButtonView>(id61)
                val id62 = 2131362768
                POCFaceCapturePreviewViewBinding(
                    view as LinearLayout,
                    payButton3,
                    imageMask = view.requireChild<ImageView>(id62),
                )
            }
            // The overlay ID and the preview ID are the same ones that case 25 uses, but in a
            // different layout. Here the overlay is cast to the camerax GraphicOverlay class, not
            // to the imported one used in case 25.
            27 -> {
                val id63 = 2131362220
                val idCardCheckBox = view.requireChild<CheckBoxView>(id63)
                val id64 = 2131362221
                val selfieCheckBox = view.requireChild<CheckBoxView>(id64)
                val id65 = 2131362611
                // The fully qualified type chooses which GraphicOverlay class the cast checks
                // against. A view from the other class with this ID would fail with a
                // ClassCastException.
                val previewView2 =
                    view.requireChild<com.galvara.consultation.service.camerax.GraphicOverlay>(id65)
                val id66 = 2131363248
                val cameraSource2 = view.requireChild<PreviewView>(id66)
                val id67 = 2131364084
                val idCardContainer = view.requireChild<FrameLayout>(id67)
                val id68 = 2131364087
                val selfieContainerFirstStep = view.requireChild<FrameLayout>(id68)
                val id69 = 2131364091
                CameraOverlayBinding(
                    view as FrameLayout,
                    idCardCheckBox,
                    selfieCheckBox,
                    previewView2,
                    cameraSource2,
                    idCardContainer,
                    selfieContainerFirstStep,
                    view.requireChild<FrameLayout>(id69),
                )
            }
            // Requires only the toolbar under a FrameLayout root.
            28 -> {
                val id70 = 2131363628
                EKYCViewBinding(
                    view as FrameLayout,
                    view.requireChild<ToolbarView>(id70),
                )
            }
            else -> {
                // Any index that is not handled above ends up here, since the first when treated
                // it as an ImageViewerActivity. The touch-zoom image view is passed as the named
                // imageViewer argument.
                val id71 = 2131362047
                val ekycImageView = view.requireChild<ImageView>(id71)
                val id72 = 2131363638
                ImageViewerViewBinding(
                    view as FrameLayout,
                    ekycImageView,
                    imageViewer = view.requireChild<TouchImageView>(id72),
                )
            }
        }
    }
}
