// Written by hand in the form of a generated view binding for layout fragment_consent_detail.
package com.galvara.legal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.LinearLayout;
import com.galvara.core.view.ToolbarView;
import com.galvara.legal.R;

public final class FragmentConsentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarView layoutToolbar;

  public FragmentConsentDetailBinding(@NonNull LinearLayout rootView, @NonNull ToolbarView layoutToolbar) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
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
    View root = inflater.inflate(R.layout.fragment_consent_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsentDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
    id = R.id.layoutToolbar;
    ToolbarView layoutToolbar = ViewBindings.findChildViewById(rootView, id);
    if (layoutToolbar == null) {
      break missingId;
    }

      return new FragmentConsentDetailBinding((LinearLayout) rootView, layoutToolbar);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
