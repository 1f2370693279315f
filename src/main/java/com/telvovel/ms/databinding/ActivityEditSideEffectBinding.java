/*
 * Binds the activity_edit_side_effect layout, whose ScrollView root holds a DateTextView, a plain
 * Spinner, a SideEffectSpinner and three TextViews. The inflate methods build the tree and pass
 * its root to bind. bind resolves the six children by id in a fixed order and either constructs
 * the object or throws, naming the first missing id. References are final, so an instance always
 * points at the tree it was bound to.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;
import com.telvovel.ms.view.DateTextView;
import com.telvovel.ms.view.SideEffectSpinner;

public final class ActivityEditSideEffectBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DateTextView date;

  /**
   * Typed as a plain Spinner, unlike sideEffect, so only the base Spinner API is reachable through
   * this field.
   */
  @NonNull
  public final Spinner medicationResponsibleSpinner;

  @NonNull
  public final TextView medicationsSelectedTextView;

  @NonNull
  public final TextView selectMedicationResponsibleBtn;

  @NonNull
  public final TextView selectMedicationResponsibleTextView;

  @NonNull
  public final SideEffectSpinner sideEffect;

  /**
   * Only bind calls this, after all six lookups have returned views, which is why every parameter
   * is non-null.
   */
  private ActivityEditSideEffectBinding(@NonNull ScrollView rootView, @NonNull DateTextView date,
      @NonNull Spinner medicationResponsibleSpinner, @NonNull TextView medicationsSelectedTextView,
      @NonNull TextView selectMedicationResponsibleBtn,
      @NonNull TextView selectMedicationResponsibleTextView,
      @NonNull SideEffectSpinner sideEffect) {
    this.rootView = rootView;
    this.date = date;
    this.medicationResponsibleSpinner = medicationResponsibleSpinner;
    this.medicationsSelectedTextView = medicationsSelectedTextView;
    this.selectMedicationResponsibleBtn = selectMedicationResponsibleBtn;
    this.selectMedicationResponsibleTextView = selectMedicationResponsibleTextView;
    this.sideEffect = sideEffect;
  }

  /**
   * Returns the ScrollView that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditSideEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSideEffectBinding inflate( @NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root even when a parent is
    // given; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_edit_side_effect, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSideEffectBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id of the view that
    // was absent.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first null; if the date view is present but
      // medication_responsible_spinner is missing, the exception names
      // medication_responsible_spinner and the later four are never looked up.
      id = R.id.date;
      DateTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.medication_responsible_spinner;
      Spinner medicationResponsibleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (medicationResponsibleSpinner == null) {
        break missingId;
      }

      id = R.id.medications_selected_text_view;
      TextView medicationsSelectedTextView = ViewBindings.findChildViewById(rootView, id);
      if (medicationsSelectedTextView == null) {
        break missingId;
      }

      id = R.id.select_medication_responsible_btn;
      TextView selectMedicationResponsibleBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectMedicationResponsibleBtn == null) {
        break missingId;
      }

      id = R.id.select_medication_responsible_text_view;
      TextView selectMedicationResponsibleTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectMedicationResponsibleTextView == null) {
        break missingId;
      }

      id = R.id.sideEffect;
      SideEffectSpinner sideEffect = ViewBindings.findChildViewById(rootView, id);
      if (sideEffect == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // ScrollView.
      return new ActivityEditSideEffectBinding((ScrollView) rootView, date,
          medicationResponsibleSpinner, medicationsSelectedTextView, selectMedicationResponsibleBtn,
          selectMedicationResponsibleTextView, sideEffect);
    }
    // getResourceName converts the failed numeric id into its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
