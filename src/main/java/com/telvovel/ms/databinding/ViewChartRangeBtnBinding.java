/*
 * Holds the typed reference for view_chart_range_btn, a layout whose root is itself the
 * ImageButton. bind does no child lookup: it checks the view for null and casts it, storing the
 * same object as both rootView and chartRangeImageBtn.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvovel.ms.R;

public final class ViewChartRangeBtnBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  /**
   * Same object as rootView, so the two fields refer to one button.
   */
  @NonNull
  public final ImageButton chartRangeImageBtn;

  private ViewChartRangeBtnBinding(@NonNull ImageButton rootView,
      @NonNull ImageButton chartRangeImageBtn) {
    this.rootView = rootView;
    this.chartRangeImageBtn = chartRangeImageBtn;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChartRangeBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChartRangeBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chart_range_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChartRangeBtnBinding bind(@NonNull View rootView) {
    // An explicit check, because no lookup runs here that would otherwise fail on a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other class throws ClassCastException here.
    ImageButton chartRangeImageBtn = (ImageButton) rootView;

    return new ViewChartRangeBtnBinding((ImageButton) rootView, chartRangeImageBtn);
  }
}
