/*
 * Base binding for act_setting: five public view fields, assigned once by the subclass
 * constructor, plus static inflate and bind helpers. The forms without a component pass
 * DataBindingUtil's default component on to the deprecated forms, which do the work against
 * R.layout.act_setting.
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

import com.syrolor.goodzip.R;

public abstract class ActSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView logoff;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView userRule;

  /**
   * Arguments run in field name order, not in layout slot order, so the subclass must pick each
   * slot by name.
   */
  protected ActSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView logoff, TextView privacy, TextView tv, TextView userRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.logoff = logoff;
    this.privacy = privacy;
    this.tv = tv;
    this.userRule = userRule;
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<ActSettingBinding>inflateInternal(inflater, R.layout.act_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params the root would take from a container are not applied, and the
    // view is left unattached.
    return ViewDataBinding.<ActSettingBinding>inflateInternal(inflater, R.layout.act_setting, null, false, component);
  }

  public static ActSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from act_setting.
    return (ActSettingBinding)bind(component, view, R.layout.act_setting);
  }
}
