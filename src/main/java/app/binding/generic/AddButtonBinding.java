// Generated-style view binding of a titled group of selectors (res/layout/view_filter_group.xml),
// written by hand.
package app.binding.generic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AddButtonBinding implements ViewBinding {
  /** Which layout built it; every one has a LinearLayout root. */
  public final int kind;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerSelectors;

  @NonNull
  public final TextView title;

  public AddButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerSelectors,
      @NonNull TextView title, int kind) {
    this.kind = kind;
    this.rootView = rootView;
    this.containerSelectors = containerSelectors;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
