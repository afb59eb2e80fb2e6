// Written by hand in the form of a generated view binding for layout fragment_pin.
package com.galvara.iam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.galvara.core.view.IconButtonView;
import com.galvara.core.view.LinkButtonView;
import com.galvara.core.view.NumPadView;
import com.galvara.core.view.PinInputView;
import com.galvara.iam.R;

/**
 * Wraps an inflated fragment_pin tree, whose root is a FrameLayout. It exposes a close button, a
 * forgot-PIN link, a number pad, a PIN input and three text views. inflate produces the root and
 * passes it to bind, which fetches each child by id in a fixed order and hands them to the
 * constructor. bind either returns a binding with every field set or throws naming the first
 * missing id.
 */
public final class FragmentPinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconButtonView headerLayout;

  @NonNull
  public final LinkButtonView buttonsLayout;

  @NonNull
  public final NumPadView numPadLayout;

  @NonNull
  public final PinInputView pinInputView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Arguments are positional, and three of them share the TextView type. Swapping errorText,
   * subtitle or title here would compile but wire the wrong views.
   */
  public FragmentPinBinding(@NonNull FrameLayout rootView, @NonNull IconButtonView headerLayout, @NonNull LinkButtonView buttonsLayout, @NonNull NumPadView numPadLayout, @NonNull PinInputView pinInputView, @NonNull TextView errorText, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.buttonsLayout = buttonsLayout;
    this.numPadLayout = numPadLayout;
    this.pinInputView = pinInputView;
    this.errorText = errorText;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller is then responsible for adding getRoot
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that parent. bind still gets
    // the layout root because attachment is deferred.
    View root = inflater.inflate(R.layout.fragment_pin, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the id that was not found, which the message after the block
    // uses.
    missingId: {
    // Field names differ from layout ids here. headerLayout comes from btnClose and buttonsLayout
    // from btnForgotPin.
    id = R.id.btnClose;
    IconButtonView headerLayout = ViewBindings.findChildViewById(rootView, id);
    if (headerLayout == null) {
      break missingId;
    }

    id = R.id.btnForgotPin;
    LinkButtonView buttonsLayout = ViewBindings.findChildViewById(rootView, id);
    if (buttonsLayout == null) {
      break missingId;
    }

    id = R.id.numPad;
    NumPadView numPadLayout = ViewBindings.findChildViewById(rootView, id);
    if (numPadLayout == null) {
      break missingId;
    }

    id = R.id.pinInput;
    PinInputView pinInputView = ViewBindings.findChildViewById(rootView, id);
    if (pinInputView == null) {
      break missingId;
    }

    // errorText is read from id statusScreen. findChildViewById is generic, so a view of a class
    // other than TextView under this id fails with ClassCastException at this assignment rather
    // than with the missing-id error.
    id = R.id.statusScreen;
    TextView errorText = ViewBindings.findChildViewById(rootView, id);
    if (errorText == null) {
      break missingId;
    }

    id = R.id.tvSubtitle;
    TextView subtitle = ViewBindings.findChildViewById(rootView, id);
    if (subtitle == null) {
      break missingId;
    }

    id = R.id.tvTitle;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      break missingId;
    }

      // Reached only after all seven lookups are non-null. The cast needs the layout root to be a
      // FrameLayout.
      return new FragmentPinBinding((FrameLayout) rootView, headerLayout, buttonsLayout, numPadLayout, pinInputView, errorText, subtitle, title);
    }
    // Resolves the failed numeric id to its resource name, so the exception identifies the view by
    // its XML id.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
