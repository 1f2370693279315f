/*
 * Binds a layout whose root is a single Button with no child lookups, so bind only checks for null
 * and casts.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvovel.ms.R;

public final class ViewHomeButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ViewHomeButtonBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeButtonBinding bind(@NonNull View rootView) {
    // The explicit check throws with the name "rootView" before the cast, since no child lookup
    // runs that could fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Button fails here with ClassCastException; no missing-ID message is
    // possible because no IDs are looked up.
    return new ViewHomeButtonBinding((Button) rootView);
  }
}
