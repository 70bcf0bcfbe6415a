/*
 * Holds typed references to the feedback form in activity_feed_back: five rating bars, a comment
 * field, a submit button and a toolbar. The factories without a component fetch DataBindingUtil's
 * default component and forward to the deprecated overloads. Those overloads hand
 * R.layout.activity_feed_back to ViewDataBinding's inflate or bind helpers, which build the
 * concrete subclass that fills these final fields once through the protected constructor.
 */
package com.zenvetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvetor.R;

/**
 * Binding for R.layout.activity_feed_back: The five conference ratings, the comment and its submit button.
 */
public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Toolbar feedbackToolbar;

  /**
   * The five rating bars are typed alike, so only their position in the constructor tells them
   * apart.
   */
  @NonNull
  public final RatingBar rtField1;

  @NonNull
  public final RatingBar rtField2;

  @NonNull
  public final RatingBar rtField3;

  @NonNull
  public final RatingBar rtField4;

  @NonNull
  public final RatingBar rtField5;

  @NonNull
  public final EditText txtAddCmnt;

  /**
   * The argument order must match the slot order the concrete binding casts from. Because rtField1
   * to rtField5 share a type, a swap between them would compile and run but would pair each rating
   * with the wrong bar.
   */
  protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, Toolbar feedbackToolbar, RatingBar rtField1, RatingBar rtField2, RatingBar rtField3, RatingBar rtField4, RatingBar rtField5, EditText txtAddCmnt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.feedbackToolbar = feedbackToolbar;
    this.rtField1 = rtField1;
    this.rtField2 = rtField2;
    this.rtField3 = rtField3;
    this.rtField4 = rtField4;
    this.rtField5 = rtField5;
    this.txtAddCmnt = txtAddCmnt;
  }

  /**
   * With attachToRoot true, the inflated form is added to root; with false, root only lends layout
   * parameters.
   */
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is created without a parent and unattached, so its root gets no layout parameters
    // from a container.
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, null, false, component);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of a tree inflated from activity_feed_back; the
    // layout id selects the binding to build.
    return (ActivityFeedBackBinding)bind(component, view, R.layout.activity_feed_back);
  }
}
