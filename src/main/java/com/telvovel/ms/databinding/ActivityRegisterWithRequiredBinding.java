/*
 * Keeps typed references to the required registration layout: a ScrollView root holding name,
 * email, mobile, password, zip, gender, birthdate, height and caregiver controls, plus three
 * container layouts. The inflate overloads create the view tree and pass its root to bind. bind
 * resolves sixteen views by id in a fixed order and calls the constructor only when every one is
 * present. Any gap ends in a NullPointerException that names the first missing id. All fields are
 * final, so a caller must inflate or bind again to refer to a different tree.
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
import com.telvovel.ms.view.DateTextView;
import com.telvovel.ms.view.HeightTextView;
import com.telvovel.ms.view.StringSpinner;
import com.telvovel.ms.view.YesNoSwitch;

public final class ActivityRegisterWithRequiredBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final StringSpinner agaIdbDisease;

  @NonNull
  public final LinearLayout agaIdbDiseaseLayout;

  @NonNull
  public final DateTextView birthdate;

  @NonNull
  public final YesNoSwitch caregiverToggle;

  @NonNull
  public final TextView caregiverToggleLabel;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final StringSpinner gender;

  /**
   * Bound as a HeightTextView rather than an EditText. Because the lookup result is assigned to a
   * variable of this type, a view with this id declared as an incompatible class throws a
   * ClassCastException inside bind.
   */
  @NonNull
  public final HeightTextView height;

  @NonNull
  public final LinearLayout heightLayout;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText password;

  @NonNull
  public final LinearLayout privacyInformationLayout;

  @NonNull
  public final EditText zipCode;

  private ActivityRegisterWithRequiredBinding(@NonNull ScrollView rootView,
      @NonNull StringSpinner agaIdbDisease, @NonNull LinearLayout agaIdbDiseaseLayout,
      @NonNull DateTextView birthdate, @NonNull YesNoSwitch caregiverToggle,
      @NonNull TextView caregiverToggleLabel, @NonNull EditText confirmPassword,
      @NonNull EditText email, @NonNull EditText firstName, @NonNull StringSpinner gender,
      @NonNull HeightTextView height, @NonNull LinearLayout heightLayout,
      @NonNull EditText lastName, @NonNull EditText mobile, @NonNull EditText password,
      @NonNull LinearLayout privacyInformationLayout, @NonNull EditText zipCode) {
    this.rootView = rootView;
    this.agaIdbDisease = agaIdbDisease;
    this.agaIdbDiseaseLayout = agaIdbDiseaseLayout;
    this.birthdate = birthdate;
    this.caregiverToggle = caregiverToggle;
    this.caregiverToggleLabel = caregiverToggleLabel;
    this.confirmPassword = confirmPassword;
    this.email = email;
    this.firstName = firstName;
    this.gender = gender;
    this.height = height;
    this.heightLayout = heightLayout;
    this.lastName = lastName;
    this.mobile = mobile;
    this.password = password;
    this.privacyInformationLayout = privacyInformationLayout;
    this.zipCode = zipCode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterWithRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false. The
    // returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterWithRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call. When a parent is given, it only supplies layout
    // params, and the explicit addView below attaches the root only when the caller asks for it.
    // Passing attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_register_with_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterWithRequiredBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id into id before searching, so a break leaves id naming the view
    // that failed. For example, if the first five views resolve but confirm_password does not, the
    // message ends with the resource name of confirm_password. Views later in the order are not
    // checked at all in that case.
    missingId: {
      id = R.id.aga_idb_disease;
      StringSpinner agaIdbDisease = ViewBindings.findChildViewById(rootView, id);
      if (agaIdbDisease == null) {
        break missingId;
      }

      id = R.id.aga_idb_disease_layout;
      LinearLayout agaIdbDiseaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (agaIdbDiseaseLayout == null) {
        break missingId;
      }

      id = R.id.birthdate;
      DateTextView birthdate = ViewBindings.findChildViewById(rootView, id);
      if (birthdate == null) {
        break missingId;
      }

      id = R.id.caregiver_toggle;
      YesNoSwitch caregiverToggle = ViewBindings.findChildViewById(rootView, id);
      if (caregiverToggle == null) {
        break missingId;
      }

      id = R.id.caregiver_toggle_label;
      TextView caregiverToggleLabel = ViewBindings.findChildViewById(rootView, id);
      if (caregiverToggleLabel == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      EditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.first_name;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.gender;
      StringSpinner gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.height;
      HeightTextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.height_layout;
      LinearLayout heightLayout = ViewBindings.findChildViewById(rootView, id);
      if (heightLayout == null) {
        break missingId;
      }

      id = R.id.last_name;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.mobile;
      EditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.privacy_information_layout;
      LinearLayout privacyInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyInformationLayout == null) {
        break missingId;
      }

      id = R.id.zip_code;
      EditText zipCode = ViewBindings.findChildViewById(rootView, id);
      if (zipCode == null) {
        break missingId;
      }

      // rootView is cast to ScrollView only after all sixteen children are found. A root of
      // another type throws a ClassCastException here instead of the missing-view error.
      return new ActivityRegisterWithRequiredBinding((ScrollView) rootView, agaIdbDisease,
          agaIdbDiseaseLayout, birthdate, caregiverToggle, caregiverToggleLabel, confirmPassword,
          email, firstName, gender, height, heightLayout, lastName, mobile, password,
          privacyInformationLayout, zipCode);
    }
    // Turns the failing numeric id into its full package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
