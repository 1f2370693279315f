/*
 * Binds the list_item_home_personalized layout, whose ConstraintLayout root must contain a
 * TextView with ID home_personalized. The root is exposed both through getRoot() and as
 * homeTitleConstraint, so the two are the same object.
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

public final class ListItemHomePersonalizedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView homePersonalized;

  @NonNull
  public final ConstraintLayout homeTitleConstraint;

  private ListItemHomePersonalizedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView homePersonalized, @NonNull ConstraintLayout homeTitleConstraint) {
    this.rootView = rootView;
    this.homePersonalized = homePersonalized;
    this.homeTitleConstraint = homeTitleConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHomePersonalizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHomePersonalizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true, the root is added
    // afterwards, and a null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_home_personalized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomePersonalizedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only ID checked, so the error path can name nothing but home_personalized.
      id = R.id.home_personalized;
      TextView homePersonalized = ViewBindings.findChildViewById(rootView, id);
      if (homePersonalized == null) {
        break missingId;
      }

      // Cast rather than looked up, because the root is not among the views findChildViewById
      // searches; this line and the constructor call below both cast the same rootView.
      ConstraintLayout homeTitleConstraint = (ConstraintLayout) rootView;

      return new ListItemHomePersonalizedBinding((ConstraintLayout) rootView, homePersonalized,
          homeTitleConstraint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
