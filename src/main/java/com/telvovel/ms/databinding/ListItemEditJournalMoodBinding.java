/*
 * Binds the four required children of the list_item_edit_journal_mood layout: a barrier, a loading
 * ProgressBar, a MoodSpinner and its text label, all under a ConstraintLayout root. inflate
 * creates the view hierarchy, and bind resolves each child by ID and fills the final fields in one
 * step. Callers therefore get either a complete holder or an exception, never one with null
 * fields.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;
import com.telvovel.ms.view.MoodSpinner;

public final class ListItemEditJournalMoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like every other field, so bind fails on a layout that has no view with this ID even
   * though a barrier only shapes constraints.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final ProgressBar listItemEditJournalMoodLoading;

  @NonNull
  public final MoodSpinner listItemEditJournalSpinner;

  @NonNull
  public final TextView listItemEditJournalSpinnerText;

  private ListItemEditJournalMoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier2, @NonNull ProgressBar listItemEditJournalMoodLoading,
      @NonNull MoodSpinner listItemEditJournalSpinner,
      @NonNull TextView listItemEditJournalSpinnerText) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.listItemEditJournalMoodLoading = listItemEditJournalMoodLoading;
    this.listItemEditJournalSpinner = listItemEditJournalSpinner;
    this.listItemEditJournalSpinnerText = listItemEditJournalSpinnerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditJournalMoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached and without
    // layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditJournalMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. When attachToParent is true, the root is added with
    // addView afterward, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_edit_journal_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEditJournalMoodBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: barrier2, loading bar, spinner, spinner text. The first null
    // breaks out at once, so when several views are missing only the earliest in this order is
    // reported.
    missingId: {
      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.list_item_edit_journal_mood_loading;
      ProgressBar listItemEditJournalMoodLoading = ViewBindings.findChildViewById(rootView, id);
      if (listItemEditJournalMoodLoading == null) {
        break missingId;
      }

      id = R.id.list_item_edit_journal_spinner;
      // findChildViewById returns the found view cast to the declared type, so a view with this ID
      // that is not a MoodSpinner fails with ClassCastException rather than the missing-ID
      // message.
      MoodSpinner listItemEditJournalSpinner = ViewBindings.findChildViewById(rootView, id);
      if (listItemEditJournalSpinner == null) {
        break missingId;
      }

      id = R.id.list_item_edit_journal_spinner_text;
      TextView listItemEditJournalSpinnerText = ViewBindings.findChildViewById(rootView, id);
      if (listItemEditJournalSpinnerText == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null. The root cast requires a
      // ConstraintLayout.
      return new ListItemEditJournalMoodBinding((ConstraintLayout) rootView, barrier2,
          listItemEditJournalMoodLoading, listItemEditJournalSpinner, listItemEditJournalSpinnerText);
    }
    // getResourceName turns the numeric ID into a readable name for the message, e.g.
    // com.telvovel.ms:id/barrier2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
