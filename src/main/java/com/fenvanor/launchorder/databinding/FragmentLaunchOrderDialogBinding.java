/*
 * View binding for the launch order dialog, whose root is a FrameLayout with no child views to
 * look up. inflate builds the view unattached, adds it to the parent only when attachToParent is
 * true, and passes it to bind, which null-checks and wraps the root.
 */
package com.fenvanor.launchorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvanor.launchorder.R;

/**
 * Inflate binding for the fragment_launch_order_dialog.xml file.
 */
public final class FragmentLaunchOrderDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentLaunchOrderDialogBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLaunchOrderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLaunchOrderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_launch_order_dialog, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLaunchOrderDialogBinding bind(@NonNull View rootView) {
    // Checks for null explicitly despite the @NonNull annotation, which does not enforce anything
    // at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new FragmentLaunchOrderDialogBinding((FrameLayout) rootView);
  }
}
