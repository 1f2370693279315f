/*
 * Holds typed references for section_patient_education_header: its LinearLayout root and one title
 * TextView. Callers either inflate the layout or pass an existing view to bind. bind looks up the
 * title by id, wraps it with the root, and throws a NullPointerException naming the id if the
 * title is absent.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class SectionPatientEducationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView patientEducationHeaderTitle;

  private SectionPatientEducationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView patientEducationHeaderTitle) {
    this.rootView = rootView;
    this.patientEducationHeaderTitle = patientEducationHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionPatientEducationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionPatientEducationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, so the returned root is the header view itself and not
    // the parent.
    View root = inflater.inflate(R.layout.section_patient_education_header, parent, false);
    if (attachToParent) {
      // An attachToParent of true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionPatientEducationHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.patient_education_header_title;
      // The search covers descendants of rootView only; the root itself is never matched.
      TextView patientEducationHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (patientEducationHeaderTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SectionPatientEducationHeaderBinding((LinearLayout) rootView,
          patientEducationHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
