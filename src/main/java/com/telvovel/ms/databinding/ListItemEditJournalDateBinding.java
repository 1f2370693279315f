/*
 * Holds typed references to the three required children of the list_item_edit_journal_date layout,
 * whose root must be a ConstraintLayout. Callers either inflate the layout through an inflate
 * overload or pass an already inflated view to bind, and both paths end in bind. bind looks up
 * each child in a fixed order and builds an immutable holder only when all are present. Otherwise
 * it throws, naming the first missing ID.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;
import com.telvovel.ms.view.DateTextView;

public final class ListItemEditJournalDateBinding implements ViewBinding {
  /**
   * Private and final, so callers reach the item's top-level view only through getRoot, which
   * always returns this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final DateTextView date;

  @NonNull
  public final TextView dateLabelEditJournal;

  private ListItemEditJournalDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier2, @NonNull DateTextView date,
      @NonNull TextView dateLabelEditJournal) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.date = date;
    this.dateLabelEditJournal = dateLabelEditJournal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditJournalDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root, so
    // the parameters declared on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditJournalDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout's own root rather than the parent.
    // Attaching is then done by hand below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.list_item_edit_journal_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEditJournalDateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id holding exactly
    // the ID that failed. For example, if date is absent, id is R.id.date when the error message
    // is built.
    missingId: {
      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.date;
      DateTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_label_edit_journal;
      TextView dateLabelEditJournal = ViewBindings.findChildViewById(rootView, id);
      if (dateLabelEditJournal == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all three children were found.
      return new ListItemEditJournalDateBinding((ConstraintLayout) rootView, barrier2, date,
          dateLabelEditJournal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
