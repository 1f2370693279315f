/*
 * Binds the activity_edit_schedule layout, whose RelativeLayout root contains a TreatmentScheduler
 * view. The root is exposed twice, privately through getRoot and publicly as activityEditSchedule,
 * and both refer to the same object. bind resolves only the scheduler by id and throws, naming its
 * id, if it is absent.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;
import com.telvovel.ms.view.TreatmentScheduler;

public final class ActivityEditScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityEditSchedule;

  @NonNull
  public final TreatmentScheduler treatmentScheduler;

  /**
   * Receives the root twice, once as rootView and once as activityEditSchedule, both set from the
   * same object by bind.
   */
  private ActivityEditScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityEditSchedule,
      @NonNull TreatmentScheduler treatmentScheduler) {
    this.rootView = rootView;
    this.activityEditSchedule = activityEditSchedule;
    this.treatmentScheduler = treatmentScheduler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken directly rather than searched for, because findChildViewById examines
      // only views under rootView, not rootView itself; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout activityEditSchedule = (RelativeLayout) rootView;

      // If the scheduler is missing, id already holds its value, so the error message below can
      // name it.
      id = R.id.treatment_scheduler;
      TreatmentScheduler treatmentScheduler = ViewBindings.findChildViewById(rootView, id);
      if (treatmentScheduler == null) {
        break missingId;
      }

      // Reached only when the scheduler was found; the same root object fills both RelativeLayout
      // parameters.
      return new ActivityEditScheduleBinding((RelativeLayout) rootView, activityEditSchedule,
          treatmentScheduler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
