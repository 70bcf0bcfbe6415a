/*
 * Gives typed access to the duration and session header text views, the empty-state label, the
 * topic list and the toolbar of the activity_scientific_program_topic layout. Static inflate
 * overloads create the tree, and bind wraps a view that already holds it. Each non-deprecated
 * overload adds DataBindingUtil.getDefaultComponent() and forwards to its Object-component twin.
 * That twin passes R.layout.activity_scientific_program_topic to ViewDataBinding to obtain the
 * concrete binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetor.R;

public abstract class ActivityScientificProgramTopicBinding extends ViewDataBinding {
  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView lblEmptyView;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final TextView sessionHeader;

  @NonNull
  public final Toolbar topicsToolbar;

  /**
   * Parameters follow the alphabetical order of the fields. Three of them are TextViews, so
   * passing them in the wrong order would still compile but wire duration, lblEmptyView and
   * sessionHeader to the wrong views.
   */
  protected ActivityScientificProgramTopicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView duration, TextView lblEmptyView, RecyclerView rvTopic,
      TextView sessionHeader, Toolbar topicsToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.duration = duration;
    this.lblEmptyView = lblEmptyView;
    this.rvTopic = rvTopic;
    this.sessionHeader = sessionHeader;
    this.topicsToolbar = topicsToolbar;
  }

  @NonNull
  public static ActivityScientificProgramTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root right away. False leaves adding it to the caller,
    // with root only giving layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityScientificProgramTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding typed as
    // ActivityScientificProgramTopicBinding.
    return ViewDataBinding.<ActivityScientificProgramTopicBinding>inflateInternal(inflater, R.layout.activity_scientific_program_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScientificProgramTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityScientificProgramTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: the result is detached and has no parent layout parameters, fitting
    // setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityScientificProgramTopicBinding>inflateInternal(inflater, R.layout.activity_scientific_program_topic, null, false, component);
  }

  @NonNull
  public static ActivityScientificProgramTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityScientificProgramTopicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to be the root of an activity_scientific_program_topic layout for the lookup by
    // that id and the cast to succeed.
    return (ActivityScientificProgramTopicBinding)bind(component, view, R.layout.activity_scientific_program_topic);
  }
}
