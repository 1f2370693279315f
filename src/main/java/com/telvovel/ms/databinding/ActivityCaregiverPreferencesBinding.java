/*
 * Holds typed references to the views of the caregiver preferences layout: the name, email and
 * phone fields with their labels, the email and SMS notification switches, and a progress bar.
 * Both inflate overloads funnel into bind. bind looks up each child by id in a fixed order and
 * either builds the holder or throws, naming the first id that is absent. The root
 * ConstraintLayout is exposed both through getRoot and through the preferenceScreen field.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ActivityCaregiverPreferencesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText caregiverEmailEdittext;

  @NonNull
  public final TextView caregiverEmailLabel;

  @NonNull
  public final TextView caregiverEmailNotificationsLabel;

  @NonNull
  public final SwitchCompat caregiverEmailNotificationsSwitch;

  @NonNull
  public final EditText caregiverNameEdittext;

  @NonNull
  public final TextView caregiverNameLabel;

  @NonNull
  public final EditText caregiverPhoneEdittext;

  @NonNull
  public final TextView caregiverPhoneLabel;

  @NonNull
  public final ProgressBar caregiverProgressBar;

  @NonNull
  public final TextView caregiverSmsNotificationsLabel;

  @NonNull
  public final SwitchCompat caregiverSmsNotificationsSwitch;

  /**
   * Refers to the same view as rootView; bind passes the root, cast to ConstraintLayout, for both.
   */
  @NonNull
  public final ConstraintLayout preferenceScreen;

  /**
   * Private, so within this class instances come only from bind, which has already checked that
   * every view exists.
   */
  private ActivityCaregiverPreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText caregiverEmailEdittext, @NonNull TextView caregiverEmailLabel,
      @NonNull TextView caregiverEmailNotificationsLabel,
      @NonNull SwitchCompat caregiverEmailNotificationsSwitch,
      @NonNull EditText caregiverNameEdittext, @NonNull TextView caregiverNameLabel,
      @NonNull EditText caregiverPhoneEdittext, @NonNull TextView caregiverPhoneLabel,
      @NonNull ProgressBar caregiverProgressBar, @NonNull TextView caregiverSmsNotificationsLabel,
      @NonNull SwitchCompat caregiverSmsNotificationsSwitch,
      @NonNull ConstraintLayout preferenceScreen) {
    this.rootView = rootView;
    this.caregiverEmailEdittext = caregiverEmailEdittext;
    this.caregiverEmailLabel = caregiverEmailLabel;
    this.caregiverEmailNotificationsLabel = caregiverEmailNotificationsLabel;
    this.caregiverEmailNotificationsSwitch = caregiverEmailNotificationsSwitch;
    this.caregiverNameEdittext = caregiverNameEdittext;
    this.caregiverNameLabel = caregiverNameLabel;
    this.caregiverPhoneEdittext = caregiverPhoneEdittext;
    this.caregiverPhoneLabel = caregiverPhoneLabel;
    this.caregiverProgressBar = caregiverProgressBar;
    this.caregiverSmsNotificationsLabel = caregiverSmsNotificationsLabel;
    this.caregiverSmsNotificationsSwitch = caregiverSmsNotificationsSwitch;
    this.preferenceScreen = preferenceScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaregiverPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaregiverPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. Attachment is always
    // false here, so the view is added separately below and the binding still wraps the same root.
    View root = inflater.inflate(R.layout.activity_caregiver_preferences, parent, false);
    // A null parent with attachToParent true fails on addView, so callers must supply a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaregiverPreferencesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each break jumps past the return to the error path below, with id still holding the lookup
    // that failed. For example, if the phone edit text is missing, id is caregiver_phone_edittext
    // and the views checked before it have already been found.
    missingId: {
      id = R.id.caregiver_email_edittext;
      EditText caregiverEmailEdittext = ViewBindings.findChildViewById(rootView, id);
      if (caregiverEmailEdittext == null) {
        break missingId;
      }

      id = R.id.caregiver_email_label;
      TextView caregiverEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (caregiverEmailLabel == null) {
        break missingId;
      }

      id = R.id.caregiver_email_notifications_label;
      TextView caregiverEmailNotificationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (caregiverEmailNotificationsLabel == null) {
        break missingId;
      }

      id = R.id.caregiver_email_notifications_switch;
      SwitchCompat caregiverEmailNotificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (caregiverEmailNotificationsSwitch == null) {
        break missingId;
      }

      id = R.id.caregiver_name_edittext;
      EditText caregiverNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (caregiverNameEdittext == null) {
        break missingId;
      }

      id = R.id.caregiver_name_label;
      TextView caregiverNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (caregiverNameLabel == null) {
        break missingId;
      }

      id = R.id.caregiver_phone_edittext;
      EditText caregiverPhoneEdittext = ViewBindings.findChildViewById(rootView, id);
      if (caregiverPhoneEdittext == null) {
        break missingId;
      }

      id = R.id.caregiver_phone_label;
      TextView caregiverPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (caregiverPhoneLabel == null) {
        break missingId;
      }

      id = R.id.caregiver_progress_bar;
      ProgressBar caregiverProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (caregiverProgressBar == null) {
        break missingId;
      }

      id = R.id.caregiver_sms_notifications_label;
      TextView caregiverSmsNotificationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (caregiverSmsNotificationsLabel == null) {
        break missingId;
      }

      id = R.id.caregiver_sms_notifications_switch;
      SwitchCompat caregiverSmsNotificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (caregiverSmsNotificationsSwitch == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly, so bind throws ClassCastException
      // rather than the missing-view error if the root is not a ConstraintLayout.
      ConstraintLayout preferenceScreen = (ConstraintLayout) rootView;

      return new ActivityCaregiverPreferencesBinding((ConstraintLayout) rootView,
          caregiverEmailEdittext, caregiverEmailLabel, caregiverEmailNotificationsLabel,
          caregiverEmailNotificationsSwitch, caregiverNameEdittext, caregiverNameLabel,
          caregiverPhoneEdittext, caregiverPhoneLabel, caregiverProgressBar,
          caregiverSmsNotificationsLabel, caregiverSmsNotificationsSwitch, preferenceScreen);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to signal the missing view, with the message ending in that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
