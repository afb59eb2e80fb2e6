package com.weldalia.elrotra.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a shortcut cell (icon over label), written by hand like the generated ones. The
 * adapters that inflate the cell look the views up and build it; the whole cell takes the click.
 */
public final class ShortcutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View clickTarget;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  public final int kind;

  public ShortcutBinding(@NonNull LinearLayout rootView, @NonNull View clickTarget,
      @NonNull ImageView iconView, @NonNull TextView labelView, int kind) {
    this.rootView = rootView;
    this.clickTarget = clickTarget;
    this.iconView = iconView;
    this.labelView = labelView;
    this.kind = kind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
