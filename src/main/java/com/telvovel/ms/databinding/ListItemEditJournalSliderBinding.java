/*
 * Wraps the list_item_edit_journal_slider layout, a ConstraintLayout root with one required
 * POCSlider child. inflate creates the hierarchy and delegates to bind, which finds the slider by
 * ID or throws with the missing ID's name. The holder keeps final references, so it is tied to a
 * single inflated view.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;
import com.telvovel.ms.view.POCSlider;

public final class ListItemEditJournalSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final POCSlider listItemEditJournalSlider;

  private ListItemEditJournalSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull POCSlider listItemEditJournalSlider) {
    this.rootView = rootView;
    this.listItemEditJournalSlider = listItemEditJournalSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditJournalSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditJournalSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater returns the layout root unattached. When attachToParent is true,
    // addView attaches it below, so parent must not be null.
    View root = inflater.inflate(R.layout.list_item_edit_journal_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEditJournalSliderBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup, so the only path out of this block without returning is a missing slider,
    // and id then holds its ID.
    missingId: {
      id = R.id.list_item_edit_journal_slider;
      POCSlider listItemEditJournalSlider = ViewBindings.findChildViewById(rootView, id);
      if (listItemEditJournalSlider == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException here.
      return new ListItemEditJournalSliderBinding((ConstraintLayout) rootView,
          listItemEditJournalSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
