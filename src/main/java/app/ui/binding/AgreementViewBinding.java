// Generated-style view binding for res/layout/activity_agreement.xml, written by hand.
package app.ui.binding;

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

/**
 * Holds the agreement layout's root LinearLayout and three required children. The constructor is
 * private, so instances come only from bind, and both inflate overloads go through bind.
 */
public final class AgreementViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconButtonView elroTraHeadView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final WebView webView;

  private AgreementViewBinding(@NonNull LinearLayout rootView, @NonNull IconButtonView elroTraHeadView,
      @NonNull TextView headerTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.elroTraHeadView = elroTraHeadView;
    this.headerTitle = headerTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params written on the root in XML are not applied.
   */
  @NonNull
  public static AgreementViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so it can build layout params, with attach false. The
   * root is then added by hand when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static AgreementViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the ids up under rootView in a fixed order: head view, title, then web view. The first
   * one that is absent ends the labelled block while id still holds it, so the exception names
   * that view; for example, when only webView is missing, its full resource name is reported.
   * rootView must itself be a LinearLayout, or the cast throws ClassCastException.
   */
  @NonNull
  public static AgreementViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.elroTraHeadView;
      IconButtonView elroTraHeadView = ViewBindings.findChildViewById(rootView, id);
      if (elroTraHeadView == null) {
        break missingId;
      }
      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      return new AgreementViewBinding((LinearLayout) rootView, elroTraHeadView, headerTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
