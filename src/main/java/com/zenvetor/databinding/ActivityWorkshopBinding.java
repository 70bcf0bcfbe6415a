/*
 * Holds typed references to the content frame, the floating action button, the empty-state label,
 * the list and the toolbar of the activity_workshop layout. Static factories either inflate that
 * layout or bind an existing view to it. The overloads that take no component supply
 * DataBindingUtil.getDefaultComponent() and delegate. The deprecated component overloads hand
 * R.layout.activity_workshop to ViewDataBinding to create the concrete binding.
 */
package com.zenvetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetor.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityWorkshopBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView lblEmptyView;

  @NonNull
  public final RecyclerView rvSpeakerDetails;

  @NonNull
  public final Toolbar workshopToolbar;

  /**
   * Views arrive from a subclass in the alphabetical order of the fields: contentFrame, fab,
   * lblEmptyView, rvSpeakerDetails, workshopToolbar. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityWorkshopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, FloatingActionButton fab, TextView lblEmptyView,
      RecyclerView rvSpeakerDetails, Toolbar workshopToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.fab = fab;
    this.lblEmptyView = lblEmptyView;
    this.rvSpeakerDetails = rvSpeakerDetails;
    this.workshopToolbar = workshopToolbar;
  }

  @NonNull
  public static ActivityWorkshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree joins root at once. With false, root, which may be null,
    // only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWorkshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The id R.layout.activity_workshop chooses the tree to inflate and the binding class
    // ViewDataBinding returns.
    return ViewDataBinding.<ActivityWorkshopBinding>inflateInternal(inflater, R.layout.activity_workshop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkshopBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, for inflating the whole screen before setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWorkshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the returned tree is detached, and the caller
    // attaches binding.getRoot().
    return ViewDataBinding.<ActivityWorkshopBinding>inflateInternal(inflater, R.layout.activity_workshop, null, false, component);
  }

  @NonNull
  public static ActivityWorkshopBinding bind(@NonNull View view) {
    // Uses the default component and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWorkshopBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an activity_workshop layout; the lookup by that layout id is what makes
    // this cast hold.
    return (ActivityWorkshopBinding)bind(component, view, R.layout.activity_workshop);
  }
}
