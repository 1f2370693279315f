/*
 * Base binding for activity_measurements. It exposes the measurements RecyclerView and stores a
 * MeasurementsViewModel variable. The two-argument inflate and one-argument bind add the default
 * DataBindingComponent and forward to the deprecated overloads. Those inflate or bind through
 * ViewDataBinding with R.layout.activity_measurements and return the concrete subclass.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvanor.ui.measurements.MeasurementsViewModel;
import com.telvovel.ms.R;

/**
 * Data-binding base for activity_measurements.
 */
public abstract class ActivityMeasurementsBinding extends ViewDataBinding {
  /**
   * Final and set once by the subclass constructor. The binding provides no adapter, so the caller
   * supplies it.
   */
  @NonNull
  public final RecyclerView measurementsModernRecyclerView;

  /**
   * Written through the subclass's setViewModel and read back by getViewModel.
   */
  @Bindable
  protected MeasurementsViewModel mViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observables the binding
   * watches.
   */
  protected ActivityMeasurementsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView measurementsModernRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.measurementsModernRecyclerView = measurementsModernRecyclerView;
  }

  public abstract void setViewModel(@Nullable MeasurementsViewModel viewModel);

  @Nullable
  public MeasurementsViewModel getViewModel() {
    // Returns null when no view model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityMeasurementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. When attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeasurementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this call to activity_measurements.
    return ViewDataBinding.<ActivityMeasurementsBinding>inflateInternal(inflater, R.layout.activity_measurements, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeasurementsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeasurementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMeasurementsBinding>inflateInternal(inflater, R.layout.activity_measurements, null, false, component);
  }

  @NonNull
  public static ActivityMeasurementsBinding bind(@NonNull View view) {
    // The view should be the root of an inflated activity_measurements hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeasurementsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this binding type.
    return (ActivityMeasurementsBinding)bind(component, view, R.layout.activity_measurements);
  }
}
