/*
 * Wraps the activity_vmresult layout so callers reach its four child views through typed final
 * fields instead of repeated lookups. Either inflate overload creates the view tree and passes it
 * to bind, which finds each required child by id and builds the holder. bind can also be called
 * directly on a tree inflated elsewhere. Once built, the instance only holds references and never
 * reassigns them.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ActivityVmresultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hidScore;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout vmResultLinearLayoutRoot;

  private ActivityVmresultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hidScore,
      @NonNull ProgressBar progressBar1, @NonNull TextView title,
      @NonNull LinearLayout vmResultLinearLayoutRoot) {
    this.rootView = rootView;
    this.hidScore = hidScore;
    this.progressBar1 = progressBar1;
    this.title = title;
    this.vmResultLinearLayoutRoot = vmResultLinearLayoutRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVmresultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVmresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater, but attachment is always false here, so the parent only
    // supplies layout params. When attachToParent is true, the view is added afterwards with
    // addView, and bind still receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_vmresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVmresultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    // Lookups run in field order and stop at the first view that is not found, so if both
    // hid_score and title are absent, only hid_score is reported.
    missingId: {
      id = R.id.hid_score;
      TextView hidScore = ViewBindings.findChildViewById(rootView, id);
      if (hidScore == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vm_result_linear_layout_root;
      LinearLayout vmResultLinearLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (vmResultLinearLayoutRoot == null) {
        break missingId;
      }

      return new ActivityVmresultBinding((ConstraintLayout) rootView, hidScore, progressBar1,
          title, vmResultLinearLayoutRoot);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
