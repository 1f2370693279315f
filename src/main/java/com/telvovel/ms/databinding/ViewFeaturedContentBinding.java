/*
 * Binds the featured-content layout, whose LinearLayout root is also the homeFeatureContentLayout
 * field, plus a TextView and an ImageView found under it. The inflate methods hand the root to
 * bind. bind checks the two children in order and throws, naming the first missing ID.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ViewFeaturedContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind assigns the root itself rather than looking up a child by
   * ID.
   */
  @NonNull
  public final LinearLayout homeFeatureContentLayout;

  @NonNull
  public final TextView homeFeaturedContentText;

  @NonNull
  public final ImageView homeIcFeaturedContentImage;

  private ViewFeaturedContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeFeatureContentLayout, @NonNull TextView homeFeaturedContentText,
      @NonNull ImageView homeIcFeaturedContentImage) {
    this.rootView = rootView;
    this.homeFeatureContentLayout = homeFeatureContentLayout;
    this.homeFeaturedContentText = homeFeaturedContentText;
    this.homeIcFeaturedContentImage = homeIcFeaturedContentImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeaturedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeaturedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params, while attachment
    // happens through addView below and only when requested.
    View root = inflater.inflate(R.layout.view_featured_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeaturedContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException rather than with the missing-view message; no ID is needed because this
      // is the root itself.
      LinearLayout homeFeatureContentLayout = (LinearLayout) rootView;

      id = R.id.home_featured_content_text;
      TextView homeFeaturedContentText = ViewBindings.findChildViewById(rootView, id);
      if (homeFeaturedContentText == null) {
        break missingId;
      }

      // If the image is missing, id still holds its ID at the break, so the message names
      // home_ic_featured_content_image.
      id = R.id.home_ic_featured_content_image;
      ImageView homeIcFeaturedContentImage = ViewBindings.findChildViewById(rootView, id);
      if (homeIcFeaturedContentImage == null) {
        break missingId;
      }

      return new ViewFeaturedContentBinding((LinearLayout) rootView, homeFeatureContentLayout,
          homeFeaturedContentText, homeIcFeaturedContentImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
