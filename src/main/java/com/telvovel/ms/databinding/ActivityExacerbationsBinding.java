/*
 * Binds the exacerbations layout without exposing any child view: the binding holds only the
 * inflated root, typed as a plain View. inflate produces the tree and bind wraps it, so getRoot is
 * the only handle callers get.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvovel.ms.R;

public final class ActivityExacerbationsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityExacerbationsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExacerbationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExacerbationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exacerbations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExacerbationsBinding bind(@NonNull View rootView) {
    // The explicit check is needed because the annotation is not enforced at runtime; with no
    // child lookups, null is the only input bind rejects.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityExacerbationsBinding(rootView);
  }
}
