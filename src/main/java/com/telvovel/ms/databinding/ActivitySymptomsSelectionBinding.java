/*
 * Wraps the activity_symptoms_selection layout, binding its ConstraintLayout root and one
 * LinearLayout looked up by id. Inflate builds the tree and passes the root to bind, which fills
 * the final fields through the private constructor. A missing LinearLayout makes bind throw with
 * its resource name.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ActivitySymptomsSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: bind stores the root itself here, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout activityTreatmentsRelativeRootLayout;

  @NonNull
  public final LinearLayout treatments;

  private ActivitySymptomsSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityTreatmentsRelativeRootLayout,
      @NonNull LinearLayout treatments) {
    this.rootView = rootView;
    this.activityTreatmentsRelativeRootLayout = activityTreatmentsRelativeRootLayout;
    this.treatments = treatments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySymptomsSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySymptomsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_symptoms_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySymptomsSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException ahead of the missing-view check.
      ConstraintLayout activityTreatmentsRelativeRootLayout = (ConstraintLayout) rootView;

      // This is the only lookup, so a failure message can only name the treatments id.
      id = R.id.treatments;
      LinearLayout treatments = ViewBindings.findChildViewById(rootView, id);
      if (treatments == null) {
        break missingId;
      }

      return new ActivitySymptomsSelectionBinding((ConstraintLayout) rootView,
          activityTreatmentsRelativeRootLayout, treatments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
