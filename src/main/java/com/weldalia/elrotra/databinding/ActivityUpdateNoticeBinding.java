/*
 * Binds the activity_update_notice layout: one required TextView, id text_view, under a
 * FrameLayout root. inflate builds the tree unattached and passes it to bind, which looks up the
 * text view and either builds the binding or throws NullPointerException naming the missing id.
 */
package com.weldalia.elrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weldalia.elrotra.R;

/** View binding of layout activity_update_notice (written by hand, like the generated ones). */
public final class ActivityUpdateNoticeBinding implements ViewBinding {
  @NonNull
  public final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.TextView textView;

  public ActivityUpdateNoticeBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the branch below attaches instead and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateNoticeBinding bind(@NonNull View rootView) {
    int id = R.id.text_view;
    android.widget.TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only after the lookup has succeeded; the root cast throws ClassCastException if the
    // root is not a FrameLayout.
    return new ActivityUpdateNoticeBinding((android.widget.FrameLayout) rootView, textView);
  }
}
