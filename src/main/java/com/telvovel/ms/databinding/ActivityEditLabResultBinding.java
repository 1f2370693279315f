/*
 * Binds the activity_edit_lab_result layout, whose ScrollView root holds two YesNoSwitch controls,
 * a DateTextView, a ResultStatSpinner and three TextViews. inflate builds the tree and hands its
 * root to bind. bind resolves the seven children by id in a fixed order and either constructs the
 * object or throws, naming the first absent id. References are final, so an instance stays tied to
 * the tree it was bound to.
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
import com.telvovel.ms.view.ResultStatSpinner;
import com.telvovel.ms.view.YesNoSwitch;

public final class ActivityEditLabResultBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final YesNoSwitch atHospital;

  @NonNull
  public final YesNoSwitch atOffice;

  @NonNull
  public final DateTextView date;

  @NonNull
  public final TextView editLabelAtOffice;

  @NonNull
  public final TextView labelAtHospital;

  @NonNull
  public final ResultStatSpinner result;

  @NonNull
  public final TextView testType;

  /**
   * Only bind invokes this, after all seven lookups have returned non-null views.
   */
  private ActivityEditLabResultBinding(@NonNull ScrollView rootView,
      @NonNull YesNoSwitch atHospital, @NonNull YesNoSwitch atOffice, @NonNull DateTextView date,
      @NonNull TextView editLabelAtOffice, @NonNull TextView labelAtHospital,
      @NonNull ResultStatSpinner result, @NonNull TextView testType) {
    this.rootView = rootView;
    this.atHospital = atHospital;
    this.atOffice = atOffice;
    this.date = date;
    this.editLabelAtOffice = editLabelAtOffice;
    this.labelAtHospital = labelAtHospital;
    this.result = result;
    this.testType = testType;
  }

  /**
   * Returns the ScrollView root given to bind, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditLabResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditLabResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent; the parent,
    // if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_edit_lab_result, parent, false);
    // Asking to attach with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditLabResultBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first null; if at_hospital and result were both
      // missing, the exception would name at_hospital.
      id = R.id.at_hospital;
      YesNoSwitch atHospital = ViewBindings.findChildViewById(rootView, id);
      if (atHospital == null) {
        break missingId;
      }

      id = R.id.at_office;
      YesNoSwitch atOffice = ViewBindings.findChildViewById(rootView, id);
      if (atOffice == null) {
        break missingId;
      }

      // The same id name is looked up in ActivityEditSideEffectBinding; each search is confined to
      // its own rootView, so the two layouts' views do not mix.
      id = R.id.date;
      DateTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.edit_label_at_office;
      TextView editLabelAtOffice = ViewBindings.findChildViewById(rootView, id);
      if (editLabelAtOffice == null) {
        break missingId;
      }

      id = R.id.label_at_hospital;
      TextView labelAtHospital = ViewBindings.findChildViewById(rootView, id);
      if (labelAtHospital == null) {
        break missingId;
      }

      id = R.id.result;
      ResultStatSpinner result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.testType;
      TextView testType = ViewBindings.findChildViewById(rootView, id);
      if (testType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // ScrollView.
      return new ActivityEditLabResultBinding((ScrollView) rootView, atHospital, atOffice, date,
          editLabelAtOffice, labelAtHospital, result, testType);
    }
    // Converts the failed numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
