/*
 * Binds the list_item_edit_journal_text layout, whose ConstraintLayout root must contain one
 * TextView with ID list_item_edit_journal_text; inflate creates the tree, and bind locates that
 * TextView or throws a NullPointerException naming the ID.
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

public final class ListItemEditJournalTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemEditJournalText;

  private ListItemEditJournalTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemEditJournalText) {
    this.rootView = rootView;
    this.listItemEditJournalText = listItemEditJournalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditJournalTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached, and the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditJournalTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_edit_journal_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEditJournalTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_item_edit_journal_text;
      // If a view with this ID exists but is not a TextView, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      TextView listItemEditJournalText = ViewBindings.findChildViewById(rootView, id);
      if (listItemEditJournalText == null) {
        break missingId;
      }

      // The root is cast only here, after the child lookup, so a root of another ViewGroup type
      // throws ClassCastException rather than the missing-view error.
      return new ListItemEditJournalTextBinding((ConstraintLayout) rootView,
          listItemEditJournalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
