/*
 * Binds the filter-dialog layout, a LinearLayout root holding two DateTextView fields, two
 * multi-select spinner types from the app's view package and a MultiStateToggleButton. Inflation
 * follows the same path as the other bindings: inflate, optionally add the root to the parent,
 * then bind. bind resolves all five children by ID and throws, naming the first absent one. Field
 * names are the camel-case form of the layout IDs, so startDate comes from startDate while
 * mstbMultiId comes from mstb_multi_id.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;
import com.telvovel.ms.view.DateTextView;
import com.telvovel.ms.view.MultiSelectTreatmentSpinner;
import com.telvovel.ms.view.PatientTreatmentsMultiSelectSpinner;

import org.honorato.multistatetogglebutton.MultiStateToggleButton;

public final class ViewFilterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.endDate. This lookup runs before the one for startDate, so if both dates are
   * missing the error names endDate.
   */
  @NonNull
  public final DateTextView endDate;

  /**
   * Typed as PatientTreatmentsMultiSelectSpinner, a different class from the
   * MultiSelectTreatmentSpinner held in treatments.
   */
  @NonNull
  public final PatientTreatmentsMultiSelectSpinner medications;

  @NonNull
  public final MultiStateToggleButton mstbMultiId;

  @NonNull
  public final DateTextView startDate;

  @NonNull
  public final MultiSelectTreatmentSpinner treatments;

  private ViewFilterDialogBinding(@NonNull LinearLayout rootView, @NonNull DateTextView endDate,
      @NonNull PatientTreatmentsMultiSelectSpinner medications,
      @NonNull MultiStateToggleButton mstbMultiId, @NonNull DateTextView startDate,
      @NonNull MultiSelectTreatmentSpinner treatments) {
    this.rootView = rootView;
    this.endDate = endDate;
    this.medications = medications;
    this.mstbMultiId = mstbMultiId;
    this.startDate = startDate;
    this.treatments = treatments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must place getRoot() in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_filter_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.endDate;
      DateTextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.medications;
      PatientTreatmentsMultiSelectSpinner medications = ViewBindings.findChildViewById(rootView, id);
      if (medications == null) {
        break missingId;
      }

      id = R.id.mstb_multi_id;
      MultiStateToggleButton mstbMultiId = ViewBindings.findChildViewById(rootView, id);
      if (mstbMultiId == null) {
        break missingId;
      }

      id = R.id.startDate;
      DateTextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.treatments;
      MultiSelectTreatmentSpinner treatments = ViewBindings.findChildViewById(rootView, id);
      if (treatments == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found; a root of another
      // type fails here with ClassCastException.
      return new ViewFilterDialogBinding((LinearLayout) rootView, endDate, medications,
          mstbMultiId, startDate, treatments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
