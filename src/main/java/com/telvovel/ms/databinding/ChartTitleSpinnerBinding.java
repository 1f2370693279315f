/*
 * Wraps the chart_title_spinner layout, which consists of one CheckedTextView and nothing else.
 * bind needs no id lookups: it checks the root for null, casts it, and exposes it both through
 * getRoot and the chartTitleText field.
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

public final class ChartTitleSpinnerBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView chartTitleText;

  private ChartTitleSpinnerBinding(@NonNull CheckedTextView rootView,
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
  public static ChartTitleSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartTitleSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent only shapes the layout params of this single view; nothing is attached
    // until the addView below.
    View root = inflater.inflate(R.layout.chart_title_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartTitleSpinnerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same reference as rootView. The cast fails with ClassCastException if the
    // inflated view is of another type.
    CheckedTextView chartTitleText = (CheckedTextView) rootView;

    return new ChartTitleSpinnerBinding((CheckedTextView) rootView, chartTitleText);
  }
}
