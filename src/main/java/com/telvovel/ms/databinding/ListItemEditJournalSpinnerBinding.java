/*
 * Binds the list_item_edit_journal_spinner layout: a barrier, a StringSpinner and its label
 * TextView, under a ConstraintLayout root. Callers inflate through either overload or bind an
 * existing view, and bind resolves every child before constructing the immutable holder. If any
 * child is absent, the exception names the first missing ID in lookup order.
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
import com.telvovel.ms.view.StringSpinner;

public final class ListItemEditJournalSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier2;

  /**
   * Typed as StringSpinner, while the mood layout binds the same list_item_edit_journal_spinner ID
   * as a MoodSpinner. A view with this ID of another type fails with ClassCastException in bind.
   */
  @NonNull
  public final StringSpinner listItemEditJournalSpinner;

  @NonNull
  public final TextView listItemEditJournalSpinnerText;

  private ListItemEditJournalSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier2, @NonNull StringSpinner listItemEditJournalSpinner,
      @NonNull TextView listItemEditJournalSpinnerText) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.listItemEditJournalSpinner = listItemEditJournalSpinner;
    this.listItemEditJournalSpinnerText = listItemEditJournalSpinnerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditJournalSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditJournalSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. It is done with addView below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_edit_journal_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEditJournalSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // The order barrier2, spinner, label decides which ID is reported. For example, if both
    // spinner and label are missing, the message names only the spinner.
    missingId: {
      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.list_item_edit_journal_spinner;
      StringSpinner listItemEditJournalSpinner = ViewBindings.findChildViewById(rootView, id);
      if (listItemEditJournalSpinner == null) {
        break missingId;
      }

      id = R.id.list_item_edit_journal_spinner_text;
      TextView listItemEditJournalSpinnerText = ViewBindings.findChildViewById(rootView, id);
      if (listItemEditJournalSpinnerText == null) {
        break missingId;
      }

      // Constructed only after all three lookups succeed. The cast needs the root to be a
      // ConstraintLayout.
      return new ListItemEditJournalSpinnerBinding((ConstraintLayout) rootView, barrier2,
          listItemEditJournalSpinner, listItemEditJournalSpinnerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
