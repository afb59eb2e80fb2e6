/*
 * Holds the toolbar and program list of one activity_plan_list_fp tree. inflate builds the tree,
 * and bind resolves each required child by id, throwing a NullPointerException that names the
 * first one missing. The constructor itself stores references unchecked.
 */
package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.ToolbarView;
import com.weldalia.elrotra.R;

/** View binding of layout activity_plan_list_fp (written by hand, like the generated ones). */
public final class PlanListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarView backButton;

  /**
   * A RecyclerView found under plan_list_programs_fp. The binding sets neither its adapter nor its
   * layout manager.
   */
  @NonNull
  public final RecyclerView programList;

  public PlanListBinding(@NonNull LinearLayout rootView, @NonNull ToolbarView backButton, @NonNull RecyclerView programList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.programList = programList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the parent only lends layout parameters. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_plan_list_fp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanListBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it still holds the missing view's id.
    // For example, with the toolbar present but the list absent, the message names
    // plan_list_programs_fp.
    missingId: {
      id = R.id.toolbar_container;
      ToolbarView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.plan_list_programs_fp;
      RecyclerView programList = ViewBindings.findChildViewById(rootView, id);
      if (programList == null) {
        break missingId;
      }

      return new PlanListBinding((LinearLayout) rootView, backButton, programList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
