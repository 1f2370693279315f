/*
 * Binds the list_item_edit_journal_multi_toggle layout: a divider view, a MultiStateToggleButton
 * from the org.honorato library, and its label TextView, under a ConstraintLayout root. Both
 * inflate overloads end in bind, which resolves the three children in field order and returns an
 * immutable holder. If a child is missing, the thrown exception names the first absent ID.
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

import org.honorato.multistatetogglebutton.MultiStateToggleButton;

public final class ListItemEditJournalMultiToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only base View methods are available on it without a cast, and any
   * view type with this ID satisfies bind.
   */
  @NonNull
  public final View editJournalToggleConcernOverSkinAppearanceDivider;

  @NonNull
  public final MultiStateToggleButton listItemEditJournalMultiToggle;

  @NonNull
  public final TextView listItemEditJournalMultiToggleLabel;

  private ListItemEditJournalMultiToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View editJournalToggleConcernOverSkinAppearanceDivider,
      @NonNull MultiStateToggleButton listItemEditJournalMultiToggle,
      @NonNull TextView listItemEditJournalMultiToggleLabel) {
    this.rootView = rootView;
    this.editJournalToggleConcernOverSkinAppearanceDivider = editJournalToggleConcernOverSkinAppearanceDivider;
    this.listItemEditJournalMultiToggle = listItemEditJournalMultiToggle;
    this.listItemEditJournalMultiToggleLabel = listItemEditJournalMultiToggleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditJournalMultiToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout parameters applied. Callers that need
    // correct sizing inside a list should pass the parent through the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditJournalMultiToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root itself. When attachToParent is true, the
    // explicit addView that follows requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_edit_journal_multi_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEditJournalMultiToggleBinding bind(@NonNull View rootView) {
    int id;
    // The divider is checked first, then the toggle, then the label. id is updated before each
    // lookup, so on a break it names the view that was not found.
    missingId: {
      id = R.id.edit_journal_toggle_concern_over_skin_appearance_divider;
      View editJournalToggleConcernOverSkinAppearanceDivider = ViewBindings.findChildViewById(rootView, id);
      if (editJournalToggleConcernOverSkinAppearanceDivider == null) {
        break missingId;
      }

      id = R.id.list_item_edit_journal_multi_toggle;
      MultiStateToggleButton listItemEditJournalMultiToggle = ViewBindings.findChildViewById(rootView, id);
      if (listItemEditJournalMultiToggle == null) {
        break missingId;
      }

      id = R.id.list_item_edit_journal_multi_toggle_label;
      TextView listItemEditJournalMultiToggleLabel = ViewBindings.findChildViewById(rootView, id);
      if (listItemEditJournalMultiToggleLabel == null) {
        break missingId;
      }

      // Constructed only when all three lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ListItemEditJournalMultiToggleBinding((ConstraintLayout) rootView,
          editJournalToggleConcernOverSkinAppearanceDivider, listItemEditJournalMultiToggle,
          listItemEditJournalMultiToggleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
