// Made by hand in the form of a generated view binding, for layout/dialog_debug_tools.xml.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.foundation.R;

/**
 * Holds the five buttons of dialog_debug_tools. bind finds every view before it calls the
 * constructor, so each field it passes in is non-null.
 */
public final class DebugToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the view id btn_close_debug.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnClearCache;

  @NonNull
  public final TextView btnResetSettings;

  @NonNull
  public final TextView btnToggleLogs;

  @NonNull
  public final TextView btnDismissDebug;

  public DebugToolsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull TextView btnClearCache, @NonNull TextView btnResetSettings, @NonNull TextView btnToggleLogs, @NonNull TextView btnDismissDebug) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnClearCache = btnClearCache;
    this.btnResetSettings = btnResetSettings;
    this.btnToggleLogs = btnToggleLogs;
    this.btnDismissDebug = btnDismissDebug;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only supplies layout params, then adds the
   * root itself when asked. attachToParent true needs a non-null parent, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static DebugToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_debug_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in turn and stops at the first one missing.
   */
  @NonNull
  public static DebugToolsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break out of this block leaves id naming the
    // missing view. For example, with no btn_reset_settings the exception names that id, and the
    // toggle-logs and dismiss lookups are skipped.
    missingId: {
      id = R.id.btn_close_debug;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.btn_clear_cache;
      TextView btnClearCache = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCache == null) {
        break missingId;
      }
      id = R.id.btn_reset_settings;
      TextView btnResetSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnResetSettings == null) {
        break missingId;
      }
      id = R.id.btn_toggle_logs;
      TextView btnToggleLogs = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleLogs == null) {
        break missingId;
      }
      id = R.id.btn_dismiss_debug;
      TextView btnDismissDebug = ViewBindings.findChildViewById(rootView, id);
      if (btnDismissDebug == null) {
        break missingId;
      }
      // The cast needs the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new DebugToolsBinding((LinearLayout) rootView, btnClose, btnClearCache, btnResetSettings, btnToggleLogs, btnDismissDebug);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
