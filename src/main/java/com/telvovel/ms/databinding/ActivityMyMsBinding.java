/*
 * Binds the My MS layout, a RelativeLayout root with one required LinearLayout child whose id is
 * my_ms. Both inflate overloads end in bind, so a layout without that id fails the same way
 * whether it is inflated here or passed in.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ActivityMyMsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout myMs;

  private ActivityMyMsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout myMs) {
    this.rootView = rootView;
    this.myMs = myMs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; the parent is attached
    // by hand below and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_ms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out with id still holding the id that was not found, so
    // the message below can name it.
    missingId: {
      id = R.id.my_ms;
      LinearLayout myMs = ViewBindings.findChildViewById(rootView, id);
      if (myMs == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with another root type throws
      // ClassCastException here.
      return new ActivityMyMsBinding((RelativeLayout) rootView, myMs);
    }
    // getResourceName turns the numeric id into its full resource name, such as the package
    // followed by ":id/my_ms", for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
