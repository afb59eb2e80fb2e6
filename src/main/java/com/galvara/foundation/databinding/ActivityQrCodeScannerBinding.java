// Made by hand in the form of a generated view binding, for layout/activity_qr_code_scanner.xml.
package com.galvara.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.budiyev.android.codescanner.CodeScannerView;
import com.galvara.foundation.R;

/**
 * Typed access to the close control and the code scanner view of activity_qr_code_scanner.
 * Instances come from bind or inflate, or from the public constructor, which checks nothing.
 */
public final class ActivityQrCodeScannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final CodeScannerView scannerView;

  /**
   * Public and unchecked, so callers that skip bind are responsible for passing non-null views.
   */
  public ActivityQrCodeScannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnExit, @NonNull CodeScannerView scannerView) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams during inflation, but the root is attached only by the next
    // step. That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qr_code_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeScannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnExit is filled from the view with ID close_button.
      id = R.id.close_button;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }
      // scannerView comes from scanner_view and must be a CodeScannerView. It is checked only
      // after close_button is found, so the error names close_button if both are missing.
      id = R.id.scanner_view;
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }
      // The root must be a FrameLayout, or the cast throws.
      return new ActivityQrCodeScannerBinding((FrameLayout) rootView, btnExit, scannerView);
    }
    // Reports the first missing ID by resource name instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
