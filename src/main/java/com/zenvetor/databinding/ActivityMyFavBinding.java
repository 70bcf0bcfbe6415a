/*
 * Gives typed access to the favourites screen in activity_my_fav: a toolbar, a recycler list and a
 * label for an empty list. The factories without a component use DataBindingUtil's default
 * component and forward to the deprecated overloads. Those overloads pass R.layout.activity_my_fav
 * to ViewDataBinding's inflate or bind helpers, and the concrete subclass sets the three final
 * fields once through the protected constructor.
 */
package com.zenvetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvetor.R;

/**
 * Binding for R.layout.activity_my_fav: The member's favourites list, or its empty label.
 */
public abstract class ActivityMyFavBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar favToolbar;

  /**
   * Shown when the list has no entries; which of this label and rvFav is visible is up to the
   * caller.
   */
  @NonNull
  public final TextView lblEmptyView;

  @NonNull
  public final RecyclerView rvFav;

  /**
   * The arguments arrive in the order the concrete binding casts its array slots 1 to 3.
   */
  protected ActivityMyFavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar favToolbar, TextView lblEmptyView, RecyclerView rvFav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favToolbar = favToolbar;
    this.lblEmptyView = lblEmptyView;
    this.rvFav = rvFav;
  }

  /**
   * When attachToRoot is true, the inflated screen is added to root; otherwise root only provides
   * layout parameters.
   */
  @NonNull
  public static ActivityMyFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyFavBinding>inflateInternal(inflater, R.layout.activity_my_fav, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, the form used for an activity's content view.
    return ViewDataBinding.<ActivityMyFavBinding>inflateInternal(inflater, R.layout.activity_my_fav, null, false, component);
  }

  @NonNull
  public static ActivityMyFavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFavBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes view is the root of an activity_my_fav tree; the layout id picks the binding.
    return (ActivityMyFavBinding)bind(component, view, R.layout.activity_my_fav);
  }
}
