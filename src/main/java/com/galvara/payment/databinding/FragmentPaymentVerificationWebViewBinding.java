// Written by hand in the form of a generated view binding for layout fragment_payment_verification_web_view.
package com.galvara.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.payment.R;

/**
 * Holds the WebView of layout fragment_payment_verification_web_view and its FrameLayout root.
 */
public final class FragmentPaymentVerificationWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  /**
   * Keeps the references as passed; it performs no lookup of its own.
   */
  public FragmentPaymentVerificationWebViewBinding(@NonNull FrameLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentVerificationWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without parent-derived layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentVerificationWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns this layout's root; the attach step below is
    // separate and optional.
    View root = inflater.inflate(R.layout.fragment_payment_verification_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentVerificationWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A single required child: if findChildViewById finds no view with R.id.webView, control
      // leaves the block with id set to it.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentPaymentVerificationWebViewBinding((FrameLayout) rootView, webView);
    }
    // The resource name of the missing id, in package:id/entry form, completes the exception
    // message.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
