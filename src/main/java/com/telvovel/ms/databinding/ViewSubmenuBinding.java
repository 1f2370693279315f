/*
 * Binds the submenu layout, which exposes no child views and only its LinearLayout root. Both
 * inflate overloads inflate without attaching and then call bind, which just checks for null and
 * casts the root.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvovel.ms.R;

public final class ViewSubmenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewSubmenuBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own view; attaching is done
    // afterwards only when asked.
    View root = inflater.inflate(R.layout.view_submenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubmenuBinding bind(@NonNull View rootView) {
    // No child lookups run here, so this explicit null check is the only validation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new ViewSubmenuBinding((LinearLayout) rootView);
  }
}
