/*
 * Holds typed references to four views of the frag_tab_item layout: a TextView, a
 * SmartRefreshLayout, a RecyclerView and a MultipleStatusView. The inflate overloads all end in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, each with
 * R.layout.frag_tab_item. The binding that comes back has every final field filled by its
 * constructor, and the fields are never reassigned.
 */
package com.syrolor.goodzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.syrolor.goodzip.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragTabItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView compress;

  @NonNull
  public final SmartRefreshLayout contentView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final MultipleStatusView statusView;

  /**
   * Stores the four views in parameter order, so a subclass must pass compress, contentView,
   * rvContent and statusView in that order. _localFieldCount is passed to the base class for its
   * observer storage.
   */
  protected FragTabItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView compress,
      @NonNull SmartRefreshLayout contentView, @NonNull RecyclerView rvContent,
      @NonNull MultipleStatusView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compress = compress;
    this.contentView = contentView;
    this.rvContent = rvContent;
    this.statusView = statusView;
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated tree is added to root. Otherwise
   * root only supplies layout parameters.
   */
  @NonNull
  public static FragTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragTabItemBinding>inflateInternal(inflater, R.layout.frag_tab_item, root, attachToRoot, component);
  }

  /**
   * A null parent and false mean the root view is neither attached nor given container layout
   * parameters.
   */
  @NonNull
  public static FragTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragTabItemBinding>inflateInternal(inflater, R.layout.frag_tab_item, null, false, component);
  }

  /**
   * Wraps views that have already been inflated from frag_tab_item, using the default component.
   */
  public static FragTabItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragTabItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that bind returns for the frag_tab_item id being a
    // FragTabItemBinding.
    return (FragTabItemBinding)bind(component, view, R.layout.frag_tab_item);
  }
}
