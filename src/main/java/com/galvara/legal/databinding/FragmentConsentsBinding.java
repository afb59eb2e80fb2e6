// Written by hand in the form of a generated view binding for layout fragment_consents.
package com.galvara.legal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.galvara.core.view.IconButtonView;
import com.galvara.core.view.PrimaryButtonView;
import com.galvara.legal.R;

/**
 * Wraps an inflated fragment_consents tree rooted at a FrameLayout. It exposes a back icon button,
 * a save button and a LinearLayout container. inflate passes the root to bind, which finds these
 * three children by id in that order. bind builds the binding, or throws naming the first missing
 * id.
 */
public final class FragmentConsentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconButtonView layoutToolbar;

  @NonNull
  public final PrimaryButtonView btnSave;

  @NonNull
  public final LinearLayout consentsLayout;

  /**
   * Stores the three child views without null checks. bind supplies only non-null ones.
   */
  public FragmentConsentsBinding(@NonNull FrameLayout rootView, @NonNull IconButtonView layoutToolbar, @NonNull PrimaryButtonView btnSave, @NonNull LinearLayout consentsLayout) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.btnSave = btnSave;
    this.consentsLayout = consentsLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for LayoutParams but without attaching, so the root returned is the
    // layout's own.
    View root = inflater.inflate(R.layout.fragment_consents, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsentsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out here, leaving id as the id that was not found.
    missingId: {
    // The field named layoutToolbar is the IconButtonView with id btnBack.
    id = R.id.btnBack;
    IconButtonView layoutToolbar = ViewBindings.findChildViewById(rootView, id);
    if (layoutToolbar == null) {
      break missingId;
    }

    id = R.id.btnSave;
    PrimaryButtonView btnSave = ViewBindings.findChildViewById(rootView, id);
    if (btnSave == null) {
      break missingId;
    }

    // consentsLayout is a LinearLayout child of the root. Its own children are not bound here.
    id = R.id.consentsLayout;
    LinearLayout consentsLayout = ViewBindings.findChildViewById(rootView, id);
    if (consentsLayout == null) {
      break missingId;
    }

      // The cast needs a FrameLayout root, or ClassCastException is thrown.
      return new FragmentConsentsBinding((FrameLayout) rootView, layoutToolbar, btnSave, consentsLayout);
    }
    // The missing view's resource name is put into the exception so the failure points at the XML
    // id.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
