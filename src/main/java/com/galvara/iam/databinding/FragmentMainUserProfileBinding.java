// Written by hand in the form of a generated view binding for layout fragment_main_user_profile.
package com.galvara.iam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.galvara.core.view.CircleImageView;
import com.galvara.core.view.EmailVerificationView;
import com.galvara.core.view.IconButtonView;
import com.galvara.core.view.LinkButtonView;
import com.galvara.core.view.TitleDescView;
import com.galvara.iam.R;

public final class FragmentMainUserProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Icon button found under R.id.btnCopyMok.
   */
  @NonNull
  public final IconButtonView tncLayout;

  /**
   * Link button found under R.id.btnUpdate.
   */
  @NonNull
  public final LinkButtonView buttonsLayout;

  @NonNull
  public final ImageView backgroundImageView;

  /**
   * Circular image found under R.id.ivProfile.
   */
  @NonNull
  public final CircleImageView idAvatar;

  /**
   * Found under R.id.tvFirstLine.
   */
  @NonNull
  public final TitleDescView idFirstname;

  /**
   * Found under R.id.tvSecondLine.
   */
  @NonNull
  public final TitleDescView idLastname;

  /**
   * Found under R.id.mashedNumber.
   */
  @NonNull
  public final TitleDescView tvPhoneNumber;

  /**
   * Found under R.id.tvThirdLine.
   */
  @NonNull
  public final TitleDescView tvBirthdate;

  /**
   * Found under R.id.tvViewStatusSubmit.
   */
  @NonNull
  public final TitleDescView tvGender;

  /**
   * Email view found under R.id.tvEmailStatus.
   */
  @NonNull
  public final EmailVerificationView tvEmail;

  /**
   * Five parameters share the TitleDescView type, so the compiler does not catch them passed out
   * of order. bind passes them in the order of its lookups: first line, second line, the phone
   * view, third line, then the status view.
   */
  public FragmentMainUserProfileBinding(@NonNull FrameLayout rootView, @NonNull IconButtonView tncLayout, @NonNull LinkButtonView buttonsLayout, @NonNull ImageView backgroundImageView, @NonNull CircleImageView idAvatar, @NonNull TitleDescView idFirstname, @NonNull TitleDescView idLastname, @NonNull TitleDescView tvPhoneNumber, @NonNull TitleDescView tvBirthdate, @NonNull TitleDescView tvGender, @NonNull EmailVerificationView tvEmail) {
    this.rootView = rootView;
    this.tncLayout = tncLayout;
    this.buttonsLayout = buttonsLayout;
    this.backgroundImageView = backgroundImageView;
    this.idAvatar = idAvatar;
    this.idFirstname = idFirstname;
    this.idLastname = idLastname;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvBirthdate = tvBirthdate;
    this.tvGender = tvGender;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation reads layout params from the parent without attaching. The addView below attaches
    // only when attachToParent is true and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_main_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ten views in a fixed order and stops at the first one missing. Later views are then
   * never searched.
   */
  @NonNull
  public static FragmentMainUserProfileBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first, so a break leaves id on the failing view. Example: if the
    // first five views are found but R.id.tvSecondLine is not, the exception names tvSecondLine
    // and the four views after it are not looked up.
    missingId: {
    id = R.id.btnCopyMok;
    IconButtonView tncLayout = ViewBindings.findChildViewById(rootView, id);
    if (tncLayout == null) {
      break missingId;
    }

    id = R.id.btnUpdate;
    LinkButtonView buttonsLayout = ViewBindings.findChildViewById(rootView, id);
    if (buttonsLayout == null) {
      break missingId;
    }

    id = R.id.backgroundImageView;
    ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
    if (backgroundImageView == null) {
      break missingId;
    }

    id = R.id.ivProfile;
    CircleImageView idAvatar = ViewBindings.findChildViewById(rootView, id);
    if (idAvatar == null) {
      break missingId;
    }

    id = R.id.tvFirstLine;
    TitleDescView idFirstname = ViewBindings.findChildViewById(rootView, id);
    if (idFirstname == null) {
      break missingId;
    }

    id = R.id.tvSecondLine;
    TitleDescView idLastname = ViewBindings.findChildViewById(rootView, id);
    if (idLastname == null) {
      break missingId;
    }

    id = R.id.mashedNumber;
    TitleDescView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
    if (tvPhoneNumber == null) {
      break missingId;
    }

    id = R.id.tvThirdLine;
    TitleDescView tvBirthdate = ViewBindings.findChildViewById(rootView, id);
    if (tvBirthdate == null) {
      break missingId;
    }

    id = R.id.tvViewStatusSubmit;
    TitleDescView tvGender = ViewBindings.findChildViewById(rootView, id);
    if (tvGender == null) {
      break missingId;
    }

    id = R.id.tvEmailStatus;
    EmailVerificationView tvEmail = ViewBindings.findChildViewById(rootView, id);
    if (tvEmail == null) {
      break missingId;
    }

      // Runs only when all ten lookups succeeded. A root that is not a FrameLayout throws a
      // ClassCastException here.
      return new FragmentMainUserProfileBinding((FrameLayout) rootView, tncLayout, buttonsLayout, backgroundImageView, idAvatar, idFirstname, idLastname, tvPhoneNumber, tvBirthdate, tvGender, tvEmail);
    }
    // Turns the failing id into its full resource name so the message shows which of the ten views
    // the layout lacks.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
