/*
 * Binds the list_item_clinician_code row, a RelativeLayout holding a delete Button, an inner
 * LinearLayout and a title TextView, each with an id prefixed by the layout's name. inflate builds
 * the row and hands it to bind, which resolves the three children in declaration order. It
 * constructs the binding only when every one exists; otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ListItemClinicianCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button listItemClinicianCodeDeleteBtn;

  @NonNull
  public final LinearLayout listItemClinicianCodeLinearLayout;

  @NonNull
  public final TextView listItemClinicianCodeTitle;

  /**
   * Reachable only from bind, so callers cannot build a binding with views that were never looked
   * up.
   */
  private ListItemClinicianCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button listItemClinicianCodeDeleteBtn,
      @NonNull LinearLayout listItemClinicianCodeLinearLayout,
      @NonNull TextView listItemClinicianCodeTitle) {
    this.rootView = rootView;
    this.listItemClinicianCodeDeleteBtn = listItemClinicianCodeDeleteBtn;
    this.listItemClinicianCodeLinearLayout = listItemClinicianCodeLinearLayout;
    this.listItemClinicianCodeTitle = listItemClinicianCodeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemClinicianCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the row is inflated without container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemClinicianCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_clinician_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemClinicianCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      // If the delete button is absent, the lookups for the inner layout and title are skipped and
      // the exception names list_item_clinician_code_delete_btn.
      id = R.id.list_item_clinician_code_delete_btn;
      Button listItemClinicianCodeDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (listItemClinicianCodeDeleteBtn == null) {
        break missingId;
      }

      id = R.id.list_item_clinician_code_linear_layout;
      LinearLayout listItemClinicianCodeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (listItemClinicianCodeLinearLayout == null) {
        break missingId;
      }

      id = R.id.list_item_clinician_code_title;
      TextView listItemClinicianCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemClinicianCodeTitle == null) {
        break missingId;
      }

      return new ListItemClinicianCodeBinding((RelativeLayout) rootView,
          listItemClinicianCodeDeleteBtn, listItemClinicianCodeLinearLayout,
          listItemClinicianCodeTitle);
    }
    // id still holds the value from the failing step, because each step assigns id before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
