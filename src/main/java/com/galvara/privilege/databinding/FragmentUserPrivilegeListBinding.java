// Written by hand in the form of a generated view binding for layout content_list.
package com.galvara.privilege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.galvara.core.view.SecondaryButtonView;
import com.galvara.core.view.SquareImageView;
import com.galvara.core.view.ToolbarView;
import com.galvara.privilege.R;

/**
 * Holds the six required views of layout content_list: two buttons, the empty-state container and
 * its image, the RecyclerView and the toolbar, all found once by bind.
 */
public final class FragmentUserPrivilegeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.button_primary; secondaryButtonSecond below comes from R.id.button_secondary.
   */
  @NonNull
  public final SecondaryButtonView secondaryButtonFirst;

  @NonNull
  public final SecondaryButtonView secondaryButtonSecond;

  @NonNull
  public final LinearLayout layoutEmpty;

  /**
   * Found under R.id.image_empty.
   */
  @NonNull
  public final SquareImageView squareImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * Public, so a caller already holding these views can build the binding directly; nothing here
   * checks that they belong to one layout.
   */
  public FragmentUserPrivilegeListBinding(@NonNull LinearLayout rootView, @NonNull SecondaryButtonView secondaryButtonFirst, @NonNull SecondaryButtonView secondaryButtonSecond, @NonNull LinearLayout layoutEmpty, @NonNull SquareImageView squareImage, @NonNull RecyclerView recyclerView, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.secondaryButtonFirst = secondaryButtonFirst;
    this.secondaryButtonSecond = secondaryButtonSecond;
    this.layoutEmpty = layoutEmpty;
    this.squareImage = squareImage;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserPrivilegeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root's XML layout params stay
    // unresolved until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserPrivilegeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only to get layout params, then adds the root by hand when
    // asked; attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserPrivilegeListBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in constructor order and stop at the first null with id still on that
    // view, so a layout lacking both image_empty and toolbar reports image_empty alone.
    missingId: {
    id = R.id.button_primary;
    SecondaryButtonView secondaryButtonFirst = ViewBindings.findChildViewById(rootView, id);
    if (secondaryButtonFirst == null) {
      break missingId;
    }

    id = R.id.button_secondary;
    SecondaryButtonView secondaryButtonSecond = ViewBindings.findChildViewById(rootView, id);
    if (secondaryButtonSecond == null) {
      break missingId;
    }

    id = R.id.layout_empty;
    LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
    if (layoutEmpty == null) {
      break missingId;
    }

    id = R.id.image_empty;
    SquareImageView squareImage = ViewBindings.findChildViewById(rootView, id);
    if (squareImage == null) {
      break missingId;
    }

    id = R.id.recycler_view;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      break missingId;
    }

    id = R.id.toolbar;
    ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      break missingId;
    }

      // The cast needs content_list's root to be a LinearLayout; any other root throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentUserPrivilegeListBinding((LinearLayout) rootView, secondaryButtonFirst, secondaryButtonSecond, layoutEmpty, squareImage, recyclerView, toolbar);
    }
    // Turns the int id into its full resource name so the thrown message says which view is
    // missing.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
