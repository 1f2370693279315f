/*
 * Wraps the cognition list layout, whose root is a LinearLayout holding one RecyclerView. inflate
 * creates the views, and bind finds the recycler by id, throwing a NullPointerException that names
 * the id when it is absent.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ActivityCognitionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView vmListRecycleview;

  private ActivityCognitionListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView vmListRecycleview) {
    this.rootView = rootView;
    this.vmListRecycleview = vmListRecycleview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCognitionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCognitionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachment happens below, and a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_cognition_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCognitionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vm_list_recycleview;
      RecyclerView vmListRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (vmListRecycleview == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout; a different root throws
      // ClassCastException.
      return new ActivityCognitionListBinding((LinearLayout) rootView, vmListRecycleview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
