/*
 * An abstract binding for activity_cv that exposes the layout's two ImageViews as fields. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_cv. The overloads without a component argument pass DataBindingUtil's default
 * component. The concrete subclass fills the fields through the protected constructor.
 */
package com.zenvetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvetor.R;

/**
 * Binding for R.layout.activity_cv: A speaker's CV image and the button that closes it.
 */
public abstract class ActivityCvBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgClose;

  /**
   * The subclass passes 0 for _localFieldCount, because the layout observes no fields. It also
   * passes the two views it has already found in the hierarchy.
   */
  protected ActivityCvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView imgClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.imgClose = imgClose;
  }

  @NonNull
  public static ActivityCvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the layout is added to root, and the binding is still returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding that the data binder mapper
    // creates for it.
    return ViewDataBinding.<ActivityCvBinding>inflateInternal(inflater, R.layout.activity_cv, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attach is false, so the layout is inflated without a parent and without
    // parent layout params.
    return ViewDataBinding.<ActivityCvBinding>inflateInternal(inflater, R.layout.activity_cv, null, false, component);
  }

  @NonNull
  public static ActivityCvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCvBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id through the data binder mapper.
    // The cast narrows its result to this type.
    return (ActivityCvBinding)bind(component, view, R.layout.activity_cv);
  }
}
