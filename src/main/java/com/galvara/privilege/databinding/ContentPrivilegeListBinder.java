// Written by hand in the form of a generated view binding for layout activity_privilege.
package com.galvara.privilege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentContainerView;
import com.galvara.privilege.R;

/**
 * Binds layout activity_privilege, a FrameLayout root holding one FragmentContainerView with id
 * nav_host_content.
 */
public final class ContentPrivilegeListBinder implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView navHostContent;

  /**
   * Stores both references unchecked; bind supplies them after verifying the container exists.
   */
  public ContentPrivilegeListBinder(@NonNull FrameLayout rootView, @NonNull FragmentContainerView navHostContent) {
    this.rootView = rootView;
    this.navHostContent = navHostContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPrivilegeListBinder inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPrivilegeListBinder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so this layout's root is returned, which is what bind expects; attaching, if
    // asked, follows.
    View root = inflater.inflate(R.layout.activity_privilege, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPrivilegeListBinder bind(@NonNull View rootView) {
    int id;
    missingId: {
    // The single lookup is for nav_host_content; a null result breaks out with id set to it, and
    // the message then names id/nav_host_content.
    id = R.id.nav_host_content;
    FragmentContainerView navHostContent = ViewBindings.findChildViewById(rootView, id);
    if (navHostContent == null) {
      break missingId;
    }

      // Requires a FrameLayout root for the cast.
      return new ContentPrivilegeListBinder((FrameLayout) rootView, navHostContent);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
