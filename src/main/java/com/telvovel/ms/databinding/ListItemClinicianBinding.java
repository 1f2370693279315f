/*
 * Binds the list_item_clinician layout, a RelativeLayout row with a delete Button, an inner
 * LinearLayout, a status ImageView and a title TextView. inflate produces the row and bind looks
 * up the four children in turn. The first one not found stops the lookups, and its resource name
 * goes into a NullPointerException. A successful bind yields a holder whose fields are all set and
 * final.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ListItemClinicianBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button listItemClinicianDeleteBtn;

  @NonNull
  public final LinearLayout listItemClinicianLinearLayout;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView title;

  /**
   * Takes the views in the same order bind finds them, and bind has already checked each argument
   * for null.
   */
  private ListItemClinicianBinding(@NonNull RelativeLayout rootView,
      @NonNull Button listItemClinicianDeleteBtn,
      @NonNull LinearLayout listItemClinicianLinearLayout, @NonNull ImageView status,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.listItemClinicianDeleteBtn = listItemClinicianDeleteBtn;
    this.listItemClinicianLinearLayout = listItemClinicianLinearLayout;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemClinicianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemClinicianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attachToRoot false even when attachment is wanted, because an attaching
    // inflate would return the parent instead of the row, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.list_item_clinician, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemClinicianBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      // Lookup order is delete button, inner layout, status, title. With status and title both
      // absent, the message names status.
      id = R.id.list_item_clinician_delete_btn;
      Button listItemClinicianDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (listItemClinicianDeleteBtn == null) {
        break missingId;
      }

      id = R.id.list_item_clinician_linear_layout;
      LinearLayout listItemClinicianLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (listItemClinicianLinearLayout == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails the cast here.
      return new ListItemClinicianBinding((RelativeLayout) rootView, listItemClinicianDeleteBtn,
          listItemClinicianLinearLayout, status, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
