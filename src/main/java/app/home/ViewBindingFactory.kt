/*
 * Produces on demand the object chosen by a fixed caseIndex for the owner given at construction,
 * so a host can hold it as a no-argument factory and call invoke when the value is first needed.
 * Most indices build a view binding for one activity. The owner is cast to that activity, its
 * layoutInflater inflates a layout with no parent, and required children are fetched with
 * ViewBindings.findChildViewById. The first absent child stops the build with a
 * NullPointerException naming its resource. Indices 16 to 18 build no view and read the owner as a
 * type-parameter pair, a lazy scope resolver or a list. Nothing is cached, so every call to a
 * layout branch inflates a new hierarchy.
 */
package app.home

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import transport.http2.TypeParameterPair
import app.legalbinding.ConsentDetailBinding
import app.legalbinding.ConsentsBinding
import app.lookup.LookupMode
import app.paymentbinding.ManageDeliveryAddressBinding
import app.paymentbinding.ManagePaymentBinding
import app.paymentbinding.PaymentBinding
import app.privilegebinding.ActivityPrivilegeBinding
import app.scope.LazyScopeResolver
import app.scope.TypeParameterDescriptor
import app.searchbinding.SearchBinding
import app.searchbinding.SearchCategoryBinding
import app.types.TypeName
import app.viewbinding.ActivityBaseBinding
import com.weldalia.elrotra.databinding.AddPrivilegeTutorialBinding
import app.viewbinding.AgreementBinding
import app.viewbinding.ApplicationSettingBinding
import com.weldalia.elrotra.databinding.AppointmentTutorialBinding
import com.weldalia.elrotra.databinding.ConsultDoctorTutorialBinding
import com.weldalia.elrotra.databinding.MedicineTutorialBinding
import app.viewbinding.MeetDoctorBinding
import com.weldalia.elrotra.databinding.PlaygroundBinding
import app.viewbinding.PrivacySettingBinding
import com.bumptech.glide.e_2
import com.galvara.core.view.BottomDetectorScrollView
import com.galvara.core.view.IconButtonView
import com.galvara.legal.ui.consent.ConsentDetailActivity
import com.galvara.legal.ui.consent.ConsentsActivity
import com.galvara.payment.ui.PaymentActivity
import com.galvara.payment.ui.manageDelivery.ManageDeliveryAddressActivity
import com.galvara.payment.ui.managePayment.ManagePaymentActivity
import com.galvara.privilege.ui.PrivilegeActivity
import com.galvara.search.ui.SearchActivity
import com.galvara.search.ui.SearchCategoryActivity
import com.galvara.search.view.CategorySearchGroup
import com.galvara.search.view.SearchInputView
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
 * The owner is typed Any and nothing here checks that it matches caseIndex, so its runtime class
 * must be the one the selected branch casts to, or invoke throws ClassCastException.
 */
