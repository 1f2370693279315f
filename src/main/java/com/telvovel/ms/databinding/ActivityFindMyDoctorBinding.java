/*
 * Declares the find-my-doctor screen's data-binding type: an abstract ViewDataBinding subclass
 * with typed fields for a result list, a progress bar, three search boxes and two text views. The
 * static inflate and bind overloads do not construct it themselves. They delegate to
 * ViewDataBinding with R.layout.activity_find_my_doctor, and the data binding library supplies the
 * instance. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovel.ms.R;

public abstract class ActivityFindMyDoctorBinding extends ViewDataBinding {
  @NonNull
  public final TextView addDrTxt;

  @NonNull
  public final TextView displayMatches;

  @NonNull
  public final RecyclerView drListRecyclerView;

  @NonNull
  public final ProgressBar findDrProgressBar;

  @NonNull
  public final SearchView searchCityOrZip;

  @NonNull
  public final SearchView searchFirstName;

  @NonNull
  public final SearchView searchLastName;

  /**
   * The constructor is protected because the class is abstract; the first three arguments pass
   * unchanged to ViewDataBinding, which receives _localFieldCount as its local field count.
   */
  protected ActivityFindMyDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addDrTxt, TextView displayMatches, RecyclerView drListRecyclerView,
      ProgressBar findDrProgressBar, SearchView searchCityOrZip, SearchView searchFirstName,
      SearchView searchLastName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDrTxt = addDrTxt;
    this.displayMatches = displayMatches;
    this.drListRecyclerView = drListRecyclerView;
    this.findDrProgressBar = findDrProgressBar;
    this.searchCityOrZip = searchCityOrZip;
    this.searchFirstName = searchFirstName;
    this.searchLastName = searchLastName;
  }

  @NonNull
  public static ActivityFindMyDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFindMyDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the generic return type, so no cast is needed here, unlike
    // in bind.
    return ViewDataBinding.<ActivityFindMyDoctorBinding>inflateInternal(inflater, R.layout.activity_find_my_doctor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindMyDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFindMyDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attaching, so the inflated root comes back detached.
    return ViewDataBinding.<ActivityFindMyDoctorBinding>inflateInternal(inflater, R.layout.activity_find_my_doctor, null, false, component);
  }

  @NonNull
  public static ActivityFindMyDoctorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFindMyDoctorBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves the binding from the component, view and layout id, and its
    // result is cast to this type.
    return (ActivityFindMyDoctorBinding)bind(component, view, R.layout.activity_find_my_doctor);
  }
}
