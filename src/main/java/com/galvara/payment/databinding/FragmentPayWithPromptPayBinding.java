// Written by hand in the form of a generated view binding for layout fragment_pay_with_prompt_pay.
package com.galvara.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.payment.R;

/**
 * Typed holder for the views of layout fragment_pay_with_prompt_pay; instances come from bind,
 * which throws unless every required child is found, so the public fields are set once an instance
 * exists.
 */
public final class FragmentPayWithPromptPayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView grandTotal;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final Button tryAgain;

  public FragmentPayWithPromptPayBinding(@NonNull FrameLayout rootView, @NonNull Button cancel, @NonNull TextView grandTotal, @NonNull ImageView qrImage, @NonNull Button tryAgain) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.grandTotal = grandTotal;
    this.qrImage = qrImage;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayWithPromptPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayWithPromptPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false and added to parent by hand below, so bind
    // receives the layout's own root; parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_pay_with_prompt_pay, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayWithPromptPayBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view: with cancel and grandTotal found but qrImage absent, id is R.id.qrImage.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.grandTotal;
      TextView grandTotal = ViewBindings.findChildViewById(rootView, id);
      if (grandTotal == null) {
        break missingId;
      }

      id = R.id.qrImage;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.tryAgain;
      Button tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPayWithPromptPayBinding((FrameLayout) rootView, cancel, grandTotal, qrImage, tryAgain);
    }
    // getResourceName yields a name of the form package:id/entry, so in that example the message
    // ends in id/qrImage.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
