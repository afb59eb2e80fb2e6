// Generated-style view binding for res/layout/view_suggestion_list.xml, written by hand.
package app.binding.generic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.weldalia.elrotra.R;

/**
 * The layout's root is the list itself, so rootView and recyclerView hold the same RecyclerView.
 * The private constructor leaves bind, reached directly or through inflate, as the only way to
 * build one.
 */
public final class SuggestionListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private SuggestionListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is added below only when attachToParent is
    // true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.view_suggestion_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionListBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a binding holding two nulls would be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;
    return new SuggestionListBinding(recyclerView, recyclerView);
  }
}
