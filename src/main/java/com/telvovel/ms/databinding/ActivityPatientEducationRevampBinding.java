/*
 * Binds the revamped patient education layout, a LinearLayout root with a single RecyclerView
 * child. bind finds that child by id and throws a NullPointerException naming the id when it is
 * missing; every inflate path goes through bind, so freshly inflated views get the same check.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ActivityPatientEducationRevampBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView patientEducationRecycleview;

  private ActivityPatientEducationRevampBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView patientEducationRecycleview) {
    this.rootView = rootView;
    this.patientEducationRecycleview = patientEducationRecycleview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientEducationRevampBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientEducationRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; adding it to the parent happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_patient_education_revamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientEducationRevampBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block keeps id set to the lookup that failed, which the message after the
    // block reports.
    missingId: {
      id = R.id.patient_education_recycleview;
      RecyclerView patientEducationRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (patientEducationRecycleview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException.
      return new ActivityPatientEducationRevampBinding((LinearLayout) rootView,
          patientEducationRecycleview);
    }
    // Converts the numeric id to its resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
