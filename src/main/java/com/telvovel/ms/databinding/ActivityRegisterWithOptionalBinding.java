/*
 * Keeps typed references to the views of the optional registration layout: a LinearLayout root,
 * four EditTexts, a StringSpinner and two row layouts. Either inflate method builds the layout and
 * passes its root to bind. bind looks up every view by id and calls the private constructor only
 * once all of them are found, so an instance never holds a null view. The references are final and
 * set once, so each instance stays tied to the single tree it was bound to.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;
import com.telvovel.ms.view.StringSpinner;

public final class ActivityRegisterWithOptionalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText city;

  @NonNull
  public final EditText height;

  @NonNull
  public final LinearLayout heightLayout;

  @NonNull
  public final StringSpinner state;

  @NonNull
  public final EditText weight;

  @NonNull
  public final LinearLayout weightLayout;

  @NonNull
  public final EditText yearDiagnosed;

  @NonNull
  public final EditText zip;

  private ActivityRegisterWithOptionalBinding(@NonNull LinearLayout rootView,
      @NonNull EditText city, @NonNull EditText height, @NonNull LinearLayout heightLayout,
      @NonNull StringSpinner state, @NonNull EditText weight, @NonNull LinearLayout weightLayout,
      @NonNull EditText yearDiagnosed, @NonNull EditText zip) {
    this.rootView = rootView;
    this.city = city;
    this.height = height;
    this.heightLayout = heightLayout;
    this.state = state;
    this.weight = weight;
    this.weightLayout = weightLayout;
    this.yearDiagnosed = yearDiagnosed;
    this.zip = zip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterWithOptionalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a container
    // and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterWithOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent only supplies layout params
    // here, and attaching is done by hand below. If attachToParent is true and parent is null,
    // parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_register_with_optional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterWithOptionalBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error code below, and id still
    // holds the last id tried. For example, if city and height are found but height_layout is not,
    // the exception names height_layout. Lookups run in this fixed order, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.city;
      EditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.height;
      EditText height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.height_layout;
      LinearLayout heightLayout = ViewBindings.findChildViewById(rootView, id);
      if (heightLayout == null) {
        break missingId;
      }

      id = R.id.state;
      StringSpinner state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.weight;
      EditText weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weight_layout;
      LinearLayout weightLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightLayout == null) {
        break missingId;
      }

      id = R.id.year_diagnosed;
      EditText yearDiagnosed = ViewBindings.findChildViewById(rootView, id);
      if (yearDiagnosed == null) {
        break missingId;
      }

      id = R.id.zip;
      EditText zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout. A root of any other type throws a
      // ClassCastException here, after all eight child lookups have passed.
      return new ActivityRegisterWithOptionalBinding((LinearLayout) rootView, city, height,
          heightLayout, state, weight, weightLayout, yearDiagnosed, zip);
    }
    // getResourceName returns the full package:type/entry name of the id, which makes the error
    // message point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
