/*
 * Binds the privacy layout, a LinearLayout root holding one Button, removeAllPhotos. bind finds
 * the button by id and throws a NullPointerException naming that id when it is absent; all inflate
 * overloads end in bind, so the check also covers freshly inflated views.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button removeAllPhotos;

  private ActivityPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull Button removeAllPhotos) {
    this.rootView = rootView;
    this.removeAllPhotos = removeAllPhotos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root reaches bind; the addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // A break here leaves id holding the button id, which the code after the block reports.
    missingId: {
      id = R.id.removeAllPhotos;
      Button removeAllPhotos = ViewBindings.findChildViewById(rootView, id);
      if (removeAllPhotos == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException.
      return new ActivityPrivacyBinding((LinearLayout) rootView, removeAllPhotos);
    }
    // The numeric id becomes its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
