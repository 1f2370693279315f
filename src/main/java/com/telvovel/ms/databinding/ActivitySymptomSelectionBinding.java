/*
 * Wraps the activity_symptom_selection layout in a binding that keeps only the root, as a plain
 * View, with no fields for child views. Both inflate overloads end in bind, which stores the root
 * it receives.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvovel.ms.R;

public final class ActivitySymptomSelectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivitySymptomSelectionBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySymptomSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySymptomSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_symptom_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySymptomSelectionBinding bind(@NonNull View rootView) {
    // This is the single check in bind; since no child lookups or casts follow, a root of any view
    // type is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySymptomSelectionBinding(rootView);
  }
}
