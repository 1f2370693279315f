/*
 * Abstract data-binding class for the care-team layout, exposing its buttons, text, two
 * RecyclerViews, a loading ProgressBar and the layout helpers. Every inflate and bind overload
 * funnels into ViewDataBinding's inflateInternal or bind with this layout's resource id. The
 * library then constructs the concrete subclass that fills these fields. The overloads without a
 * component argument pass DataBindingUtil's default component. The variants that take an explicit
 * component are deprecated.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovel.ms.R;

public abstract class ActivityCareTeamBinding extends ViewDataBinding {
  @NonNull
  public final Button addADrBtn;

  @NonNull
  public final Barrier careTeamBarrier;

  @NonNull
  public final RecyclerView careTeamConnectedDrRecycler;

  @NonNull
  public final ConstraintLayout careTeamRootLayout;

  @NonNull
  public final TextView connectedDescription;

  @NonNull
  public final TextView connectedTitle;

  @NonNull
  public final Guideline halfHorizontalGuideline;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView myDoctorsDescription;

  @NonNull
  public final TextView myDrTitle;

  @NonNull
  public final RecyclerView myDrsRecyclerView;

  @NonNull
  public final Button useClincianCodeBtn;

  /**
   * Called by the subclass that the library chooses. The three leading arguments go to
   * ViewDataBinding, and the rest are the already-resolved child views stored in the final fields.
   */
  protected ActivityCareTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addADrBtn, Barrier careTeamBarrier, RecyclerView careTeamConnectedDrRecycler,
      ConstraintLayout careTeamRootLayout, TextView connectedDescription, TextView connectedTitle,
      Guideline halfHorizontalGuideline, ProgressBar loadingProgress, TextView myDoctorsDescription,
      TextView myDrTitle, RecyclerView myDrsRecyclerView, Button useClincianCodeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addADrBtn = addADrBtn;
    this.careTeamBarrier = careTeamBarrier;
    this.careTeamConnectedDrRecycler = careTeamConnectedDrRecycler;
    this.careTeamRootLayout = careTeamRootLayout;
    this.connectedDescription = connectedDescription;
    this.connectedTitle = connectedTitle;
    this.halfHorizontalGuideline = halfHorizontalGuideline;
    this.loadingProgress = loadingProgress;
    this.myDoctorsDescription = myDoctorsDescription;
    this.myDrTitle = myDrTitle;
    this.myDrsRecyclerView = myDrsRecyclerView;
    this.useClincianCodeBtn = useClincianCodeBtn;
  }

  @NonNull
  public static ActivityCareTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default binding component once here, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityCareTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the care-team layout and returns the matching binding subclass. The
    // root and attachToRoot arguments behave as they do for LayoutInflater.inflate.
    return ViewDataBinding.<ActivityCareTeamBinding>inflateInternal(inflater, R.layout.activity_care_team, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCareTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: it routes through the component overload, which passes a null parent
    // and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityCareTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attaching yields a detached root, whose top-level layout params are
    // not resolved against any container.
    return ViewDataBinding.<ActivityCareTeamBinding>inflateInternal(inflater, R.layout.activity_care_team, null, false, component);
  }

  @NonNull
  public static ActivityCareTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ActivityCareTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind checks the view against the care-team layout id and returns a generic binding,
    // which is cast to this type.
    return (ActivityCareTeamBinding)bind(component, view, R.layout.activity_care_team);
  }
}
