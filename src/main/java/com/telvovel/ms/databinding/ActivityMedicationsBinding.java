/*
 * Wraps the root of the medications layout, which exposes no child views by id. Because there is
 * nothing to look up, bind only checks that the root is non-null and stores it.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvovel.ms.R;

public final class ActivityMedicationsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityMedicationsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root rather than the parent,
    // which is what bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_medications, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicationsBinding bind(@NonNull View rootView) {
    // Nothing else in bind reads rootView, so a null would otherwise go unnoticed until getRoot()
    // is used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMedicationsBinding(rootView);
  }
}
