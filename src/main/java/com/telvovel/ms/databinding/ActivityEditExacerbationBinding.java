/*
 * Holds typed references to the views of the activity_edit_exacerbation layout, so callers can
 * reach its two DateTextView fields, the NumberSpinner, the four YesNoSwitch controls and its text
 * views without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an existing view tree to bind directly. bind looks up
 * each of the twelve child views by id in a fixed order. It then either builds the object with all
 * of them or throws on the first one that is absent. Every reference is final and set once in the
 * private constructor, so an instance stays tied to the view tree it was bound to.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;
import com.telvovel.ms.view.DateTextView;
import com.telvovel.ms.view.NumberSpinner;
import com.telvovel.ms.view.YesNoSwitch;

public final class ActivityEditExacerbationBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed through getRoot; bind casts the root to
   * ScrollView, so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView editExacerbactionEndDate;

  @NonNull
  public final TextView editExacerbactionIntensity;

  @NonNull
  public final TextView editExacerbactionStartDate;

  @NonNull
  public final TextView editExacerbactionSymptom;

  @NonNull
  public final DateTextView endDate;

  @NonNull
  public final YesNoSwitch fatigue;

  @NonNull
  public final YesNoSwitch heatExposure;

  @NonNull
  public final YesNoSwitch infection;

  @NonNull
  public final NumberSpinner intensity;

  @NonNull
  public final DateTextView startDate;

  @NonNull
  public final YesNoSwitch stress;

  @NonNull
  public final TextView symptom;

  /**
   * Only bind calls this, and only after every lookup has returned a view, which is why every
   * field can be declared non-null.
   */
  private ActivityEditExacerbationBinding(@NonNull ScrollView rootView,
      @NonNull TextView editExacerbactionEndDate, @NonNull TextView editExacerbactionIntensity,
      @NonNull TextView editExacerbactionStartDate, @NonNull TextView editExacerbactionSymptom,
      @NonNull DateTextView endDate, @NonNull YesNoSwitch fatigue,
      @NonNull YesNoSwitch heatExposure, @NonNull YesNoSwitch infection,
      @NonNull NumberSpinner intensity, @NonNull DateTextView startDate,
      @NonNull YesNoSwitch stress, @NonNull TextView symptom) {
    this.rootView = rootView;
    this.editExacerbactionEndDate = editExacerbactionEndDate;
    this.editExacerbactionIntensity = editExacerbactionIntensity;
    this.editExacerbactionStartDate = editExacerbactionStartDate;
    this.editExacerbactionSymptom = editExacerbactionSymptom;
    this.endDate = endDate;
    this.fatigue = fatigue;
    this.heatExposure = heatExposure;
    this.infection = infection;
    this.intensity = intensity;
    this.startDate = startDate;
    this.stress = stress;
    this.symptom = symptom;
  }

  /**
   * Meets the ViewBinding contract by returning the ScrollView that bind received, typed narrowly
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes get no container to
   * be resolved against.
   */
  @NonNull
  public static ActivityEditExacerbationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditExacerbationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here (third argument false), so bind always receives the layout's
    // own root rather than the parent; a non-null parent only supplies layout parameters, and
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_edit_exacerbation, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException, so callers
    // must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditExacerbationBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block and assigned before each lookup, so when a lookup
    // fails and control breaks out, it still holds the id of the view that was missing.
    int id;
    // Lookups run top to bottom and stop at the first absent view; if both endDate (fifth) and
    // stress (eleventh) were missing, the exception would name only endDate's id.
    missingId: {
      id = R.id.edit_exacerbaction_end_date;
      // findChildViewById searches the views beneath rootView; a view found with this id but of
      // another class fails the assignment with a ClassCastException instead of yielding null.
      TextView editExacerbactionEndDate = ViewBindings.findChildViewById(rootView, id);
      if (editExacerbactionEndDate == null) {
        break missingId;
      }

      id = R.id.edit_exacerbaction_intensity;
      TextView editExacerbactionIntensity = ViewBindings.findChildViewById(rootView, id);
      if (editExacerbactionIntensity == null) {
        break missingId;
      }

      id = R.id.edit_exacerbaction_start_date;
      TextView editExacerbactionStartDate = ViewBindings.findChildViewById(rootView, id);
      if (editExacerbactionStartDate == null) {
        break missingId;
      }

      id = R.id.edit_exacerbaction_symptom;
      TextView editExacerbactionSymptom = ViewBindings.findChildViewById(rootView, id);
      if (editExacerbactionSymptom == null) {
        break missingId;
      }

      id = R.id.endDate;
      DateTextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.fatigue;
      YesNoSwitch fatigue = ViewBindings.findChildViewById(rootView, id);
      if (fatigue == null) {
        break missingId;
      }

      id = R.id.heatExposure;
      YesNoSwitch heatExposure = ViewBindings.findChildViewById(rootView, id);
      if (heatExposure == null) {
        break missingId;
      }

      id = R.id.infection;
      YesNoSwitch infection = ViewBindings.findChildViewById(rootView, id);
      if (infection == null) {
        break missingId;
      }

      id = R.id.intensity;
      NumberSpinner intensity = ViewBindings.findChildViewById(rootView, id);
      if (intensity == null) {
        break missingId;
      }

      id = R.id.startDate;
      DateTextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.stress;
      YesNoSwitch stress = ViewBindings.findChildViewById(rootView, id);
      if (stress == null) {
        break missingId;
      }

      id = R.id.symptom;
      TextView symptom = ViewBindings.findChildViewById(rootView, id);
      if (symptom == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast assumes the layout root is a
      // ScrollView.
      return new ActivityEditExacerbationBinding((ScrollView) rootView, editExacerbactionEndDate,
          editExacerbactionIntensity, editExacerbactionStartDate, editExacerbactionSymptom,
          endDate, fatigue, heatExposure, infection, intensity, startDate, stress, symptom);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
