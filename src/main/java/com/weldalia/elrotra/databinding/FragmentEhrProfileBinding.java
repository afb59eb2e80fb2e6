/*
 * Binds fragment_ehr_profile, a LinearLayout root with two RecyclerViews and a button. It has only
 * the three-argument inflate, which passes the new view to bind. bind checks the three ids with
 * nested ifs and throws NullPointerException naming the first one not found.
 */
package com.weldalia.elrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weldalia.elrotra.R;

/** View binding of layout fragment_ehr_profile, the health-record page (written by hand, like the generated ones). */
public final class FragmentEhrProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button addBodyAnalyzerButton;

  @NonNull
  public final RecyclerView recordList;

  /**
   * Views are stored unchecked; bind is where their presence is verified.
   */
  public FragmentEhrProfileBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull Button addBodyAnalyzerButton, @NonNull RecyclerView recordList) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.addBodyAnalyzerButton = addBodyAnalyzerButton;
    this.recordList = recordList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEhrProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, is used for layout params only; the view is attached below when asked.
    View root = inflater.inflate(R.layout.fragment_ehr_profile, parent, false);
    // parent has to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEhrProfileBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a check fails and control falls out of the
    // nested ifs, it holds the id that failed. For example, a missing record_list leaves id equal
    // to R.id.record_list.
    int id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView != null) {
      id = R.id.add_body_analyzer_button;
      Button addBodyAnalyzerButton = ViewBindings.findChildViewById(rootView, id);
      if (addBodyAnalyzerButton != null) {
        id = R.id.record_list;
        RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
        if (recordList != null) {
          // Casts the root; a root that is not a LinearLayout throws ClassCastException.
          return new FragmentEhrProfileBinding((LinearLayout) rootView, recyclerView,
              addBodyAnalyzerButton, recordList);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
