/*
 * Holds typed references to three views of the frag_tab layout: a TextView, a SlidingTabLayout and
 * a ViewPager. Every inflate overload ends in ViewDataBinding.inflateInternal and every bind
 * overload ends in ViewDataBinding.bind, each with R.layout.frag_tab. The binding that comes back
 * has all three final fields set by its constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.syrolor.goodzip.R;

public abstract class FragTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView hint;

  @NonNull
  public final SlidingTabLayout tableLayout;

  @NonNull
  public final ViewPager vp;

  /**
   * Stores the three views in parameter order. _localFieldCount is passed to the base class.
   */
  protected FragTabBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView hint, @NonNull SlidingTabLayout tableLayout,
      @NonNull ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hint = hint;
    this.tableLayout = tableLayout;
    this.vp = vp;
  }

  /**
   * When attachToRoot is true and root is non-null, the tree is added to root. Otherwise root only
   * lends layout parameters.
   */
  @NonNull
  public static FragTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragTabBinding>inflateInternal(inflater, R.layout.frag_tab, root, attachToRoot, component);
  }

  /**
   * A null parent and false leave the root view detached, with no parent layout parameters.
   */
  @NonNull
  public static FragTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragTabBinding>inflateInternal(inflater, R.layout.frag_tab, null, false, component);
  }

  /**
   * For views that have already been inflated from frag_tab; the default component is used.
   */
  public static FragTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding that bind returns for the frag_tab id being a
    // FragTabBinding.
    return (FragTabBinding)bind(component, view, R.layout.frag_tab);
  }
}
