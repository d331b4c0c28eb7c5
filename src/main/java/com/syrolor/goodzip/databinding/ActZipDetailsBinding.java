/*
 * Gives typed, fixed access to the four id'd views of the act_zip_details layout: back, compress,
 * rvlist and tv. Each static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that one layout id. The concrete subclass created there fills the
 * final view fields through the protected constructor. Callers therefore never look views up by
 * id, and each reference is set once for the life of the binding.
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

import com.syrolor.goodzip.R;

public abstract class ActZipDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView compress;

  @NonNull
  public final RecyclerView rvlist;

  @NonNull
  public final TextView tv;

  /**
   * Receives views already found in the inflated tree and stores them unchanged. _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected ActZipDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView compress, RecyclerView rvlist, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.compress = compress;
    this.rvlist = rvlist;
    this.tv = tv;
  }

  @NonNull
  public static ActZipDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the process-wide default component. With attachToRoot false, root only
    // supplies layout parameters, and the caller must add the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActZipDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActZipDetailsBinding>inflateInternal(inflater, R.layout.act_zip_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActZipDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActZipDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller must place
    // binding.getRoot() in a container.
    return ViewDataBinding.<ActZipDetailsBinding>inflateInternal(inflater, R.layout.act_zip_details, null, false, component);
  }

  public static ActZipDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActZipDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a tree inflated from
    // act_zip_details.
    return (ActZipDetailsBinding)bind(component, view, R.layout.act_zip_details);
  }
}
