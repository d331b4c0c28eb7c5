/*
 * Exposes the two id'd views of the pop_compress layout, the TextView cancel and the ProgressBar
 * progress, as final fields set once by the concrete subclass. The static overloads inflate that
 * layout or bind an existing tree of it. All of them go through ViewDataBinding with
 * R.layout.pop_compress, using the default component unless one is passed.
 */
package com.syrolor.goodzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrolor.goodzip.R;

public abstract class PopCompressBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ProgressBar progress;

  /**
   * Parameter order is cancel, then progress, and the subclass must pass its slots in that order.
   */
  protected PopCompressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.progress = progress;
  }

  @NonNull
  public static PopCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is attached to only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopCompressBinding>inflateInternal(inflater, R.layout.pop_compress, root, attachToRoot, component);
  }

  @NonNull
  public static PopCompressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, so the caller places the root.
    return ViewDataBinding.<PopCompressBinding>inflateInternal(inflater, R.layout.pop_compress, null, false, component);
  }

  public static PopCompressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopCompressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a pop_compress root view.
    return (PopCompressBinding)bind(component, view, R.layout.pop_compress);
  }
}
