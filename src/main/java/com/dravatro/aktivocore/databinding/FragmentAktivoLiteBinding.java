/*
 * Binds a fragment layout that holds two web views, a close icon and an included toolbar under a
 * ConstraintLayout root. The inflate overloads inflate without attaching, add the view to the
 * parent only when asked, and then call bind. bind looks up each required child by id in a fixed
 * order and builds the toolbar's binding from the toolbar view. It fails with an exception naming
 * the first child it cannot find.
 */
package com.dravatro.aktivocore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravatro.aktivocore.R;

public final class FragmentAktivoLiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView aktivoLiteWV;

  @NonNull
  public final AppCompatImageView closeIV;

  @NonNull
  public final WebView dlvnWV;

  @NonNull
  public final ConstraintLayout rootLayoutCL;

  @NonNull
  public final ToolbarAktivoLiteBinding toolbar;

  private FragmentAktivoLiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView aktivoLiteWV, @NonNull AppCompatImageView closeIV, @NonNull WebView dlvnWV,
      @NonNull ConstraintLayout rootLayoutCL, @NonNull ToolbarAktivoLiteBinding toolbar) {
    this.rootView = rootView;
    this.aktivoLiteWV = aktivoLiteWV;
    this.closeIV = closeIV;
    this.dlvnWV = dlvnWV;
    this.rootLayoutCL = rootLayoutCL;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAktivoLiteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not applied until the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAktivoLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_aktivo_lite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAktivoLiteBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // Children are looked up in the order aktivoLiteWV, closeIV, dlvnWV, toolbar, and id always
    // holds the one being sought. If both dlvnWV and toolbar are absent, for example, only dlvnWV
    // is reported.
    missingId: {
      id = R.id.aktivoLiteWV;
      WebView aktivoLiteWV = ViewBindings.findChildViewById(rootView, id);
      if (aktivoLiteWV == null) {
        break missingId;
      }

      id = R.id.closeIV;
      AppCompatImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.dlvnWV;
      WebView dlvnWV = ViewBindings.findChildViewById(rootView, id);
      if (dlvnWV == null) {
        break missingId;
      }

      // The root doubles as rootLayoutCL and must be a ConstraintLayout or the cast throws.
      ConstraintLayout rootLayoutCL = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind throws its own exception if a toolbar child is missing.
      ToolbarAktivoLiteBinding binding_toolbar = ToolbarAktivoLiteBinding.bind(toolbar);

      return new FragmentAktivoLiteBinding((ConstraintLayout) rootView, aktivoLiteWV, closeIV,
          dlvnWV, rootLayoutCL, binding_toolbar);
    }
    // The message carries the full resource name of the first missing id rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
