/*
 * Exposes the views of the act_compress layout as typed final fields and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.act_compress, and both bind
 * overloads end in ViewDataBinding.bind with the same id. The data binding library then picks the
 * concrete subclass that fills the fields. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() in its place.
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

import com.syrolor.goodzip.R;
import com.suke.widget.SwitchButton;
import com.xw.repo.XEditText;

public abstract class ActCompressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView compress;

  @NonNull
  public final XEditText etName;

  @NonNull
  public final XEditText etPwd;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llEmpty2;

  @NonNull
  public final LinearLayout llEmpty3;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final TextView path;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tv;

  /**
   * Receives views the subclass has already looked up, in this fixed parameter order.
   * _localFieldCount is the number of observable fields the binding tracks, passed unchanged to
   * ViewDataBinding.
   */
  protected ActCompressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView compress, XEditText etName, XEditText etPwd, LinearLayout llEmpty,
      LinearLayout llEmpty2, LinearLayout llEmpty3, LinearLayout llPwd, TextView path,
      SwitchButton switchButton, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.compress = compress;
    this.etName = etName;
    this.etPwd = etPwd;
    this.llEmpty = llEmpty;
    this.llEmpty2 = llEmpty2;
    this.llEmpty3 = llEmpty3;
    this.llPwd = llPwd;
    this.path = path;
    this.switchButton = switchButton;
    this.tv = tv;
  }

  @NonNull
  public static ActCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, LayoutInflater uses root only to build layout parameters and does
    // not add the inflated view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActCompressBinding>inflateInternal(inflater, R.layout.act_compress, root, attachToRoot, component);
  }

  @NonNull
  public static ActCompressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root gets no parent layout
    // parameters and stays detached until the caller adds it.
    return ViewDataBinding.<ActCompressBinding>inflateInternal(inflater, R.layout.act_compress, null, false, component);
  }

  public static ActCompressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActCompressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an act_compress layout, because the lookup is
    // keyed by that layout id.
    return (ActCompressBinding)bind(component, view, R.layout.act_compress);
  }
}
