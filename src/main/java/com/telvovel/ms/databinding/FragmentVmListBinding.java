/*
 * Binds the fragment_vm_list layout, exposing a progress bar, a RecyclerView and the
 * ConstraintLayout root itself. inflate builds the tree and bind resolves the two children by id.
 * The third field is simply the root, so vmListRootView and getRoot return the same object. A
 * failed lookup ends in a NullPointerException naming the absent id.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class FragmentVmListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar vmListProgressbar;

  @NonNull
  public final RecyclerView vmListRecyclerView;

  @NonNull
  public final ConstraintLayout vmListRootView;

  private FragmentVmListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar vmListProgressbar, @NonNull RecyclerView vmListRecyclerView,
      @NonNull ConstraintLayout vmListRootView) {
    this.rootView = rootView;
    this.vmListProgressbar = vmListProgressbar;
    this.vmListRecyclerView = vmListRecyclerView;
    this.vmListRootView = vmListRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the root take layout params sized for
    // that container without being added yet.
    View root = inflater.inflate(R.layout.fragment_vm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVmListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      // The progress bar is looked up before the RecyclerView, which fixes which id is reported
      // when both are missing.
      id = R.id.vm_list_progressbar;
      ProgressBar vmListProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (vmListProgressbar == null) {
        break missingId;
      }

      id = R.id.vm_list_recycler_view;
      RecyclerView vmListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vmListRecyclerView == null) {
        break missingId;
      }

      // The root carries this id itself, so it is taken from rootView directly rather than
      // searched for, and it needs no missing-id check.
      ConstraintLayout vmListRootView = (ConstraintLayout) rootView;

      return new FragmentVmListBinding((ConstraintLayout) rootView, vmListProgressbar,
          vmListRecyclerView, vmListRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
