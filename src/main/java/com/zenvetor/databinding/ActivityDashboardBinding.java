/*
 * Holds typed references to the toolbar and six row layouts of activity_dashboard, created either
 * by inflating that layout or by binding a view tree that already exists. Each factory without a
 * component argument fetches DataBindingUtil's default component and forwards to its deprecated
 * twin. That twin passes R.layout.activity_dashboard to the inflate or bind helpers in
 * ViewDataBinding, and the concrete subclass fills the fields through the protected constructor.
 * The fields are final and set once, so a binding keeps the views it was built with.
 */
package com.zenvetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvetor.R;

/**
 * Binding for R.layout.activity_dashboard: The member menu's toolbar and rows.
 */
public abstract class ActivityDashboardBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar dashboardToolbar;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llMyFav;

  @NonNull
  public final LinearLayout llMyNotes;

  @NonNull
  public final LinearLayout llMyProfile;

  @NonNull
  public final LinearLayout llMyQues;

  /**
   * The argument order must match the order in which the concrete binding casts its array slots.
   * Two LinearLayout arguments swapped here would still compile but would wire the wrong rows.
   */
  protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar dashboardToolbar, LinearLayout llFeedback, LinearLayout llLogout, LinearLayout llMyFav, LinearLayout llMyNotes, LinearLayout llMyProfile, LinearLayout llMyQues) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardToolbar = dashboardToolbar;
    this.llFeedback = llFeedback;
    this.llLogout = llLogout;
    this.llMyFav = llMyFav;
    this.llMyNotes = llMyNotes;
    this.llMyProfile = llMyProfile;
    this.llMyQues = llMyQues;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the inflated tree is
   * also added to root, as LayoutInflater does.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false create the tree detached and without parent layout parameters; the
    // caller must attach it, for example through setContentView.
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, null, false, component);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from activity_dashboard; the layout id
    // tells the helper which binding to build.
    return (ActivityDashboardBinding)bind(component, view, R.layout.activity_dashboard);
  }
}
