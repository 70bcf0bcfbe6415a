/*
 * Holds the empty-state label, the speaker details list and the toolbar of the
 * activity_speaker_detail layout, and supplies static factories that inflate the layout or bind an
 * existing view. Calls without a component first fetch DataBindingUtil.getDefaultComponent(). They
 * then reach the deprecated overloads, which give R.layout.activity_speaker_detail to
 * ViewDataBinding so it can build the concrete binding.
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

public abstract class ActivitySpeakerDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView lblEmptyView;

  @NonNull
  public final RecyclerView rvSpeakerDetails;

  @NonNull
  public final Toolbar speakerToolbar;

  /**
   * The three views come from a subclass in field order: label, list, toolbar. _localFieldCount is
   * forwarded unchanged to ViewDataBinding.
   */
  protected ActivitySpeakerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lblEmptyView, RecyclerView rvSpeakerDetails, Toolbar speakerToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lblEmptyView = lblEmptyView;
    this.rvSpeakerDetails = rvSpeakerDetails;
    this.speakerToolbar = speakerToolbar;
  }

  @NonNull
  public static ActivitySpeakerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null only with attachToRoot false, because there is then nothing to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySpeakerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id given here fixes both the inflated tree and the binding class returned.
    return ViewDataBinding.<ActivitySpeakerDetailBinding>inflateInternal(inflater, R.layout.activity_speaker_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpeakerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySpeakerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root must be attached by the caller.
    return ViewDataBinding.<ActivitySpeakerDetailBinding>inflateInternal(inflater, R.layout.activity_speaker_detail, null, false, component);
  }

  @NonNull
  public static ActivitySpeakerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySpeakerDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from activity_speaker_detail, since the binding is looked up
    // by that layout id before the cast.
    return (ActivitySpeakerDetailBinding)bind(component, view, R.layout.activity_speaker_detail);
  }
}
