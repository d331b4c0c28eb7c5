/*
 * Holds the one id'd view of the folder_empty_view layout, the RecyclerView rvList. Static
 * factories either inflate that layout or bind an existing tree of it. All paths reach
 * ViewDataBinding with the same layout id, and the concrete subclass sets rvList once through the
 * protected constructor.
 */
package com.syrolor.goodzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrolor.goodzip.R;

public abstract class FolderEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  /**
   * Only stores the located RecyclerView; the field count is forwarded unchanged to
   * ViewDataBinding.
   */
  protected FolderEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  @NonNull
  public static FolderEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root is optional and is attached to only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FolderEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FolderEmptyViewBinding>inflateInternal(inflater, R.layout.folder_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static FolderEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FolderEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching, so the returned tree stays detached until the caller adds it.
    return ViewDataBinding.<FolderEmptyViewBinding>inflateInternal(inflater, R.layout.folder_empty_view, null, false, component);
  }

  public static FolderEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FolderEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared bind result, so view must come from a folder_empty_view tree.
    return (FolderEmptyViewBinding)bind(component, view, R.layout.folder_empty_view);
  }
}
