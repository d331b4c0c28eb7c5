/*
 * Presents the eight views of the act_preview layout as final fields and builds instances through
 * static inflate and bind helpers. Those helpers end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.act_preview. The constructor assigns each view once, in
 * alphabetical parameter order, from whatever the library's subclass looked up. Overloads that
 * take no component substitute DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.syrolor.goodzip.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView compress;

  @NonNull
  public final SmartRefreshLayout contentView;

  @NonNull
  public final TextView path;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final View v;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields to track;
   * the subclass passes 0.
   */
  protected ActPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView compress, SmartRefreshLayout contentView, TextView path,
      RecyclerView rvList, MultipleStatusView statusView, TextView tv, View v) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.compress = compress;
    this.contentView = contentView;
    this.path = path;
    this.rvList = rvList;
    this.statusView = statusView;
    this.tv = tv;
    this.v = v;
  }

  @NonNull
  public static ActPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false keeps the inflated view out of root, which only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActPreviewBinding>inflateInternal(inflater, R.layout.act_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so no layout parameters are inherited and nothing is attached.
    return ViewDataBinding.<ActPreviewBinding>inflateInternal(inflater, R.layout.act_preview, null, false, component);
  }

  public static ActPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view having been inflated from act_preview.
    return (ActPreviewBinding)bind(component, view, R.layout.act_preview);
  }
}
