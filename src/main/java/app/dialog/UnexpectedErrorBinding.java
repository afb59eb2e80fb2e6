// Made by hand in the form of a generated view binding, for layout/layout_dialog_unexpected_error.xml.
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.PrimaryButtonView;
import com.galvara.foundation.R;

/**
 * Holds the error dialog's root LinearLayout and its two required children; bind constructs it
 * only once both children are found.
 */
public final class UnexpectedErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButtonView retryButton;

  @NonNull
  public final TextView txtStatus;

  public UnexpectedErrorBinding(@NonNull LinearLayout rootView, @NonNull PrimaryButtonView retryButton, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnexpectedErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnexpectedErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, since passing true would return the
    // parent instead of the layout's root; the root is then added by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_dialog_unexpected_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnexpectedErrorBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each lookup leave its id in id before breaking out, so the error
    // below names the first missing child; e.g. if retry_button is found but txt_status is not, id
    // ends as R.id.txt_status.
    missingId: {
      id = R.id.retry_button;
      PrimaryButtonView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }
      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout.
      return new UnexpectedErrorBinding((LinearLayout) rootView, retryButton, txtStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
