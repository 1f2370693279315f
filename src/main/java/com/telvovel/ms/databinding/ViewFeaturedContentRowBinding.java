/*
 * Binds a layout whose views are inflated directly into a caller-supplied parent, so that parent
 * serves as the root. The only inflate method requires the parent, inflates the layout into it,
 * and then binds against the parent. bind looks up twelve views in a fixed order: three
 * LinearLayout, ImageView and TextView groups named one, two and three, plus a row layout, a table
 * row and a title text. It throws, naming the first missing ID. Because the root is typed as View
 * and never cast, any view whose subtree holds all twelve IDs can be bound.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ViewFeaturedContentRowBinding implements ViewBinding {
  /**
   * Either the parent passed to inflate or the view passed to bind. It is not created by this
   * layout, so getRoot returns a container that may also hold other children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout featuredContentLayoutOne;

  @NonNull
  public final ImageView featuredContentLayoutOneImg;

  @NonNull
  public final TextView featuredContentLayoutOneText;

  @NonNull
  public final LinearLayout featuredContentLayoutRow;

  @NonNull
  public final LinearLayout featuredContentLayoutThree;

  @NonNull
  public final ImageView featuredContentLayoutThreeImg;

  @NonNull
  public final TextView featuredContentLayoutThreeText;

  @NonNull
  public final LinearLayout featuredContentLayoutTwo;

  @NonNull
  public final ImageView featuredContentLayoutTwoImg;

  @NonNull
  public final TextView featuredContentLayoutTwoText;

  /**
   * featuredContentTableRow and featuredContentLayoutRow are separate required lookups, and both
   * must exist under the root.
   */
  @NonNull
  public final LinearLayout featuredContentTableRow;

  @NonNull
  public final TextView featuredContentTitleName;

  /**
   * Takes the root as a plain View because bind never casts it.
   */
  private ViewFeaturedContentRowBinding(@NonNull View rootView,
      @NonNull LinearLayout featuredContentLayoutOne,
      @NonNull ImageView featuredContentLayoutOneImg,
      @NonNull TextView featuredContentLayoutOneText,
      @NonNull LinearLayout featuredContentLayoutRow,
      @NonNull LinearLayout featuredContentLayoutThree,
      @NonNull ImageView featuredContentLayoutThreeImg,
      @NonNull TextView featuredContentLayoutThreeText,
      @NonNull LinearLayout featuredContentLayoutTwo,
      @NonNull ImageView featuredContentLayoutTwoImg,
      @NonNull TextView featuredContentLayoutTwoText,
      @NonNull LinearLayout featuredContentTableRow, @NonNull TextView featuredContentTitleName) {
    this.rootView = rootView;
    this.featuredContentLayoutOne = featuredContentLayoutOne;
    this.featuredContentLayoutOneImg = featuredContentLayoutOneImg;
    this.featuredContentLayoutOneText = featuredContentLayoutOneText;
    this.featuredContentLayoutRow = featuredContentLayoutRow;
    this.featuredContentLayoutThree = featuredContentLayoutThree;
    this.featuredContentLayoutThreeImg = featuredContentLayoutThreeImg;
    this.featuredContentLayoutThreeText = featuredContentLayoutThreeText;
    this.featuredContentLayoutTwo = featuredContentLayoutTwo;
    this.featuredContentLayoutTwoImg = featuredContentLayoutTwoImg;
    this.featuredContentLayoutTwoText = featuredContentLayoutTwoText;
    this.featuredContentTableRow = featuredContentTableRow;
    this.featuredContentTitleName = featuredContentTitleName;
  }

  /**
   * Returns the parent or view that was handed in, not a view inflated by this class.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload, because the views need a parent to be inflated into.
   */
  @NonNull
  public static ViewFeaturedContentRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check throws a NullPointerException naming "parent" before inflation starts,
    // since the annotation alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null;
    // the returned view is not kept, since binding goes through parent.
    inflater.inflate(R.layout.view_featured_content_row, parent);
    // Lookups run over parent's subtree, which now contains the views just inflated.
    return bind(parent);
  }

  @NonNull
  public static ViewFeaturedContentRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order. For example, if the "one" group is complete but
      // featured_content_layout_row is absent, the break leaves id at that row's ID and the eight
      // later views are never looked up.
      id = R.id.featured_content_layout_one;
      LinearLayout featuredContentLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (featuredContentLayoutOne == null) {
        break missingId;
      }

      id = R.id.featured_content_layout_one_img;
      ImageView featuredContentLayoutOneImg = ViewBindings.findChildViewById(rootView, id);
      if (featuredContentLayoutOneImg == null) {
        break missingId;
      }

      id = R.id.featured_content_layout_one_text;
      TextView featuredContentLayoutOneText = ViewBindings.findChildViewById(rootView, id);
      if (featuredContentLayoutOneText == null) {
        break missingId;
      }

      id = R.id.featured_content_layout_row;
      LinearLayout featuredContentLayoutRow = ViewBindings.findChildViewById(rootView, id);
      if (featuredContentLayoutRow == null) {
        break missingId;
      }

      id = R.id.featured_content_layout_three;
      LinearLayout featuredContentLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (featuredContentLayoutThree == null) {
        break missingId;
      }

      id = R.id.featured_content_layout_three_img;
      ImageView featuredContentLayoutThreeImg = ViewBindings.findChildViewById(rootView, id);
      if (featuredContentLayoutThreeImg == null) {
        break missingId;
      }

      id = R.id.featured_content_layout_three_text;
      TextView featuredContentLayoutThreeText = ViewBindings.findChildViewById(rootView, id);
      if (featuredContentLayoutThreeText == null) {
        break missingId;
      }

      id = R.id.featured_content_layout_two;
      LinearLayout featuredContentLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (featuredContentLayoutTwo == null) {
        break missingId;
      }

      id = R.id.featured_content_layout_two_img;
      ImageView featuredContentLayoutTwoImg = ViewBindings.findChildViewById(rootView, id);
      if (featuredContentLayoutTwoImg == null) {
        break missingId;
      }

      id = R.id.featured_content_layout_two_text;
      TextView featuredContentLayoutTwoText = ViewBindings.findChildViewById(rootView, id);
      if (featuredContentLayoutTwoText == null) {
        break missingId;
      }

      id = R.id.featured_content_table_row;
      LinearLayout featuredContentTableRow = ViewBindings.findChildViewById(rootView, id);
      if (featuredContentTableRow == null) {
        break missingId;
      }

      id = R.id.featured_content_title_name;
      TextView featuredContentTitleName = ViewBindings.findChildViewById(rootView, id);
      if (featuredContentTitleName == null) {
        break missingId;
      }

      // No cast here: the root is passed through as a View.
      return new ViewFeaturedContentRowBinding(rootView, featuredContentLayoutOne,
          featuredContentLayoutOneImg, featuredContentLayoutOneText, featuredContentLayoutRow,
          featuredContentLayoutThree, featuredContentLayoutThreeImg, featuredContentLayoutThreeText,
          featuredContentLayoutTwo, featuredContentLayoutTwoImg, featuredContentLayoutTwoText,
          featuredContentTableRow, featuredContentTitleName);
    }
    // The message carries the resource name of the ID held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
