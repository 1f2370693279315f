/*
 * Holds the lab results layout's root as an untyped View and nothing else, so callers reach its
 * children through getRoot. Both inflate overloads end in bind.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvovel.ms.R;

public final class ActivityLabResultsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityLabResultsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lab_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does only a null check, so any inflated root succeeds whatever its class or children.
    return bind(root);
  }

  @NonNull
  public static ActivityLabResultsBinding bind(@NonNull View rootView) {
    // The runtime check backs the @NonNull annotation, which does not itself reject null; the
    // message carries the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityLabResultsBinding(rootView);
  }
}
