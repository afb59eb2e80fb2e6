/*
 * Binds the profile layout R.layout.fragment_profile. inflate builds the tree, and bind looks up
 * fifteen children by id: a CardView, eleven ProfileMenuItemView rows, one ProfileHeaderView, a
 * RecyclerView and a TextView. The fields carry single-letter names, so the id each one holds is
 * known only from bind. A lookup that returns null ends bind with a NullPointerException naming
 * that id. The root must be a FrameLayout for the final cast.
 */
package com.weldalia.elrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weldalia.elrotra.R;
import com.weldalia.elrotra.view.customviews.ProfileMenuItemView;
import com.weldalia.elrotra.view.profile.ProfileHeaderView;

/** View binding of layout fragment_profile (written by hand, like the generated ones). */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; bind casts its argument to FrameLayout to fill this
   * field.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the CardView found under R.id.cardUserInfo.
   */
  @NonNull
  public final CardView b;

  /**
   * Holds the view under R.id.itemApplicationSetting. The next fields, d to j, come from
   * itemCoach, itemCoach2, itemCoach3, itemCoachCornerGroup, itemCoachCornerSolo,
   * itemDeliveryAddress and itemHealthOtherDevice, in that order.
   */
  @NonNull
  public final ProfileMenuItemView c;

  @NonNull
  public final ProfileMenuItemView d;

  @NonNull
  public final ProfileMenuItemView e;

  @NonNull
  public final ProfileMenuItemView f;

  @NonNull
  public final ProfileMenuItemView g;

  @NonNull
  public final ProfileMenuItemView h;

  @NonNull
  public final ProfileMenuItemView i;

  @NonNull
  public final ProfileMenuItemView j;

  /**
   * Unlike the fields around it, this is a ProfileHeaderView, taken from R.id.itemHealthPlancheck.
   */
  @NonNull
  public final ProfileHeaderView k;

  /**
   * Holds the view under R.id.itemMedicalHistory. m and n come from itemPaser and
   * itemPaymentMethod.
   */
  @NonNull
  public final ProfileMenuItemView l;

  @NonNull
  public final ProfileMenuItemView m;

  @NonNull
  public final ProfileMenuItemView n;

  /**
   * Holds the RecyclerView under R.id.privilegeListRv. Nothing in this class sets its adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView o;

  /**
   * Holds the TextView under R.id.tvMemberId.
   */
  @NonNull
  public final TextView p;

  /**
   * Arguments b to p match bind's lookups in order, from cardUserInfo for b to tvMemberId for p. A
   * caller building this directly must keep that order: every argument from c to n except k has
   * the same type, so a swap would compile and go unnoticed.
   */
  public FragmentProfileBinding(@NonNull FrameLayout rootView, @NonNull CardView b, @NonNull ProfileMenuItemView c, @NonNull ProfileMenuItemView d, @NonNull ProfileMenuItemView e, @NonNull ProfileMenuItemView f, @NonNull ProfileMenuItemView g, @NonNull ProfileMenuItemView h, @NonNull ProfileMenuItemView i, @NonNull ProfileMenuItemView j, @NonNull ProfileHeaderView k, @NonNull ProfileMenuItemView l, @NonNull ProfileMenuItemView m, @NonNull ProfileMenuItemView n, @NonNull RecyclerView o, @NonNull TextView p) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that bind receives the layout root rather than the parent. Attaching is
    // done below by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, which is the one reported if that lookup
    // returns null.
    int id;
    // Each break leaves this block; only the return at its end avoids the exception below.
    missingId: {
      id = R.id.cardUserInfo;
      CardView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.itemApplicationSetting;
      ProfileMenuItemView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.itemCoach;
      ProfileMenuItemView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.itemCoach2;
      ProfileMenuItemView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.itemCoach3;
      ProfileMenuItemView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.itemCoachCornerGroup;
      ProfileMenuItemView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.itemCoachCornerSolo;
      ProfileMenuItemView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.itemDeliveryAddress;
      ProfileMenuItemView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.itemHealthOtherDevice;
      ProfileMenuItemView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.itemHealthPlancheck;
      // The lookup result is assigned as a ProfileHeaderView, so a different view type under this
      // id would fail with a ClassCastException here.
      ProfileHeaderView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.itemMedicalHistory;
      ProfileMenuItemView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.itemPaser;
      ProfileMenuItemView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.itemPaymentMethod;
      ProfileMenuItemView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.privilegeListRv;
      RecyclerView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.tvMemberId;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found. The cast fails if the root is not a
      // FrameLayout.
      return new FragmentProfileBinding((FrameLayout) rootView, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p);
    }
    // Converts the failing id into its resource name so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
