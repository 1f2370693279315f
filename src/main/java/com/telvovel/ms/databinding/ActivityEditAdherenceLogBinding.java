/*
 * Holds typed references to the six required child views of the activity_edit_adherence_log
 * layout, whose root is a ScrollView. inflate always inflates detached, adds the root to the
 * parent if asked, and then hands the tree to bind. bind looks up each view by ID in a fixed order
 * and builds the binding only when all six are found. The first missing view stops binding with an
 * exception that names its resource, so callers never get a binding with null fields.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;
import com.telvovel.ms.view.DateTextView;
import com.telvovel.ms.view.MissingTreatmentReasonSpinner;
import com.telvovel.ms.view.NumberSpinner;
import com.telvovel.ms.view.YesNoSwitch;

public final class ActivityEditAdherenceLogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DateTextView date;

  @NonNull
  public final MissingTreatmentReasonSpinner reason;

  @NonNull
  public final TextView reasonLabel;

  @NonNull
  public final NumberSpinner timesMissed;

  @NonNull
  public final TextView timesMissedLabel;

  @NonNull
  public final YesNoSwitch tookMedication;

  private ActivityEditAdherenceLogBinding(@NonNull ScrollView rootView,
      @NonNull DateTextView date, @NonNull MissingTreatmentReasonSpinner reason,
      @NonNull TextView reasonLabel, @NonNull NumberSpinner timesMissed,
      @NonNull TextView timesMissedLabel, @NonNull YesNoSwitch tookMedication) {
    this.rootView = rootView;
    this.date = date;
    this.reason = reason;
    this.reasonLabel = reasonLabel;
    this.timesMissed = timesMissed;
    this.timesMissedLabel = timesMissedLabel;
    this.tookMedication = tookMedication;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAdherenceLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAdherenceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout parameters while addView below
    // does the attaching. parent must be non-null whenever attachToParent is true, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_adherence_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAdherenceLogBinding bind(@NonNull View rootView) {
    // Always holds the ID currently being looked up, so after a break it identifies the missing
    // view.
    int id;
    // A break out of this labeled block skips the constructor call and falls through to the throw.
    // Example: if date and reason are found but reason_label is not, id is R.id.reason_label when
    // the block exits.
    missingId: {
      id = R.id.date;
      DateTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.reason;
      MissingTreatmentReasonSpinner reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.reason_label;
      TextView reasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (reasonLabel == null) {
        break missingId;
      }

      id = R.id.times_missed;
      NumberSpinner timesMissed = ViewBindings.findChildViewById(rootView, id);
      if (timesMissed == null) {
        break missingId;
      }

      id = R.id.times_missed_label;
      TextView timesMissedLabel = ViewBindings.findChildViewById(rootView, id);
      if (timesMissedLabel == null) {
        break missingId;
      }

      id = R.id.took_medication;
      YesNoSwitch tookMedication = ViewBindings.findChildViewById(rootView, id);
      if (tookMedication == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView.
      return new ActivityEditAdherenceLogBinding((ScrollView) rootView, date, reason, reasonLabel,
          timesMissed, timesMissedLabel, tookMedication);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
