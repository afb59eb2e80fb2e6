// Made by hand in the form of a generated view binding, for layout/dialog_image_ads.xml.
package com.galvara.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.IconButtonView;
import com.galvara.foundation.R;

/**
 * Ties the FrameLayout root of dialog_image_ads to an IconButtonView and an ImageView that bind
 * finds by ID.
 */
public final class DialogImageAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * button and poster are set once in the constructor and never reassigned.
   */
  @NonNull
  public final IconButtonView button;

  @NonNull
  public final ImageView poster;

  public DialogImageAdsBinding(@NonNull FrameLayout rootView, @NonNull IconButtonView button, @NonNull ImageView poster) {
    this.rootView = rootView;
    this.button = button;
    this.poster = poster;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when a parent is given; addView then attaches it if
    // asked, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_image_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageAdsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it always matches the view being searched for.
    int id;
    // button is looked up before poster, so if both are missing only button is reported.
    missingId: {
      id = R.id.button;
      IconButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }
      // Throws a ClassCastException here if the root view is not a FrameLayout.
      return new DialogImageAdsBinding((FrameLayout) rootView, button, poster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
