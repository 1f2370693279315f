/*
 * Binds a doctor list row: a ConstraintLayout root holding an add button and text views for
 * department, location and name. inflate builds R.layout.list_item_my_dr and runs bind. bind looks
 * up the four children by id, in that order, and throws a NullPointerException naming the first
 * one missing. The binding sets no text or click handling; callers work through the public fields.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ListItemMyDrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button drAddBtn;

  @NonNull
  public final TextView drDepartment;

  @NonNull
  public final TextView drLocation;

  @NonNull
  public final TextView drName;

  private ListItemMyDrBinding(@NonNull ConstraintLayout rootView, @NonNull Button drAddBtn,
      @NonNull TextView drDepartment, @NonNull TextView drLocation, @NonNull TextView drName) {
    this.rootView = rootView;
    this.drAddBtn = drAddBtn;
    this.drDepartment = drDepartment;
    this.drLocation = drLocation;
    this.drName = drName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyDrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row starts detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyDrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; the row is attached below only when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.list_item_my_dr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyDrBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // For example, if dr_location is absent, the block is left with id equal to R.id.dr_location,
    // so that name is reported and dr_name is never looked up.
    missingId: {
      id = R.id.dr_add_btn;
      Button drAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (drAddBtn == null) {
        break missingId;
      }

      id = R.id.dr_department;
      TextView drDepartment = ViewBindings.findChildViewById(rootView, id);
      if (drDepartment == null) {
        break missingId;
      }

      id = R.id.dr_location;
      TextView drLocation = ViewBindings.findChildViewById(rootView, id);
      if (drLocation == null) {
        break missingId;
      }

      id = R.id.dr_name;
      TextView drName = ViewBindings.findChildViewById(rootView, id);
      if (drName == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a ConstraintLayout.
      return new ListItemMyDrBinding((ConstraintLayout) rootView, drAddBtn, drDepartment,
          drLocation, drName);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
