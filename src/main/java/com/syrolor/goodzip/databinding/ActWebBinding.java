/*
 * Base binding for act_web, exposing a title TextView and a web WebView that the constructor
 * assigns once, plus static inflate and bind helpers. The forms without a component forward
 * DataBindingUtil's default component to the deprecated forms, which inflate or bind
 * R.layout.act_web.
 */
package com.syrolor.goodzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrolor.goodzip.R;

public abstract class ActWebBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final WebView web;

  protected ActWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, WebView web) {
    // _localFieldCount is the number of observed fields the subclass passes in.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.web = web;
  }

  @NonNull
  public static ActWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates act_web under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActWebBinding>inflateInternal(inflater, R.layout.act_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view comes back unattached.
    return ViewDataBinding.<ActWebBinding>inflateInternal(inflater, R.layout.act_web, null, false, component);
  }

  public static ActWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from act_web.
    return (ActWebBinding)bind(component, view, R.layout.act_web);
  }
}
