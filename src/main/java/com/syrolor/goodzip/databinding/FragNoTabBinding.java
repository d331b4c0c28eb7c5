/*
 * Holds typed references to the eight views of the frag_no_tab layout, among them a
 * SmartRefreshLayout, a RecyclerView, a MultipleStatusView and a LinearLayout. The inflate
 * overloads all end in ViewDataBinding.inflateInternal with R.layout.frag_no_tab, and the bind
 * overloads end in ViewDataBinding.bind with the same id. The returned binding has every final
 * field set by its constructor, and the fields never change afterwards.
 */
package com.syrolor.goodzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.syrolor.goodzip.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragNoTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView compress;

  @NonNull
  public final TextView compress2;

  @NonNull
  public final SmartRefreshLayout contentView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final LinearLayout llCompress;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final TextView unzip;

  /**
   * Stores each view in parameter order; compress and compress2 are separate TextViews.
   * _localFieldCount is passed to the base class for its observer storage.
   */
  protected FragNoTabBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView compress, @NonNull TextView compress2,
      @NonNull SmartRefreshLayout contentView, @NonNull TextView hint,
      @NonNull LinearLayout llCompress, @NonNull RecyclerView rvContent,
      @NonNull MultipleStatusView statusView, @NonNull TextView unzip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compress = compress;
    this.compress2 = compress2;
    this.contentView = contentView;
    this.hint = hint;
    this.llCompress = llCompress;
    this.rvContent = rvContent;
    this.statusView = statusView;
    this.unzip = unzip;
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated views join root. Otherwise root
   * only supplies layout parameters for the new root.
   */
  @NonNull
  public static FragNoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragNoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragNoTabBinding>inflateInternal(inflater, R.layout.frag_no_tab, root, attachToRoot, component);
  }

  /**
   * With a null parent and false, the root view is not attached and gets no container layout
   * parameters.
   */
  @NonNull
  public static FragNoTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragNoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragNoTabBinding>inflateInternal(inflater, R.layout.frag_no_tab, null, false, component);
  }

  /**
   * Wraps a view tree that has already been inflated from frag_no_tab, using the default
   * component.
   */
  public static FragNoTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragNoTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding that bind returns for the frag_no_tab id being a
    // FragNoTabBinding.
    return (FragNoTabBinding)bind(component, view, R.layout.frag_no_tab);
  }
}
