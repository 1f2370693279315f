/*
 * Binds the award_at_points_layouts layout, whose LinearLayout root holds a single required
 * ImageView. inflate produces the tree and bind checks for that one child, so a layout lacking it
 * fails at bind time instead of on first use.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class AwardAtPointsLayoutsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once construction finishes, because bind refuses to build the binding without it.
   */
  @NonNull
  public final ImageView awardBadgePointsImg;

  private AwardAtPointsLayoutsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView awardBadgePointsImg) {
    this.rootView = rootView;
    this.awardBadgePointsImg = awardBadgePointsImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwardAtPointsLayoutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwardAtPointsLayoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only borrows the parent's layout params;
    // attachment, if asked for, happens through addView on the next lines.
    View root = inflater.inflate(R.layout.award_at_points_layouts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwardAtPointsLayoutsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.award_badge_points_img;
      ImageView awardBadgePointsImg = ViewBindings.findChildViewById(rootView, id);
      if (awardBadgePointsImg == null) {
        break missingId;
      }

      // With one lookup, the only reachable failure id is award_badge_points_img. The root must be
      // a LinearLayout or this cast throws.
      return new AwardAtPointsLayoutsBinding((LinearLayout) rootView, awardBadgePointsImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
