/*
 * Holds typed references for section_patient_education, whose LinearLayout root contains an info
 * ImageButton, a nested LinearLayout, a link TextView and a media-type ImageView. inflate builds
 * the tree and forwards the root to bind. bind resolves the four children by id in declaration
 * order and calls the private constructor only when all are found. The first child not found ends
 * the search and its resource name goes into the thrown NullPointerException, so later children
 * are not checked.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class SectionPatientEducationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton patientEducationInfo;

  /**
   * A nested layout distinct from rootView, found by id below the root rather than being the root
   * itself.
   */
  @NonNull
  public final LinearLayout patientEducationLinearLayout;

  @NonNull
  public final TextView patientEducationLinkText;

  @NonNull
  public final ImageView patientEducationMediaType;

  private SectionPatientEducationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton patientEducationInfo,
      @NonNull LinearLayout patientEducationLinearLayout,
      @NonNull TextView patientEducationLinkText, @NonNull ImageView patientEducationMediaType) {
    this.rootView = rootView;
    this.patientEducationInfo = patientEducationInfo;
    this.patientEducationLinearLayout = patientEducationLinearLayout;
    this.patientEducationLinkText = patientEducationLinkText;
    this.patientEducationMediaType = patientEducationMediaType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionPatientEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionPatientEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root pointing at the new LinearLayout, which bind needs as
    // its argument.
    View root = inflater.inflate(R.layout.section_patient_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionPatientEducationBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in a fixed order, so if both the link text and the media type are missing, the
    // error names patient_education_link_text.
    missingId: {
      id = R.id.patient_education_info;
      ImageButton patientEducationInfo = ViewBindings.findChildViewById(rootView, id);
      if (patientEducationInfo == null) {
        break missingId;
      }

      id = R.id.patient_education_linear_layout;
      // findChildViewById searches only below rootView, so this id must belong to a descendant,
      // not to the root layout.
      LinearLayout patientEducationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (patientEducationLinearLayout == null) {
        break missingId;
      }

      id = R.id.patient_education_link_text;
      TextView patientEducationLinkText = ViewBindings.findChildViewById(rootView, id);
      if (patientEducationLinkText == null) {
        break missingId;
      }

      id = R.id.patient_education_media_type;
      ImageView patientEducationMediaType = ViewBindings.findChildViewById(rootView, id);
      if (patientEducationMediaType == null) {
        break missingId;
      }

      // The cast to LinearLayout matches the rootView field type; a layout with a different root
      // class fails here.
      return new SectionPatientEducationBinding((LinearLayout) rootView, patientEducationInfo,
          patientEducationLinearLayout, patientEducationLinkText, patientEducationMediaType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
