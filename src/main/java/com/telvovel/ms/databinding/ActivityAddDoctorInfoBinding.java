/*
 * Gives typed access to the add-doctor form: seven EditText inputs, a submit Button and two
 * TextViews. inflate inflates the layout detached, optionally attaches it to a parent, and hands
 * the root to bind. bind resolves each required child by id in order and fails on the first absent
 * one. The caller reads the entered values and updates the error text through these fields, and
 * getRoot supplies the ConstraintLayout to display.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ActivityAddDoctorInfoBinding implements ViewBinding {
  /**
   * The ConstraintLayout root returned by getRoot. It is set once in the constructor from the view
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText addDrCity;

  @NonNull
  public final EditText addDrFirstName;

  @NonNull
  public final EditText addDrLastName;

  @NonNull
  public final EditText addDrPhone;

  @NonNull
  public final EditText addDrSpecialty;

  @NonNull
  public final EditText addDrState;

  @NonNull
  public final EditText addDrZip;

  /**
   * The form's submit button, which callers wire to their own click handling.
   */
  @NonNull
  public final Button addNewDrBtn;

  /**
   * A TextView that is part of the form, for showing a validation or submission message next to
   * the inputs.
   */
  @NonNull
  public final TextView addNewDrErrorTxt;

  @NonNull
  public final TextView drDescription;

  private ActivityAddDoctorInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText addDrCity, @NonNull EditText addDrFirstName,
      @NonNull EditText addDrLastName, @NonNull EditText addDrPhone,
      @NonNull EditText addDrSpecialty, @NonNull EditText addDrState, @NonNull EditText addDrZip,
      @NonNull Button addNewDrBtn, @NonNull TextView addNewDrErrorTxt,
      @NonNull TextView drDescription) {
    this.rootView = rootView;
    this.addDrCity = addDrCity;
    this.addDrFirstName = addDrFirstName;
    this.addDrLastName = addDrLastName;
    this.addDrPhone = addDrPhone;
    this.addDrSpecialty = addDrSpecialty;
    this.addDrState = addDrState;
    this.addDrZip = addDrZip;
    this.addNewDrBtn = addNewDrBtn;
    this.addNewDrErrorTxt = addNewDrErrorTxt;
    this.drDescription = drDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDoctorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDoctorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that attachment happens only through the explicit addView
    // below. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_doctor_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDoctorInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves the
    // failing id for the error message. The order of the lookups decides which absent view is
    // reported when several are missing.
    missingId: {
      id = R.id.add_dr_city;
      EditText addDrCity = ViewBindings.findChildViewById(rootView, id);
      if (addDrCity == null) {
        break missingId;
      }

      id = R.id.add_dr_first_name;
      EditText addDrFirstName = ViewBindings.findChildViewById(rootView, id);
      if (addDrFirstName == null) {
        break missingId;
      }

      id = R.id.add_dr_last_name;
      EditText addDrLastName = ViewBindings.findChildViewById(rootView, id);
      if (addDrLastName == null) {
        break missingId;
      }

      id = R.id.add_dr_phone;
      EditText addDrPhone = ViewBindings.findChildViewById(rootView, id);
      if (addDrPhone == null) {
        break missingId;
      }

      id = R.id.add_dr_specialty;
      EditText addDrSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (addDrSpecialty == null) {
        break missingId;
      }

      id = R.id.add_dr_state;
      EditText addDrState = ViewBindings.findChildViewById(rootView, id);
      if (addDrState == null) {
        break missingId;
      }

      id = R.id.add_dr_zip;
      EditText addDrZip = ViewBindings.findChildViewById(rootView, id);
      if (addDrZip == null) {
        break missingId;
      }

      id = R.id.add_new_dr_btn;
      Button addNewDrBtn = ViewBindings.findChildViewById(rootView, id);
      if (addNewDrBtn == null) {
        break missingId;
      }

      id = R.id.add_new_dr_error_txt;
      TextView addNewDrErrorTxt = ViewBindings.findChildViewById(rootView, id);
      if (addNewDrErrorTxt == null) {
        break missingId;
      }

      id = R.id.dr_description;
      TextView drDescription = ViewBindings.findChildViewById(rootView, id);
      if (drDescription == null) {
        break missingId;
      }

      // Every one of the ten children was found. The root is cast to ConstraintLayout, which
      // throws ClassCastException if the layout's root is a different type.
      return new ActivityAddDoctorInfoBinding((ConstraintLayout) rootView, addDrCity, addDrFirstName,
          addDrLastName, addDrPhone, addDrSpecialty, addDrState, addDrZip, addNewDrBtn,
          addNewDrErrorTxt, drDescription);
    }
    // Builds the message from the resource name of the first view that was not found, then throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
