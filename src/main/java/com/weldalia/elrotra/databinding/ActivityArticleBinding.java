/*
 * Binds the activity_article layout: a toolbar, a hero image, and title, date and body text views
 * under a LinearLayout root. bind resolves the five children in that order inside a labelled
 * block, and the first null lookup jumps past the constructor to an exception naming that id. The
 * public final fields then give callers fixed references for the life of the binding.
 */
package com.weldalia.elrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.ToolbarView;
import com.weldalia.elrotra.R;

/** View binding of layout activity_article (written by hand, like the generated ones). */
public final class ActivityArticleBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final ToolbarView toolbar;
  @NonNull public final ImageView heroImageView;
  @NonNull public final TextView titleView;
  @NonNull public final TextView dateView;
  @NonNull public final TextView bodyView;

  public ActivityArticleBinding(@NonNull LinearLayout rootView, @NonNull ToolbarView toolbar,
      @NonNull ImageView heroImageView, @NonNull TextView titleView, @NonNull TextView dateView,
      @NonNull TextView bodyView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.heroImageView = heroImageView;
    this.titleView = titleView;
    this.dateView = dateView;
    this.bodyView = bodyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false defers attaching to the addView branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleBinding bind(@NonNull View rootView) {
    // id starts at the toolbar before the block, and each later assignment comes just before its
    // lookup, so id always names the view being searched for when a break happens.
    int id = R.id.toolbar;
    missing: {
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missing;
      id = R.id.heroImageView;
      ImageView heroImageView = ViewBindings.findChildViewById(rootView, id);
      if (heroImageView == null) break missing;
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) break missing;
      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) break missing;
      id = R.id.bodyView;
      TextView bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) break missing;
      // Reached only with all five views non-null; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityArticleBinding((LinearLayout) rootView, toolbar, heroImageView, titleView, dateView, bodyView);
    }
    // For example, a layout with no dateView breaks after titleView succeeds, so the message names
    // dateView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
