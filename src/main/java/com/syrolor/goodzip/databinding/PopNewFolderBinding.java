/*
 * Holds the views of the pop_new_folder layout (cancel, etContent, sure and title), which
 * showInputPop fills to ask for a line of text. The static inflate overloads create a new tree,
 * attached to a parent or detached, and the bind overloads wrap an existing one. Each passes
 * R.layout.pop_new_folder and a binding component, using DataBindingUtil's default when the caller
 * gives none.
 */
package com.syrolor.goodzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrolor.goodzip.R;

public abstract class PopNewFolderBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  protected PopNewFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, EditText etContent, TextView sure, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.etContent = etContent;
    this.sure = sure;
    this.title = title;
  }

  @NonNull
  public static PopNewFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopNewFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; otherwise root, if given, only supplies layout
    // params.
    return ViewDataBinding.<PopNewFolderBinding>inflateInternal(inflater, R.layout.pop_new_folder, root, attachToRoot, component);
  }

  @NonNull
  public static PopNewFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopNewFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopNewFolderBinding>inflateInternal(inflater, R.layout.pop_new_folder, null, false, component);
  }

  public static PopNewFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopNewFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding made for R.layout.pop_new_folder, so view must be that layout's
    // root.
    return (PopNewFolderBinding)bind(component, view, R.layout.pop_new_folder);
  }
}
