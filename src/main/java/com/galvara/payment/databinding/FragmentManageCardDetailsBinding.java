// Written by hand in the form of a generated view binding for layout fragment_manage_card_details.
package com.galvara.payment.databinding;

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
import com.galvara.core.view.SecondaryButtonView;
import com.galvara.core.view.ToolbarView;
import com.galvara.payment.R;

/**
 * Binds the views of the card details layout: a delete button, a card image, two texts and a
 * toolbar, found once and then read through the fields.
 */
public final class FragmentManageCardDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SecondaryButtonView deleteButton;

  /**
   * Filled from the ivCardIcon id.
   */
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * subtitleText comes from tvCardBin4 and titleText below from tvCardProvider; both are
   * TextViews, so their order matters in every constructor call.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Besides the two TextViews, every parameter has its own type, so a swap of subtitleText and
   * titleText is the only one the compiler would accept.
   */
  public FragmentManageCardDetailsBinding(@NonNull LinearLayout rootView, @NonNull SecondaryButtonView deleteButton, @NonNull ImageView logoImage, @NonNull ToolbarView toolbar, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.logoImage = logoImage;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageCardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only when attachToParent is true, and in that case parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_manage_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageCardDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in order, each setting id first; the first null breaks out of the block and
    // the code after it reports that id.
    missingId: {
      // deleteButton is filled from the btnDeleteCard id and toolbar, further down, from vToolbar.
      id = R.id.btnDeleteCard;
      SecondaryButtonView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.ivCardIcon;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.vToolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Example: if btnDeleteCard, ivCardIcon and vToolbar are found but tvCardBin4 is not, id is
      // R.id.tvCardBin4 at the break and tvCardProvider is never looked up.
      id = R.id.tvCardBin4;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvCardProvider;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast expects a LinearLayout at the layout root.
      return new FragmentManageCardDetailsBinding((LinearLayout) rootView, deleteButton, logoImage, toolbar, subtitleText, titleText);
    }
    // The resource name in the message is the full package:type/entry form of the missing id.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
