/*
 * Binding for a layout with no id-bearing children, so it holds only the root view. inflate
 * inflates detached, optionally attaches, and then wraps the root through bind.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvovel.ms.R;

public final class ActivityAlertsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityAlertsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertsBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is that the root itself is non-null. A null root
    // throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any View type is accepted as the root, because the field is typed as plain View.
    return new ActivityAlertsBinding(rootView);
  }
}
