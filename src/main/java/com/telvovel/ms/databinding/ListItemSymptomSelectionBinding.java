/*
 * Binds a symptom selection row whose whole layout is one CheckBox, exposed both as root and as
 * checkboxTitle. The inflate overloads create the row, attach it to a parent only on request, and
 * end in bind. bind checks for null and casts, without any child lookup.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvovel.ms.R;

public final class ListItemSymptomSelectionBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox checkboxTitle;

  private ListItemSymptomSelectionBinding(@NonNull CheckBox rootView,
      @NonNull CheckBox checkboxTitle) {
    this.rootView = rootView;
    this.checkboxTitle = checkboxTitle;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSymptomSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSymptomSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true the parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.list_item_symptom_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSymptomSelectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    CheckBox checkboxTitle = (CheckBox) rootView;

    return new ListItemSymptomSelectionBinding((CheckBox) rootView, checkboxTitle);
  }
}
