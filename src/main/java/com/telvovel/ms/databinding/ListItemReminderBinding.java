/*
 * Holds typed references to a reminder list row: a LinearLayout root with two text views and two
 * image buttons. Callers either inflate the row layout, optionally adding it to a parent, or pass
 * an already inflated view to bind. bind looks up each child by ID in a fixed order and throws a
 * NullPointerException naming the first one that is absent. The resulting object only stores these
 * references and never reads or changes the views.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ListItemReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageButton thumbsDown;

  @NonNull
  public final ImageButton thumbsUp;

  @NonNull
  public final TextView title;

  private ListItemReminderBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull ImageButton thumbsDown, @NonNull ImageButton thumbsUp, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.thumbsDown = thumbsDown;
    this.thumbsUp = thumbsUp;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters.
    // Attaching is done by the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReminderBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.thumbsDown;
      ImageButton thumbsDown = ViewBindings.findChildViewById(rootView, id);
      if (thumbsDown == null) {
        break missingId;
      }

      id = R.id.thumbsUp;
      ImageButton thumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (thumbsUp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast assumes the bound view's root is a
      // LinearLayout; any other root type throws ClassCastException.
      return new ListItemReminderBinding((LinearLayout) rootView, date, thumbsDown, thumbsUp,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
