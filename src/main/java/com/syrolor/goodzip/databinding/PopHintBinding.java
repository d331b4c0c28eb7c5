/*
 * Exposes the three TextViews of the pop_hint layout, cancel, content and sure, as final fields
 * filled once by the concrete subclass through the protected constructor. Every static inflate or
 * bind overload resolves to ViewDataBinding with R.layout.pop_hint, using the default component
 * unless one is passed.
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

import com.syrolor.goodzip.R;

public abstract class PopHintBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView sure;

  /**
   * All three are TextViews, so the parameter order cancel, content, sure is the only guard
   * against the subclass passing them crossed.
   */
  protected PopHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView content, TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.content = content;
    this.sure = sure;
  }

  @NonNull
  public static PopHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the tree joins root, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopHintBinding>inflateInternal(inflater, R.layout.pop_hint, root, attachToRoot, component);
  }

  @NonNull
  public static PopHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller adds the root to a container.
    return ViewDataBinding.<PopHintBinding>inflateInternal(inflater, R.layout.pop_hint, null, false, component);
  }

  public static PopHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopHintBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a pop_hint tree for this cast to hold.
    return (PopHintBinding)bind(component, view, R.layout.pop_hint);
  }
}
