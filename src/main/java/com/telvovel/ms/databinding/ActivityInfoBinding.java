/*
 * Binds the info screen layout into typed fields; its LinearLayout root holds a title, a message,
 * a view-now text and an OK button. inflate produces the tree and passes it to bind. bind finds
 * the four children by id in order and returns the binding only when all of them exist; otherwise
 * it throws, naming the first missing one.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoActivityFunctionMsg;

  @NonNull
  public final Button infoActivityFunctionOk;

  @NonNull
  public final TextView infoActivityPatientEduViewNow;

  @NonNull
  public final TextView infoActivityTitle;

  /**
   * Three TextView parameters sit among the four children, so only the argument order in bind's
   * call keeps each field on the right view.
   */
  private ActivityInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infoActivityFunctionMsg, @NonNull Button infoActivityFunctionOk,
      @NonNull TextView infoActivityPatientEduViewNow, @NonNull TextView infoActivityTitle) {
    this.rootView = rootView;
    this.infoActivityFunctionMsg = infoActivityFunctionMsg;
    this.infoActivityFunctionOk = infoActivityFunctionOk;
    this.infoActivityPatientEduViewNow = infoActivityPatientEduViewNow;
    this.infoActivityTitle = infoActivityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's own root is returned; an attaching call needs a non-null
    // parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Example: if only info_activity_title is absent, the first three lookups succeed, the
      // fourth breaks with id set to R.id.info_activity_title, and the message reports that name.
      id = R.id.info_activity_function_msg;
      TextView infoActivityFunctionMsg = ViewBindings.findChildViewById(rootView, id);
      if (infoActivityFunctionMsg == null) {
        break missingId;
      }

      id = R.id.info_activity_function_ok;
      Button infoActivityFunctionOk = ViewBindings.findChildViewById(rootView, id);
      if (infoActivityFunctionOk == null) {
        break missingId;
      }

      id = R.id.info_activity_patient_edu_view_now;
      TextView infoActivityPatientEduViewNow = ViewBindings.findChildViewById(rootView, id);
      if (infoActivityPatientEduViewNow == null) {
        break missingId;
      }

      id = R.id.info_activity_title;
      TextView infoActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoActivityTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; a root of another class throws ClassCastException
      // here.
      return new ActivityInfoBinding((LinearLayout) rootView, infoActivityFunctionMsg,
          infoActivityFunctionOk, infoActivityPatientEduViewNow, infoActivityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
