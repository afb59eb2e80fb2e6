// Generated-style view binding of a titled item group (res/layout/category_search_group.xml and the
// group layouts built like it), written by hand.
package app.binding.generic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weldalia.elrotra.R;

/**
 * Binds a FrameLayout root that holds a RecyclerView (recyclerView_0619) and a title TextView
 * (text_three). bind always sets kind to 0, so any other kind comes only from direct constructor
 * calls.
 */
public final class CategorySearchGroupBinding implements ViewBinding {
  /** Which layout built it; every one has a FrameLayout root. */
  public final int kind;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView itemsRecycler;

  /** The same list, under the name the home group view reads. */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  public CategorySearchGroupBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView itemsRecycler,
      @NonNull TextView titleText, int kind) {
    this.kind = kind;
    this.rootView = rootView;
    this.itemsRecycler = itemsRecycler;
    // Both fields point to one RecyclerView, so an adapter or layout manager set through either
    // name is the same one the other sees.
    this.recyclerView = itemsRecycler;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorySearchGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only yields layout params for the root, which is added by hand below. The
    // returned view is therefore always the root. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.category_search_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorySearchGroupBinding bind(@NonNull View rootView) {
    // Nested checks stand in for a labeled block. id keeps the id of the first missing view, so
    // with the recycler present but text_three absent, the message below names text_three.
    int id = R.id.recyclerView_0619;
    RecyclerView itemsRecycler = ViewBindings.findChildViewById(rootView, id);
    if (itemsRecycler != null) {
      id = R.id.text_three;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText != null) {
        return new CategorySearchGroupBinding((FrameLayout) rootView, itemsRecycler, titleText, 0);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