class ViewBindingFactory(val owner: Any, val caseIndex: Int) : () -> Any {
    override fun invoke(): Any {
        // Indices outside 0 to 19, negatives included, all fall to the final branch, which expects
        // a SearchCategoryActivity.
        return when (caseIndex) {
            0 -> {
                val layoutInflater = (owner as MeetDoctorActivity).layoutInflater
                // bind does the generated binding's own child lookups on the inflated view, so any
                // missing-view error for this layout comes from MeetDoctorBinding rather than from
                // the checks in this class.
                @NonNull val inflate = MeetDoctorBinding.bind(layoutInflater.inflate(2131558466, null, false))
                inflate
            }
            1 -> {
                // Branches 1, 2, 6, 8, 9 and 14 share one pattern: inflate, reject a null root,
                // then wrap the root, cast to FrameLayout, in a binding that takes nothing else.
                val layoutInflater = (owner as ConsentDetailActivity).layoutInflater
                // A null parent with attachToRoot false returns the layout root unattached,
                // leaving the caller to attach it, for example with setContentView.
                val root = layoutInflater.inflate(2131558441, null, false)
                // A null root is reported as NullPointerException with message rootView; a root of
                // another class fails the FrameLayout cast instead.
                if (root == null) {
                    throw NullPointerException("rootView")
                }
                ConsentDetailBinding(root as FrameLayout)
            }
            2 -> {
                val layoutInflater = (owner as ConsentsActivity).layoutInflater
                val root = layoutInflater.inflate(2131558442, null, false)
                if (root == null) {
                    throw NullPointerException("rootView")
                }
                ConsentsBinding(root as FrameLayout)
            }
            3 -> {
                val layoutInflater = (owner as PlaygroundActivity).layoutInflater
                @NonNull val root = layoutInflater.inflate(2131558476, null, false)
                // The seven text views passed to the binding are fetched before any check. Three
                // further IDs, 2131362058, 2131362084 and 2131362138, are only tested for presence
                // inside the checks.
                val firstText = ViewBindings.findChildViewById<TextView>(root, 2131362050)
                val secondText = ViewBindings.findChildViewById<TextView>(root, 2131362081)
                val thirdText = ViewBindings.findChildViewById<TextView>(root, 2131362110)
                val fourthText = ViewBindings.findChildViewById<TextView>(root, 2131362129)
                val fifthText = ViewBindings.findChildViewById<TextView>(root, 2131362137)
                val sixthText = ViewBindings.findChildViewById<TextView>(root, 2131362139)
                val seventhText = ViewBindings.findChildViewById<TextView>(root, 2131362152)
                // The checks run in ascending ID order, so when several views are absent the
                // message names the lowest missing ID. getResourceName turns that ID into its
                // package:type/entry name for the message text.
                if (firstText == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131362050)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                if (ViewBindings.findChildViewById<TextView>(root, 2131362058) == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131362058)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                if (secondText == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131362081)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                if (ViewBindings.findChildViewById<TextView>(root, 2131362084) == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131362084)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                if (thirdText == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131362110)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                if (fourthText == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131362129)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                if (fifthText == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131362137)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                if (ViewBindings.findChildViewById<TextView>(root, 2131362138) == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131362138)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                if (sixthText == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131362139)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                if (seventhText == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131362152)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                // The arguments follow the fetch order above, and the three presence-only views
                // are not passed.
                PlaygroundBinding(root as FrameLayout, firstText, secondText, thirdText, fourthText, fifthText,
                        sixthText, seventhText)
            }
            4 -> {
                val layoutInflater = (owner as ApplicationSettingActivity).layoutInflater
                @NonNull val root = layoutInflater.inflate(2131558434, null, false)
                // findChildViewById searches the descendants of root and returns null when none
                // has the ID, which is what the checks below test.
                val btLeftButton = ViewBindings.findChildViewById<IconButtonView>(root, 2131362024)
                val btnSaveLandingSettings = ViewBindings.findChildViewById<TrueHealthButton>(root, 2131362168)
                val btnSaveNotificationSettings = ViewBindings.findChildViewById<TrueHealthButton>(root, 2131362169)
                val mrmiLandingHomeTab = ViewBindings.findChildViewById<ProfileMenuItemView>(root, 2131362880)
                val mrmiLandingMoreTab = ViewBindings.findChildViewById<ProfileMenuItemView>(root, 2131362896)
                val mrmiLandingScanTab = ViewBindings.findChildViewById<ProfileMenuItemView>(root, 2131362902)
                val tvLandingSettingsTitle = ViewBindings.findChildViewById<TextView>(root, 2131363903)
                val tvNotificationSettingsTitle = ViewBindings.findChildViewById<TextView>(root, 2131363965)
                val tvReminderSubtitle = ViewBindings.findChildViewById<TextView>(root, 2131364070)
                if (btLeftButton == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131362024)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                if (btnSaveLandingSettings == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131362168)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                if (btnSaveNotificationSettings == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131362169)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                if (mrmiLandingHomeTab == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131362880)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                if (mrmiLandingMoreTab == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131362896)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                if (mrmiLandingScanTab == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131362902)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                // This view is only required to exist: it is looked up as a plain View and never
                // handed to the binding.
                if (ViewBindings.findChildViewById<View>(root, 2131362929) == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131362929)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                if (tvLandingSettingsTitle == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131363903)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                if (tvNotificationSettingsTitle == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131363965)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                if (tvReminderSubtitle == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131364070)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                // The binding gets the root and six views; the three text views checked above must
                // exist but are not passed.
                ApplicationSettingBinding(root as FrameLayout, btLeftButton, btnSaveLandingSettings,
                        btnSaveNotificationSettings, mrmiLandingHomeTab, mrmiLandingMoreTab,
                        mrmiLandingScanTab)
            }
            5 -> {
                val layoutInflater = (owner as PrivacySettingActivity).layoutInflater
                @NonNull val root = layoutInflater.inflate(2131558480, null, false)
                // ID 2131362024 recurs in several branches with different expected classes,
                // IconButtonView here and FrameLayout in the search branches, because each lookup
                // is scoped to the layout just inflated.
                val btLeftButton = ViewBindings.findChildViewById<IconButtonView>(root, 2131362024)
                val llSettingsContainer = ViewBindings.findChildViewById<LinearLayout>(root, 2131362324)
                val mrmiFourth = ViewBindings.findChildViewById<ProfileMenuItemView>(root, 2131362843)
                val mrmiFrist = ViewBindings.findChildViewById<ProfileMenuItemView>(root, 2131362844)
                val mrmiSecond = ViewBindings.findChildViewById<ProfileMenuItemView>(root, 2131362845)
                val mrmiThird = ViewBindings.findChildViewById<ProfileMenuItemView>(root, 2131362849)
                val tvTitle = ViewBindings.findChildViewById<TextView>(root, 2131363781)
                if (btLeftButton == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131362024)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                if (llSettingsContainer == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131362324)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                if (mrmiFourth == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131362843)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                if (mrmiFrist == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131362844)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                if (mrmiSecond == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131362845)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                if (mrmiThird == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131362849)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                // tvTitle and llSettingsContainer are both required, but only the container
                // reaches the binding below.
                if (tvTitle == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131363781)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                // The four menu items share one type, so swapping any two of these arguments would
                // still compile but put views in the wrong binding slots; they are passed as
                // fourth, frist, second, third, matching their ascending IDs.
                PrivacySettingBinding(root as FrameLayout, btLeftButton, llSettingsContainer, mrmiFourth, mrmiFrist,
                        mrmiSecond, mrmiThird)
            }
            6 -> {
                val layoutInflater = (owner as PaymentActivity).layoutInflater
                val root = layoutInflater.inflate(2131558470, null, false)
                if (root == null) {
                    throw NullPointerException("rootView")
                }
                PaymentBinding(root as FrameLayout)
            }
            7 -> {
                val layoutInflater = (owner as TutorialsActivity).layoutInflater
                // The generated inflate helper does both inflation and child lookups, so this
                // branch has no root or child checks of its own.
                @NonNull val inflate = ActivityBaseBinding.inflate(layoutInflater)
                inflate
            }
            8 -> {
                val layoutInflater = (owner as ManageDeliveryAddressActivity).layoutInflater
                val root = layoutInflater.inflate(2131558463, null, false)
                if (root == null) {
                    throw NullPointerException("rootView")
                }
                ManageDeliveryAddressBinding(root as FrameLayout)
            }
            9 -> {
                val layoutInflater = (owner as ManagePaymentActivity).layoutInflater
                val root = layoutInflater.inflate(2131558464, null, false)
                if (root == null) {
                    throw NullPointerException("rootView")
                }
                ManagePaymentBinding(root as FrameLayout)
            }
            10 -> {
                val layoutInflater = (owner as AppointmentTutorialActivity).layoutInflater
                @NonNull val root = layoutInflater.inflate(2131558462, null, false)
                // Branches 10 to 13 share this shape: a ConstraintLayout root and one ViewPager2
                // under the same ID 2131364118. They differ only in activity, layout and binding
                // class.
                val tutorialPager = ViewBindings.findChildViewById<ViewPager2>(root, 2131364118)
                if (tutorialPager == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131364118)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                // A root that isn't a ConstraintLayout fails this cast after the pager check has
                // passed.
                AppointmentTutorialBinding(root as ConstraintLayout, tutorialPager)
            }
            11 -> {
                val layoutInflater = (owner as ConsultDoctorTutorialActivity).layoutInflater
                @NonNull val root = layoutInflater.inflate(2131558443, null, false)
                val tutorialPager = ViewBindings.findChildViewById<ViewPager2>(root, 2131364118)
                if (tutorialPager == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131364118)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                ConsultDoctorTutorialBinding(root as ConstraintLayout, tutorialPager)
            }
            12 -> {
                val layoutInflater = (owner as MedicineTutorialActivity).layoutInflater
                @NonNull val root = layoutInflater.inflate(2131558465, null, false)
                val tutorialPager = ViewBindings.findChildViewById<ViewPager2>(root, 2131364118)
                if (tutorialPager == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131364118)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                MedicineTutorialBinding(root as ConstraintLayout, tutorialPager)
            }
            13 -> {
                val layoutInflater = (owner as AddPrivilegeTutorialActivity).layoutInflater
                @NonNull val root = layoutInflater.inflate(2131558431, null, false)
                val tutorialPager = ViewBindings.findChildViewById<ViewPager2>(root, 2131364118)
                if (tutorialPager == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131364118)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                AddPrivilegeTutorialBinding(root as ConstraintLayout, tutorialPager)
            }
            14 -> {
                val layoutInflater = (owner as PrivilegeActivity).layoutInflater
                val root = layoutInflater.inflate(2131558481, null, false)
                if (root == null) {
                    throw NullPointerException("rootView")
                }
                ActivityPrivilegeBinding(root as FrameLayout)
            }
            15 -> {
                val layoutInflater = (owner as AgreementActivity).layoutInflater
                @NonNull val root = layoutInflater.inflate(2131558432, null, false)
                val btClose = ViewBindings.findChildViewById<IconButtonView>(root, 2131362024)
                // The scroll view must be present, but AgreementBinding is built from the root,
                // the close button and the two text buttons only.
                val scBottomDetector = ViewBindings.findChildViewById<BottomDetectorScrollView>(root, 2131363422)
                val tvBtCancel = ViewBindings.findChildViewById<TextView>(root, 2131363697)
                val tvBtConfirm = ViewBindings.findChildViewById<TextView>(root, 2131363698)
                if (btClose == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131362024)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                if (scBottomDetector == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131363422)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                if (tvBtCancel == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131363697)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                if (tvBtConfirm == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131363698)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                AgreementBinding(root as FrameLayout, btClose, tvBtCancel, tvBtConfirm)
            }
            16 -> {
                // This branch and the next two inflate nothing; the owner carries data, and the
                // index alone decides how it is read.
                val pair = owner as TypeParameterPair
                // The label is the fixed prefix followed by displayName() of the pair's first
                // element, and the second element supplies the upper bounds. Whatever e_2.e
                // returns becomes the result of invoke.
                e_2.e("Scope for type parameter ${(pair.first as TypeName).displayName()}",
                        (pair.second as TypeParameterDescriptor).upperBounds)
            }
            17 -> {
                val resolver = owner as LazyScopeResolver
                // Results go into a HashSet, so an entry returned by both lookups, or for several
                // names, is kept once, and insertion order is lost. An empty name set yields an
                // empty set.
                HashSet<Any>().apply {
                    @Suppress("UNCHECKED_CAST")
                    val names = resolver.provider.names.invoke() as Set<TypeName>
                    names.forEach {
                        // Each name adds nested results before direct ones, both under
                        // FOR_NON_TRACKED_SCOPE; since the target is a set, this order doesn't
                        // change its contents.
                        addAll(resolver.resolveNested(it, LookupMode.FOR_NON_TRACKED_SCOPE))
                        addAll(resolver.resolveDirect(it, LookupMode.FOR_NON_TRACKED_SCOPE))
                    }
                }
            }
            18 -> {
                // Returns the same list instance after the type check and throws
                // ClassCastException for any other owner; owner is non-nullable, so null never
                // reaches this point.
                owner as List<*>
            }
            19 -> {
                val layoutInflater = (owner as SearchActivity).layoutInflater
                @NonNull val root = layoutInflater.inflate(2131558487, null, false)
                // In both search branches the left button is looked up as a FrameLayout.
                val leftButton = ViewBindings.findChildViewById<FrameLayout>(root, 2131362024)
                val imageButton = ViewBindings.findChildViewById<ImageButton>(root, 2131362083)
                val searchInput = ViewBindings.findChildViewById<SearchInputView>(root, 2131363429)
                if (leftButton == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131362024)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                if (imageButton == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131362083)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                // The LinearLayout under this ID must exist, but SearchBinding is not given it.
                if (ViewBindings.findChildViewById<LinearLayout>(root, 2131362367) == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131362367)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                if (searchInput == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131363429)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                // The views are passed in the order they were fetched: left button, image button,
                // search input.
                SearchBinding(root as FrameLayout, leftButton, imageButton, searchInput)
            }
            else -> {
                // Reached for index 20 and every other unmatched value. The root here must be a
                // LinearLayout rather than the FrameLayout most other layouts use.
                val layoutInflater = (owner as SearchCategoryActivity).layoutInflater
                @NonNull val root = layoutInflater.inflate(2131558488, null, false)
                val leftButton = ViewBindings.findChildViewById<FrameLayout>(root, 2131362024)
                val categoryGroup = ViewBindings.findChildViewById<CategorySearchGroup>(root, 2131362222)
                val titleText = ViewBindings.findChildViewById<TextView>(root, 2131364010)
                if (leftButton == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131362024)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                if (categoryGroup == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131362222)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                if (titleText == null) {
                    @SuppressLint("ResourceType") val missingId = root.resources.getResourceName(2131364010)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                // A missing category group or title is reported before the root cast is attempted,
                // so a wrong root class surfaces only once all three views are found.
                SearchCategoryBinding(root as LinearLayout, leftButton, categoryGroup, titleText)
            }
        }
    }
}
