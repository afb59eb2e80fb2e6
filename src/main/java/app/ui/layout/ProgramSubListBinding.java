/*
 * Holds the toolbar, a selected-title text and two lists of one activity_program_sub_list tree.
 * inflate builds the tree, and bind looks up four required children in a fixed order. It builds
 * the binding only if all of them exist; otherwise it throws a NullPointerException naming the
 * first missing id. The constructor stores references without checks.
 */
package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.ToolbarView;
import com.weldalia.elrotra.R;

/** View binding of layout activity_program_sub_list (written by hand, like the generated ones). */
public final class ProgramSubListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarView backButton;

  @NonNull
  public final TextView selectedTitle;

  /**
   * Found under program_sub_list_programs. subProgramList is a separate RecyclerView under
   * program_sub_list_sub_programs.
   */
  @NonNull
  public final RecyclerView programList;

  @NonNull
  public final RecyclerView subProgramList;

  public ProgramSubListBinding(@NonNull LinearLayout rootView, @NonNull ToolbarView backButton, @NonNull TextView selectedTitle, @NonNull RecyclerView programList, @NonNull RecyclerView subProgramList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.selectedTitle = selectedTitle;
    this.programList = programList;
    this.subProgramList = subProgramList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramSubListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramSubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the parent only lends layout parameters. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_program_sub_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramSubListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup and breaks on null, so the message names the first
    // absent view. For example, with selectedTitle and both lists missing, it names
    // program_sub_list_selected_title.
    missingId: {
      id = R.id.toolbar_container;
      ToolbarView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.program_sub_list_selected_title;
      TextView selectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedTitle == null) {
        break missingId;
      }

      id = R.id.program_sub_list_programs;
      RecyclerView programList = ViewBindings.findChildViewById(rootView, id);
      if (programList == null) {
        break missingId;
      }

      id = R.id.program_sub_list_sub_programs;
      RecyclerView subProgramList = ViewBindings.findChildViewById(rootView, id);
      if (subProgramList == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ProgramSubListBinding((LinearLayout) rootView, backButton, selectedTitle, programList, subProgramList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
