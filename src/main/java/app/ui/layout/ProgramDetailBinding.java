/*
 * Holds the toolbar and program detail view of one activity_program_detail_fp tree. inflate
 * creates the tree under an optional parent and hands its root to bind. bind resolves both
 * children by id and only then calls the constructor, which stores them without checks.
 */
package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.ToolbarView;
import com.galvara.fit.view.program.ProgramDetailView;
import com.weldalia.elrotra.R;

/** View binding of layout activity_program_detail_fp (written by hand, like the generated ones). */
public final class ProgramDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarView backButton;

  /**
   * A ProgramDetailView found under program_detail_view_fp.
   */
  @NonNull
  public final ProgramDetailView programDetailView;

  public ProgramDetailBinding(@NonNull LinearLayout rootView, @NonNull ToolbarView backButton, @NonNull ProgramDetailView programDetailView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.programDetailView = programDetailView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so the parent only supplies layout parameters. The attach step below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_program_detail_fp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run toolbar first, then detail view. A break keeps id on the failed lookup, so with
    // both absent the message names toolbar_container.
    missingId: {
      id = R.id.toolbar_container;
      ToolbarView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.program_detail_view_fp;
      ProgramDetailView programDetailView = ViewBindings.findChildViewById(rootView, id);
      if (programDetailView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ProgramDetailBinding((LinearLayout) rootView, backButton, programDetailView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
