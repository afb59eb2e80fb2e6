/*
 * Wraps one inflated screen layout so callers can reach its web view, close icon, root layout and
 * nested toolbar through typed fields instead of repeated lookups. Callers either inflate the
 * layout through an inflate overload, which ends in bind, or pass an existing view tree straight
 * to bind. bind finds each required child in a fixed order and builds the toolbar's own binding
 * from its view. The first missing child ends the search with an exception that names that child's
 * id.
 */
package com.dravatro.aktivocore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravatro.aktivocore.R;

public final class ActivityAktivoLiteWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView aktivoLiteWV;

  @NonNull
  public final AppCompatImageView closeIV;

  @NonNull
  public final ConstraintLayout rootLayoutCL;

  @NonNull
  public final ToolbarAktivoLiteBinding toolbar;

  private ActivityAktivoLiteWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView aktivoLiteWV, @NonNull AppCompatImageView closeIV,
      @NonNull ConstraintLayout rootLayoutCL, @NonNull ToolbarAktivoLiteBinding toolbar) {
    this.rootView = rootView;
    this.aktivoLiteWV = aktivoLiteWV;
    this.closeIV = closeIV;
    this.rootLayoutCL = rootLayoutCL;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAktivoLiteWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the XML root are not applied until the caller
    // adds the returned root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAktivoLiteWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false because inflating with true would return parent
    // instead of the layout root that bind needs; if attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_aktivo_lite_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAktivoLiteWebBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.aktivoLiteWV;
      WebView aktivoLiteWV = ViewBindings.findChildViewById(rootView, id);
      if (aktivoLiteWV == null) {
        break missingId;
      }

      id = R.id.closeIV;
      AppCompatImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      // The root is reused as rootLayoutCL, so both root fields hold the same view, and rootView
      // must be a ConstraintLayout or the cast throws ClassCastException.
      ConstraintLayout rootLayoutCL = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind throws its own missing-view exception if a toolbar child is absent.
      ToolbarAktivoLiteBinding binding_toolbar = ToolbarAktivoLiteBinding.bind(toolbar);

      return new ActivityAktivoLiteWebBinding((ConstraintLayout) rootView, aktivoLiteWV, closeIV,
          rootLayoutCL, binding_toolbar);
    }
    // This is reached only through a break, and id still holds the view that was not found;
    // getResourceName turns it into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
