/*
 * Holds the views of the pop_splash layout (cancel, cbRule, content and sure) and the static ways
 * to obtain a binding: inflate a fresh tree, under a parent or not, or bind one already inflated.
 * Every path reaches inflateInternal or bind with R.layout.pop_splash. Overloads without a
 * component use DataBindingUtil's default, and the result is cast down to this type.
 */
package com.syrolor.goodzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrolor.goodzip.R;

public abstract class PopSplashBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final CheckBox cbRule;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView sure;

  /**
   * Each field is final and assigned once here from the subclass's casts. _localFieldCount goes to
   * ViewDataBinding as the count of observable fields.
   */
  protected PopSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, CheckBox cbRule, TextView content, TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.cbRule = cbRule;
    this.content = content;
    this.sure = sure;
  }

  @NonNull
  public static PopSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopSplashBinding>inflateInternal(inflater, R.layout.pop_splash, root, attachToRoot, component);
  }

  @NonNull
  public static PopSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the caller adds the root wherever it is
    // needed.
    return ViewDataBinding.<PopSplashBinding>inflateInternal(inflater, R.layout.pop_splash, null, false, component);
  }

  public static PopSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopSplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopSplashBinding)bind(component, view, R.layout.pop_splash);
  }
}
