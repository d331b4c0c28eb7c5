/*
 * Gives typed access to the fourteen id'd views of the frag_zip_list layout. These include a
 * SmartRefreshLayout, a MultipleStatusView, a RecyclerView, an ImageView, a CheckBox, two
 * LinearLayouts and several TextViews. The static inflate and bind overloads route to
 * ViewDataBinding with R.layout.frag_zip_list. The concrete subclass passes every view once to the
 * protected constructor, after which the final fields never change.
 */
package com.syrolor.goodzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syrolor.goodzip.R;

public abstract class FragZipListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView add;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CheckBox cb;

  /**
   * Kept as the library's own type, so callers can use its API without casting.
   */
  @NonNull
  public final SmartRefreshLayout contentView;

  @NonNull
  public final TextView edit;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Likewise keeps the MultipleStatusView type rather than a plain View.
   */
  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCompress;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvShare;

  /**
   * Parameters are in alphabetical order of field name, and the subclass must pass slots in
   * exactly this order. With seven TextViews, a swapped pair compiles without error.
   */
  protected FragZipListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView add, TextView cancel, CheckBox cb, SmartRefreshLayout contentView, TextView edit,
      LinearLayout llEdit, LinearLayout llSelectAll, RecyclerView rvList,
      MultipleStatusView statusView, TextView tv, TextView tvCompress, TextView tvDel,
      TextView tvRename, TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.cancel = cancel;
    this.cb = cb;
    this.contentView = contentView;
    this.edit = edit;
    this.llEdit = llEdit;
    this.llSelectAll = llSelectAll;
    this.rvList = rvList;
    this.statusView = statusView;
    this.tv = tv;
    this.tvCompress = tvCompress;
    this.tvDel = tvDel;
    this.tvRename = tvRename;
    this.tvShare = tvShare;
  }

  @NonNull
  public static FragZipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragZipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragZipListBinding>inflateInternal(inflater, R.layout.frag_zip_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragZipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragZipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller adds the root.
    return ViewDataBinding.<FragZipListBinding>inflateInternal(inflater, R.layout.frag_zip_list, null, false, component);
  }

  public static FragZipListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragZipListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a frag_zip_list tree.
    return (FragZipListBinding)bind(component, view, R.layout.frag_zip_list);
  }
}
