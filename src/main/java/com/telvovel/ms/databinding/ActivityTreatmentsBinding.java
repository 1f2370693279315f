/*
 * Wraps the activity_treatments layout: its ConstraintLayout root, two Buttons and a LinearLayout
 * named treatments. Inflate builds the tree and hands the root to bind. Bind casts the root, looks
 * up the other three views by id in a fixed order and passes them all to the private constructor.
 * A missing view makes bind throw with the first missing id's resource name, so no partial binding
 * is returned.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ActivityTreatmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, stored by cast in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout activityTreatmentsRelativeRootLayout;

  @NonNull
  public final Button addMedicationBtn;

  @NonNull
  public final Button addOtherTreatmentBtn;

  @NonNull
  public final LinearLayout treatments;

  private ActivityTreatmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityTreatmentsRelativeRootLayout,
      @NonNull Button addMedicationBtn, @NonNull Button addOtherTreatmentBtn,
      @NonNull LinearLayout treatments) {
    this.rootView = rootView;
    this.activityTreatmentsRelativeRootLayout = activityTreatmentsRelativeRootLayout;
    this.addMedicationBtn = addMedicationBtn;
    this.addOtherTreatmentBtn = addOtherTreatmentBtn;
    this.treatments = treatments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTreatmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTreatmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_treatments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTreatmentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any view is looked up.
      ConstraintLayout activityTreatmentsRelativeRootLayout = (ConstraintLayout) rootView;

      // Order matters for the message: with add_medication_btn and treatments both absent, only
      // add_medication_btn is named, since the first null breaks out.
      id = R.id.add_medication_btn;
      Button addMedicationBtn = ViewBindings.findChildViewById(rootView, id);
      if (addMedicationBtn == null) {
        break missingId;
      }

      id = R.id.add_other_treatment_btn;
      Button addOtherTreatmentBtn = ViewBindings.findChildViewById(rootView, id);
      if (addOtherTreatmentBtn == null) {
        break missingId;
      }

      id = R.id.treatments;
      LinearLayout treatments = ViewBindings.findChildViewById(rootView, id);
      if (treatments == null) {
        break missingId;
      }

      return new ActivityTreatmentsBinding((ConstraintLayout) rootView,
          activityTreatmentsRelativeRootLayout, addMedicationBtn, addOtherTreatmentBtn, treatments);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
