/*
 * Provides typed access to the list_item_home_title layout: a title TextView, a divider View, a
 * Button with ID share_btn, and the ConstraintLayout root, also exposed as homeTitleConstraint.
 * Either inflate overload ends in bind, which resolves the three child IDs in order and throws on
 * the first missing one.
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

public final class ListItemHomeTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView homeTitle;

  @NonNull
  public final ConstraintLayout homeTitleConstraint;

  /**
   * Declared as a plain View, so a view of any type carrying the home_title_divider ID satisfies
   * the lookup.
   */
  @NonNull
  public final View homeTitleDivider;

  @NonNull
  public final Button shareBtn;

  private ListItemHomeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView homeTitle, @NonNull ConstraintLayout homeTitleConstraint,
      @NonNull View homeTitleDivider, @NonNull Button shareBtn) {
    this.rootView = rootView;
    this.homeTitle = homeTitle;
    this.homeTitleConstraint = homeTitleConstraint;
    this.homeTitleDivider = homeTitleDivider;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_home_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomeTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_title;
      TextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      // The root is taken by cast between the home_title and home_title_divider lookups, so with a
      // root that is not a ConstraintLayout the ClassCastException comes before any later missing
      // ID is reported.
      ConstraintLayout homeTitleConstraint = (ConstraintLayout) rootView;

      id = R.id.home_title_divider;
      View homeTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleDivider == null) {
        break missingId;
      }

      id = R.id.share_btn;
      Button shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      return new ListItemHomeTitleBinding((ConstraintLayout) rootView, homeTitle,
          homeTitleConstraint, homeTitleDivider, shareBtn);
    }
    // For a tree lacking share_btn, id still holds R.id.share_btn here, and getResourceName yields
    // a name ending in id/share_btn for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
