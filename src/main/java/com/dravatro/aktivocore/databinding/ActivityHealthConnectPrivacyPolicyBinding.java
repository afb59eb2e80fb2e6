/*
 * Declares the typed base binding for a privacy-policy layout that holds a web view and a progress
 * bar, and gives it static inflate and bind entry points. The overloads without a component pass
 * DataBindingUtil's default component to the component-taking ones. Those call ViewDataBinding's
 * inflateInternal or bind with this layout's id. ActivityHealthConnectPrivacyPolicyBindingImpl
 * extends this class and passes the mapped views through the constructor.
 */
package com.dravatro.aktivocore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravatro.aktivocore.R;

public abstract class ActivityHealthConnectPrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar webViewPB;

  /**
   * _localFieldCount is the number of observed fields the base class tracks; the Impl subclass
   * passes zero.
   */
  public ActivityHealthConnectPrivacyPolicyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView webView, ProgressBar webViewPB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.webViewPB = webViewPB;
  }

  @NonNull
  public static ActivityHealthConnectPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set application-wide on DataBindingUtil, and it may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHealthConnectPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHealthConnectPrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHealthConnectPrivacyPolicyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding that the data-binding mapper
    // creates for it, cast to this type.
    return ViewDataBinding.<ActivityHealthConnectPrivacyPolicyBinding>inflateInternal(inflater, R.layout.activity_health_connect_privacy_policy, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHealthConnectPrivacyPolicyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // This uses a null parent with no attachment, so the root is returned unattached.
    return ViewDataBinding.<ActivityHealthConnectPrivacyPolicyBinding>inflateInternal(inflater, R.layout.activity_health_connect_privacy_policy, null, false, component);
  }

  @Deprecated
  public static ActivityHealthConnectPrivacyPolicyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This binds an already inflated view tree of this layout and casts the resulting binding back
    // to this type.
    return (ActivityHealthConnectPrivacyPolicyBinding)bind(component, view, R.layout.activity_health_connect_privacy_policy);
  }
}
