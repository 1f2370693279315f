/*
 * Gives the activity_select_chart layout one object that holds typed references to its views.
 * Either inflate overload builds the view tree and hands its root to bind. Bind finds nine
 * TextViews, a LinearLayout and a ScrollView by id and passes them with the root to the private
 * constructor, and getRoot returns that root. The fields are final, so a binding stays tied to the
 * tree it was built from. If any view is absent, bind throws rather than return a partial binding.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ActivitySelectChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idChartDayRatingChart;

  @NonNull
  public final TextView idChartDaysWithWithoutSymptoms;

  @NonNull
  public final TextView idChartDisabilityChart;

  @NonNull
  public final TextView idChartExacerbationsChart;

  @NonNull
  public final TextView idChartMoodChart;

  @NonNull
  public final TextView idChartPainRatingChart;

  @NonNull
  public final TextView idChartReasonsForMissingTreatments;

  @NonNull
  public final TextView idChartSideEffectsChart;

  @NonNull
  public final TextView idChartTreatmentAdherence;

  @NonNull
  public final LinearLayout settingLinearLayout;

  @NonNull
  public final ScrollView settingsView;

  /**
   * Reached only from bind, after every lookup has returned non-null, which is what makes the
   * NonNull annotations on the fields hold.
   */
  private ActivitySelectChartBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView idChartDayRatingChart,
      @NonNull TextView idChartDaysWithWithoutSymptoms, @NonNull TextView idChartDisabilityChart,
      @NonNull TextView idChartExacerbationsChart, @NonNull TextView idChartMoodChart,
      @NonNull TextView idChartPainRatingChart, @NonNull TextView idChartReasonsForMissingTreatments,
      @NonNull TextView idChartSideEffectsChart, @NonNull TextView idChartTreatmentAdherence,
      @NonNull LinearLayout settingLinearLayout, @NonNull ScrollView settingsView) {
    this.rootView = rootView;
    this.idChartDayRatingChart = idChartDayRatingChart;
    this.idChartDaysWithWithoutSymptoms = idChartDaysWithWithoutSymptoms;
    this.idChartDisabilityChart = idChartDisabilityChart;
    this.idChartExacerbationsChart = idChartExacerbationsChart;
    this.idChartMoodChart = idChartMoodChart;
    this.idChartPainRatingChart = idChartPainRatingChart;
    this.idChartReasonsForMissingTreatments = idChartReasonsForMissingTreatments;
    this.idChartSideEffectsChart = idChartSideEffectsChart;
    this.idChartTreatmentAdherence = idChartTreatmentAdherence;
    this.settingLinearLayout = settingLinearLayout;
    this.settingsView = settingsView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a parent's layout parameters and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root's layout attributes are resolved against it, but attaching
    // is left to the addView below.
    View root = inflater.inflate(R.layout.activity_select_chart, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the id not found,
    // skipping the return and reaching the throw. Lookups run in this order, so only the first
    // missing view is reported: if both the mood and pain rating views are absent, the message
    // names the mood chart id.
    missingId: {
      id = R.id.id_chart_day_rating_chart;
      // A null result means no view with this id was found under the root.
      TextView idChartDayRatingChart = ViewBindings.findChildViewById(rootView, id);
      if (idChartDayRatingChart == null) {
        break missingId;
      }

      id = R.id.id_chart_days_with_without_symptoms;
      TextView idChartDaysWithWithoutSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (idChartDaysWithWithoutSymptoms == null) {
        break missingId;
      }

      id = R.id.id_chart_disability_chart;
      TextView idChartDisabilityChart = ViewBindings.findChildViewById(rootView, id);
      if (idChartDisabilityChart == null) {
        break missingId;
      }

      id = R.id.id_chart_exacerbations_chart;
      TextView idChartExacerbationsChart = ViewBindings.findChildViewById(rootView, id);
      if (idChartExacerbationsChart == null) {
        break missingId;
      }

      id = R.id.id_chart_mood_chart;
      TextView idChartMoodChart = ViewBindings.findChildViewById(rootView, id);
      if (idChartMoodChart == null) {
        break missingId;
      }

      id = R.id.id_chart_pain_rating_chart;
      TextView idChartPainRatingChart = ViewBindings.findChildViewById(rootView, id);
      if (idChartPainRatingChart == null) {
        break missingId;
      }

      id = R.id.id_chart_reasons_for_missing_treatments;
      TextView idChartReasonsForMissingTreatments = ViewBindings.findChildViewById(rootView, id);
      if (idChartReasonsForMissingTreatments == null) {
        break missingId;
      }

      id = R.id.id_chart_side_effects_chart;
      TextView idChartSideEffectsChart = ViewBindings.findChildViewById(rootView, id);
      if (idChartSideEffectsChart == null) {
        break missingId;
      }

      id = R.id.id_chart_treatment_adherence;
      TextView idChartTreatmentAdherence = ViewBindings.findChildViewById(rootView, id);
      if (idChartTreatmentAdherence == null) {
        break missingId;
      }

      id = R.id.setting_linear_layout;
      LinearLayout settingLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLinearLayout == null) {
        break missingId;
      }

      id = R.id.settings_view;
      ScrollView settingsView = ViewBindings.findChildViewById(rootView, id);
      if (settingsView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type fails with
      // ClassCastException here even after every lookup has succeeded.
      return new ActivitySelectChartBinding((RelativeLayout) rootView, idChartDayRatingChart,
          idChartDaysWithWithoutSymptoms, idChartDisabilityChart, idChartExacerbationsChart,
          idChartMoodChart, idChartPainRatingChart, idChartReasonsForMissingTreatments,
          idChartSideEffectsChart, idChartTreatmentAdherence, settingLinearLayout, settingsView);
    }
    // getResourceName turns the numeric id into its full name of package, type and entry, so the
    // message can be read without looking the number up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
