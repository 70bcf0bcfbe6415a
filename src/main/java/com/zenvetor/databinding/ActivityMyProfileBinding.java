/*
 * Holds typed references to the toolbar and the six text views of the activity_my_profile layout,
 * and offers static factories that either inflate that layout or wrap a view already inflated from
 * it. The inflate(inflater, root, attachToRoot), inflate(inflater) and bind(view) overloads fill
 * in DataBindingUtil.getDefaultComponent() and forward to the deprecated variants that take the
 * component as Object. Those variants pass R.layout.activity_my_profile to ViewDataBinding, which
 * builds the concrete binding and returns it as this type.
 */
package com.zenvetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvetor.R;

public abstract class ActivityMyProfileBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar profileToolbar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRegNo;

  @NonNull
  public final TextView tvRegType;

  /**
   * Keeps each view handed in by a subclass in a final field. _localFieldCount goes to
   * ViewDataBinding, which uses it as the number of observable local fields it tracks.
   */
  protected ActivityMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar profileToolbar, TextView tvCity, TextView tvEmail, TextView tvMobile, TextView tvName,
      TextView tvRegNo, TextView tvRegType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileToolbar = profileToolbar;
    this.tvCity = tvCity;
    this.tvEmail = tvEmail;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvRegNo = tvRegNo;
    this.tvRegType = tvRegType;
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters and the caller attaches binding.getRoot() later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_my_profile through DataBindingUtil and returns the binding
    // already typed as ActivityMyProfileBinding, so no cast is needed here.
    return ViewDataBinding.<ActivityMyProfileBinding>inflateInternal(inflater, R.layout.activity_my_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the tree comes back detached and without parent
    // layout parameters, which suits passing binding.getRoot() to setContentView.
    return ViewDataBinding.<ActivityMyProfileBinding>inflateInternal(inflater, R.layout.activity_my_profile, null, false, component);
  }

  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMyProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_my_profile layout, since the lookup
    // is made against that layout id.
    return (ActivityMyProfileBinding)bind(component, view, R.layout.activity_my_profile);
  }
}
