/*
 * Binds the views of layout activity_edit_journal into one object whose public final fields give
 * typed, non-null access to each view that layout must contain. A caller either inflates the
 * layout through one of the two inflate methods or passes an already inflated root to bind. Both
 * routes end in bind, which looks up every view by id under the root in a fixed order and builds
 * the instance only if all of them are found. The first id with no matching view stops the lookups
 * and becomes a NullPointerException naming that id's resource. The instance keeps no state beyond
 * these references, and the root is exposed twice, as getRoot() and as editJournalScrollView.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;
import com.telvovel.ms.view.DateTextView;
import com.telvovel.ms.view.DisabilitySpinner;
import com.telvovel.ms.view.MoodSpinner;
import com.telvovel.ms.view.POCSlider;
import com.telvovel.ms.view.StringSpinner;
import com.telvovel.ms.view.YesNoSwitch;

import org.honorato.multistatetogglebutton.MultiStateToggleButton;

public final class ActivityEditJournalBinding implements ViewBinding {
  /**
   * The inflated root. It must be a ScrollView because bind casts it to one, and it is handed out
   * through getRoot().
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is assigned once in the constructor and never reassigned. It points at
   * the view found under the root with the matching R.id entry, so holding the binding keeps all
   * of those views reachable for as long as the binding lives.
   */
  @NonNull
  public final TextView activityDiastolicPressureLabel;

  @NonNull
  public final TextView activityDurationMinLabel;

  /**
   * Typed as the project's YesNoSwitch, like symptomsToday further down; each of the two is
   * matched only by its own id.
   */
  @NonNull
  public final YesNoSwitch changePhysicalActivity;

  @NonNull
  public final DateTextView date;

  @NonNull
  public final TextView dateLabelEditJournal;

  @NonNull
  public final EditText diastolicPressure;

  @NonNull
  public final LinearLayout diastolicPressureLayout;

  @NonNull
  public final DisabilitySpinner disability;

  @NonNull
  public final LinearLayout disabilityLayout;

  /**
   * The button and the RelativeLayout and divider declared after it are three separate required
   * lookups; removing any one of them from the layout makes bind fail even if the others remain.
   */
  @NonNull
  public final Button drVisitBtn;

  @NonNull
  public final View drVisitDivider;

  @NonNull
  public final RelativeLayout drVisitLayout;

  @NonNull
  public final EditText duration;

  @NonNull
  public final StringSpinner editJournalActivitiesSpinner;

  @NonNull
  public final Button editJournalAddPhoto;

  @NonNull
  public final TextView editJournalAdditionalLogging;

  @NonNull
  public final Button editJournalDailyQuestions;

  @NonNull
  public final RelativeLayout editJournalJournalIdbWeightLayout;

  @NonNull
  public final TextView editJournalJournalLabelMyIdbIssues;

  @NonNull
  public final View editJournalJournalLabelMyIdbIssuesDivider;

  @NonNull
  public final TextView editJournalLabelConcernSkin;

  @NonNull
  public final View editJournalLabelConcernSkinDivider;

  @NonNull
  public final TextView editJournalLabelMyActivity;

  @NonNull
  public final TextView editJournalLabelMyBloodPressure;

  @NonNull
  public final TextView editJournalMyDay;

  @NonNull
  public final POCSlider editJournalMyDayPocSlider;

  @NonNull
  public final Button editJournalMyExacerbations;

  @NonNull
  public final Button editJournalMyFoodIntake;

  @NonNull
  public final RelativeLayout editJournalMyFoodIntakeLayout;

  @NonNull
  public final Button editJournalMyIdbToday;

  @NonNull
  public final RelativeLayout editJournalMyIdbTodayLayout;

  @NonNull
  public final TextView editJournalMyQualityOfLife;

  @NonNull
  public final TextView editJournalNotes;

  @NonNull
  public final POCSlider editJournalPainPocSlider;

  /**
   * The image and its ProgressBar are required together, so a layout variant that drops either one
   * cannot be bound by this class.
   */
  @NonNull
  public final ImageView editJournalPhotoImg;

  @NonNull
  public final ProgressBar editJournalPhotoImgDlProgress;

  @NonNull
  public final View editJournalPhotoJournalDivider;

  @NonNull
  public final RelativeLayout editJournalPhotoLayout;

  @NonNull
  public final POCSlider editJournalPocCigarette;

  @NonNull
  public final POCSlider editJournalPocDiffEverydayAct;

  @NonNull
  public final View editJournalPocEverydayFatigueDivider;

  @NonNull
  public final POCSlider editJournalPocLevelOfFatigue;

  @NonNull
  public final POCSlider editJournalPocWorriedFuture;

  @NonNull
  public final View editJournalPocWorriedFutureDivider;

  /**
   * Holds the same object as rootView. bind fills it by casting the root rather than by an id
   * lookup, so it is never a separate view nested inside the layout.
   */
  @NonNull
  public final ScrollView editJournalScrollView;

  @NonNull
  public final MultiStateToggleButton editJournalToggleConcernOverSkinAppearance;

  @NonNull
  public final View editJournalToggleConcernOverSkinAppearanceDivider;

  @NonNull
  public final TextView editJournalWeight;

  @NonNull
  public final EditText editJournalWeightEditText;

  @NonNull
  public final TextView editJournalWeightText;

  @NonNull
  public final TextView editLabelMmhg;

  @NonNull
  public final EditText editTextNotes;

  @NonNull
  public final LinearLayout freqUrinaryLayout;

  @NonNull
  public final View freqUrinaryLayoutDivider;

  @NonNull
  public final StringSpinner freqUrinarySymptomsToday;

  @NonNull
  public final MultiStateToggleButton intensitySpinner;

  @NonNull
  public final Button medicationTaken;

  @NonNull
  public final RelativeLayout medicationTakenLayout;

  @NonNull
  public final MoodSpinner mood;

  @NonNull
  public final View pressureDivider;

  @NonNull
  public final View rccDivider;

  @NonNull
  public final TextView symptoms;

  @NonNull
  public final View symptomsDivider;

  @NonNull
  public final TextView symptomsLabel;

  @NonNull
  public final YesNoSwitch symptomsToday;

  @NonNull
  public final EditText systolicPressure;

  @NonNull
  public final LinearLayout systolicPressureLayout;

  /**
   * Kept under the id name textView3 as it stands in R.id. Renaming this field alone does not
   * change which view bind finds, because bind looks views up by id.
   */
  @NonNull
  public final TextView textView3;

  /**
   * Only stores its arguments and does no lookup or checking of its own, relying on bind to pass
   * views that were all found. Many parameters share a type (TextView, View, POCSlider, EditText),
   * so a swapped argument in bind's call would still compile but wire the wrong view to a field.
   * The parameter order must match the call at the end of bind.
   */
  private ActivityEditJournalBinding(@NonNull ScrollView rootView,
      @NonNull TextView activityDiastolicPressureLabel,
      @NonNull TextView activityDurationMinLabel, @NonNull YesNoSwitch changePhysicalActivity,
      @NonNull DateTextView date, @NonNull TextView dateLabelEditJournal,
      @NonNull EditText diastolicPressure, @NonNull LinearLayout diastolicPressureLayout,
      @NonNull DisabilitySpinner disability, @NonNull LinearLayout disabilityLayout,
      @NonNull Button drVisitBtn, @NonNull View drVisitDivider,
      @NonNull RelativeLayout drVisitLayout, @NonNull EditText duration,
      @NonNull StringSpinner editJournalActivitiesSpinner, @NonNull Button editJournalAddPhoto,
      @NonNull TextView editJournalAdditionalLogging, @NonNull Button editJournalDailyQuestions,
      @NonNull RelativeLayout editJournalJournalIdbWeightLayout,
      @NonNull TextView editJournalJournalLabelMyIdbIssues,
      @NonNull View editJournalJournalLabelMyIdbIssuesDivider,
      @NonNull TextView editJournalLabelConcernSkin,
      @NonNull View editJournalLabelConcernSkinDivider,
      @NonNull TextView editJournalLabelMyActivity,
      @NonNull TextView editJournalLabelMyBloodPressure, @NonNull TextView editJournalMyDay,
      @NonNull POCSlider editJournalMyDayPocSlider, @NonNull Button editJournalMyExacerbations,
      @NonNull Button editJournalMyFoodIntake,
      @NonNull RelativeLayout editJournalMyFoodIntakeLayout,
      @NonNull Button editJournalMyIdbToday,
      @NonNull RelativeLayout editJournalMyIdbTodayLayout,
      @NonNull TextView editJournalMyQualityOfLife, @NonNull TextView editJournalNotes,
      @NonNull POCSlider editJournalPainPocSlider, @NonNull ImageView editJournalPhotoImg,
      @NonNull ProgressBar editJournalPhotoImgDlProgress,
      @NonNull View editJournalPhotoJournalDivider,
      @NonNull RelativeLayout editJournalPhotoLayout,
      @NonNull POCSlider editJournalPocCigarette,
      @NonNull POCSlider editJournalPocDiffEverydayAct,
      @NonNull View editJournalPocEverydayFatigueDivider,
      @NonNull POCSlider editJournalPocLevelOfFatigue,
      @NonNull POCSlider editJournalPocWorriedFuture,
      @NonNull View editJournalPocWorriedFutureDivider,
      @NonNull ScrollView editJournalScrollView,
      @NonNull MultiStateToggleButton editJournalToggleConcernOverSkinAppearance,
      @NonNull View editJournalToggleConcernOverSkinAppearanceDivider,
      @NonNull TextView editJournalWeight, @NonNull EditText editJournalWeightEditText,
      @NonNull TextView editJournalWeightText, @NonNull TextView editLabelMmhg,
      @NonNull EditText editTextNotes, @NonNull LinearLayout freqUrinaryLayout,
      @NonNull View freqUrinaryLayoutDivider,
      @NonNull StringSpinner freqUrinarySymptomsToday,
      @NonNull MultiStateToggleButton intensitySpinner, @NonNull Button medicationTaken,
      @NonNull RelativeLayout medicationTakenLayout, @NonNull MoodSpinner mood,
      @NonNull View pressureDivider, @NonNull View rccDivider, @NonNull TextView symptoms,
      @NonNull View symptomsDivider, @NonNull TextView symptomsLabel,
      @NonNull YesNoSwitch symptomsToday, @NonNull EditText systolicPressure,
      @NonNull LinearLayout systolicPressureLayout, @NonNull TextView textView3) {
    // Receives the same ScrollView that is also passed as editJournalScrollView, so two fields end
    // up holding one object.
    this.rootView = rootView;
    this.activityDiastolicPressureLabel = activityDiastolicPressureLabel;
    this.activityDurationMinLabel = activityDurationMinLabel;
    this.changePhysicalActivity = changePhysicalActivity;
    this.date = date;
    this.dateLabelEditJournal = dateLabelEditJournal;
    this.diastolicPressure = diastolicPressure;
    this.diastolicPressureLayout = diastolicPressureLayout;
    this.disability = disability;
    this.disabilityLayout = disabilityLayout;
    this.drVisitBtn = drVisitBtn;
    this.drVisitDivider = drVisitDivider;
    this.drVisitLayout = drVisitLayout;
    this.duration = duration;
    this.editJournalActivitiesSpinner = editJournalActivitiesSpinner;
    this.editJournalAddPhoto = editJournalAddPhoto;
    this.editJournalAdditionalLogging = editJournalAdditionalLogging;
    this.editJournalDailyQuestions = editJournalDailyQuestions;
    this.editJournalJournalIdbWeightLayout = editJournalJournalIdbWeightLayout;
    this.editJournalJournalLabelMyIdbIssues = editJournalJournalLabelMyIdbIssues;
    this.editJournalJournalLabelMyIdbIssuesDivider = editJournalJournalLabelMyIdbIssuesDivider;
    this.editJournalLabelConcernSkin = editJournalLabelConcernSkin;
    this.editJournalLabelConcernSkinDivider = editJournalLabelConcernSkinDivider;
    this.editJournalLabelMyActivity = editJournalLabelMyActivity;
    this.editJournalLabelMyBloodPressure = editJournalLabelMyBloodPressure;
    this.editJournalMyDay = editJournalMyDay;
    this.editJournalMyDayPocSlider = editJournalMyDayPocSlider;
    this.editJournalMyExacerbations = editJournalMyExacerbations;
    this.editJournalMyFoodIntake = editJournalMyFoodIntake;
    this.editJournalMyFoodIntakeLayout = editJournalMyFoodIntakeLayout;
    this.editJournalMyIdbToday = editJournalMyIdbToday;
    this.editJournalMyIdbTodayLayout = editJournalMyIdbTodayLayout;
    this.editJournalMyQualityOfLife = editJournalMyQualityOfLife;
    this.editJournalNotes = editJournalNotes;
    this.editJournalPainPocSlider = editJournalPainPocSlider;
    this.editJournalPhotoImg = editJournalPhotoImg;
    this.editJournalPhotoImgDlProgress = editJournalPhotoImgDlProgress;
    this.editJournalPhotoJournalDivider = editJournalPhotoJournalDivider;
    this.editJournalPhotoLayout = editJournalPhotoLayout;
    this.editJournalPocCigarette = editJournalPocCigarette;
    this.editJournalPocDiffEverydayAct = editJournalPocDiffEverydayAct;
    this.editJournalPocEverydayFatigueDivider = editJournalPocEverydayFatigueDivider;
    this.editJournalPocLevelOfFatigue = editJournalPocLevelOfFatigue;
    this.editJournalPocWorriedFuture = editJournalPocWorriedFuture;
    this.editJournalPocWorriedFutureDivider = editJournalPocWorriedFutureDivider;
    this.editJournalScrollView = editJournalScrollView;
    this.editJournalToggleConcernOverSkinAppearance = editJournalToggleConcernOverSkinAppearance;
    this.editJournalToggleConcernOverSkinAppearanceDivider = editJournalToggleConcernOverSkinAppearanceDivider;
    this.editJournalWeight = editJournalWeight;
    this.editJournalWeightEditText = editJournalWeightEditText;
    this.editJournalWeightText = editJournalWeightText;
    this.editLabelMmhg = editLabelMmhg;
    this.editTextNotes = editTextNotes;
    this.freqUrinaryLayout = freqUrinaryLayout;
    this.freqUrinaryLayoutDivider = freqUrinaryLayoutDivider;
    this.freqUrinarySymptomsToday = freqUrinarySymptomsToday;
    this.intensitySpinner = intensitySpinner;
    this.medicationTaken = medicationTaken;
    this.medicationTakenLayout = medicationTakenLayout;
    this.mood = mood;
    this.pressureDivider = pressureDivider;
    this.rccDivider = rccDivider;
    this.symptoms = symptoms;
    this.symptomsDivider = symptomsDivider;
    this.symptomsLabel = symptomsLabel;
    this.symptomsToday = symptomsToday;
    this.systolicPressure = systolicPressure;
    this.systolicPressureLayout = systolicPressureLayout;
    this.textView3 = textView3;
  }

  /**
   * Meets the ViewBinding contract by returning the stored root, declared as ScrollView so callers
   * get the concrete type without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment. The root therefore gets no LayoutParams built from a
   * parent, and the caller must place it somewhere itself.
   */
  @NonNull
  public static ActivityEditJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and hands its root to bind. attachToParent may only be true when parent is
   * non-null; otherwise parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityEditJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent is then used only to build
    // matching LayoutParams, and inflate returns the layout's own root rather than the parent,
    // which is the view bind needs as its argument.
    View root = inflater.inflate(R.layout.activity_edit_journal, parent, false);
    if (attachToParent) {
      // Attachment is done by hand after inflation, so the root joins the parent with the
      // LayoutParams built during inflation.
      parent.addView(root);
    }
    // bind can still throw here if the layout lacks a required id, even after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Looks up every required view under rootView in the order the fields are declared and returns a
   * binding only when all are present. rootView must be a ScrollView, since it is cast to one; any
   * other root type throws ClassCastException. The first missing id ends the search. For example,
   * a layout missing both date and duration reports date, because date is checked first.
   */
  @NonNull
  public static ActivityEditJournalBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. Each step sets it before its lookup, so after a
    // break it still names the view that was missing. Every path into the break assigns it first,
    // which is why the error path below can read it without an initial value.
    int id;
    // Labeled block used as a single failure exit. A break from any check jumps past the return to
    // the error code after the block, and the only normal way out is the return at its end.
    missingId: {
      id = R.id.activity_diastolic_pressure_label;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when no view has the id. Its generic result is cast to the declared local
      // type on assignment.
      TextView activityDiastolicPressureLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityDiastolicPressureLabel == null) {
        break missingId;
      }

      id = R.id.activity_duration_min_label;
      TextView activityDurationMinLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityDurationMinLabel == null) {
        break missingId;
      }

      id = R.id.change_physical_activity;
      YesNoSwitch changePhysicalActivity = ViewBindings.findChildViewById(rootView, id);
      if (changePhysicalActivity == null) {
        break missingId;
      }

      id = R.id.date;
      // Because of the cast on assignment, a view with this id that is not a DateTextView throws
      // ClassCastException here instead of taking the missing-view path.
      DateTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_label_edit_journal;
      TextView dateLabelEditJournal = ViewBindings.findChildViewById(rootView, id);
      if (dateLabelEditJournal == null) {
        break missingId;
      }

      id = R.id.diastolic_pressure;
      EditText diastolicPressure = ViewBindings.findChildViewById(rootView, id);
      if (diastolicPressure == null) {
        break missingId;
      }

      id = R.id.diastolic_pressure_layout;
      LinearLayout diastolicPressureLayout = ViewBindings.findChildViewById(rootView, id);
      if (diastolicPressureLayout == null) {
        break missingId;
      }

      id = R.id.disability;
      DisabilitySpinner disability = ViewBindings.findChildViewById(rootView, id);
      if (disability == null) {
        break missingId;
      }

      id = R.id.disability_layout;
      LinearLayout disabilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (disabilityLayout == null) {
        break missingId;
      }

      id = R.id.dr_visit_btn;
      Button drVisitBtn = ViewBindings.findChildViewById(rootView, id);
      if (drVisitBtn == null) {
        break missingId;
      }

      id = R.id.dr_visit_divider;
      // Dividers are looked up as plain View, so a view of any class with this id passes; only its
      // presence is checked.
      View drVisitDivider = ViewBindings.findChildViewById(rootView, id);
      if (drVisitDivider == null) {
        break missingId;
      }

      id = R.id.dr_visit_layout;
      RelativeLayout drVisitLayout = ViewBindings.findChildViewById(rootView, id);
      if (drVisitLayout == null) {
        break missingId;
      }

      id = R.id.duration;
      EditText duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.edit_journal_activities_spinner;
      // StringSpinner is also the type of freqUrinarySymptomsToday. The two are told apart only by
      // id, so swapping the ids in the layout would bind without error to the opposite fields.
      StringSpinner editJournalActivitiesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (editJournalActivitiesSpinner == null) {
        break missingId;
      }

      id = R.id.edit_journal_add_photo;
      Button editJournalAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (editJournalAddPhoto == null) {
        break missingId;
      }

      id = R.id.edit_journal_additional_logging;
      TextView editJournalAdditionalLogging = ViewBindings.findChildViewById(rootView, id);
      if (editJournalAdditionalLogging == null) {
        break missingId;
      }

      id = R.id.edit_journal_daily_questions;
      Button editJournalDailyQuestions = ViewBindings.findChildViewById(rootView, id);
      if (editJournalDailyQuestions == null) {
        break missingId;
      }

      id = R.id.edit_journal_journal_idb_weight_layout;
      RelativeLayout editJournalJournalIdbWeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (editJournalJournalIdbWeightLayout == null) {
        break missingId;
      }

      id = R.id.edit_journal_journal_label_my_idb_issues;
      TextView editJournalJournalLabelMyIdbIssues = ViewBindings.findChildViewById(rootView, id);
      if (editJournalJournalLabelMyIdbIssues == null) {
        break missingId;
      }

      id = R.id.edit_journal_journal_label_my_idb_issues_divider;
      View editJournalJournalLabelMyIdbIssuesDivider = ViewBindings.findChildViewById(rootView, id);
      if (editJournalJournalLabelMyIdbIssuesDivider == null) {
        break missingId;
      }

      id = R.id.edit_journal_label_concern_skin;
      TextView editJournalLabelConcernSkin = ViewBindings.findChildViewById(rootView, id);
      if (editJournalLabelConcernSkin == null) {
        break missingId;
      }

      id = R.id.edit_journal_label_concern_skin_divider;
      View editJournalLabelConcernSkinDivider = ViewBindings.findChildViewById(rootView, id);
      if (editJournalLabelConcernSkinDivider == null) {
        break missingId;
      }

      id = R.id.edit_journal_label_my_activity;
      TextView editJournalLabelMyActivity = ViewBindings.findChildViewById(rootView, id);
      if (editJournalLabelMyActivity == null) {
        break missingId;
      }

      id = R.id.edit_journal_label_my_blood_pressure;
      TextView editJournalLabelMyBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (editJournalLabelMyBloodPressure == null) {
        break missingId;
      }

      id = R.id.edit_journal_my_day;
      TextView editJournalMyDay = ViewBindings.findChildViewById(rootView, id);
      if (editJournalMyDay == null) {
        break missingId;
      }

      id = R.id.edit_journal_my_day_poc_slider;
      // Six fields share the POCSlider type, and each is matched only by its own id. Two ids
      // swapped in the layout would therefore still bind, just to the wrong fields.
      POCSlider editJournalMyDayPocSlider = ViewBindings.findChildViewById(rootView, id);
      if (editJournalMyDayPocSlider == null) {
        break missingId;
      }

      id = R.id.edit_journal_my_exacerbations;
      Button editJournalMyExacerbations = ViewBindings.findChildViewById(rootView, id);
      if (editJournalMyExacerbations == null) {
        break missingId;
      }

      id = R.id.edit_journal_my_food_intake;
      Button editJournalMyFoodIntake = ViewBindings.findChildViewById(rootView, id);
      if (editJournalMyFoodIntake == null) {
        break missingId;
      }

      id = R.id.edit_journal_my_food_intake_layout;
      RelativeLayout editJournalMyFoodIntakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (editJournalMyFoodIntakeLayout == null) {
        break missingId;
      }

      id = R.id.edit_journal_my_idb_today;
      Button editJournalMyIdbToday = ViewBindings.findChildViewById(rootView, id);
      if (editJournalMyIdbToday == null) {
        break missingId;
      }

      id = R.id.edit_journal_my_idb_today_layout;
      RelativeLayout editJournalMyIdbTodayLayout = ViewBindings.findChildViewById(rootView, id);
      if (editJournalMyIdbTodayLayout == null) {
        break missingId;
      }

      id = R.id.edit_journal_my_quality_of_life;
      TextView editJournalMyQualityOfLife = ViewBindings.findChildViewById(rootView, id);
      if (editJournalMyQualityOfLife == null) {
        break missingId;
      }

      id = R.id.edit_journal_notes;
      TextView editJournalNotes = ViewBindings.findChildViewById(rootView, id);
      if (editJournalNotes == null) {
        break missingId;
      }

      id = R.id.edit_journal_pain_poc_slider;
      POCSlider editJournalPainPocSlider = ViewBindings.findChildViewById(rootView, id);
      if (editJournalPainPocSlider == null) {
        break missingId;
      }

      id = R.id.edit_journal_photo_img;
      ImageView editJournalPhotoImg = ViewBindings.findChildViewById(rootView, id);
      if (editJournalPhotoImg == null) {
        break missingId;
      }

      id = R.id.edit_journal_photo_img_dl_progress;
      // The ProgressBar is checked separately from the image before it, so the reported id tells
      // which of the two is absent.
      ProgressBar editJournalPhotoImgDlProgress = ViewBindings.findChildViewById(rootView, id);
      if (editJournalPhotoImgDlProgress == null) {
        break missingId;
      }

      id = R.id.edit_journal_photo_journal_divider;
      View editJournalPhotoJournalDivider = ViewBindings.findChildViewById(rootView, id);
      if (editJournalPhotoJournalDivider == null) {
        break missingId;
      }

      id = R.id.edit_journal_photo_layout;
      RelativeLayout editJournalPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (editJournalPhotoLayout == null) {
        break missingId;
      }

      id = R.id.edit_journal_poc_cigarette;
      POCSlider editJournalPocCigarette = ViewBindings.findChildViewById(rootView, id);
      if (editJournalPocCigarette == null) {
        break missingId;
      }

      id = R.id.edit_journal_poc_diff_everyday_act;
      POCSlider editJournalPocDiffEverydayAct = ViewBindings.findChildViewById(rootView, id);
      if (editJournalPocDiffEverydayAct == null) {
        break missingId;
      }

      id = R.id.edit_journal_poc_everyday_fatigue_divider;
      View editJournalPocEverydayFatigueDivider = ViewBindings.findChildViewById(rootView, id);
      if (editJournalPocEverydayFatigueDivider == null) {
        break missingId;
      }

      id = R.id.edit_journal_poc_level_of_fatigue;
      POCSlider editJournalPocLevelOfFatigue = ViewBindings.findChildViewById(rootView, id);
      if (editJournalPocLevelOfFatigue == null) {
        break missingId;
      }

      id = R.id.edit_journal_poc_worried_future;
      POCSlider editJournalPocWorriedFuture = ViewBindings.findChildViewById(rootView, id);
      if (editJournalPocWorriedFuture == null) {
        break missingId;
      }

      id = R.id.edit_journal_poc_worried_future_divider;
      View editJournalPocWorriedFutureDivider = ViewBindings.findChildViewById(rootView, id);
      if (editJournalPocWorriedFutureDivider == null) {
        break missingId;
      }

      // The root itself is used for this field instead of a lookup, since findChildViewById does
      // not match the root. No null check is needed because rootView is already non-null, but the
      // cast throws ClassCastException if the root is not a ScrollView.
      ScrollView editJournalScrollView = (ScrollView) rootView;

      id = R.id.edit_journal_toggle_concern_over_skin_appearance;
      // Typed as MultiStateToggleButton from the org.honorato.multistatetogglebutton library, the
      // same class expected for intensitySpinner.
      MultiStateToggleButton editJournalToggleConcernOverSkinAppearance = ViewBindings.findChildViewById(rootView, id);
      if (editJournalToggleConcernOverSkinAppearance == null) {
        break missingId;
      }

      id = R.id.edit_journal_toggle_concern_over_skin_appearance_divider;
      View editJournalToggleConcernOverSkinAppearanceDivider = ViewBindings.findChildViewById(rootView, id);
      if (editJournalToggleConcernOverSkinAppearanceDivider == null) {
        break missingId;
      }

      id = R.id.edit_journal_weight;
      TextView editJournalWeight = ViewBindings.findChildViewById(rootView, id);
      if (editJournalWeight == null) {
        break missingId;
      }

      id = R.id.edit_journal_weight_edit_text;
      EditText editJournalWeightEditText = ViewBindings.findChildViewById(rootView, id);
      if (editJournalWeightEditText == null) {
        break missingId;
      }

      id = R.id.edit_journal_weight_text;
      TextView editJournalWeightText = ViewBindings.findChildViewById(rootView, id);
      if (editJournalWeightText == null) {
        break missingId;
      }

      id = R.id.edit_label_mmhg;
      TextView editLabelMmhg = ViewBindings.findChildViewById(rootView, id);
      if (editLabelMmhg == null) {
        break missingId;
      }

      id = R.id.edit_text_notes;
      EditText editTextNotes = ViewBindings.findChildViewById(rootView, id);
      if (editTextNotes == null) {
        break missingId;
      }

      id = R.id.freq_urinary_layout;
      LinearLayout freqUrinaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (freqUrinaryLayout == null) {
        break missingId;
      }

      id = R.id.freq_urinary_layout_divider;
      View freqUrinaryLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (freqUrinaryLayoutDivider == null) {
        break missingId;
      }

      id = R.id.freq_urinary_symptoms_today;
      StringSpinner freqUrinarySymptomsToday = ViewBindings.findChildViewById(rootView, id);
      if (freqUrinarySymptomsToday == null) {
        break missingId;
      }

      id = R.id.intensity_spinner;
      // This lookup expects a MultiStateToggleButton, not a Spinner. A Spinner with this id would
      // fail the cast on assignment.
      MultiStateToggleButton intensitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (intensitySpinner == null) {
        break missingId;
      }

      id = R.id.medication_taken;
      Button medicationTaken = ViewBindings.findChildViewById(rootView, id);
      if (medicationTaken == null) {
        break missingId;
      }

      id = R.id.medication_taken_layout;
      RelativeLayout medicationTakenLayout = ViewBindings.findChildViewById(rootView, id);
      if (medicationTakenLayout == null) {
        break missingId;
      }

      id = R.id.mood;
      // Typed as the project's MoodSpinner; as with the other custom types, a different class
      // under this id fails the cast rather than the null check.
      MoodSpinner mood = ViewBindings.findChildViewById(rootView, id);
      if (mood == null) {
        break missingId;
      }

      id = R.id.pressure_divider;
      View pressureDivider = ViewBindings.findChildViewById(rootView, id);
      if (pressureDivider == null) {
        break missingId;
      }

      id = R.id.rcc_divider;
      View rccDivider = ViewBindings.findChildViewById(rootView, id);
      if (rccDivider == null) {
        break missingId;
      }

      id = R.id.symptoms;
      TextView symptoms = ViewBindings.findChildViewById(rootView, id);
      if (symptoms == null) {
        break missingId;
      }

      id = R.id.symptoms_divider;
      View symptomsDivider = ViewBindings.findChildViewById(rootView, id);
      if (symptomsDivider == null) {
        break missingId;
      }

      // This id and symptomsToday's are written in camel case in R.id while the others use
      // underscores. The reference must match the resource name exactly as written.
      id = R.id.symptomsLabel;
      TextView symptomsLabel = ViewBindings.findChildViewById(rootView, id);
      if (symptomsLabel == null) {
        break missingId;
      }

      id = R.id.symptomsToday;
      YesNoSwitch symptomsToday = ViewBindings.findChildViewById(rootView, id);
      if (symptomsToday == null) {
        break missingId;
      }

      id = R.id.systolic_pressure;
      EditText systolicPressure = ViewBindings.findChildViewById(rootView, id);
      if (systolicPressure == null) {
        break missingId;
      }

      id = R.id.systolic_pressure_layout;
      LinearLayout systolicPressureLayout = ViewBindings.findChildViewById(rootView, id);
      if (systolicPressureLayout == null) {
        break missingId;
      }

      id = R.id.textView3;
      // Last check. When it passes, every local above is non-null and control reaches the
      // construction below.
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast again for the rootView parameter
      // and also passed as editJournalScrollView, so both fields hold the same object. The
      // argument order here must follow the constructor's parameter order exactly.
      return new ActivityEditJournalBinding((ScrollView) rootView, activityDiastolicPressureLabel,
          activityDurationMinLabel, changePhysicalActivity, date, dateLabelEditJournal,
          diastolicPressure, diastolicPressureLayout, disability, disabilityLayout, drVisitBtn,
          drVisitDivider, drVisitLayout, duration, editJournalActivitiesSpinner, editJournalAddPhoto,
          editJournalAdditionalLogging, editJournalDailyQuestions, editJournalJournalIdbWeightLayout,
          editJournalJournalLabelMyIdbIssues, editJournalJournalLabelMyIdbIssuesDivider,
          editJournalLabelConcernSkin, editJournalLabelConcernSkinDivider, editJournalLabelMyActivity,
          editJournalLabelMyBloodPressure, editJournalMyDay, editJournalMyDayPocSlider,
          editJournalMyExacerbations, editJournalMyFoodIntake, editJournalMyFoodIntakeLayout,
          editJournalMyIdbToday, editJournalMyIdbTodayLayout, editJournalMyQualityOfLife,
          editJournalNotes, editJournalPainPocSlider, editJournalPhotoImg,
          editJournalPhotoImgDlProgress, editJournalPhotoJournalDivider, editJournalPhotoLayout,
          editJournalPocCigarette, editJournalPocDiffEverydayAct,
          editJournalPocEverydayFatigueDivider, editJournalPocLevelOfFatigue,
          editJournalPocWorriedFuture, editJournalPocWorriedFutureDivider, editJournalScrollView,
          editJournalToggleConcernOverSkinAppearance,
          editJournalToggleConcernOverSkinAppearanceDivider, editJournalWeight,
          editJournalWeightEditText, editJournalWeightText, editLabelMmhg, editTextNotes,
          freqUrinaryLayout, freqUrinaryLayoutDivider, freqUrinarySymptomsToday, intensitySpinner,
          medicationTaken, medicationTakenLayout, mood, pressureDivider, rccDivider, symptoms,
          symptomsDivider, symptomsLabel, symptomsToday, systolicPressure,
          systolicPressureLayout, textView3);
    }
    // Reached only through a break, with id still holding the failed lookup's id. getResourceName
    // turns it into the package:type/entry form ending in id/ and the id name. If the root's
    // resources do not know the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull return type of bind and of both
    // inflate methods true. A layout without a required view shows up as a failure at binding
    // time, not later on field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
