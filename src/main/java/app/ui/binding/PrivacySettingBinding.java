// Generated-style view binding for res/layout/activity_privacy_setting.xml, written by hand.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.IconButtonView;
import com.weldalia.elrotra.R;
import com.weldalia.elrotra.view.customviews.ProfileMenuItemView;

/**
 * Holds the privacy settings layout's root FrameLayout and four required children. The private
 * constructor leaves bind, called directly or via inflate, as the only way to make one.
 */
public final class PrivacySettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names differ from the layout ids here: iconButton is bound from privacy_setting_back,
   * and each field below from the id with the matching suffix. Renaming a field therefore leaves
   * the layout untouched.
   */
  @NonNull
  public final IconButtonView iconButton;

  @NonNull
  public final LinearLayout consentContainer;

  /**
   * The two ProfileMenuItemView rows share a type, so bind and the constructor must keep the
   * cookie row before the privacy row for each to land in its own field.
   */
  @NonNull
  public final ProfileMenuItemView cookiePolicyMenuItem;

  @NonNull
  public final ProfileMenuItemView privacyPolicyMenuItem;

  private PrivacySettingBinding(@NonNull FrameLayout rootView, @NonNull IconButtonView iconButton,
      @NonNull LinearLayout consentContainer, @NonNull ProfileMenuItemView cookiePolicyMenuItem,
      @NonNull ProfileMenuItemView privacyPolicyMenuItem) {
    this.rootView = rootView;
    this.iconButton = iconButton;
    this.consentContainer = consentContainer;
    this.cookiePolicyMenuItem = cookiePolicyMenuItem;
    this.privacyPolicyMenuItem = privacyPolicyMenuItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater. With attachToParent true, the root is
   * added afterwards, which needs a non-null parent.
   */
  @NonNull
  public static PrivacySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the four ids in order: back button, consent container, cookie row, privacy row. The
   * first missing one breaks out with id still set to it, so only that view is named in the
   * exception and later ones go unchecked. The root must be a FrameLayout for the final cast to
   * succeed.
   */
  @NonNull
  public static PrivacySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.privacy_setting_back;
      IconButtonView iconButton = ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }
      id = R.id.privacy_setting_consent_container;
      LinearLayout consentContainer = ViewBindings.findChildViewById(rootView, id);
      if (consentContainer == null) {
        break missingId;
      }
      id = R.id.privacy_setting_cookie_policy;
      ProfileMenuItemView cookiePolicyMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (cookiePolicyMenuItem == null) {
        break missingId;
      }
      id = R.id.privacy_setting_privacy_policy;
      ProfileMenuItemView privacyPolicyMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyMenuItem == null) {
        break missingId;
      }
      return new PrivacySettingBinding((FrameLayout) rootView, iconButton, consentContainer,
          cookiePolicyMenuItem, privacyPolicyMenuItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
