/*
 * Wraps the list_item_edit_journal_header layout, a ConstraintLayout root with one required
 * TextView. Both inflate overloads funnel into bind, which either returns the holder or throws
 * when the TextView's ID is missing. Nothing is mutable after construction, so one holder stays
 * tied to one inflated view.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ListItemEditJournalHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemEditJournalHeader;

  private ListItemEditJournalHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemEditJournalHeader) {
    this.rootView = rootView;
    this.listItemEditJournalHeader = listItemEditJournalHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditJournalHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditJournalHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching happens separately through addView, and only when attachToParent is true, in which
    // case parent must not be null.
    View root = inflater.inflate(R.layout.list_item_edit_journal_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEditJournalHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block has one exit to the error path, and id still holds
    // that lookup's ID when the message is built.
    missingId: {
      id = R.id.list_item_edit_journal_header;
      TextView listItemEditJournalHeader = ViewBindings.findChildViewById(rootView, id);
      if (listItemEditJournalHeader == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise a
      // ClassCastException is thrown.
      return new ListItemEditJournalHeaderBinding((ConstraintLayout) rootView,
          listItemEditJournalHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
