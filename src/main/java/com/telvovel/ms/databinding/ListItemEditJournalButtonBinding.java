/*
 * Binds the list_item_edit_journal_button layout: a ConstraintLayout root containing one required
 * Button. inflate builds the tree and bind looks the button up by id, throwing with its resource
 * name when it is missing.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ListItemEditJournalButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Final and set once in the constructor; bind supplies it only after confirming the lookup
   * returned a view.
   */
  @NonNull
  public final Button listItemEditJournalButton;

  private ListItemEditJournalButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button listItemEditJournalButton) {
    this.rootView = rootView;
    this.listItemEditJournalButton = listItemEditJournalButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditJournalButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditJournalButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater is avoided so that bind receives the inflated root, not the
    // parent.
    View root = inflater.inflate(R.layout.list_item_edit_journal_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEditJournalButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.list_item_edit_journal_button;
      Button listItemEditJournalButton = ViewBindings.findChildViewById(rootView, id);
      if (listItemEditJournalButton == null) {
        break missingId;
      }

      // Reached only after the button was found. The root is cast here, so a top element that is
      // not a ConstraintLayout throws ClassCastException.
      return new ListItemEditJournalButtonBinding((ConstraintLayout) rootView,
          listItemEditJournalButton);
    }
    // Only list_item_edit_journal_button can be named here, because it is the single lookup in
    // this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
