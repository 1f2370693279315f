/*
 * Declares the bindable holder for the charts layout: the range toggle, root layout, title
 * spinner, progress bar and web view, plus the view model used by the layout's expressions. Every
 * inflate and bind overload ends in the library's inflateInternal or bind with
 * R.layout.activity_charts. The concrete subclass supplies setViewModel.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvanor.ui.charts.ChartsViewModel;
import com.telvovel.ms.R;

import org.honorato.multistatetogglebutton.MultiStateToggleButton;

public abstract class ActivityChartsBinding extends ViewDataBinding {
  @NonNull
  public final MultiStateToggleButton chartRange;

  @NonNull
  public final ConstraintLayout chartRelativeRootLayout;

  @NonNull
  public final Spinner chartTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webview;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it is null until set.
   */
  @Bindable
  protected ChartsViewModel mViewModel;

  /**
   * The views arrive already resolved and cast by the subclass, and the local field count is
   * passed through to ViewDataBinding unchanged.
   */
  protected ActivityChartsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiStateToggleButton chartRange, ConstraintLayout chartRelativeRootLayout, Spinner chartTitle,
      ProgressBar progressBar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartRange = chartRange;
    this.chartRelativeRootLayout = chartRelativeRootLayout;
    this.chartTitle = chartTitle;
    this.progressBar = progressBar;
    this.webview = webview;
  }

  public abstract void setViewModel(@Nullable ChartsViewModel viewModel);

  @Nullable
  public ChartsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with whatever default component DataBindingUtil
    // holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChartsBinding>inflateInternal(inflater, R.layout.activity_charts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityChartsBinding>inflateInternal(inflater, R.layout.activity_charts, null, false, component);
  }

  public static ActivityChartsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChartsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds through the library using the charts layout id, so the view must come from that layout
    // for the cast to hold.
    return (ActivityChartsBinding)bind(component, view, R.layout.activity_charts);
  }
}
