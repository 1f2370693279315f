/*
 * Wraps the list_item_edit_journal_switch layout so callers reach its YesNoSwitch, Barrier and
 * label TextView through typed final fields instead of repeated lookups. Both inflate overloads
 * end in bind, which resolves each child by ID, and the private constructor runs only after every
 * lookup has succeeded, so a returned instance never holds a null view.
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
import com.telvovel.ms.view.YesNoSwitch;

/**
 * Instances are immutable; the fields point at views inside one inflated tree and stay tied to it
 * for the life of the binding.
 */
public final class ListItemEditJournalSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YesNoSwitch listItemSwitch;

  @NonNull
  public final Barrier listItemSwitchBarrier;

  @NonNull
  public final TextView listItemSwitchLabel;

  private ListItemEditJournalSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull YesNoSwitch listItemSwitch, @NonNull Barrier listItemSwitchBarrier,
      @NonNull TextView listItemSwitchLabel) {
    this.rootView = rootView;
    this.listItemSwitch = listItemSwitch;
    this.listItemSwitchBarrier = listItemSwitchBarrier;
    this.listItemSwitchLabel = listItemSwitchLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditJournalSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditJournalSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout params from the parent's type while
    // leaving attachment to the check below; attachToParent true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_edit_journal_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEditJournalSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before looking it up, so a break leaves id naming the first
    // missing view; a layout lacking list_item_switch_label, for example, breaks at the third
    // lookup and the message names that ID.
    missingId: {
      id = R.id.list_item_switch;
      YesNoSwitch listItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (listItemSwitch == null) {
        break missingId;
      }

      id = R.id.list_item_switch_barrier;
      Barrier listItemSwitchBarrier = ViewBindings.findChildViewById(rootView, id);
      if (listItemSwitchBarrier == null) {
        break missingId;
      }

      id = R.id.list_item_switch_label;
      TextView listItemSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (listItemSwitchLabel == null) {
        break missingId;
      }

      return new ListItemEditJournalSwitchBinding((ConstraintLayout) rootView, listItemSwitch,
          listItemSwitchBarrier, listItemSwitchLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
