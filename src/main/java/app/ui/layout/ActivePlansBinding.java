/*
 * Holds the typed views of one inflated activity_active_plans tree. inflate builds the tree and
 * passes its root to bind. bind looks up each required child by id and throws when one is absent.
 * The constructor only stores references and checks nothing, and the fields are final, so a
 * binding stays tied to the tree it was built from.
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
import com.galvara.fit.view.program.ActivePlanView;
import com.weldalia.elrotra.R;

/** View binding of layout activity_active_plans (written by hand, like the generated ones). */
public final class ActivePlansBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ActivePlanView activePlansView;

  /**
   * Looked up under id toolbar_container.
   */
  @NonNull
  public final ToolbarView backButton;

  public ActivePlansBinding(@NonNull LinearLayout rootView, @NonNull ActivePlanView activePlansView, @NonNull ToolbarView backButton) {
    this.rootView = rootView;
    this.activePlansView = activePlansView;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivePlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivePlansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent still supplies layout parameters. attachToParent
    // true then needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_active_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivePlansBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break leaves it on the first missing view. Lookups run in
    // field order, so with both views absent the error names active_plans_view.
    missingId: {
      id = R.id.active_plans_view;
      ActivePlanView activePlansView = ViewBindings.findChildViewById(rootView, id);
      if (activePlansView == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ToolbarView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivePlansBinding((LinearLayout) rootView, activePlansView, backButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
