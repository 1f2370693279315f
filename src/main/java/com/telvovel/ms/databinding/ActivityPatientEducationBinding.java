/*
 * Binds the patient education layout, a ScrollView root with two LinearLayout children, assigned
 * and favorites. The inflate overloads all end in bind, which resolves both children by id in that
 * order and throws on the first one it cannot find, naming that id.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ActivityPatientEducationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout assigned;

  @NonNull
  public final LinearLayout favorites;

  private ActivityPatientEducationBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout assigned, @NonNull LinearLayout favorites) {
    this.rootView = rootView;
    this.assigned = assigned;
    this.favorites = favorites;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the root typed as ScrollView so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityPatientEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout root; when attachToParent is true the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_patient_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientEducationBinding bind(@NonNull View rootView) {
    int id;
    // assigned is checked before favorites, so if both are absent only assigned appears in the
    // error.
    missingId: {
      id = R.id.assigned;
      LinearLayout assigned = ViewBindings.findChildViewById(rootView, id);
      if (assigned == null) {
        break missingId;
      }

      id = R.id.favorites;
      LinearLayout favorites = ViewBindings.findChildViewById(rootView, id);
      if (favorites == null) {
        break missingId;
      }

      // The root is cast to ScrollView; any other root type throws ClassCastException here.
      return new ActivityPatientEducationBinding((ScrollView) rootView, assigned, favorites);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
