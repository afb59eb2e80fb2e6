/*
 * Binds the activity_in_app_web layout, whose FrameLayout root holds an icon button view, a
 * toolbar container, a title text and a web view. inflate delegates to bind, which looks the four
 * children up in a fixed order and constructs the binding only when all are found; otherwise it
 * throws, naming the first missing id.
 */
package com.galvara.webapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.IconButtonView;
import com.weldalia.elrotra.R;

/** View binding of layout activity_in_app_web (written by hand, like the generated ones). */
public final class InAppWebBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final IconButtonView navigationBar;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webView;

  public InAppWebBinding(@NonNull FrameLayout rootView, @NonNull IconButtonView navigationBar, @NonNull LinearLayout toolbarContainer, @NonNull TextView titleText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.navigationBar = navigationBar;
    this.toolbarContainer = toolbarContainer;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means parent only supplies layout params; attaching happens in the branch below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_in_app_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is named navigationBar but is bound to the view with id close_button; likewise
      // titleText comes from notificationTitle further down.
      id = R.id.close_button;
      IconButtonView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.notificationTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.web_in_app_webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Fields are filled only here, after all four lookups succeed, so a binding made by bind
      // holds no null child.
      return new InAppWebBinding((FrameLayout) rootView, navigationBar, toolbarContainer, titleText, webView);
    }
    // getResourceName turns the integer id into its package:type/name form; for example, a missing
    // web view is reported by its web_in_app_webview name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
