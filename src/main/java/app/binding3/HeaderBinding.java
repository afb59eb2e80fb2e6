/*
 * A ViewBinding over a LinearLayout root with an avatar image and title, subtitle and caption text
 * views. The variant field records which layout the binding stands for, but getRoot returns
 * rootView whatever its value, so the same class serves several layouts that share this view
 * shape.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.galvara.core.view.CircleImageView;

public final class HeaderBinding implements ViewBinding {
  // Selects which layout this shared binding class stands for
  public final int variant;

  public final CircleImageView avatar;

  public final TextView captionView;

  public final LinearLayout rootView;

  public final TextView subtitleView;

  public final TextView titleView;

  public HeaderBinding(LinearLayout rootView, CircleImageView avatar,
      TextView titleView, TextView subtitleView,
      TextView captionView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.avatar = avatar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.captionView = captionView;
  }

  @Override
  public final View getRoot() {
    // Both case 0 and the default return rootView, so variant never changes the root that is
    // returned.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
