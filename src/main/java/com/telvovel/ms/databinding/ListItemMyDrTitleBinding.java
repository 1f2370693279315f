/*
 * Binds a title row for the doctor list: a ConstraintLayout root with one required text view,
 * my_dr_title, looked up by bind after inflate builds R.layout.list_item_my_dr_title.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ListItemMyDrTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView myDrTitle;

  private ListItemMyDrTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView myDrTitle) {
    this.rootView = rootView;
    this.myDrTitle = myDrTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyDrTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyDrTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the row is added below only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_my_dr_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyDrTitleBinding bind(@NonNull View rootView) {
    // With a single view there is no labelled block; a missing my_dr_title throws right here, with
    // its resource name in the message.
    int id = R.id.my_dr_title;
    TextView myDrTitle = ViewBindings.findChildViewById(rootView, id);
    if (myDrTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Requires the layout root to be a ConstraintLayout, or the cast throws.
    return new ListItemMyDrTitleBinding((ConstraintLayout) rootView, myDrTitle);
  }
}
