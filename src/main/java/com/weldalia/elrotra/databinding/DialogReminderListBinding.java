/*
 * Binds the dialog_reminder_list layout, a RelativeLayout root with a close icon, a GIF loading
 * indicator and a RecyclerView. bind resolves the three children in the order close_button,
 * loading_gif, recycler_view, stops at the first that is absent and throws a NullPointerException
 * carrying its resource name. The constructor then stores the close icon under two fields. The
 * inflate overloads only create the view tree and delegate to bind.
 */
package com.weldalia.elrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weldalia.elrotra.R;
import pl.droidsonroids.gif.GifImageView;

/** View binding of layout dialog_reminder_list (written by hand, like the generated ones). */
public final class DialogReminderListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  /** The close button; the same view as imageView. */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final GifImageView loadingGif;

  @NonNull
  public final RecyclerView recyclerView;

  public DialogReminderListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView, @NonNull GifImageView loadingGif, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    // Both fields refer to the single view found under R.id.close_button, so listeners or
    // visibility set through either one affect the same icon.
    this.closeButton = imageView;
    this.loadingGif = loadingGif;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReminderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReminderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_reminder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReminderListBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id still set to that view's ID. If loading_gif is absent,
    // recycler_view is never searched and the message names loading_gif.
    missingId: {
      id = R.id.close_button;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loading_gif;
      GifImageView loadingGif = ViewBindings.findChildViewById(rootView, id);
      if (loadingGif == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogReminderListBinding((RelativeLayout) rootView, imageView, loadingGif, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
