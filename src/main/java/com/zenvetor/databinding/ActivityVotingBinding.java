/*
 * Exposes the views of the activity_voting layout as final fields: eight image buttons, a submit
 * button, five image and label pairs, a question label, three linear containers and a toolbar.
 * Static inflate overloads create the layout, and bind wraps an existing view. The overloads
 * without a component add DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones. Those pass R.layout.activity_voting to ViewDataBinding, which creates
 * ActivityVotingBindingImpl as the concrete type.
 */
package com.zenvetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvetor.R;

public abstract class ActivityVotingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnImg1;

  @NonNull
  public final Button btnImg2;

  @NonNull
  public final Button btnImg3;

  @NonNull
  public final Button btnImg4;

  @NonNull
  public final Button btnImg5;

  @NonNull
  public final Button btnImg6;

  @NonNull
  public final Button btnImg7;

  @NonNull
  public final Button btnImg8;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView imgA;

  @NonNull
  public final ImageView imgB;

  @NonNull
  public final ImageView imgC;

  @NonNull
  public final ImageView imgD;

  @NonNull
  public final ImageView imgE;

  @NonNull
  public final TextView lblA;

  @NonNull
  public final TextView lblB;

  @NonNull
  public final TextView lblC;

  @NonNull
  public final TextView lblD;

  @NonNull
  public final TextView lblE;

  @NonNull
  public final TextView lblQuestion;

  @NonNull
  public final LinearLayout llImgCont1;

  @NonNull
  public final LinearLayout llImgCont2;

  @NonNull
  public final LinearLayout llOpts;

  @NonNull
  public final Toolbar votingToolbar;

  /**
   * Parameters run in field order: btnImg1 to btnImg8, btnSubmit, imgA to imgE, lblA to lblE,
   * lblQuestion, llImgCont1, llImgCont2, llOpts, votingToolbar. ActivityVotingBindingImpl passes
   * them from its bindings array in exactly this order. Adding or reordering a parameter means
   * changing that call as well, or same-typed views will silently swap.
   */
  protected ActivityVotingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnImg1, Button btnImg2, Button btnImg3, Button btnImg4, Button btnImg5, Button btnImg6,
      Button btnImg7, Button btnImg8, Button btnSubmit, ImageView imgA, ImageView imgB,
      ImageView imgC, ImageView imgD, ImageView imgE, TextView lblA, TextView lblB, TextView lblC,
      TextView lblD, TextView lblE, TextView lblQuestion, LinearLayout llImgCont1,
      LinearLayout llImgCont2, LinearLayout llOpts, Toolbar votingToolbar) {
    // ActivityVotingBindingImpl passes 0 here, since its onFieldChange observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImg1 = btnImg1;
    this.btnImg2 = btnImg2;
    this.btnImg3 = btnImg3;
    this.btnImg4 = btnImg4;
    this.btnImg5 = btnImg5;
    this.btnImg6 = btnImg6;
    this.btnImg7 = btnImg7;
    this.btnImg8 = btnImg8;
    this.btnSubmit = btnSubmit;
    this.imgA = imgA;
    this.imgB = imgB;
    this.imgC = imgC;
    this.imgD = imgD;
    this.imgE = imgE;
    this.lblA = lblA;
    this.lblB = lblB;
    this.lblC = lblC;
    this.lblD = lblD;
    this.lblE = lblE;
    this.lblQuestion = lblQuestion;
    this.llImgCont1 = llImgCont1;
    this.llImgCont2 = llImgCont2;
    this.llOpts = llOpts;
    this.votingToolbar = votingToolbar;
  }

  @NonNull
  public static ActivityVotingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root immediately. False uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityVotingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_voting and returns it typed as this class.
    return ViewDataBinding.<ActivityVotingBinding>inflateInternal(inflater, R.layout.activity_voting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVotingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for activities: no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityVotingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the tree is returned detached, and the caller
    // attaches binding.getRoot().
    return ViewDataBinding.<ActivityVotingBinding>inflateInternal(inflater, R.layout.activity_voting, null, false, component);
  }

  @NonNull
  public static ActivityVotingBinding bind(@NonNull View view) {
    // Fetches the default component and forwards to the two-argument bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityVotingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_voting layout; the lookup by that layout id makes the
    // cast valid.
    return (ActivityVotingBinding)bind(component, view, R.layout.activity_voting);
  }
}
