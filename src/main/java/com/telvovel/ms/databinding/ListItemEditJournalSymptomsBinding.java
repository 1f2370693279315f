/*
 * Gives typed access to the children of the list_item_edit_journal_symptoms layout: two TextViews,
 * an ImageView, a Barrier, a plain View, and the ConstraintLayout root itself. inflate builds the
 * tree and hands it to bind, which checks five IDs in a fixed order and stops at the first absent
 * one with a NullPointerException naming it. Only when all five resolve does the private
 * constructor store them, so every public field is non-null on any instance that exists.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ListItemEditJournalSymptomsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemEditJournalSymptomDateLabel;

  @NonNull
  public final TextView listItemEditJournalSymptomLabel;

  /**
   * Refers to the same object as rootView; it is exposed as a public field while rootView is
   * reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout listItemEditJournalSymptomRoot;

  @NonNull
  public final ImageView listItemEditJournalSymptomTxt;

  @NonNull
  public final Barrier listItemSwitchBarrier;

  @NonNull
  public final View view;

  private ListItemEditJournalSymptomsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemEditJournalSymptomDateLabel,
      @NonNull TextView listItemEditJournalSymptomLabel,
      @NonNull ConstraintLayout listItemEditJournalSymptomRoot,
      @NonNull ImageView listItemEditJournalSymptomTxt, @NonNull Barrier listItemSwitchBarrier,
      @NonNull View view) {
    this.rootView = rootView;
    this.listItemEditJournalSymptomDateLabel = listItemEditJournalSymptomDateLabel;
    this.listItemEditJournalSymptomLabel = listItemEditJournalSymptomLabel;
    this.listItemEditJournalSymptomRoot = listItemEditJournalSymptomRoot;
    this.listItemEditJournalSymptomTxt = listItemEditJournalSymptomTxt;
    this.listItemSwitchBarrier = listItemSwitchBarrier;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditJournalSymptomsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root, so the root's layout attributes are not turned into params until something adds it to
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditJournalSymptomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_edit_journal_symptoms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEditJournalSymptomsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_item_edit_journal_symptom_date_label;
      TextView listItemEditJournalSymptomDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (listItemEditJournalSymptomDateLabel == null) {
        break missingId;
      }

      id = R.id.list_item_edit_journal_symptom_label;
      TextView listItemEditJournalSymptomLabel = ViewBindings.findChildViewById(rootView, id);
      if (listItemEditJournalSymptomLabel == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, because findChildViewById searches only the
      // root's descendants and never returns the root itself; a root that is not a
      // ConstraintLayout makes this cast throw ClassCastException.
      ConstraintLayout listItemEditJournalSymptomRoot = (ConstraintLayout) rootView;

      id = R.id.list_item_edit_journal_symptom_txt;
      ImageView listItemEditJournalSymptomTxt = ViewBindings.findChildViewById(rootView, id);
      if (listItemEditJournalSymptomTxt == null) {
        break missingId;
      }

      id = R.id.list_item_switch_barrier;
      Barrier listItemSwitchBarrier = ViewBindings.findChildViewById(rootView, id);
      if (listItemSwitchBarrier == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ListItemEditJournalSymptomsBinding((ConstraintLayout) rootView,
          listItemEditJournalSymptomDateLabel, listItemEditJournalSymptomLabel,
          listItemEditJournalSymptomRoot, listItemEditJournalSymptomTxt, listItemSwitchBarrier,
          view);
    }
    // getResourceName turns the int ID into its full resource name, for example one ending in
    // id/view if the last lookup failed, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
