// Generated-style view binding of a body-analyzer detail row (ehr/KeyValueAdapter inflates it and finds the views), written by hand.
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a detail row's LinearLayoutCompat root and three AppCompatTextViews. With no inflate or
 * bind, the caller passes in views it found itself.
 */
public final class GarraNorDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView extraText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * All three text views share one type, so the argument order (extra, title, value) alone decides
   * which field gets which view.
   */
  public GarraNorDetailsBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView extraText, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.extraText = extraText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
