/*
 * Gives typed access to the empty-state label, the toolbar and the question list of the
 * activity_my_questions layout, plus static factories to inflate it or bind an existing view. The
 * non-deprecated overloads only add DataBindingUtil.getDefaultComponent() and delegate, and the
 * component-taking overloads hand the layout id to ViewDataBinding to create the concrete binding.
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

public abstract class ActivityMyQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView lblEmptyView;

  @NonNull
  public final Toolbar questionsToolbar;

  @NonNull
  public final RecyclerView rvQuestion;

  /**
   * The parameters arrive in the alphabetical order of the fields. A subclass must pass the views
   * in that order.
   */
  protected ActivityMyQuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lblEmptyView, Toolbar questionsToolbar, RecyclerView rvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lblEmptyView = lblEmptyView;
    this.questionsToolbar = questionsToolbar;
    this.rvQuestion = rvQuestion;
  }

  @NonNull
  public static ActivityMyQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root at once; root may be null only
    // when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMyQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding.inflateInternal with R.layout.activity_my_questions,
    // so the returned object is the binding for exactly that layout.
    return ViewDataBinding.<ActivityMyQuestionsBinding>inflateInternal(inflater, R.layout.activity_my_questions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMyQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent: the tree is returned unattached, and the caller places
    // binding.getRoot() in the window or a container.
    return ViewDataBinding.<ActivityMyQuestionsBinding>inflateInternal(inflater, R.layout.activity_my_questions, null, false, component);
  }

  @NonNull
  public static ActivityMyQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMyQuestionsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from activity_my_questions; the lookup is keyed on that layout id, and the
    // cast relies on it.
    return (ActivityMyQuestionsBinding)bind(component, view, R.layout.activity_my_questions);
  }
}
