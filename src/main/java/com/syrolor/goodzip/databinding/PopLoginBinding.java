/*
 * Holds the views of the pop_login layout (cbRule, close, login and tvRule) and the static entry
 * points that create a binding for it. The inflate overloads build a new view tree, attached to a
 * parent or not, and the bind overloads wrap a tree that was already inflated. All of them reach
 * inflateInternal or bind with R.layout.pop_login and fall back on DataBindingUtil's default
 * component.
 */
package com.syrolor.goodzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrolor.goodzip.R;

public abstract class PopLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbRule;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView tvRule;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields it tracks
   * for the subclass.
   */
  protected PopLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbRule, ImageView close, TextView login, TextView tvRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbRule = cbRule;
    this.close = close;
    this.login = login;
    this.tvRule = tvRule;
  }

  @NonNull
  public static PopLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopLoginBinding>inflateInternal(inflater, R.layout.pop_login, root, attachToRoot, component);
  }

  @NonNull
  public static PopLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopLoginBinding>inflateInternal(inflater, R.layout.pop_login, null, false, component);
  }

  public static PopLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a pop_login tree; the cast only narrows the binding made for that
    // layout id.
    return (PopLoginBinding)bind(component, view, R.layout.pop_login);
  }
}
