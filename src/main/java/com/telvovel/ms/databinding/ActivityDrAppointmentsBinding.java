/*
 * Declares the binding base for the activity_dr_appointments layout. It holds the bindable
 * DrAppointmentsViewModel and leaves setViewModel to a subclass. Every inflate and bind overload
 * passes the layout ID to the ViewDataBinding helpers, using DataBindingUtil's default component
 * when the caller gives none.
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

import com.fenvanor.ui.appointments.DrAppointmentsViewModel;
import com.telvovel.ms.R;

public abstract class ActivityDrAppointmentsBinding extends ViewDataBinding {

    /**
     * Written only through the abstract setViewModel, and getViewModel returns it unchanged, so it
     * stays null until a model is set.
     */
    @Bindable
    protected DrAppointmentsViewModel mViewModel;

    protected ActivityDrAppointmentsBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable DrAppointmentsViewModel viewModel);

    @Nullable
    public DrAppointmentsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityDrAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload and adds DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDrAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDrAppointmentsBinding>inflateInternal(inflater, R.layout.activity_dr_appointments, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDrAppointmentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDrAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and no attach, the inflated tree comes back detached and no parent
        // layout parameters are applied to its root.
        return ViewDataBinding.<ActivityDrAppointmentsBinding>inflateInternal(inflater, R.layout.activity_dr_appointments, null, false, component);
    }

    public static ActivityDrAppointmentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDrAppointmentsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only for a view inflated from activity_dr_appointments, because bind
        // resolves the binding from that layout ID.
        return (ActivityDrAppointmentsBinding)bind(component, view, R.layout.activity_dr_appointments);
    }
}
