/*
 * Wraps the reminder dialog layout by holding its LinearLayout root and the reason spinner found
 * inside it. Both inflate overloads inflate the layout without attaching it and then pass the new
 * view to bind. Callers can also call bind on a view they already have.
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
import com.telvovel.ms.view.MissingTreatmentReasonSpinner;

public final class ViewReminderDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MissingTreatmentReasonSpinner reason;

  private ViewReminderDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MissingTreatmentReasonSpinner reason) {
    this.rootView = rootView;
    this.reason = reason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReminderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReminderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the returned view is the layout root and not the
    // parent. Attaching is done by hand below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_reminder_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReminderDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the missing view.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // this ID.
      MissingTreatmentReasonSpinner reason = ViewBindings.findChildViewById(rootView, R.id.reason);
      if (reason == null) {
        id = R.id.reason;
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ViewReminderDialogBinding((LinearLayout) rootView, reason);
    }
    // getResourceName turns the integer ID into its full resource name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
