/*
 * Binds the list_item_edit_journal_app_vm layout, exposing only its ConstraintLayout root, since
 * no child view is surfaced as a field. inflate creates the view and bind wraps it after a null
 * check.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvovel.ms.R;

public final class ListItemEditJournalAppVmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ListItemEditJournalAppVmBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditJournalAppVmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditJournalAppVmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_edit_journal_app_vm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEditJournalAppVmBinding bind(@NonNull View rootView) {
    // The null check is the only validation. There are no child ids to look up, so no missing-view
    // exception can occur.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException at this cast.
    return new ListItemEditJournalAppVmBinding((ConstraintLayout) rootView);
  }
}
