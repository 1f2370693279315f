/*
 * Wraps the activity_side_effects layout in a binding that keeps only its root view, typed as a
 * plain View, and exposes no child views. Inflate builds the tree and passes the root to bind,
 * which stores it.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvovel.ms.R;

public final class ActivitySideEffectsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivitySideEffectsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySideEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySideEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_side_effects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySideEffectsBinding bind(@NonNull View rootView) {
    // This is the only check bind makes: no ids are looked up, so any non-null view is accepted as
    // the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySideEffectsBinding(rootView);
  }
}
