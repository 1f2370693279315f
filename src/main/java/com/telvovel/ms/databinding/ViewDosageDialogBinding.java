/*
 * Holds typed references for view_dosage_dialog: an amount EditText and a DosageUnitSpinner inside
 * a LinearLayout root. inflate builds the tree and passes the root to bind, which finds amount and
 * then units by id and wraps them with the root. A missing view makes bind throw a
 * NullPointerException naming that view's id.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;
import com.telvovel.ms.view.DosageUnitSpinner;

public final class ViewDosageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText amount;

  /**
   * The view declared under this id must be a DosageUnitSpinner or a subclass, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final DosageUnitSpinner units;

  private ViewDosageDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText amount,
      @NonNull DosageUnitSpinner units) {
    this.rootView = rootView;
    this.amount = amount;
    this.units = units;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDosageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDosageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes root the new LinearLayout, which is what bind expects.
    View root = inflater.inflate(R.layout.view_dosage_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDosageDialogBinding bind(@NonNull View rootView) {
    int id;
    // amount is checked before units, so if both are missing the error names amount.
    missingId: {
      id = R.id.amount;
      EditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.units;
      DosageUnitSpinner units = ViewBindings.findChildViewById(rootView, id);
      if (units == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the rootView field.
      return new ViewDosageDialogBinding((LinearLayout) rootView, amount, units);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
