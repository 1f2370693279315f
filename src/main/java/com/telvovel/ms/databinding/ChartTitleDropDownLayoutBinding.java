/*
 * Binds the chart_title_drop_down_layout layout, whose single view is itself a CheckedTextView, so
 * there are no children to search. bind casts the root once and stores it twice, as rootView and
 * as chartTitleText.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvovel.ms.R;

public final class ChartTitleDropDownLayoutBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView chartTitleText;

  private ChartTitleDropDownLayoutBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView chartTitleText) {
    this.rootView = rootView;
    this.chartTitleText = chartTitleText;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartTitleDropDownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartTitleDropDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chart_title_drop_down_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartTitleDropDownLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. The only explicit check is against a null
    // root, reported by the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // chartTitleText and rootView end up as the same object, so changing either changes the one
    // view. A root that is not a CheckedTextView throws ClassCastException here.
    CheckedTextView chartTitleText = (CheckedTextView) rootView;

    return new ChartTitleDropDownLayoutBinding((CheckedTextView) rootView, chartTitleText);
  }
}
