/*
 * Builds a typed holder for the fragment_authentication_required layout: the ConstraintLayout
 * root, a primary and a debug button, an indicator, title and subtitle text views and a
 * ViewPager2. inflate creates the tree detached and passes its root to bind, which checks six ids
 * in turn and throws for the first absent one. All six views are required, including the debug
 * button, so any layout variant used with this binding must declare every one of those ids.
 */
package com.weldalia.elrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.galvara.core.view.SecondaryButtonView;
import com.weldalia.elrotra.R;
import com.weldalia.elrotra.view.custom.TrueHealthButton;
import me.relex.circleindicator.CircleIndicator3;

/** View binding of layout fragment_authentication_required (written by hand, like the generated ones). */
public final class FragmentAuthenticationRequiredBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Child with id primary_button.
   */
  @NonNull
  public final TrueHealthButton primaryButton;

  /**
   * Found under debug_button; bind treats it as required like the rest.
   */
  @NonNull
  public final SecondaryButtonView debugButton;

  /**
   * Indicator view from the id indicator; the binding only holds it and does not link it to
   * bannerViewPager.
   */
  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * ViewPager2 from banner_view_pager.
   */
  @NonNull
  public final ViewPager2 bannerViewPager;

  public FragmentAuthenticationRequiredBinding(@NonNull ConstraintLayout rootView, @NonNull TrueHealthButton primaryButton, @NonNull SecondaryButtonView debugButton, @NonNull CircleIndicator3 indicator, @NonNull TextView subtitleTextView, @NonNull TextView titleTextView, @NonNull ViewPager2 bannerViewPager) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.debugButton = debugButton;
    this.indicator = indicator;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.bannerViewPager = bannerViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticationRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticationRequiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_authentication_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticationRequiredBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups in this order: primary_button, debug_button, indicator, subtitle_text_view,
    // title_text_view, banner_view_pager. A null at any step reports that step's id and skips
    // every later step; for example, a missing indicator means neither text view nor the pager is
    // searched.
    missingId: {
      id = R.id.primary_button;
      TrueHealthButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.debug_button;
      SecondaryButtonView debugButton = ViewBindings.findChildViewById(rootView, id);
      if (debugButton == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.banner_view_pager;
      ViewPager2 bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; the root must be a ConstraintLayout for
      // the cast.
      return new FragmentAuthenticationRequiredBinding((ConstraintLayout) rootView, primaryButton, debugButton, indicator, subtitleTextView, titleTextView, bannerViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
