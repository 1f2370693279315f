/*
 * Keeps typed references to the reminder preference screen: three label and switch pairs, a label
 * with a DatePicker, and a ProgressBar, all inside a ConstraintLayout root. inflate builds the
 * layout and hands its root to bind, which finds the nine child views by id and then constructs
 * the object. The root is stored twice: once as the value returned by getRoot and once as the
 * public remindersConstraint field. If any child is missing, bind throws a NullPointerException
 * naming the first missing id in lookup order.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ActivityReminderPreferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView defaultTreatmentReminderTimeLabel;

  /**
   * Typed as a DatePicker. bind assigns the lookup result to a variable of this type, so a view
   * with this id declared as another, incompatible class throws a ClassCastException there.
   */
  @NonNull
  public final DatePicker defaultTreatmentReminderTimePicker;

  @NonNull
  public final TextView educationalMaterialsLabel;

  @NonNull
  public final SwitchCompat educationalMaterialsSwitch;

  @NonNull
  public final TextView emailOutreachLabel;

  @NonNull
  public final SwitchCompat emailOutreachSwitch;

  @NonNull
  public final TextView lastLoginLabel;

  @NonNull
  public final SwitchCompat lastLoginSwitch;

  @NonNull
  public final ProgressBar reminderProgressBar;

  /**
   * Refers to the same ConstraintLayout object as rootView, because bind fills both from the root.
   */
  @NonNull
  public final ConstraintLayout remindersConstraint;

  /**
   * Private, so bind is the only way to build an instance, and every argument is non-null by the
   * time it runs.
   */
  private ActivityReminderPreferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView defaultTreatmentReminderTimeLabel,
      @NonNull DatePicker defaultTreatmentReminderTimePicker,
      @NonNull TextView educationalMaterialsLabel,
      @NonNull SwitchCompat educationalMaterialsSwitch, @NonNull TextView emailOutreachLabel,
      @NonNull SwitchCompat emailOutreachSwitch, @NonNull TextView lastLoginLabel,
      @NonNull SwitchCompat lastLoginSwitch, @NonNull ProgressBar reminderProgressBar,
      @NonNull ConstraintLayout remindersConstraint) {
    this.rootView = rootView;
    this.defaultTreatmentReminderTimeLabel = defaultTreatmentReminderTimeLabel;
    this.defaultTreatmentReminderTimePicker = defaultTreatmentReminderTimePicker;
    this.educationalMaterialsLabel = educationalMaterialsLabel;
    this.educationalMaterialsSwitch = educationalMaterialsSwitch;
    this.emailOutreachLabel = emailOutreachLabel;
    this.emailOutreachSwitch = emailOutreachSwitch;
    this.lastLoginLabel = lastLoginLabel;
    this.lastLoginSwitch = lastLoginSwitch;
    this.reminderProgressBar = reminderProgressBar;
    this.remindersConstraint = remindersConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. A non-null parent only supplies layout params,
    // and addView below attaches the root only when attachToParent is true. A true flag with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_reminder_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderPreferenceBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup and read after a break, so it always names the view
    // that was not found. For example, if the labels and switches all resolve but
    // reminder_progress_bar does not, the message names reminder_progress_bar.
    missingId: {
      id = R.id.default_treatment_reminder_time_label;
      TextView defaultTreatmentReminderTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (defaultTreatmentReminderTimeLabel == null) {
        break missingId;
      }

      id = R.id.default_treatment_reminder_time_picker;
      DatePicker defaultTreatmentReminderTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (defaultTreatmentReminderTimePicker == null) {
        break missingId;
      }

      id = R.id.educational_materials_label;
      TextView educationalMaterialsLabel = ViewBindings.findChildViewById(rootView, id);
      if (educationalMaterialsLabel == null) {
        break missingId;
      }

      id = R.id.educational_materials_switch;
      SwitchCompat educationalMaterialsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (educationalMaterialsSwitch == null) {
        break missingId;
      }

      id = R.id.email_outreach_label;
      TextView emailOutreachLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailOutreachLabel == null) {
        break missingId;
      }

      id = R.id.email_outreach_switch;
      SwitchCompat emailOutreachSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailOutreachSwitch == null) {
        break missingId;
      }

      id = R.id.last_login_label;
      TextView lastLoginLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastLoginLabel == null) {
        break missingId;
      }

      id = R.id.last_login_switch;
      SwitchCompat lastLoginSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lastLoginSwitch == null) {
        break missingId;
      }

      id = R.id.reminder_progress_bar;
      ProgressBar reminderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (reminderProgressBar == null) {
        break missingId;
      }

      // No lookup is done for this field. The root view is itself taken as remindersConstraint,
      // since the child search would not return the root. The cast fails with a ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout remindersConstraint = (ConstraintLayout) rootView;

      // The same root object fills both the rootView and remindersConstraint parameters, so both
      // fields point to one view.
      return new ActivityReminderPreferenceBinding((ConstraintLayout) rootView,
          defaultTreatmentReminderTimeLabel, defaultTreatmentReminderTimePicker,
          educationalMaterialsLabel, educationalMaterialsSwitch, emailOutreachLabel,
          emailOutreachSwitch, lastLoginLabel, lastLoginSwitch, reminderProgressBar,
          remindersConstraint);
    }
    // Resolves the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
