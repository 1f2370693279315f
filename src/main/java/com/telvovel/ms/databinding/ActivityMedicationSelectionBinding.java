/*
 * Holds typed references to the views of the medication selection layout and provides static
 * factories that either inflate that layout or attach to a view that is already inflated. Each
 * factory without a component argument fetches the default component from DataBindingUtil and
 * delegates to its overload that takes one. The inflate overloads pass the layout id to
 * ViewDataBinding.inflateInternal, which builds the concrete binding and fills these fields
 * through the protected constructor. The class is abstract, so a subclass supplies the actual
 * rebinding logic.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvanor.util.fastscroll.FastScrollRecyclerView;
import com.telvovel.ms.R;

public abstract class ActivityMedicationSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityTreatmentsRelativeRootLayout;

  @NonNull
  public final ConstraintLayout addUnlistedMedicationConstraint;

  @NonNull
  public final FastScrollRecyclerView medicationSelectionRecycler;

  @NonNull
  public final SearchView medicationSelectionSearchView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView unlistedMedDescription;

  @NonNull
  public final TextView unlistedMedName;

  @NonNull
  public final EditText unlistedMedNameEditText;

  @NonNull
  public final Button unlistedMedicationAddBtn;

  @NonNull
  public final TextView unlistedMedicationCancel;

  /**
   * Called by a subclass once it has located every view; the component, root and local field count
   * go straight to ViewDataBinding, and each view argument is stored in the final field of the
   * same name, so argument order must match the parameter list exactly.
   */
  protected ActivityMedicationSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout activityTreatmentsRelativeRootLayout,
      ConstraintLayout addUnlistedMedicationConstraint,
      FastScrollRecyclerView medicationSelectionRecycler,
      SearchView medicationSelectionSearchView, ProgressBar progressBar,
      TextView unlistedMedDescription, TextView unlistedMedName,
      EditText unlistedMedNameEditText, Button unlistedMedicationAddBtn,
      TextView unlistedMedicationCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTreatmentsRelativeRootLayout = activityTreatmentsRelativeRootLayout;
    this.addUnlistedMedicationConstraint = addUnlistedMedicationConstraint;
    this.medicationSelectionRecycler = medicationSelectionRecycler;
    this.medicationSelectionSearchView = medicationSelectionSearchView;
    this.progressBar = progressBar;
    this.unlistedMedDescription = unlistedMedDescription;
    this.unlistedMedName = unlistedMedName;
    this.unlistedMedNameEditText = unlistedMedNameEditText;
    this.unlistedMedicationAddBtn = unlistedMedicationAddBtn;
    this.unlistedMedicationCancel = unlistedMedicationCancel;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component, so callers
   * that have no custom component need not pass one.
   */
  @NonNull
  public static ActivityMedicationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedicationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type for the medication
    // selection layout, so no cast is needed here.
    return ViewDataBinding.<ActivityMedicationSelectionBinding>inflateInternal(inflater, R.layout.activity_medication_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMedicationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards the default component to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedicationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the root is not added to any view group; the caller is
    // expected to place getRoot() itself.
    return ViewDataBinding.<ActivityMedicationSelectionBinding>inflateInternal(inflater, R.layout.activity_medication_selection, null, false, component);
  }

  public static ActivityMedicationSelectionBinding bind(@NonNull View view) {
    // Uses the default component, the same way the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedicationSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this view against the medication selection layout id and narrows
    // the result to this type.
    return (ActivityMedicationSelectionBinding)bind(component, view, R.layout.activity_medication_selection);
  }
}
