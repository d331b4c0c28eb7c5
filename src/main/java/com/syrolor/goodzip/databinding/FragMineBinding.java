/*
 * Holds typed references to the six views of the frag_mine layout, one ImageView and five
 * TextViews. All inflate overloads end in ViewDataBinding.inflateInternal and all bind overloads
 * end in ViewDataBinding.bind, each with R.layout.frag_mine. The resulting binding's constructor
 * sets every final field once.
 */
package com.syrolor.goodzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrolor.goodzip.R;

public abstract class FragMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView service;

  @NonNull
  public final TextView setting;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView user;

  @NonNull
  public final TextView vip;

  /**
   * The views are stored in parameter order, so a subclass must pass them in that order.
   * _localFieldCount goes to the base class, which sizes its observer storage from it.
   */
  protected FragMineBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView photo, @NonNull TextView service,
      @NonNull TextView setting, @NonNull TextView tv, @NonNull TextView user,
      @NonNull TextView vip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photo = photo;
    this.service = service;
    this.setting = setting;
    this.tv = tv;
    this.user = user;
    this.vip = vip;
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated tree is added to root. Otherwise
   * root only supplies layout parameters.
   */
  @NonNull
  public static FragMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragMineBinding>inflateInternal(inflater, R.layout.frag_mine, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the root view is left detached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static FragMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragMineBinding>inflateInternal(inflater, R.layout.frag_mine, null, false, component);
  }

  /**
   * For a view tree that has already been inflated from frag_mine; the default component is used.
   */
  public static FragMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding that bind returns for the frag_mine id is a
    // FragMineBinding.
    return (FragMineBinding)bind(component, view, R.layout.frag_mine);
  }
}
