/*
 * Wraps the list_item_edit_journal_notes layout, a ConstraintLayout root with one required
 * EditText. inflate builds the views and hands the root to bind, which finds the EditText by ID or
 * throws with that ID's resource name. The holder's fields are final, so it always refers to the
 * view it was bound to.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ListItemEditJournalNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText listItemEditJournalNotes;

  private ListItemEditJournalNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText listItemEditJournalNotes) {
    this.rootView = rootView;
    this.listItemEditJournalNotes = listItemEditJournalNotes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditJournalNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment, so no container
    // layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditJournalNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. When attachToParent is true, addView is called
    // below and parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_edit_journal_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEditJournalNotesBinding bind(@NonNull View rootView) {
    int id;
    // With one child, the only way out of this block without returning is a failed lookup, so id
    // is always the notes EditText's ID when the exception is built.
    missingId: {
      id = R.id.list_item_edit_journal_notes;
      EditText listItemEditJournalNotes = ViewBindings.findChildViewById(rootView, id);
      if (listItemEditJournalNotes == null) {
        break missingId;
      }

      return new ListItemEditJournalNotesBinding((ConstraintLayout) rootView,
          listItemEditJournalNotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
