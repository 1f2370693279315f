/*
 * Binds a row for choosing another treatment: a ConstraintLayout root and one title text view.
 * inflate builds R.layout.list_item_other_treatment_selection and passes it to bind. bind requires
 * only other_treatment_title. otherTreatmentRoot is not looked up by id; it is the root itself, so
 * getRoot and otherTreatmentRoot return the same object.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ListItemOtherTreatmentSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout otherTreatmentRoot;

  @NonNull
  public final TextView otherTreatmentTitle;

  private ListItemOtherTreatmentSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout otherTreatmentRoot, @NonNull TextView otherTreatmentTitle) {
    this.rootView = rootView;
    this.otherTreatmentRoot = otherTreatmentRoot;
    this.otherTreatmentTitle = otherTreatmentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOtherTreatmentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOtherTreatmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params; the row is added to it only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_other_treatment_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOtherTreatmentSelectionBinding bind(@NonNull View rootView) {
    // The root view itself is the other treatment root.
    ConstraintLayout otherTreatmentRoot = (ConstraintLayout) rootView;

    // Only this child is checked; if the title is missing, a NullPointerException carries its
    // resource name.
    int id = R.id.other_treatment_title;
    TextView otherTreatmentTitle = ViewBindings.findChildViewById(rootView, id);
    if (otherTreatmentTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same root object is passed twice, once as rootView and once as otherTreatmentRoot.
    return new ListItemOtherTreatmentSelectionBinding((ConstraintLayout) rootView,
        otherTreatmentRoot, otherTreatmentTitle);
  }
}
