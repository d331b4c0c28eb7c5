/*
 * Binds the four views of the act_select_file layout, a back ImageView, a selectAll TextView, a
 * SlidingTabLayout and a ViewPager, to final fields. It also provides static inflate and bind
 * factories that reach ViewDataBinding with R.layout.act_select_file. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.syrolor.goodzip.R;

public abstract class ActSelectFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final SlidingTabLayout tableLayout;

  @NonNull
  public final ViewPager vp;

  /**
   * Each view reference is stored once and never reassigned, because the fields are final.
   */
  protected ActSelectFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView selectAll, SlidingTabLayout tableLayout, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.selectAll = selectAll;
    this.tableLayout = tableLayout;
    this.vp = vp;
  }

  @NonNull
  public static ActSelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only provides layout parameters while attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActSelectFileBinding>inflateInternal(inflater, R.layout.act_select_file, root, attachToRoot, component);
  }

  @NonNull
  public static ActSelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the caller receives a detached root.
    return ViewDataBinding.<ActSelectFileBinding>inflateInternal(inflater, R.layout.act_select_file, null, false, component);
  }

  public static ActSelectFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActSelectFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an act_select_file layout.
    return (ActSelectFileBinding)bind(component, view, R.layout.act_select_file);
  }
}
