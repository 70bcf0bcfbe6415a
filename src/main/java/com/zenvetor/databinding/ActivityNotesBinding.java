/*
 * Exposes the empty-state label, the toolbar and the notes list of the activity_notes layout as
 * final fields, with static factories that inflate the layout or bind an existing view to it.
 * Default-component overloads pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads. Those overloads supply R.layout.activity_notes to ViewDataBinding, which yields the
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

public abstract class ActivityNotesBinding extends ViewDataBinding {
  @NonNull
  public final TextView lblEmptyView;

  @NonNull
  public final Toolbar notesToolbar;

  @NonNull
  public final RecyclerView rvNote;

  /**
   * Stores the three views a subclass passes in; the order follows the fields, label then toolbar
   * then list.
   */
  protected ActivityNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lblEmptyView, Toolbar notesToolbar, RecyclerView rvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lblEmptyView = lblEmptyView;
    this.notesToolbar = notesToolbar;
    this.rvNote = rvNote;
  }

  @NonNull
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only to size the inflated views and is not their
    // parent afterwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id R.layout.activity_notes decides which tree is inflated and which binding class
    // ViewDataBinding returns.
    return ViewDataBinding.<ActivityNotesBinding>inflateInternal(inflater, R.layout.activity_notes, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityNotesBinding>inflateInternal(inflater, R.layout.activity_notes, null, false, component);
  }

  @NonNull
  public static ActivityNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityNotesBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from activity_notes; the cast assumes the lookup for that
    // layout id succeeded.
    return (ActivityNotesBinding)bind(component, view, R.layout.activity_notes);
  }
}
