/*
 * Binds the list_item_adherence row layout: a LinearLayout root holding a date TextView, a delete
 * Button and a title TextView. inflate creates the row and bind resolves the three children in
 * that order, returning a binding only when all are present.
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

public final class ListItemAdherenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final Button listItemAdherenceDeleteBtn;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which
   * guarantees the non-null fields.
   */
  private ListItemAdherenceBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull Button listItemAdherenceDeleteBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.listItemAdherenceDeleteBtn = listItemAdherenceDeleteBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAdherenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAdherenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the row gets layout params sized for it. Keeping attachToRoot false
    // here and adding the row later means bind always receives the row itself rather than the
    // parent, which an attaching inflate would return.
    View root = inflater.inflate(R.layout.list_item_adherence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAdherenceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // This lookup runs only after date was found, so a row lacking both date and the delete
      // button reports date.
      id = R.id.list_item_adherence_delete_btn;
      Button listItemAdherenceDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (listItemAdherenceDeleteBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListItemAdherenceBinding((LinearLayout) rootView, date, listItemAdherenceDeleteBtn,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
