// Made by hand in the form of a generated view binding, for layout/fragment_calendar.xml.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weldalia.elrotra.R;

/**
 * Holds the calendar fragment's root LinearLayout and twelve required child views. The constructor
 * is public, but inflate and bind are the paths that check that every child exists before building
 * an instance.
 */
public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final ConstraintLayout ctCalendar;

  @NonNull
  public final LinearLayout lnDateTimeSelected;

  /**
   * Three separate RecyclerViews follow; nothing here sets an adapter or a layout manager on any
   * of them.
   */
  @NonNull
  public final RecyclerView recyclerDays;

  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final RecyclerView rvTimeSlot;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView tvSelectedTime;

  /**
   * Typed as plain View, so whatever view class the layout uses under this id is accepted without
   * a cast failure.
   */
  @NonNull
  public final View viewEmpty;

  /**
   * Takes the views in the same order bind finds them, and copies the references without checking
   * them for null.
   */
  public FragmentCalendarBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnPrevious, @NonNull ConstraintLayout ctCalendar, @NonNull LinearLayout lnDateTimeSelected, @NonNull RecyclerView recyclerDays, @NonNull RecyclerView rvCalendar, @NonNull RecyclerView rvTimeSlot, @NonNull TextView tvAlert, @NonNull TextView tvDate, @NonNull TextView tvMonth, @NonNull TextView tvSelectedDate, @NonNull TextView tvSelectedTime, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.btnPrevious = btnPrevious;
    this.ctCalendar = ctCalendar;
    this.lnDateTimeSelected = lnDateTimeSelected;
    this.recyclerDays = recyclerDays;
    this.rvCalendar = rvCalendar;
    this.rvTimeSlot = rvTimeSlot;
    this.tvAlert = tvAlert;
    this.tvDate = tvDate;
    this.tvMonth = tvMonth;
    this.tvSelectedDate = tvSelectedDate;
    this.tvSelectedTime = tvSelectedTime;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attach, so the root's XML layout params are not
   * applied.
   */
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only for building layout params, with attach false. When
   * attachToParent is true, the root is added to parent afterwards, which needs parent to be
   * non-null. Either way, the result comes from bind.
   */
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the twelve ids under rootView in declaration order, storing each id before its lookup.
   * The first null result breaks out of the labelled block with id still naming that view. For
   * example, a layout without tvAlert fails on that id, and tvDate and the rest are never looked
   * up.
   */
  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPrevious;
      ImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }
      id = R.id.ctCalendar;
      ConstraintLayout ctCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ctCalendar == null) {
        break missingId;
      }
      id = R.id.lnDateTimeSelected;
      LinearLayout lnDateTimeSelected = ViewBindings.findChildViewById(rootView, id);
      if (lnDateTimeSelected == null) {
        break missingId;
      }
      id = R.id.recyclerDays;
      RecyclerView recyclerDays = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDays == null) {
        break missingId;
      }
      id = R.id.rvCalendar;
      RecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }
      id = R.id.rvTimeSlot;
      RecyclerView rvTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeSlot == null) {
        break missingId;
      }
      id = R.id.tvAlert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }
      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }
      id = R.id.tvSelectedDate;
      TextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDate == null) {
        break missingId;
      }
      id = R.id.tvSelectedTime;
      TextView tvSelectedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTime == null) {
        break missingId;
      }
      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Reached only after all twelve lookups succeed; the cast needs the layout's root to be a
      // LinearLayout.
      return new FragmentCalendarBinding((LinearLayout) rootView, btnPrevious, ctCalendar, lnDateTimeSelected, recyclerDays, rvCalendar, rvTimeSlot, tvAlert, tvDate, tvMonth, tvSelectedDate, tvSelectedTime, viewEmpty);
    }
    // getResourceName turns the numeric id into its full resource name for the message; an id the
    // resources do not know would throw NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
