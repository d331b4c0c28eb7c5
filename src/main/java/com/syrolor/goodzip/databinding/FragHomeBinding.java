/*
 * Holds typed references to the sixteen views of the frag_home layout and offers static factories
 * that produce them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.frag_home, and each bind overload ends in ViewDataBinding.bind with the same id. The
 * caller therefore receives a binding whose constructor has already filled every field. The fields
 * are final and are set only in the constructor, so each one keeps the same view for the life of
 * the binding.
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
import com.syrolor.goodzip.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView add;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final SmartRefreshLayout contentView;

  @NonNull
  public final TextView edit;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCompress;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvRecent;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvShare;

  /**
   * Subclasses pass the views in this parameter order, and each one is stored exactly as given.
   * _localFieldCount goes to the base class, which sizes its field-observer storage from it.
   */
  protected FragHomeBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView add, @NonNull TextView cancel, @NonNull CheckBox cb,
      @NonNull SmartRefreshLayout contentView, @NonNull TextView edit,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llSelectAll, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvList, @NonNull MultipleStatusView statusView, @NonNull TextView tv,
      @NonNull TextView tvCompress, @NonNull TextView tvDel, @NonNull TextView tvRecent,
      @NonNull TextView tvRename, @NonNull TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.cancel = cancel;
    this.cb = cb;
    this.contentView = contentView;
    this.edit = edit;
    this.llEdit = llEdit;
    this.llSelectAll = llSelectAll;
    this.rv = rv;
    this.rvList = rvList;
    this.statusView = statusView;
    this.tv = tv;
    this.tvCompress = tvCompress;
    this.tvDel = tvDel;
    this.tvRecent = tvRecent;
    this.tvRename = tvRename;
    this.tvShare = tvShare;
  }

  /**
   * Uses the default component. When attachToRoot is true and root is non-null, the inflated tree
   * is added to root; otherwise root only supplies layout parameters for the new root view.
   */
  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated. The component object is handed on unchanged for
    // the base class to use when it builds the binding.
    return ViewDataBinding.<FragHomeBinding>inflateInternal(inflater, R.layout.frag_home, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the new root view is not attached anywhere and gets no
   * layout parameters from a container.
   */
  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragHomeBinding>inflateInternal(inflater, R.layout.frag_home, null, false, component);
  }

  /**
   * For a view tree that has already been inflated from frag_home. The default component is used,
   * and the view passed in should be that layout's root.
   */
  public static FragHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that ViewDataBinding.bind returns for the frag_home id being
    // a FragHomeBinding.
    return (FragHomeBinding)bind(component, view, R.layout.frag_home);
  }
}
