/*
 * Builds a FragmentProfileBinding from an already inflated profile layout root. bind looks up each
 * required child by ID in a fixed order, and the first one not found aborts with a
 * NullPointerException naming the missing resource. Some lookups only check that the view exists
 * and keep no reference, while the rest are passed by position to the binding constructor.
 * BINDING_FACTORY exposes bind as a plain function value for callers that take a View-to-binding
 * factory.
 */
package app.profile

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.SecondaryButtonView
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentProfileBinding
import com.weldalia.elrotra.view.customviews.ProfileMenuItemView
import com.weldalia.elrotra.view.profile.ProfileHeaderView

public object ProfileBindingFactory {
  /**
   * The reference holds no state, so each call runs bind afresh on the root it is given.
   */
  public val BINDING_FACTORY: (View) -> FragmentProfileBinding = ProfileBindingFactory::bind

  public fun bind(rootView: View): FragmentProfileBinding {
    // id and missingId are assigned only inside the failure branches, just before the throw, so
    // they always describe the single lookup that failed.
    var id: Int
    var missingId: String
    // findChildViewById searches the root's descendants, not the root itself, and returns null
    // instead of throwing. The elvis run block turns that null into the error.
    val cardUserInfo = ViewBindings.findChildViewById<CardView>(rootView, R.id.cardUserInfo)
        ?: run {
      id = R.id.cardUserInfo
      // getResourceName yields the package-qualified form package:id/entry, so the message names
      // the layout ID instead of a bare integer.
      missingId = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    // The result is discarded. btnEducation must still exist in the layout for bind to succeed,
    // but the binding gets no field for it.
    ViewBindings.findChildViewById<SecondaryButtonView>(rootView,
        R.id.btnEducation) ?: run {
      id = R.id.btnEducation
      missingId = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.imgProfilePicture) ?: run
        {
      id = R.id.imgProfilePicture
      missingId = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    val itemApplicationSetting =
        ViewBindings.findChildViewById<ProfileMenuItemView>(rootView, R.id.itemApplicationSetting) ?:
        run {
      id = R.id.itemApplicationSetting
      missingId = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    // The variable is named itemContectUs but holds the itemCoach view, and itemContectUs2 and
    // itemContectUs3 likewise hold itemCoach2 and itemCoach3. Their position in the constructor
    // call, not their names, decides which binding field each one fills.
    val itemContectUs = ViewBindings.findChildViewById<ProfileMenuItemView>(rootView, R.id.itemCoach)
        ?: run {
      id = R.id.itemCoach
      missingId = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    val itemContectUs2 = ViewBindings.findChildViewById<ProfileMenuItemView>(rootView, R.id.itemCoach2)
        ?: run {
      id = R.id.itemCoach2
      missingId = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    val itemContectUs3 = ViewBindings.findChildViewById<ProfileMenuItemView>(rootView, R.id.itemCoach3)
        ?: run {
      id = R.id.itemCoach3
      missingId = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    val itemCoachCornerGroup =
        ViewBindings.findChildViewById<ProfileMenuItemView>(rootView, R.id.itemCoachCornerGroup) ?:
        run {
      id = R.id.itemCoachCornerGroup
      missingId = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    val itemCoachCornerSolo =
        ViewBindings.findChildViewById<ProfileMenuItemView>(rootView, R.id.itemCoachCornerSolo) ?:
        run {
      id = R.id.itemCoachCornerSolo
      missingId = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    val itemDeliveryAddress =
        ViewBindings.findChildViewById<ProfileMenuItemView>(rootView, R.id.itemDeliveryAddress) ?:
        run {
      id = R.id.itemDeliveryAddress
      missingId = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    val itemHealthOtherDevice =
        ViewBindings.findChildViewById<ProfileMenuItemView>(rootView, R.id.itemHealthOtherDevice) ?:
        run {
      id = R.id.itemHealthOtherDevice
      missingId = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    // Unlike its menu-item neighbours, this view is typed as ProfileHeaderView and is passed in
    // that type's constructor position.
    val itemHealthPlancheck =
        ViewBindings.findChildViewById<ProfileHeaderView>(rootView, R.id.itemHealthPlancheck) ?:
        run {
      id = R.id.itemHealthPlancheck
      missingId = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    val itemMedicalHistory =
        ViewBindings.findChildViewById<ProfileMenuItemView>(rootView, R.id.itemMedicalHistory) ?: run
        {
      id = R.id.itemMedicalHistory
      missingId = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    // This is an existence check only, like btnEducation. itemThirdPartyHeader and tvDisplayName
    // below are handled the same way.
    ViewBindings.findChildViewById<ProfileMenuItemView>(rootView, R.id.itemNotification) ?: run {
      id = R.id.itemNotification
      missingId = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    val itemPaser =
        ViewBindings.findChildViewById<ProfileMenuItemView>(rootView, R.id.itemPaser) ?: run {
      id = R.id.itemPaser
      missingId = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    val itemPaymentMethod =
        ViewBindings.findChildViewById<ProfileMenuItemView>(rootView, R.id.itemPaymentMethod) ?:
        run {
      id = R.id.itemPaymentMethod
      missingId = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    ViewBindings.findChildViewById<ProfileMenuItemView>(rootView, R.id.itemThirdPartyHeader) ?:
        run {
      id = R.id.itemThirdPartyHeader
      missingId = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    val privilegeListRv = ViewBindings.findChildViewById<RecyclerView>(rootView,
        R.id.privilegeListRv) ?: run {
      id = R.id.privilegeListRv
      missingId = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    ViewBindings.findChildViewById<TextView>(rootView, R.id.tvDisplayName) ?:
        run {
      id = R.id.tvDisplayName
      missingId = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    val tvMemberId = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvMemberId) ?: run {
      id = R.id.tvMemberId
      missingId = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    // rootView is cast to FrameLayout for the binding's root field, so a root of any other type
    // throws ClassCastException. The fifteen child arguments must stay in the constructor's
    // parameter order, because several share the ProfileMenuItemView type and a swap would still
    // compile.
    return FragmentProfileBinding(rootView as FrameLayout, cardUserInfo, itemApplicationSetting,
        itemContectUs, itemContectUs2, itemContectUs3, itemCoachCornerGroup, itemCoachCornerSolo,
        itemDeliveryAddress, itemHealthOtherDevice, itemHealthPlancheck, itemMedicalHistory,
        itemPaser, itemPaymentMethod, privilegeListRv, tvMemberId)
  }
}
