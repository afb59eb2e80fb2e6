/*
 * Binds the dialog_full_page_web_view layout: inflate builds the view tree, and bind finds the
 * toolbar, text view and web view under a LinearLayout root, failing fast if any is absent. Each
 * field is a public final reference set once by the constructor, so callers reach the views
 * without further lookups. The lookups run in declaration order, and the first missing id stops
 * the search.
 */
package com.galvara.webapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.IconButtonView;
import com.weldalia.elrotra.R;

/** View binding of layout dialog_full_page_web_view (written by hand, like the generated ones). */
public final class DialogFullPageWebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconButtonView toolbar;

  @NonNull
  public final TextView textview;

  @NonNull
  public final WebView webView;

  public DialogFullPageWebViewBinding(@NonNull LinearLayout rootView, @NonNull IconButtonView toolbar, @NonNull TextView textview, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.textview = textview;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullPageWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullPageWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false hands parent over only to resolve layout parameters; the addView below does
    // the attaching and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_full_page_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullPageWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still naming that view; for example, a present toolbar
    // but a missing textview leaves id at R.id.textview for the message below.
    missingId: {
      id = R.id.toolbar;
      IconButtonView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new DialogFullPageWebViewBinding((LinearLayout) rootView, toolbar, textview, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
