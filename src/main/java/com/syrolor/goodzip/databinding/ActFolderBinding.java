/*
 * Holds typed references to the thirteen views of the act_folder layout and creates them through
 * static inflate and bind factories. Each path resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.act_folder. The library chooses the subclass that looks the
 * views up and passes them to the protected constructor. Callers that omit a component get
 * DataBindingUtil.getDefaultComponent().
 */
package com.syrolor.goodzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ActFolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final SmartRefreshLayout contentView;

  @NonNull
  public final TextView edit;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView path;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final View v;

  /**
   * Parameters arrive in alphabetical field order, not layout order; the subclass must cast each
   * array slot to the matching parameter position.
   */
  protected ActFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView cancel, SmartRefreshLayout contentView, TextView edit,
      LinearLayout llEdit, TextView path, RecyclerView rvList, MultipleStatusView statusView,
      TextView tv, TextView tvDel, TextView tvRename, TextView tvShare, View v) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cancel = cancel;
    this.contentView = contentView;
    this.edit = edit;
    this.llEdit = llEdit;
    this.path = path;
    this.rvList = rvList;
    this.statusView = statusView;
    this.tv = tv;
    this.tvDel = tvDel;
    this.tvRename = tvRename;
    this.tvShare = tvShare;
    this.v = v;
  }

  @NonNull
  public static ActFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the new view takes layout parameters from root but is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed by this layout id; inflating a different layout id through this class
    // would not give an ActFolderBinding.
    return ViewDataBinding.<ActFolderBinding>inflateInternal(inflater, R.layout.act_folder, root, attachToRoot, component);
  }

  @NonNull
  public static ActFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no layout parameters from a container and is
    // returned unattached.
    return ViewDataBinding.<ActFolderBinding>inflateInternal(inflater, R.layout.act_folder, null, false, component);
  }

  public static ActFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an act_folder layout, since the binding is resolved by
    // that layout id.
    return (ActFolderBinding)bind(component, view, R.layout.act_folder);
  }
}
