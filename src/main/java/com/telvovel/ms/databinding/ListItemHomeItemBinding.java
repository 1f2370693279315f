/*
 * Exposes the views of the list_item_home_item layout: three ImageViews, a title TextView and the
 * ConstraintLayout root, which appears twice, as getRoot() and as homeItemRootConstraint. bind
 * looks up the four child IDs in order and either returns a binding holding all of them or throws,
 * naming the first one not found.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ListItemHomeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView homeItemBeacon1;

  @NonNull
  public final ImageView homeItemBeacon2;

  @NonNull
  public final ImageView homeItemIcon;

  /**
   * The same object getRoot() returns; it is filled by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout homeItemRootConstraint;

  @NonNull
  public final TextView homeItemTitle;

  private ListItemHomeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView homeItemBeacon1, @NonNull ImageView homeItemBeacon2,
      @NonNull ImageView homeItemIcon, @NonNull ConstraintLayout homeItemRootConstraint,
      @NonNull TextView homeItemTitle) {
    this.rootView = rootView;
    this.homeItemBeacon1 = homeItemBeacon1;
    this.homeItemBeacon2 = homeItemBeacon2;
    this.homeItemIcon = homeItemIcon;
    this.homeItemRootConstraint = homeItemRootConstraint;
    this.homeItemTitle = homeItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Search order is beacon_1, beacon_2, icon, title; id tracks the current step, so a failure
      // at home_item_icon, for instance, leaves id equal to R.id.home_item_icon for the message
      // below.
      id = R.id.home_item_beacon_1;
      ImageView homeItemBeacon1 = ViewBindings.findChildViewById(rootView, id);
      if (homeItemBeacon1 == null) {
        break missingId;
      }

      id = R.id.home_item_beacon_2;
      ImageView homeItemBeacon2 = ViewBindings.findChildViewById(rootView, id);
      if (homeItemBeacon2 == null) {
        break missingId;
      }

      id = R.id.home_item_icon;
      ImageView homeItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeItemIcon == null) {
        break missingId;
      }

      // The root cannot be found through findChildViewById, which looks only beneath the root, so
      // it is cast directly; this runs before the title lookup, so a non-ConstraintLayout root
      // throws ClassCastException even when home_item_title is also missing.
      ConstraintLayout homeItemRootConstraint = (ConstraintLayout) rootView;

      id = R.id.home_item_title;
      TextView homeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeItemTitle == null) {
        break missingId;
      }

      return new ListItemHomeItemBinding((ConstraintLayout) rootView, homeItemBeacon1,
          homeItemBeacon2, homeItemIcon, homeItemRootConstraint, homeItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
