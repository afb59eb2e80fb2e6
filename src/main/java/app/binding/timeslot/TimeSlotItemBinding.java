// Generated-style view binding of res/layout/time_slot_item.xml, written by hand.
package app.binding.timeslot;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Holds time_slot_item's views with no inflate or bind. The caller finds timeText and container
 * and passes them in with the variant, and getRoot returns the LinearLayoutCompat root typed as
 * View.
 */
public final class TimeSlotItemBinding implements ViewBinding {
  /** Which list built it (0 booking calendar, 1 tutorial calendar). */
  public final int variant;

  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final LinearLayoutCompat container;

  public TimeSlotItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView timeText,
      @NonNull LinearLayoutCompat container, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.timeText = timeText;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
