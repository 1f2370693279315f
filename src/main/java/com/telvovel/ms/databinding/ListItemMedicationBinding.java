/*
 * Declares the data-binding type for a medication list row: a ConstraintLayout root and a title
 * text view, plus two bindable variables, the Medication shown and a MedicationSelectionViewModel.
 * The setters are abstract and are supplied by ListItemMedicationBindingImpl, while the getters
 * return the stored fields. Each inflate and bind overload ends in ViewDataBinding with
 * R.layout.list_item_medication, using DataBindingUtil's default component when the caller gives
 * none.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvanor.sdk.models.Medication;
import com.fenvanor.ui.medications.MedicationSelectionViewModel;
import com.telvovel.ms.R;

public abstract class ListItemMedicationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout listItemRoot;

  @NonNull
  public final TextView title;

  /**
   * Written only through setMedication; getMedication returns the value last set, or null before
   * any set.
   */
  @Bindable
  protected Medication mMedication;

  @Bindable
  protected MedicationSelectionViewModel mViewModel;

  protected ListItemMedicationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout listItemRoot, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItemRoot = listItemRoot;
    this.title = title;
  }

  /**
   * Implementations store the value and decide whether the row's views are refreshed.
   */
  public abstract void setMedication(@Nullable Medication medication);

  @Nullable
  public Medication getMedication() {
    return mMedication;
  }

  public abstract void setViewModel(@Nullable MedicationSelectionViewModel viewModel);

  @Nullable
  public MedicationSelectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This non-deprecated overload supplies the default binding component and forwards
    // attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding class registered for it,
    // attaching to root only if attachToRoot is true.
    return ViewDataBinding.<ListItemMedicationBinding>inflateInternal(inflater, R.layout.list_item_medication, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attach set to false, so the row is returned detached.
    return ViewDataBinding.<ListItemMedicationBinding>inflateInternal(inflater, R.layout.list_item_medication, null, false, component);
  }

  @NonNull
  public static ListItemMedicationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMedicationBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding registered for list_item_medication; the cast
    // relies on the view having been inflated from that layout.
    return (ListItemMedicationBinding)bind(component, view, R.layout.list_item_medication);
  }
}
