/*
 * Binds the list_item_edit_journal_quantity layout: an editable field plus title and unit-label
 * TextViews, under a ConstraintLayout root. Both inflate paths end in bind, which resolves the
 * children in field order and constructs the holder only when all exist. A missing child ends
 * binding with an exception carrying its resource name.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ListItemEditJournalQuantityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An EditText, unlike the other two children, which are declared as TextView. Code that reads
   * entered input goes through this field.
   */
  @NonNull
  public final EditText duration;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unitLabel;

  private ListItemEditJournalQuantityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText duration, @NonNull TextView title, @NonNull TextView unitLabel) {
    this.rootView = rootView;
    this.duration = duration;
    this.title = title;
    this.unitLabel = unitLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditJournalQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditJournalQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. Attaching is explicit through addView
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_edit_journal_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEditJournalQuantityBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order duration, title, unit_label. Because id is assigned before each lookup,
    // the break leaves it pointing at the first view that was not found.
    missingId: {
      id = R.id.duration;
      EditText duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unit_label;
      TextView unitLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitLabel == null) {
        break missingId;
      }

      return new ListItemEditJournalQuantityBinding((ConstraintLayout) rootView, duration, title,
          unitLabel);
    }
    // The numeric ID is converted to its resource name so the exception message shows which
    // required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
