/*
 * Binds the toolbar layout, which both screen bindings in this package reach through their toolbar
 * field by calling bind on the toolbar view. bind requires four children, looked up by id in a
 * fixed order, and treats the root itself as tbSecondaryRootCL. The inflate overloads allow
 * standalone use: they inflate without attaching, add the view to the parent only when asked, and
 * then call bind. The first child that is not found raises an exception naming its id.
 */
package com.dravatro.aktivocore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravatro.aktivocore.R;

public final class ToolbarAktivoLiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView moreOptionsIV;

  /**
   * The separator is typed as a plain View, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View sepratorToolbarView;

  @NonNull
  public final AppCompatImageView tbSecondBackIV;

  @NonNull
  public final AppCompatImageView tbSecondTitleIV;

  @NonNull
  public final ConstraintLayout tbSecondaryRootCL;

  private ToolbarAktivoLiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView moreOptionsIV, @NonNull View sepratorToolbarView,
      @NonNull AppCompatImageView tbSecondBackIV, @NonNull AppCompatImageView tbSecondTitleIV,
      @NonNull ConstraintLayout tbSecondaryRootCL) {
    this.rootView = rootView;
    this.moreOptionsIV = moreOptionsIV;
    this.sepratorToolbarView = sepratorToolbarView;
    this.tbSecondBackIV = tbSecondBackIV;
    this.tbSecondTitleIV = tbSecondTitleIV;
    this.tbSecondaryRootCL = tbSecondaryRootCL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAktivoLiteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout params are not applied until the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarAktivoLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the toolbar root, which bind needs, instead of the parent;
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_aktivo_lite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarAktivoLiteBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // The lookup order is moreOptionsIV, sepratorToolbarView, tbSecondBackIV, tbSecondTitleIV.
    // Because id is set before each lookup, a break leaves it naming exactly the first child that
    // was not found, so when several are missing only the earliest is reported.
    missingId: {
      id = R.id.moreOptionsIV;
      AppCompatImageView moreOptionsIV = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsIV == null) {
        break missingId;
      }

      id = R.id.sepratorToolbarView;
      View sepratorToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (sepratorToolbarView == null) {
        break missingId;
      }

      id = R.id.tbSecondBackIV;
      AppCompatImageView tbSecondBackIV = ViewBindings.findChildViewById(rootView, id);
      if (tbSecondBackIV == null) {
        break missingId;
      }

      id = R.id.tbSecondTitleIV;
      AppCompatImageView tbSecondTitleIV = ViewBindings.findChildViewById(rootView, id);
      if (tbSecondTitleIV == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself is tbSecondaryRootCL, so both root fields
      // share one view; a root that is not a ConstraintLayout fails this cast with
      // ClassCastException.
      ConstraintLayout tbSecondaryRootCL = (ConstraintLayout) rootView;

      return new ToolbarAktivoLiteBinding((ConstraintLayout) rootView, moreOptionsIV,
          sepratorToolbarView, tbSecondBackIV, tbSecondTitleIV, tbSecondaryRootCL);
    }
    // This line is reached only after a break; the thrown NullPointerException tells the screen
    // bindings that call this, and any direct caller, which toolbar child is missing from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
