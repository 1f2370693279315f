/*
 * Wraps the edit-treatment screen's layout, whose root is a ScrollView, and holds typed references
 * to its seven named children so callers skip repeated id lookups. The inflate overloads build the
 * view tree from R.layout.activity_edit_treatment and hand its root to bind, which resolves each
 * child by id and builds the binding. bind can also be called directly on a tree inflated
 * elsewhere. A binding is created only once every child is found, so its fields are never null
 * afterward.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;
import com.telvovel.ms.view.TreatmentTypeSpinner;

public final class ActivityEditTreatmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout editJournalMedicationLayout;

  @NonNull
  public final EditText editLabelTreatmentName;

  @NonNull
  public final LinearLayout editTreatmentScheduleLineearLayout;

  @NonNull
  public final TextView medicationName;

  @NonNull
  public final TextView medicationNameLabel;

  @NonNull
  public final TextView treatmentSchedule;

  /**
   * This is a project spinner type, and the generic findChildViewById result is assigned to it in
   * bind, so a view of another class under this id throws ClassCastException there.
   */
  @NonNull
  public final TreatmentTypeSpinner treatmentType;

  /**
   * The constructor is private so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityEditTreatmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout editJournalMedicationLayout,
      @NonNull EditText editLabelTreatmentName,
      @NonNull LinearLayout editTreatmentScheduleLineearLayout,
      @NonNull TextView medicationName, @NonNull TextView medicationNameLabel,
      @NonNull TextView treatmentSchedule, @NonNull TreatmentTypeSpinner treatmentType) {
    this.rootView = rootView;
    this.editJournalMedicationLayout = editJournalMedicationLayout;
    this.editLabelTreatmentName = editLabelTreatmentName;
    this.editTreatmentScheduleLineearLayout = editTreatmentScheduleLineearLayout;
    this.medicationName = medicationName;
    this.medicationNameLabel = medicationNameLabel;
    this.treatmentSchedule = treatmentSchedule;
    this.treatmentType = treatmentType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the
    // returned tree is standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that inflate returns the layout's own root rather than parent,
    // which is what bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_edit_treatment, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTreatmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets a failed lookup break out with id still holding the missing view's
    // id; reaching the return inside means all seven were found.
    missingId: {
      id = R.id.edit_journal_medication_layout;
      LinearLayout editJournalMedicationLayout = ViewBindings.findChildViewById(rootView, id);
      if (editJournalMedicationLayout == null) {
        break missingId;
      }

      id = R.id.edit_label_treatment_name;
      EditText editLabelTreatmentName = ViewBindings.findChildViewById(rootView, id);
      if (editLabelTreatmentName == null) {
        break missingId;
      }

      id = R.id.edit_treatment_schedule_lineear_layout;
      LinearLayout editTreatmentScheduleLineearLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTreatmentScheduleLineearLayout == null) {
        break missingId;
      }

      id = R.id.medicationName;
      TextView medicationName = ViewBindings.findChildViewById(rootView, id);
      if (medicationName == null) {
        break missingId;
      }

      id = R.id.medicationNameLabel;
      TextView medicationNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (medicationNameLabel == null) {
        break missingId;
      }

      id = R.id.treatmentSchedule;
      TextView treatmentSchedule = ViewBindings.findChildViewById(rootView, id);
      if (treatmentSchedule == null) {
        break missingId;
      }

      id = R.id.treatmentType;
      TreatmentTypeSpinner treatmentType = ViewBindings.findChildViewById(rootView, id);
      if (treatmentType == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ScrollView; any other root class throws
      // ClassCastException here, even after all children were found.
      return new ActivityEditTreatmentBinding((ScrollView) rootView, editJournalMedicationLayout,
          editLabelTreatmentName, editTreatmentScheduleLineearLayout, medicationName,
          medicationNameLabel, treatmentSchedule, treatmentType);
    }
    // Example: if medicationName is absent, the break leaves id equal to R.id.medicationName,
    // getResourceName turns it into its package:id/entry string, and the message names that view;
    // the three later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
