/*
 * Binds a symptom selection row laid out as a ConstraintLayout containing one AppCompatTextView.
 * inflate creates the layout, adds it to a parent only when asked, and delegates to bind. bind
 * finds the title child by ID and builds the binding, or throws a NullPointerException naming the
 * resource ID when the child is absent.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ListItemSymptomSelectionTextviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView symptomSelectTitle;

  private ListItemSymptomSelectionTextviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView symptomSelectTitle) {
    this.rootView = rootView;
    this.symptomSelectTitle = symptomSelectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSymptomSelectionTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSymptomSelectionTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_symptom_selection_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSymptomSelectionTextviewBinding bind(@NonNull View rootView) {
    // id holds the ID being searched, so that after breaking out of the labelled block the error
    // message can report which view was missing.
    int id;
    missingId: {
      id = R.id.symptom_select_title;
      AppCompatTextView symptomSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (symptomSelectTitle == null) {
        break missingId;
      }

      // Reached only when the title was found. The root must be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new ListItemSymptomSelectionTextviewBinding((ConstraintLayout) rootView,
          symptomSelectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
