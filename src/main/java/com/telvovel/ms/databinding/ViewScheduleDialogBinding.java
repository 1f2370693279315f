/*
 * Wraps the schedule dialog layout by holding its LinearLayout root, the next-scheduled-date view
 * and the treatment schedule spinner. Both inflate overloads inflate without attaching and then
 * defer to bind. bind looks up the two children in a fixed order. If either child is absent, it
 * throws NullPointerException that names the missing resource.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;
import com.telvovel.ms.view.DateTextView;
import com.telvovel.ms.view.TreatmentScheduleSpinner;

public final class ViewScheduleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateTextView nextScheduledDate;

  @NonNull
  public final TreatmentScheduleSpinner treatmentSchedule;

  private ViewScheduleDialogBinding(@NonNull LinearLayout rootView,
      @NonNull DateTextView nextScheduledDate,
      @NonNull TreatmentScheduleSpinner treatmentSchedule) {
    this.rootView = rootView;
    this.nextScheduledDate = nextScheduledDate;
    this.treatmentSchedule = treatmentSchedule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScheduleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScheduleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root, so bind receives the layout itself; the
    // manual addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_schedule_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScheduleDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so a break always reports the view that was just searched
      // for. nextScheduledDate is checked first, so if both views are missing, the message names
      // it.
      id = R.id.nextScheduledDate;
      DateTextView nextScheduledDate = ViewBindings.findChildViewById(rootView, R.id.nextScheduledDate);
      if (nextScheduledDate == null) {
        break missingId;
      }

      // This lookup is reached only when nextScheduledDate was found.
      id = R.id.treatmentSchedule;
      TreatmentScheduleSpinner treatmentSchedule = ViewBindings.findChildViewById(rootView,
          R.id.treatmentSchedule);
      if (treatmentSchedule == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or a ClassCastException is thrown.
      return new ViewScheduleDialogBinding((LinearLayout) rootView, nextScheduledDate,
          treatmentSchedule);
    }
    // Converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
