/*
 * Base binding for activity_main. It holds the home screen's four id'd views as final fields and
 * keeps a HomeViewModel variable. The non-deprecated inflate and bind methods pass the default
 * DataBindingComponent to the deprecated overloads. Those call ViewDataBinding with
 * R.layout.activity_main, which builds the concrete binding that fills these fields and implements
 * setViewModel.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvanor.ui.home.HomeViewModel;
import com.telvovel.ms.R;

/**
 * Data-binding base for activity_main, the home screen.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * The view fields are set once in the constructor and never change.
   */
  @NonNull
  public final LinearLayout homeFeatureContentLayout;

  @NonNull
  public final RecyclerView homeRecyclerView;

  @NonNull
  public final ImageView imageGameCenter;

  @NonNull
  public final ImageView imageProfile;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * The subclass passes views it has already located. _localFieldCount is the number of
   * observables the binding watches.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout homeFeatureContentLayout, RecyclerView homeRecyclerView,
      ImageView imageGameCenter, ImageView imageProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeFeatureContentLayout = homeFeatureContentLayout;
    this.homeRecyclerView = homeRecyclerView;
    this.imageGameCenter = imageGameCenter;
    this.imageProfile = imageProfile;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    // Null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_main and returns the binding whose class matches that layout.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    // For a view that is already inflated. It should be the root of an activity_main hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class, which makes the cast valid.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
