// Written by hand in the form of a generated view binding for layout fragment_consent_detail.
package com.galvara.legal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.PrimaryButtonView;
import com.galvara.core.view.ToolbarView;
import com.galvara.legal.R;

/**
 * Wraps an inflated fragment_consent_detail tree whose root is a LinearLayout, unlike the
 * FrameLayout roots elsewhere. It exposes a toolbar, two text views, a Switch and a primary
 * button. inflate hands the root to bind, which fetches the five children by id in order. bind
 * throws with the first missing id's resource name if any child is absent.
 */
public final class FragmentConsentDetailBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot and the cast in bind both depend on the layout keeping a
   * LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarView layoutToolbar;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final Switch switchButton;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final PrimaryButtonView btnAcceptAll;

  /**
   * txtTitle and txtDetail are both TextView parameters. Passing them in the wrong order would
   * compile but exchange the title and detail views.
   */
  public FragmentConsentDetailBinding(@NonNull LinearLayout rootView, @NonNull ToolbarView layoutToolbar,
      @NonNull TextView txtTitle, @NonNull Switch switchButton, @NonNull TextView txtDetail,
      @NonNull PrimaryButtonView btnAcceptAll) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.txtTitle = txtTitle;
    this.switchButton = switchButton;
    this.txtDetail = txtDetail;
    this.btnAcceptAll = btnAcceptAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams. Attachment is handled below so that bind
    // always sees the layout root.
    View root = inflater.inflate(R.layout.fragment_consent_detail, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsentDetailBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the block is exited with id still set to that lookup's id, and the
    // throw below uses it.
    missingId: {
      id = R.id.layoutToolbar;
      ToolbarView layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }
      id = R.id.switchButton;
      // The type here is android.widget.Switch. If the layout declares another switch class, this
      // assignment fails with ClassCastException rather than the missing-id error.
      Switch switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }
      id = R.id.txtDetail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }
      id = R.id.btnAcceptAll;
      PrimaryButtonView btnAcceptAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptAll == null) {
        break missingId;
      }
      // The cast is to LinearLayout, not FrameLayout. Changing the layout's root type breaks this
      // line.
      return new FragmentConsentDetailBinding((LinearLayout) rootView, layoutToolbar, txtTitle, switchButton, txtDetail, btnAcceptAll);
    }
    // Resolves the numeric id of the missing view to its resource name for the message.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
