/*
 * Binds one adherence-log list row to typed view fields. inflate builds
 * R.layout.list_item_journal_adherence_log and hands the result to bind. bind finds the six
 * required children by id and builds the binding, or throws an exception naming the first id it
 * cannot find. The row's root must be a LinearLayout, because bind casts it to one. The binding
 * only holds references and sets no text, states or listeners, so callers fill the public fields
 * after inflate or bind.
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
import com.telvovel.ms.view.MissingTreatmentReasonSpinner;
import com.telvovel.ms.view.YesNoSwitch;

public final class ListItemJournalAdherenceLogBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as the LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout editJournalAdherenceReasonLayout;

  @NonNull
  public final YesNoSwitch editJournalAdherenceTookMed;

  @NonNull
  public final TextView editJournalAdherenceTreatmentName;

  @NonNull
  public final TextView journalAdherenceDate;

  @NonNull
  public final MissingTreatmentReasonSpinner missingTreatmentReasonSpinnerTreatmentTaken;

  @NonNull
  public final TextView textView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the public fields
   * is ever null.
   */
  private ListItemJournalAdherenceLogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout editJournalAdherenceReasonLayout,
      @NonNull YesNoSwitch editJournalAdherenceTookMed,
      @NonNull TextView editJournalAdherenceTreatmentName, @NonNull TextView journalAdherenceDate,
      @NonNull MissingTreatmentReasonSpinner missingTreatmentReasonSpinnerTreatmentTaken,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.editJournalAdherenceReasonLayout = editJournalAdherenceReasonLayout;
    this.editJournalAdherenceTookMed = editJournalAdherenceTookMed;
    this.editJournalAdherenceTreatmentName = editJournalAdherenceTreatmentName;
    this.journalAdherenceDate = journalAdherenceDate;
    this.missingTreatmentReasonSpinnerTreatmentTaken = missingTreatmentReasonSpinnerTreatmentTaken;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemJournalAdherenceLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no container layout params until something adds it
    // to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemJournalAdherenceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so the inflater can still build layout params
    // suited to that parent; attaching happens separately below. When attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_journal_adherence_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ListItemJournalAdherenceLogBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each lookup leaves this labelled block at the first null and skips the constructor. For
    // example, if the spinner is absent, id stays at
    // R.id.missing_treatment_reason_spinner_treatment_taken, that name is reported, and textView
    // is never looked up.
    missingId: {
      id = R.id.edit_journal_adherence_reason_layout;
      LinearLayout editJournalAdherenceReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (editJournalAdherenceReasonLayout == null) {
        break missingId;
      }

      id = R.id.edit_journal_adherence_took_med;
      YesNoSwitch editJournalAdherenceTookMed = ViewBindings.findChildViewById(rootView, id);
      if (editJournalAdherenceTookMed == null) {
        break missingId;
      }

      id = R.id.edit_journal_adherence_treatment_name;
      TextView editJournalAdherenceTreatmentName = ViewBindings.findChildViewById(rootView, id);
      if (editJournalAdherenceTreatmentName == null) {
        break missingId;
      }

      id = R.id.journal_adherence_date;
      TextView journalAdherenceDate = ViewBindings.findChildViewById(rootView, id);
      if (journalAdherenceDate == null) {
        break missingId;
      }

      id = R.id.missing_treatment_reason_spinner_treatment_taken;
      MissingTreatmentReasonSpinner missingTreatmentReasonSpinnerTreatmentTaken = ViewBindings.findChildViewById(rootView, id);
      if (missingTreatmentReasonSpinnerTreatmentTaken == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a LinearLayout.
      return new ListItemJournalAdherenceLogBinding((LinearLayout) rootView,
          editJournalAdherenceReasonLayout, editJournalAdherenceTookMed,
          editJournalAdherenceTreatmentName, journalAdherenceDate,
          missingTreatmentReasonSpinnerTreatmentTaken, textView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
