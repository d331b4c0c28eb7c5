/*
 * Holds the views of the pop_login2 layout (close, code, getCode, phone and wxLogin) and offers
 * static ways to get a binding for it: inflate a new view tree, optionally under a parent, or bind
 * a tree that already exists. Each overload ends in inflateInternal or bind with
 * R.layout.pop_login2, using DataBindingUtil's default component when none is given, and casts the
 * result to this type.
 */
package com.syrolor.goodzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrolor.goodzip.R;

public abstract class PopLogin2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText code;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView wxLogin;

  /**
   * The fields are final and set only here, so each binding keeps the same views for its whole
   * life.
   */
  protected PopLogin2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, EditText code, TextView getCode, EditText phone, TextView wxLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.code = code;
    this.getCode = getCode;
    this.phone = phone;
    this.wxLogin = wxLogin;
  }

  @NonNull
  public static PopLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the top view. With true, the
    // tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopLogin2Binding>inflateInternal(inflater, R.layout.pop_login2, root, attachToRoot, component);
  }

  @NonNull
  public static PopLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the top view's layout_ attributes are not turned into layout params.
    return ViewDataBinding.<PopLogin2Binding>inflateInternal(inflater, R.layout.pop_login2, null, false, component);
  }

  public static PopLogin2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopLogin2Binding bind(@NonNull View view, @Nullable Object component) {
    return (PopLogin2Binding)bind(component, view, R.layout.pop_login2);
  }
}
