/*
 * Declares the bindable holder for the appointment editor layout, exposing one text view and a
 * view model field. The inflate and bind overloads all route to the library with
 * R.layout.activity_dr_appointment_editor, the deprecated ones taking an explicit component. The
 * subclass defines setViewModel.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvanor.ui.appointments.DrAppointmentEditorViewModel;
import com.telvovel.ms.R;

public abstract class ActivityDrAppointmentEditorBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView7;

  /**
   * Holds whatever the subclass's setViewModel last stored; getViewModel returns it, and it is
   * null before any call.
   */
  @Bindable
  protected DrAppointmentEditorViewModel mViewModel;

  protected ActivityDrAppointmentEditorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView7 = textView7;
  }

  public abstract void setViewModel(@Nullable DrAppointmentEditorViewModel viewModel);

  @Nullable
  public DrAppointmentEditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDrAppointmentEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDrAppointmentEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrAppointmentEditorBinding>inflateInternal(inflater, R.layout.activity_dr_appointment_editor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrAppointmentEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDrAppointmentEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return ViewDataBinding.<ActivityDrAppointmentEditorBinding>inflateInternal(inflater, R.layout.activity_dr_appointment_editor, null, false, component);
  }

  public static ActivityDrAppointmentEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrAppointmentEditorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create, and the cast relies on the view
    // having come from this layout.
    return (ActivityDrAppointmentEditorBinding)bind(component, view, R.layout.activity_dr_appointment_editor);
  }
}
