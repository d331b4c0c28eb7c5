/*
 * Exposes twenty-one id'd views of the frag_vip layout as final, typed fields. They include check
 * boxes, linear and constraint containers, a scroll view, text views, an image, three
 * RecyclerViews and a plain View. The static inflate and bind overloads all end in ViewDataBinding
 * with R.layout.frag_vip. The concrete subclass supplies every view in one call to the protected
 * constructor, so the fields never change after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrolor.goodzip.R;

public abstract class FragVipBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAli;

  @NonNull
  public final CheckBox cbRule;

  @NonNull
  public final CheckBox cbRule2;

  @NonNull
  public final CheckBox cbWeixin;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView hint;

  @NonNull
  public final LinearLayout llAli;

  @NonNull
  public final LinearLayout llWeixin;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView pay2;

  @NonNull
  public final TextView pay3;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvEmptyMenu;

  @NonNull
  public final RecyclerView rvEmptyMenu2;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvRule2;

  @NonNull
  public final TextView user;

  /**
   * Parameters run in alphabetical order of field name, not layout order, and the subclass must
   * pass each located view in this exact position. Many share a type (eight TextViews, four
   * CheckBoxes, three RecyclerViews), so a misplaced argument still compiles.
   */
  protected FragVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAli, CheckBox cbRule, CheckBox cbRule2, CheckBox cbWeixin,
      ConstraintLayout clBottom, TextView desc, TextView hint, LinearLayout llAli,
      LinearLayout llWeixin, NestedScrollView nsv, TextView pay, TextView pay2, TextView pay3,
      ImageView photo, RecyclerView rv, RecyclerView rvEmptyMenu, RecyclerView rvEmptyMenu2,
      View titleBg, TextView tvRule, TextView tvRule2, TextView user) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAli = cbAli;
    this.cbRule = cbRule;
    this.cbRule2 = cbRule2;
    this.cbWeixin = cbWeixin;
    this.clBottom = clBottom;
    this.desc = desc;
    this.hint = hint;
    this.llAli = llAli;
    this.llWeixin = llWeixin;
    this.nsv = nsv;
    this.pay = pay;
    this.pay2 = pay2;
    this.pay3 = pay3;
    this.photo = photo;
    this.rv = rv;
    this.rvEmptyMenu = rvEmptyMenu;
    this.rvEmptyMenu2 = rvEmptyMenu2;
    this.titleBg = titleBg;
    this.tvRule = tvRule;
    this.tvRule2 = tvRule2;
    this.user = user;
  }

  @NonNull
  public static FragVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragVipBinding>inflateInternal(inflater, R.layout.frag_vip, root, attachToRoot, component);
  }

  @NonNull
  public static FragVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must add the returned root to a container itself.
    return ViewDataBinding.<FragVipBinding>inflateInternal(inflater, R.layout.frag_vip, null, false, component);
  }

  public static FragVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragVipBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to FragVipBinding, so view must be the root of a frag_vip tree.
    return (FragVipBinding)bind(component, view, R.layout.frag_vip);
  }
}
