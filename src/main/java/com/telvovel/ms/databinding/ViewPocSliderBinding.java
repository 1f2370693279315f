/*
 * Binds the slider layout, a LinearLayout root holding four TextViews and a SeekBar, to typed
 * fields. The inflate methods produce the root and pass it to bind. bind resolves the five
 * children by ID in order and throws, naming the first one that is missing. An instance exists
 * only when every child was found.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ViewPocSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The negative, positive, question and rating text views are separate required lookups; none of
   * them is optional.
   */
  @NonNull
  public final TextView pocSliderNegative;

  @NonNull
  public final TextView pocSliderPositive;

  @NonNull
  public final TextView pocSliderQuestion;

  @NonNull
  public final TextView pocSliderRating;

  /**
   * The SeekBar is checked last, so it is reported missing only when all four text views were
   * found.
   */
  @NonNull
  public final SeekBar pocSliderSeekBar;

  private ViewPocSliderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pocSliderNegative, @NonNull TextView pocSliderPositive,
      @NonNull TextView pocSliderQuestion, @NonNull TextView pocSliderRating,
      @NonNull SeekBar pocSliderSeekBar) {
    this.rootView = rootView;
    this.pocSliderNegative = pocSliderNegative;
    this.pocSliderPositive = pocSliderPositive;
    this.pocSliderQuestion = pocSliderQuestion;
    this.pocSliderRating = pocSliderRating;
    this.pocSliderSeekBar = pocSliderSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPocSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPocSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_poc_slider, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPocSliderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Example: a layout missing both poc_slider_question and poc_slider_seek_bar throws naming
      // poc_slider_question, because lookups stop at the first break.
      id = R.id.poc_slider_negative;
      TextView pocSliderNegative = ViewBindings.findChildViewById(rootView, id);
      if (pocSliderNegative == null) {
        break missingId;
      }

      id = R.id.poc_slider_positive;
      TextView pocSliderPositive = ViewBindings.findChildViewById(rootView, id);
      if (pocSliderPositive == null) {
        break missingId;
      }

      id = R.id.poc_slider_question;
      TextView pocSliderQuestion = ViewBindings.findChildViewById(rootView, id);
      if (pocSliderQuestion == null) {
        break missingId;
      }

      id = R.id.poc_slider_rating;
      TextView pocSliderRating = ViewBindings.findChildViewById(rootView, id);
      if (pocSliderRating == null) {
        break missingId;
      }

      id = R.id.poc_slider_seek_bar;
      SeekBar pocSliderSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (pocSliderSeekBar == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes only after all five lookups succeed; a root of another
      // type fails here with ClassCastException.
      return new ViewPocSliderBinding((LinearLayout) rootView, pocSliderNegative, pocSliderPositive,
          pocSliderQuestion, pocSliderRating, pocSliderSeekBar);
    }
    // The missing ID is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
