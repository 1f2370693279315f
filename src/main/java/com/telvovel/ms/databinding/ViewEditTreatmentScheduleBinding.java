/*
 * Binds the edit-treatment-schedule layout to typed references for its nine child views under a
 * LinearLayout root. Callers either inflate the layout through one of the inflate methods, each of
 * which ends by calling bind, or pass an already inflated view straight to bind. bind looks up
 * each child by resource ID in a fixed order and builds an instance only when all nine are
 * present. If one is missing, it throws with the name of the first missing ID. The fields are
 * final and set once, so an instance stays tied to the view tree it was bound from.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

import org.honorato.multistatetogglebutton.MultiStateToggleButton;

public final class ViewEditTreatmentScheduleBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the passed view to LinearLayout
   * only after all nine children are found, so a root of another type fails with
   * ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editTreatmentScheduleCycleLabel;

  @NonNull
  public final SeekBar editTreatmentScheduleCycleSeek;

  @NonNull
  public final TextView editTreatmentScheduleCycleText;

  @NonNull
  public final SeekBar editTreatmentScheduleDurationSeekbar;

  @NonNull
  public final TextView editTreatmentScheduleDurationText;

  @NonNull
  public final TextView editTreatmentScheduleReminderClock;

  /**
   * A required nested LinearLayout, looked up by ID like the text and seek views; it is a separate
   * object from rootView.
   */
  @NonNull
  public final LinearLayout editTreatmentScheduleReminderLayout;

  @NonNull
  public final TextView editTreatmentScheduleReminderText;

  @NonNull
  public final MultiStateToggleButton editTreatmentScheduleToggle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewEditTreatmentScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editTreatmentScheduleCycleLabel,
      @NonNull SeekBar editTreatmentScheduleCycleSeek, @NonNull TextView editTreatmentScheduleCycleText,
      @NonNull SeekBar editTreatmentScheduleDurationSeekbar,
      @NonNull TextView editTreatmentScheduleDurationText,
      @NonNull TextView editTreatmentScheduleReminderClock,
      @NonNull LinearLayout editTreatmentScheduleReminderLayout,
      @NonNull TextView editTreatmentScheduleReminderText,
      @NonNull MultiStateToggleButton editTreatmentScheduleToggle) {
    this.rootView = rootView;
    this.editTreatmentScheduleCycleLabel = editTreatmentScheduleCycleLabel;
    this.editTreatmentScheduleCycleSeek = editTreatmentScheduleCycleSeek;
    this.editTreatmentScheduleCycleText = editTreatmentScheduleCycleText;
    this.editTreatmentScheduleDurationSeekbar = editTreatmentScheduleDurationSeekbar;
    this.editTreatmentScheduleDurationText = editTreatmentScheduleDurationText;
    this.editTreatmentScheduleReminderClock = editTreatmentScheduleReminderClock;
    this.editTreatmentScheduleReminderLayout = editTreatmentScheduleReminderLayout;
    this.editTreatmentScheduleReminderText = editTreatmentScheduleReminderText;
    this.editTreatmentScheduleToggle = editTreatmentScheduleToggle;
  }

  /**
   * Returns the root typed as LinearLayout, so callers can use LinearLayout methods without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static ViewEditTreatmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditTreatmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach set to false, so parent can supply layout params for the
    // root while attachment is done by hand below; bind then runs the same way whatever
    // attachToParent is.
    View root = inflater.inflate(R.layout.view_edit_treatment_schedule, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditTreatmentScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Worked case: if cycle_label and cycle_seek are found but cycle_text is not, id still holds
    // cycle_text's ID at the break, so that name goes into the message and the six later views are
    // never looked up.
    missingId: {
      id = R.id.edit_treatment_schedule_cycle_label;
      TextView editTreatmentScheduleCycleLabel = ViewBindings.findChildViewById(rootView, id);
      if (editTreatmentScheduleCycleLabel == null) {
        break missingId;
      }

      id = R.id.edit_treatment_schedule_cycle_seek;
      SeekBar editTreatmentScheduleCycleSeek = ViewBindings.findChildViewById(rootView, id);
      if (editTreatmentScheduleCycleSeek == null) {
        break missingId;
      }

      id = R.id.edit_treatment_schedule_cycle_text;
      TextView editTreatmentScheduleCycleText = ViewBindings.findChildViewById(rootView, id);
      if (editTreatmentScheduleCycleText == null) {
        break missingId;
      }

      id = R.id.edit_treatment_schedule_duration_seekbar;
      SeekBar editTreatmentScheduleDurationSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (editTreatmentScheduleDurationSeekbar == null) {
        break missingId;
      }

      id = R.id.edit_treatment_schedule_duration_text;
      TextView editTreatmentScheduleDurationText = ViewBindings.findChildViewById(rootView, id);
      if (editTreatmentScheduleDurationText == null) {
        break missingId;
      }

      id = R.id.edit_treatment_schedule_reminder_clock;
      TextView editTreatmentScheduleReminderClock = ViewBindings.findChildViewById(rootView, id);
      if (editTreatmentScheduleReminderClock == null) {
        break missingId;
      }

      id = R.id.edit_treatment_schedule_reminder_layout;
      LinearLayout editTreatmentScheduleReminderLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTreatmentScheduleReminderLayout == null) {
        break missingId;
      }

      id = R.id.edit_treatment_schedule_reminder_text;
      TextView editTreatmentScheduleReminderText = ViewBindings.findChildViewById(rootView, id);
      if (editTreatmentScheduleReminderText == null) {
        break missingId;
      }

      id = R.id.edit_treatment_schedule_toggle;
      MultiStateToggleButton editTreatmentScheduleToggle = ViewBindings.findChildViewById(rootView, id);
      if (editTreatmentScheduleToggle == null) {
        break missingId;
      }

      // The root cast happens only here, after all nine lookups have succeeded.
      return new ViewEditTreatmentScheduleBinding((LinearLayout) rootView,
          editTreatmentScheduleCycleLabel, editTreatmentScheduleCycleSeek,
          editTreatmentScheduleCycleText, editTreatmentScheduleDurationSeekbar,
          editTreatmentScheduleDurationText, editTreatmentScheduleReminderClock,
          editTreatmentScheduleReminderLayout, editTreatmentScheduleReminderText,
          editTreatmentScheduleToggle);
    }
    // getResourceName turns the numeric ID held at the break into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
