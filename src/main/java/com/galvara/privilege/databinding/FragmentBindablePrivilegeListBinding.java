// Written by hand in the form of a generated view binding for layout privilege_list_container.
package com.galvara.privilege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.galvara.core.view.ToolbarView;
import com.galvara.privilege.R;

/**
 * Holds the two required views of layout privilege_list_container, the list and the close toolbar,
 * each found once by bind; the root must be a LinearLayout.
 */
public final class FragmentBindablePrivilegeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ToolbarView clickClose;

  public FragmentBindablePrivilegeListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list, @NonNull ToolbarView clickClose) {
    this.rootView = rootView;
    this.list = list;
    this.clickClose = clickClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindablePrivilegeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout params written on the XML root are not resolved against any
    // container and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindablePrivilegeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching happens on the next
    // line, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.privilege_list_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindablePrivilegeListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the first missing view:
    // without rv_privileges, tb_bind_privileges is never searched and the message names
    // rv_privileges.
    missingId: {
    id = R.id.rv_privileges;
    RecyclerView list = ViewBindings.findChildViewById(rootView, id);
    if (list == null) {
      break missingId;
    }

    id = R.id.tb_bind_privileges;
    ToolbarView clickClose = ViewBindings.findChildViewById(rootView, id);
    if (clickClose == null) {
      break missingId;
    }

      return new FragmentBindablePrivilegeListBinding((LinearLayout) rootView, list, clickClose);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
