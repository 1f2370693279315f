/*
 * Binds the other-treatment selection layout: a ConstraintLayout root holding a ProgressBar and a
 * RecyclerView. bind looks up the children in a fixed order, progress bar first, and stops at the
 * first one missing, so the exception names only that id even when both are absent. Each inflate
 * overload routes through bind, so the same checks apply to freshly inflated views.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ActivityOtherTreatmentSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar otherTreatmentProgress;

  @NonNull
  public final RecyclerView otherTreatmentRecycler;

  private ActivityOtherTreatmentSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar otherTreatmentProgress,
      @NonNull RecyclerView otherTreatmentRecycler) {
    this.rootView = rootView;
    this.otherTreatmentProgress = otherTreatmentProgress;
    this.otherTreatmentRecycler = otherTreatmentRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherTreatmentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherTreatmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root; a non-null parent is required below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_other_treatment_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherTreatmentSelectionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed; e.g. if
    // the progress bar exists but the recycler does not, the message names
    // other_treatment_recycler.
    missingId: {
      id = R.id.other_treatment_progress;
      ProgressBar otherTreatmentProgress = ViewBindings.findChildViewById(rootView, id);
      if (otherTreatmentProgress == null) {
        break missingId;
      }

      id = R.id.other_treatment_recycler;
      RecyclerView otherTreatmentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (otherTreatmentRecycler == null) {
        break missingId;
      }

      // Reached only when both children were found; the root is cast to ConstraintLayout and
      // throws ClassCastException for any other root type.
      return new ActivityOtherTreatmentSelectionBinding((ConstraintLayout) rootView,
          otherTreatmentProgress, otherTreatmentRecycler);
    }
    // Turns the failing numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
