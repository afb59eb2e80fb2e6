/*
 * Binds the views of a doctor card: inflate turns the layout resource into a view tree, and bind
 * looks up eleven required child views by id and wraps them, with the LinearLayout root, in one
 * holder of final fields. Callers either inflate a fresh card or bind a tree that is already
 * inflated, then read the fields to fill in the card. Lookups run in a fixed order, and the first
 * id that is not found stops binding with a NullPointerException naming that resource.
 */
package com.weldalia.elrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weldalia.elrotra.R;

/** View binding of layout item_tutorial_doctor_card (written by hand, like the generated ones). */
public final class ItemTutorialDoctorCardBinding implements ViewBinding {
  /**
   * The card's root, returned by getRoot; bind casts the view it is given to LinearLayout, so the
   * root has to be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView rating;

  @NonNull
  public final RecyclerView specialtyList;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final TextView sectionDescription;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView maxPrice;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView footer;

  @NonNull
  public final RecyclerView privilegeList;

  /**
   * Only stores the references and does no lookup or check, so code that calls it directly must
   * pass views from one card tree; bind and inflate always build it from a single tree.
   */
  public ItemTutorialDoctorCardBinding(@NonNull LinearLayout rootView, @NonNull View background, @NonNull TextView title, @NonNull TextView rating, @NonNull RecyclerView specialtyList, @NonNull TextView sectionTitle, @NonNull TextView sectionDescription, @NonNull TextView price, @NonNull TextView maxPrice, @NonNull TextView duration, @NonNull TextView footer, @NonNull RecyclerView privilegeList) {
    this.rootView = rootView;
    this.background = background;
    this.title = title;
    this.rating = rating;
    this.specialtyList = specialtyList;
    this.sectionTitle = sectionTitle;
    this.sectionDescription = sectionDescription;
    this.price = price;
    this.maxPrice = maxPrice;
    this.duration = duration;
    this.footer = footer;
    this.privilegeList = privilegeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates item_tutorial_doctor_card and binds it; parent, when given, supplies the layout
   * parameters for the new root.
   */
  @NonNull
  public static ItemTutorialDoctorCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes LayoutInflater return the new card root itself, while true would return
    // parent, which bind could not use; attaching is therefore done by hand below.
    View root = inflater.inflate(R.layout.item_tutorial_doctor_card, parent, false);
    // With attachToParent true, parent has to be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorialDoctorCardBinding bind(@NonNull View rootView) {
    // One id variable is reused for every lookup, so each error path can turn the current id into
    // a resource name.
    int id;
    id = R.id.doctor_card_background;
    View background = ViewBindings.findChildViewById(rootView, id);
    if (background == null) {
      // getResourceName turns the numeric id into its full package:type/entry name, so the message
      // shows which entry was not found rather than a raw number.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.doctor_card_title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.doctor_card_rating;
    TextView rating = ViewBindings.findChildViewById(rootView, id);
    if (rating == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The two lists are bound like the text fields; the binding only hands over each RecyclerView
    // and gives it no adapter or layout manager.
    id = R.id.doctor_card_specialty_list;
    RecyclerView specialtyList = ViewBindings.findChildViewById(rootView, id);
    if (specialtyList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.doctor_card_section_title;
    TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
    if (sectionTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.doctor_card_section_description;
    TextView sectionDescription = ViewBindings.findChildViewById(rootView, id);
    if (sectionDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.doctor_card_price;
    TextView price = ViewBindings.findChildViewById(rootView, id);
    if (price == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.doctor_card_max_price;
    TextView maxPrice = ViewBindings.findChildViewById(rootView, id);
    if (maxPrice == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.doctor_card_duration;
    TextView duration = ViewBindings.findChildViewById(rootView, id);
    if (duration == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.doctor_card_footer;
    TextView footer = ViewBindings.findChildViewById(rootView, id);
    if (footer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.doctor_card_privilege_list;
    RecyclerView privilegeList = ViewBindings.findChildViewById(rootView, id);
    if (privilegeList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
    // root passed in is not a LinearLayout.
    return new ItemTutorialDoctorCardBinding((LinearLayout) rootView, background, title, rating, specialtyList, sectionTitle, sectionDescription, price, maxPrice, duration, footer, privilegeList);
  }
}
