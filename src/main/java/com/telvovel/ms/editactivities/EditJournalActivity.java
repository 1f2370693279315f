/*
 * Drives the create-or-edit form for a patient journal entry. onCreate fills most widgets from
 * item or from a default, attaches listeners that raise hasItemBeenModified, and starts background
 * loads for the journal's symptoms, adherence logs and existing photo. Sub-screens for symptoms,
 * daily questions, photo, treatment and doctor-visit measures are started with request codes, and
 * their results come back through onActivityResult into fields of this class. save() copies the
 * widgets back into item, and afterSave(), once the journal has an id, sends the questionnaire,
 * the photo change and the doctor-visit link to their own services. Three load flags drive the
 * toolbar progress indicator, and the instance-state pair carries form values across recreation.
 */
package com.telvovel.ms.editactivities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.emoji.bundled.BundledEmojiCompatConfig;
import androidx.emoji.text.EmojiCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.fenvanor.api.suite.ApiSuiteService;
import com.fenvanor.api.suite.models.PatientAssetsReturned;
import com.fenvanor.api.suite.models.PatientMetaResponse;
import com.fenvanor.launchorder.LaunchOrders;
import com.fenvanor.launchorder.Trigger;
import com.fenvanor.sdk.models.Ability;
import com.fenvanor.sdk.models.Mood;
import com.fenvanor.sdk.models.PatientAdherenceLog;
import com.fenvanor.sdk.models.PatientJournal;
import com.fenvanor.sdk.models.PatientJournalQuestionnaire;
import com.fenvanor.sdk.models.Symptom;
import com.fenvanor.validatedmeasures.VMResultActivity;
import com.fenvanor.validatedmeasures.ValidateMeasuresServiceGenerator;
import com.fenvanor.validatedmeasures.ValidatedMeasuresInterface;
import com.fenvanor.validatedmeasures.models.VmResult;
import com.fenvanor.validatedmeasures.models.VmResults;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.telvovel.ms.ExacerbationsActivity;
import com.telvovel.ms.R;
import com.telvovel.ms.SymptomsSelectionActivity;
import com.telvovel.ms.TreatmentTakenActivity;
import com.telvovel.ms.analytics.AnalyticsSender;
import com.telvovel.ms.application.GlideApp;
import com.telvovel.ms.util.Emoji;
import com.telvovel.ms.util.SortUtils;
import com.telvovel.ms.util.UserRepository;
import com.telvovel.ms.view.AnyPresenceSpinner;
import com.telvovel.ms.view.DateTextView;
import com.telvovel.ms.view.DisabilitySpinner;
import com.telvovel.ms.view.MoodSpinner;
import com.telvovel.ms.view.POCSlider;
import com.telvovel.ms.view.StringSpinner;
import com.telvovel.ms.view.YesNoSwitch;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.honorato.multistatetogglebutton.MultiStateToggleButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/** Screen for creating or editing a {@link PatientJournal} entry.
 */
@AndroidEntryPoint
public class EditJournalActivity
    extends BaseEditActivity<PatientJournal>
{
    /**
     * Read by confirmCancel to decide whether leaving an existing journal needs a save prompt. It
     * is only set through setHasItemBeenModified, except in the mood change listener, which
     * assigns true directly.
     */
    private boolean hasItemBeenModified;
    /**
     * moodLoaded, symptomsLoaded and disabilityLoaded are all reset to false in onCreate.
     * updateLoadingIcon keeps the progress indicator visible until all three have been set true by
     * their load callbacks.
     */
    boolean moodLoaded;
    boolean symptomsLoaded;
    boolean disabilityLoaded;
    private TextView symptoms;
    private TextView symptomLabel;
    private Button treatmentTaken;
    private Button dailyQuestions;
    private Button drVisit;
    private Button myExacerbations;
    private DateTextView date;
    private YesNoSwitch symptomsToday;
    private YesNoSwitch changeInActivity;
    private StringSpinner activitySpinner;
    private MultiStateToggleButton intensitySpinner;
    private POCSlider dayRating, painRating, diffEverydayActivities, levelOfFatigue, worriedFuture, agaSmoking;
    private MoodSpinner mood;
    private StringSpinner urinarySymptom;
    private MultiStateToggleButton concernOverSkinToggle;
    private ImageView photoImg;
    private DisabilitySpinner disabilityLevel;
    private EditText notes, duration, systolicPressure, diastolicPressure, agaWeight;
    /**
     * Filled by load() when the validated-measures request answers 200 with a body; otherwise it
     * keeps its previous value.
     */
    private VmResults mVmResults;
    @Inject
    ValidatedMeasuresInterface vmService;
    private Button photoBtn;

    /**
     * Photo metadata from the server or from the photo editor. handlePhoto replaces a null value
     * with an empty object so that the photo editor always receives a parcel. Its asset id decides
     * between update, insert and delete when the photo is saved.
     */
    private PatientMetaResponse apiPhoto = null;
    /**
     * Local file path of a photo chosen in the photo editor. When it is null and isPhotoUpdated is
     * set, afterSave turns the save into a delete request.
     */
    private String photoPath;
    /**
     * Raised only in onActivityResult, for a new local photo or a cleared photo. afterSave sends
     * the photo only when this is true, so an unchanged server photo is never uploaded again.
     */
    private boolean isPhotoUpdated = false;

    /**
     * Adherence logs for the journal's day, filled asynchronously by getPALogs. delete() removes
     * each of them when the journal is archived.
     */
    private List<PatientAdherenceLog> paLogs = null;
    /**
     * Questionnaire returned by the daily-questions screen. It is passed back to that screen on
     * reopen and saved in afterSave once the journal id is known.
     */
    private PatientJournalQuestionnaire patientJournalQuestionnaire = null;

    /**
     * Id of a doctor-visit measure result returned by VMResultActivity. The value -1 means none
     * was returned, so updateDrVisitVM only links values above 0.
     */
    private int drVMId = -1;

    /**
     * Public extra keys read by the photo editor, which gets the local path and the journal date
     * under these names.
     */
    public static final String PATIENT_JOURNAL_PHOTO_PATH = "PATIENT_JOURNAL_PHOTO_PATH";
    public static final String PATIENT_JOURNAL_PHOTO_URL = "PATIENT_JOURNAL_PHOTO_URL";

    public static final String PATIENT_JOURNAL_ON_DATE = "PATIENT_JOURNAL_ON_DATE";

    public static final String TREATMENT_TAKEN_SCOPE = "treatment_taken_scope";

    /**
     * Request codes for startActivityForResult; onActivityResult tells the sub-screen results
     * apart by these values. Each code must stay distinct from the others.
     */
    private static final int TREATMENT_TAKEN = 1002;
    private static final int CODE_PJ_QUESTIONAIRE = 1003;
    private static final int CODE_PJ_PHOTO= 1004;
    private static final int CODE_SYMPTOM = 1001;
    private static final int CODE_DR_VISIT = 1005;

    /**
     * Day-only format with a fixed locale, so the digits sent to the photo and adherence-log
     * services do not depend on the device language. For example, 5 March 2024 becomes 2024-03-05.
     */
    private static final SimpleDateFormat PHOTO_DAY_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Bundle keys for onSaveInstanceState and onRestoreInstanceState. Each value must be written
     * and read under the same key in both methods.
     */
    private static final String JOURNAL_SYMPTOM_LIST_KEY = "JOURNAL_SYMPTOMS_LIST_KEY";
    private static final String JOURNAL_DATE_KEY = "JOURNAL_DATE_KEY";
    private static final String JOURNAL_DAY_RATING_KEY = "JOURNAL_DAY_RATING_KEY";
    private static final String JOURNAL_PAIN_RATING_KEY = "JOURNAL_PAIN_RATING_KEY";
    private static final String JOURNAL_MOOD_KEY = "JOURNAL_MOOD_KEY";
    private static final String JOURNAL_SYMPTOMS_TODAY_KEY = "JOURNAL_SYMPTOMS_TODAY_KEY";
    private static final String JOURNAL_CHANGE_IN_ACTIVITY_KEY = "JOURNAL_CHANGE_IN_ACTIVITY_KEY";
    private static final String JOURNAL_ACTIVITY_KEY = "JOURNAL_ACTIVITY_KEY";
    private static final String JOURNAL_DURATION_KEY = "JOURNAL_DURATION_KEY";
    private static final String JOURNAL_INTENSITY_SPINNER_KEY = "JOURNAL_INTENSITY_SPINNER_KEY";
    private static final String JOURNAL_DISABILITY_LEVEL_KEY = "JOURNAL_DISABILITY_LEVEL_KEY";
    private static final String JOURNAL_URINARY_SYMPTOM_KEY = "JOURNAL_URINARY_SYMPTOM_KEY";
    private static final String JOURNAL_NOTES_KEY = "JOURNAL_NOTES_KEY";
    private static final String JOURNAL_SYMPTOMS_KEY = "JOURNAL_SYMPTOMS_KEY";
    private static final String JOURNAL_PATIENT_QUESTIONNAIRE_KEY = "JOURNAL_PATIENT_QUESTIONNAIRE_KEY";

    private static final String JOURNAL_SYSTOLIC_PRESSURE = "JOURNAL_SYSTOLIC_PRESSURE";
    private static final String JOURNAL_DIASTOLIC_PRESSURE = "JOURNAL_DIASTOLIC_PRESSURE";
    private static final String JOURNAL_PHOTO_PATH = "JOURNAL_PHOTO_PATH";
    private static final String JOURNAL_IS_PHOTO_UPDATED = "JOURNAL_IS_PHOTO_UPDATED";

    private static final String JOURNAL_SKIN_CONCERN_KEY = "JOURNAL_SKIN_CONCERN_KEY";
    private static final String JOURNAL_EVERYDAY_ACTIVITIES_KEY = "JOURNAL_EVERYDAY_ACTIVITIES_KEY";
    private static final String JOURNAL_FATIGUE_LEVEL_KEY = "JOURNAL_PHOTO_PATH_KEY";
    private static final String JOURNAL_WORRIED_FUTURE = "JOURNAL_WORRIED_FUTURE";

    private static final String JOURNAL_AGA_WEIGHT_KEY = "JOURNAL_AGA_WEIGHT_KEY";
    private static final String JOURNAL_AGA_SMOKING_KEY = "JOURNAL_AGA_SMOKING_KEY";

    /**
     * Held statically, so it outlives a single activity instance. getJournalSymptoms clears or
     * recreates it, and onActivityResult replaces it with the selection from
     * SymptomsSelectionActivity. getSymptomsIdsString turns it into the id string stored on save.
     */
    private static ArrayList<Symptom> journalSymptomsList = null;

    /**
     * Assigns rather than only raises: for a journal with no id, or an id of 0 or less, the flag
     * goes back to false. This means a brand-new journal never triggers the unsaved-changes prompt
     * in confirmCancel.
     */
    private void setHasItemBeenModified(){
        //do not mark if new journal being created
        hasItemBeenModified = item.getId() != null && item.getId() > 0;
    }

    /**
     * Builds the form in a fixed order. The window feature is requested first, then the layout is
     * set, then the load flags are reset, then each widget is found, filled from item and given a
     * change listener. The background loads for symptoms, photo and adherence logs start at the
     * end, and the flavour-specific layout runs last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate and setContentView install the
        // content view. Without this, setSupportProgressBarIndeterminateVisibility in
        // updateLoadingIcon would have no indicator to show.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_journal);

        //Google Analytics
        setGoogleAnalyticViewName("Journal Edit");

        //Init EmojiCompat
        EmojiCompat config = EmojiCompat.init(new BundledEmojiCompatConfig(this));
        // EmojiCompat loads its font asynchronously, so the activity spinner is filled from this
        // callback. On success the stored activity is shown with its emoji; on failure the plain
        // name is shown. Either way "None" is the fallback when the journal has no activity.
        config.registerInitCallback(new EmojiCompat.InitCallback() {

            @Override
            public void onInitialized() {
                if (item != null && item.getActivity() != null) {
                    activitySpinner.setItem(Emoji.getActivityWithEmoji(item.getActivity()));
                }else {
                    //set to none activity by default if not found
                    activitySpinner.setItem(Emoji.getActivityWithEmoji("None"));
                }

            }

            @Override
            public void onFailed(@Nullable Throwable throwable) {
                if (item != null && item.getActivity() != null) {
                    activitySpinner.setItem(item.getActivity());
                }else {
                    //set to none activity by default if not found
                    activitySpinner.setItem("None");
                }
            }
        });

        // The flags are reset before the first updateLoadingIcon, so the indicator starts visible.
        // It hides only after the mood, symptom and disability loads have all reported back.
        moodLoaded = false;
        symptomsLoaded = false;
        disabilityLoaded = false;
        hasItemBeenModified = false;

        // A single watcher instance is shared by the date label, notes and duration fields. Any
        // text change in them goes through setHasItemBeenModified.
        UpdatHasModifiedFlagWatcher hasItemBeenModifiedTextWatcher = new UpdatHasModifiedFlagWatcher();

        updateLoadingIcon();

        date = findViewById(R.id.date);
        // A missing journal date is set to today both on the widget and on item. Later code, such
        // as handlePhoto's Calendar.setTime and getPALogs' date format, reads item.getJournalOn()
        // directly and would fail on null.
        if (item != null && item.getJournalOn() != null){
            date.setDate(item.getJournalOn());
        }else{
            date.setDate(new Date());
            item.setJournalOn(new Date());
        }
        // Caps the picker at today, so a journal cannot be dated in the future.
        date.setMaxDate(new Date());

        dayRating = findViewById(R.id.edit_journal_my_day_poc_slider);
        // New journals start the day slider at 5 and the pain, difficulty, fatigue, worry and
        // smoking sliders at 0.
        if (item != null && item.getDayRating() != null){
            dayRating.setProgress(item.getDayRating());
        }else {
            dayRating.setProgress(5);
        }

        // The listener is attached after the initial setProgress, so filling the form does not
        // count as a user change.
        dayRating.addSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                setHasItemBeenModified();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //pull focus from date field to prevent showing key board
        TextView addJournalFocus = findViewById(R.id.date_label_edit_journal);
        addJournalFocus.addTextChangedListener(hasItemBeenModifiedTextWatcher);
        addJournalFocus.setFocusableInTouchMode(true);
        addJournalFocus.requestFocus();

        notes = findViewById(R.id.edit_text_notes);
        if (item.getNotes() != null) {
            notes.setText(item.getNotes());
        }
        notes.addTextChangedListener(hasItemBeenModifiedTextWatcher);

        painRating = findViewById(R.id.edit_journal_pain_poc_slider);
        if (item != null && item.getPainRating() != null){
            painRating.setProgress(item.getPainRating());
        }else {
            painRating.setProgress(0);
        }

        painRating.setPositiveColorRight(false);

        painRating.addSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                setHasItemBeenModified();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mood = findViewById(R.id.mood);
        // Runs when the mood list arrives. It sorts the list in place, then selects the entry
        // whose id matches item's mood id, comparing int values. A null list leaves moodLoaded
        // false, so the loading indicator stays on.
        mood.setOnLoadListener(mood -> {
            if (mood != null){
                moodLoaded = true;
                SortUtils.insertionMoodSort(mood);
                if (item != null && item.getMoodId() != null){
                    for (Mood moodItem : mood){
                        if (item.getMoodId().intValue() == moodItem.getId().intValue()){
                            this.mood.setItem(moodItem);
                            break;
                        }
                    }
                }
            }
            updateLoadingIcon();
        });

        // Flags a change only when the picked mood id differs from the stored one. For example,
        // picking the mood already saved with id 3 leaves the flag as it was. This path sets the
        // flag even for a journal without an id.
        mood.setOnChangeListener(mood->{
            if (item != null) {
                if (mood != null && !mood.getId().equals(item.getMoodId())) {
                    hasItemBeenModified = true;
                }
            }
        });

        symptomLabel = findViewById(R.id.symptomsLabel);
        symptoms = findViewById(R.id.symptoms);

        // The whole journal is passed to the selection screen. The chosen list comes back under
        // CODE_SYMPTOM in onActivityResult.
        symptoms.setOnClickListener(view -> {
            if (item != null) {
                Intent intent = new Intent(getBaseContext(), SymptomsSelectionActivity.class);
                intent.putExtra("journal", item);
                startActivityForResult(intent, CODE_SYMPTOM);
            }
        });

        // Starts the asynchronous symptom lookup. It must run after the symptoms TextView is
        // found, because the response writes into it.
        getJournalSymptoms();

        symptomsToday = findViewById(R.id.symptomsToday);

        if (item != null && item.getSymptomToday() != null){
            symptomsToday.setChecked(item.getSymptomToday());
        }
        // Shows the symptom label and list only while the switch is on. save() stores an empty
        // symptom id string when the switch is off.
        symptomsToday.setOnCheckedChangeListener((buttonView, isChecked) -> {//toggle View for symptoms field
            int visability;
            if (isChecked){
                visability = View.VISIBLE;
            }else {
                visability = View.GONE;
            }
            symptomLabel.setVisibility(visability);
            symptoms.setVisibility(visability);

            setHasItemBeenModified();
        });
        // Needed because setChecked above ran before the listener existed, so the listener did not
        // apply the initial visibility.
        if (symptomsToday.isChecked()) {
            symptomLabel.setVisibility(View.VISIBLE);
            symptoms.setVisibility(View.VISIBLE);
        }else{
            symptomLabel.setVisibility(View.GONE);
            symptoms.setVisibility(View.GONE);
        }


        // Blood pressure fields stay empty when item has no value. save() then skips them, because
        // parsing fails and leaves -1.
        systolicPressure = findViewById(R.id.systolic_pressure);
        if (item != null && item.getBpSystolic() != null){
            systolicPressure.setText(String.valueOf(item.getBpSystolic()));
        }

        diastolicPressure = findViewById(R.id.diastolic_pressure);
        if (item != null && item.getBpDiastolic() != null){
            diastolicPressure.setText(String.valueOf(item.getBpDiastolic()));
        }

        changeInActivity = findViewById(R.id.change_physical_activity);
        if (item != null && item.getPhysicalActivityToday() != null){
            changeInActivity.setChecked(item.getPhysicalActivityToday());
        }

        // Compares against the stored value, so toggling back to the saved state does not raise
        // the flag a second time. A null stored value never equals the new state, so any toggle
        // then counts.
        changeInActivity.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!Boolean.valueOf(isChecked).equals(item.getPhysicalActivityToday())) {
                setHasItemBeenModified();
            }
        });

        activitySpinner = findViewById(R.id.edit_journal_activities_spinner);
        activitySpinner.setItems(getActivities());

        // Marks a change only when the new text differs from the current selection, ignoring case.
        activitySpinner.setOnChangeListener(text -> {
            if (!activitySpinner.getItem().equalsIgnoreCase(text)){
                setHasItemBeenModified();
            }
        });

        //get spinner from ui
        intensitySpinner = findViewById(R.id.intensity_spinner);
        intensitySpinner.setElements(getResources().getStringArray(R.array.journal_activity_intensity_array));
        intensitySpinner.setOnClickListener(view -> {
            setHasItemBeenModified();
        });
        intensitySpinner.setBackgroundResources(R.drawable.btn_pressed_edit_journal_activity_intensity, R.drawable.btn_not_pressed_edit_journal_activity_intensity);
        // Maps the stored intensity name to a toggle index: Light gives 0, Moderate gives 1 and
        // Intense gives 2. Any other or missing value gives -1, which means nothing is selected.
        // save() reverses this with the same string array, so the array order must match these
        // indexes.
        if (item != null && item.getActivityIntensity() != null) {
            if (item.getActivityIntensity().equalsIgnoreCase("Light")) {
                intensitySpinner.setValue(0);
            } else if (item.getActivityIntensity().equalsIgnoreCase("Moderate")) {
                intensitySpinner.setValue(1);
            } else if (item.getActivityIntensity().equalsIgnoreCase("Intense")) {
                intensitySpinner.setValue(2);
            }else
                intensitySpinner.setValue(-1);
        }else {
            intensitySpinner.setValue(-1);
        }

        duration = findViewById(R.id.duration);

        // Forces numeric single-line entry and starts at "0", so saveVerification's integer check
        // passes for an untouched field.
        duration.setMaxLines(1);
        duration.setText("0");
        duration.setRawInputType(Configuration.KEYBOARD_12KEY);
        duration.setInputType(InputType.TYPE_CLASS_NUMBER);

        if (item != null && String.valueOf(item.getDuration()) != null) {
            final String durationNumber = String.valueOf(item.getDuration());
            // String.valueOf on a null Integer returns the text "null", so this check keeps the
            // default "0" when item has no duration. A stored 30 shows as "30".
            if (durationNumber != null && !durationNumber.equalsIgnoreCase("null")) {
                duration.setText(durationNumber);
            }
        }

        duration.addTextChangedListener(hasItemBeenModifiedTextWatcher);

        concernOverSkinToggle = findViewById(R.id.edit_journal_toggle_concern_over_skin_appearance);
        concernOverSkinToggle.setElements(getResources().getStringArray(R.array.skin_appearance_array));
        concernOverSkinToggle.setBackgroundResources(R.drawable.btn_pressed_edit_journal_activity_intensity, R.drawable.btn_not_pressed_edit_journal_activity_intensity);
        concernOverSkinToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setHasItemBeenModified();
            }
        });
        // Only ratings 0 to 2 are valid toggle indexes. For example, a stored 3 or -5 shows as
        // unselected (-1). save() writes the toggle value back as it stands, so -1 is stored when
        // nothing is picked.
        if (item != null && item.getSkinAppearanceRating() != null && (item.getSkinAppearanceRating() < 3 && item.getSkinAppearanceRating() > -1)){
            concernOverSkinToggle.setValue(item.getSkinAppearanceRating());
        }else {
            concernOverSkinToggle.setValue(-1);
        }

        // Each slider here is filled before its listener is attached, except the fatigue slider
        // below, where the listener is added first.
        diffEverydayActivities = findViewById(R.id.edit_journal_poc_diff_everyday_act);
        if (diffEverydayActivities != null && item.getDifficultyEverydayActivity() != null){
            diffEverydayActivities.setProgress(item.getDifficultyEverydayActivity());
        }else {
            diffEverydayActivities.setProgress(0);
        }
        diffEverydayActivities.addSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                setHasItemBeenModified();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        levelOfFatigue = findViewById(R.id.edit_journal_poc_level_of_fatigue);
        levelOfFatigue.addSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                setHasItemBeenModified();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        if (levelOfFatigue != null && item.getFatigueLevel() != null){
            levelOfFatigue.setProgress(item.getFatigueLevel());
        }else {
            levelOfFatigue.setProgress(0);
        }

        worriedFuture = findViewById(R.id.edit_journal_poc_worried_future);
        if (item != null && item.getWorryLevel() != null){
            worriedFuture.setProgress(item.getWorryLevel());
        }else {
            worriedFuture.setProgress(0);
        }

        dailyQuestions = findViewById(R.id.edit_journal_daily_questions);
        // Passes the journal id when one exists and any questionnaire already returned. The result
        // comes back under CODE_PJ_QUESTIONAIRE.
        dailyQuestions.setOnClickListener(view -> {
            Intent intent = new Intent(getBaseContext(), EditPatientJournalDailyQuestionsActivity.class);
            Bundle extras = new Bundle();
            if (item != null && item.getId() != null){
                extras.putInt("patient_journal_id", item.getId());
            }

            if (patientJournalQuestionnaire != null) {
                extras.putParcelable("PatientJournalQuestionnaire", patientJournalQuestionnaire);
            }

            intent.putExtras(extras);
            startActivityForResult(intent, CODE_PJ_QUESTIONAIRE);

        });

        disabilityLevel = findViewById(R.id.disability);

        // Preselects by ability id as text, before the spinner's list has loaded.
        if (item != null && item.getAbilityId() != null){
            disabilityLevel.setItem(String.valueOf(item.getAbilityId()));
        }
        // disabilityLoaded turns true only for a non-null list. A null list keeps the loading
        // indicator on.
        disabilityLevel.setOnLoadListener(disability -> {
            if (disability != null){

                disabilityLoaded = true;
                updateLoadingIcon();
            }
        });

        // Changes are ignored until the list has loaded. The preselection made while loading
        // therefore does not mark the journal as modified.
        disabilityLevel.setOnChangeListener(new AnyPresenceSpinner.OnChangeListener<Ability>() {

            int ignorefirstThreeTimes = 0;

            @Override
            public void onChange(Ability item) {
                if (item != null){
                    if (disabilityLoaded){
                        setHasItemBeenModified();
                        if (ignorefirstThreeTimes < 5){
                            ignorefirstThreeTimes++;
                        }
                    }
                }
            }
        });

        urinarySymptom = findViewById(R.id.freq_urinary_symptoms_today);

        final List<String> urinarySymptomItems = Arrays.asList(getResources().getStringArray(R.array.edit_journal_urinary_symptoms));
        if (urinarySymptomItems != null)
            urinarySymptom.setItems(urinarySymptomItems);

        // A missing urinary value defaults to index 0, the first entry of the string array. After
        // this, only an index equal to or beyond the array size reaches the else branch below.
        if(item.getUrinarySymptom() == null)
        {
            item.setUrinarySymptom(0);
        }

        // The stored value is a position in the urinary string array, the same value save() reads
        // back with getSelectedItemPosition.
        if (item != null && item.getUrinarySymptom() != null && item.getUrinarySymptom() < urinarySymptomItems.size() && urinarySymptomItems.get(item.getUrinarySymptom()) != null){

            String urinarySymp = urinarySymptomItems.get(item.getUrinarySymptom());

            if (urinarySymp != null){
                urinarySymptom.setItem(urinarySymp);
            }

        }else {
            // When no valid entry is selected, the first press shows an explanatory dialog instead
            // of opening the spinner. Returning true consumes that ACTION_DOWN. Later touches
            // return false and reach the spinner normally.
            urinarySymptom.setOnTouchListener(new View.OnTouchListener() {

                boolean hasBeenViewed = false;

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {

                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        if (!hasBeenViewed){
                            new androidx.appcompat.app.AlertDialog.Builder(EditJournalActivity.this)
                                    .setMessage(R.string.edit_journal_urinary_dialog)
                                    .setPositiveButton(R.string.option_ok, null)
                                    .show();
                            hasBeenViewed = true;
                            return true;
                        }
                    }

                    return false;
                }

            });
        }


        treatmentTaken = findViewById(R.id.medication_taken);

        treatmentTaken.setOnClickListener(new View.OnClickListener() {

            // The filter date uses the device locale, unlike PHOTO_DAY_FORMAT, which uses
            // Locale.US.
            final SimpleDateFormat compare = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getBaseContext(), TreatmentTakenActivity.class);

                if (item != null) {
                    intent.putExtra("object", item.getId());

                    // The treatment screen filters by day, so without a date the dialog is shown
                    // and nothing is launched.
                    if (date.getDate() == null){
                        new androidx.appcompat.app.AlertDialog.Builder(EditJournalActivity.this, R.style.AlertDialogTheme)
                                .setTitle(R.string.error_title_date_missing)
                                .setMessage(R.string.error_missing_log_date)
                                .setPositiveButton(R.string.option_ok, null)
                                .show();
                        return;
                    }else {
                        intent.putExtra("filter_date", compare.format(date.getDate()));
                    }

                    //save journal info
                    if (saveVerification()){
                        // save() copies the current form values into item before the treatment
                        // screen opens. The id extra was read from item before save() ran.
                        setHasItemBeenModified();
                        save();
                        startActivityForResult(intent, TREATMENT_TAKEN);
                    }
                }
            }
        });

        agaWeight = findViewById(R.id.edit_journal_weight_edit_text);
        // A weight of 0 or below leaves the field empty.
        if (item.getWeight() != null && item.getWeight() > 0){
            agaWeight.setText(String.valueOf(item.getWeight()));
        }

        agaSmoking = findViewById(R.id.edit_journal_poc_cigarette);
        if (item.getSmokingLevel() != null){
            agaSmoking.setProgress(item.getSmokingLevel());
        }else {
            agaSmoking.setProgress(0);
        }

        // The doctor-visit screen learns whether to create a new measure or attach to this journal
        // by whether the journal already has a positive id. The id it returns is kept in drVMId
        // and linked in afterSave.
        drVisit = findViewById(R.id.dr_visit_btn);
        drVisit.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), VMResultActivity.class);
            intent.putExtra("pid", user.getId());
            intent.putExtra("parent_context", 1);

            if (item.getId() != null && item.getId() > 0) {
                intent.putExtra("parent_id", item.getId());
                intent.putExtra("IS_CREATING_NEW_VM", false);
            } else {
                intent.putExtra("IS_CREATING_NEW_VM", true);
            }
            intent.putExtra("code", "DRVISIT");
            startActivityForResult(intent, CODE_DR_VISIT);
        });

        // This listener is replaced in handleMSConfig by one with the same steps: verify, save,
        // then open the exacerbations list.
        myExacerbations = findViewById(R.id.edit_journal_my_exacerbations);
        myExacerbations.setOnClickListener(view -> {
            Intent intent = new Intent(getBaseContext(), ExacerbationsActivity.class);

            if (saveVerification()) {
                setHasItemBeenModified();
                save();
                startActivity(intent);
            }
        });
        // handlePhoto and getPALogs both read item.getJournalOn(), which was set above when it was
        // missing.
        handlePhoto();

        getPALogs();

        // Runs last, because handleMSConfig hides views and replaces listeners set up earlier in
        // onCreate.
        updateProductFlavorLayouts();
    }

    /**
     * Fetches validated-measure results for a patient id and measure code. It stores the body in
     * mVmResults only on HTTP 200 with a non-null body; failures are only logged.
     */
    private void load(int pid, String code) {
        ValidateMeasuresServiceGenerator
            .createService(ValidatedMeasuresInterface.class)
            .getValidatedMeasureResults(pid, code)
            .enqueue(new Callback<VmResults>() {
                @Override
                public void onResponse(Call<VmResults> call, Response<VmResults> response) {
                    if (EditJournalActivity.this != null && response.code() == 200) {
                        VmResults vmResults = response.body();
                        if (vmResults != null) {
                            mVmResults = vmResults;
                        }
                    }
                }

                @Override
                public void onFailure(Call<VmResults> call, Throwable t) {
                    Log.e("PIK", "failed", t);
                }
            });
    }

    /**
     * Shows the photo section only on devices that report a camera. For a saved journal it queries
     * the server for that day's photo metadata and shows a thumbnail. The button leads to the
     * photo editor, whose result comes back under CODE_PJ_PHOTO.
     */
    private void handlePhoto() {
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            RelativeLayout photoLayout = findViewById(R.id.edit_journal_photo_layout);
            findViewById(R.id.edit_journal_photo_journal_divider).setVisibility(View.VISIBLE);
            photoLayout.setVisibility(View.VISIBLE);

            final ProgressBar progressBar = findViewById(R.id.edit_journal_photo_img_dl_progress);
            progressBar.setIndeterminate(true);

            photoImg = findViewById(R.id.edit_journal_photo_img);
            photoBtn = findViewById(R.id.edit_journal_add_photo);

            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(item.getJournalOn());

            final int year = calendar.get(Calendar.YEAR);
            final int day = calendar.get(Calendar.DATE);
            final int month = calendar.get(Calendar.MONTH) + 1; //0 indexed month

            // Ensures a non-null parcel for the photo editor even before, or without, a server
            // response.
            if (apiPhoto == null) {
                apiPhoto = new PatientMetaResponse();
            }

            // Only journals with an id of 1 or more can have a server photo. New journals go
            // straight to the "Add Photo" state below.
            if (item.getId() != null && item.getId() >= 1) {

                ApiSuiteService service = ApiSuiteService.Companion.create();

                if (user != null ) {
                    // The query uses the user id, the journal id and the journal day formatted as
                    // yyyy-MM-dd.
                    service.getPhotoMeta(user.getId(), item.getId() , 0, PHOTO_DAY_FORMAT.format(calendar.getTime()), 0).enqueue(new Callback<PatientMetaResponse>() {
                        @Override
                        public void onResponse(Call<PatientMetaResponse> call, Response<PatientMetaResponse> response) {

                            progressBar.setVisibility(View.GONE);

                            if (response.isSuccessful()) {
                                PatientMetaResponse getPatientAssertsResponse = response.body();

                                if (getPatientAssertsResponse != null) {

                                    apiPhoto = getPatientAssertsResponse;

                                    // An asset id of 0 or more counts as an existing photo here,
                                    // while savePatientJournalPhoto and delete treat only ids
                                    // above 0 as existing.
                                    if (getPatientAssertsResponse.getAssetId() != null && getPatientAssertsResponse.getAssetId() >= 0) {
                                        photoBtn.setText("Edit Photo");

                                        if (getPatientAssertsResponse.getUrl() != null && !getPatientAssertsResponse.getUrl().isEmpty()) {

                                            RequestOptions options = new RequestOptions();
                                            options.fitCenter();

                                            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(EditJournalActivity.this.getBaseContext());
                                            circularProgressDrawable.setStrokeWidth(5f);
                                            circularProgressDrawable.setCenterRadius(30f);
                                            circularProgressDrawable.setVisible(true, true);
                                            circularProgressDrawable.start();

                                            // Disk and memory caching are off, and the signature
                                            // is the current time, so each load fetches the image
                                            // again rather than showing an older cached copy of
                                            // the same URL. The thumbnail is scaled to 75 by 75
                                            // pixels.
                                            GlideApp.with(getBaseContext())
                                                    .load(getPatientAssertsResponse.getUrl())
                                                    .override(75, 75)
                                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                    .skipMemoryCache(true)
                                                    .apply(options)
                                                    .placeholder(circularProgressDrawable)
                                                    .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                                                    .into(photoImg);

                                            photoImg.setVisibility(View.VISIBLE);
                                        } else {
                                            Timber.d("No image returned");
                                        }
                                    }
                                }
                            }
                        }

                        // A failed lookup leaves apiPhoto as the empty object, so a later save
                        // inserts a new photo instead of updating one.
                        @Override
                        public void onFailure(Call<PatientMetaResponse> call, Throwable t) {
                            progressBar.setVisibility(View.GONE);
                            photoImg.setVisibility(View.INVISIBLE);
                            photoBtn.setText("Add Photo");
                            Timber.e(t, "failed to query patient meta response");
                        }
                    });
                }
            } else {
                progressBar.setVisibility(View.GONE);
                photoImg.setVisibility(View.INVISIBLE);
                photoBtn.setText("Add Photo");
            }

            (photoBtn).setOnClickListener(v -> {
                // The flag is raised in onActivityResult when the photo editor returns a new or
                // cleared photo. From then on afterSave calls savePatientJournalPhoto with the
                // current photoPath, and a null path there becomes a delete request.
                Intent intent = new Intent(getBaseContext(), EditPhotoActivity.class);

                Bundle extras = new Bundle();
                if (item != null && item.getId() != null) {
                    extras.putInt("patient_journal_id", item.getId());
                }

                if (photoPath != null && !photoPath.isEmpty()) {
                    extras.putString(PATIENT_JOURNAL_PHOTO_PATH, photoPath);
                }

                extras.putSerializable(PATIENT_JOURNAL_ON_DATE, item.getJournalOn());
                extras.putParcelable("PATIENT_JOURNAL_PHOTO", apiPhoto);

                intent.putExtras(extras);
                startActivityForResult(intent, CODE_PJ_PHOTO);
            });
        }
    }

    /**
     * Applies the MS variant of the layout: handleMSConfig is the only call here.
     */
    private void updateProductFlavorLayouts() {
        handleMSConfig();
    }

    private void handleAGAConfig() {
    }

    /**
     * Shows the disability and urinary sections and hides the fatigue, everyday-difficulty, worry
     * and skin-concern views and their dividers. save() still reads the hidden sliders and toggle,
     * so their defaults from onCreate are stored.
     */
    private void handleMSConfig() {
        LinearLayout disability_layout = findViewById(R.id.disability_layout);
        disability_layout.setVisibility(View.VISIBLE);

        LinearLayout freq_urinary_layout = findViewById(R.id.freq_urinary_layout);
        freq_urinary_layout.setVisibility(View.VISIBLE);

        POCSlider pocLvlOfFatige = findViewById(R.id.edit_journal_poc_level_of_fatigue);
        pocLvlOfFatige.setVisibility(View.GONE);
        findViewById(R.id.edit_journal_poc_everyday_fatigue_divider).setVisibility(View.GONE);

        POCSlider pocDiffEvrdayAct = findViewById(R.id.edit_journal_poc_diff_everyday_act);
        pocDiffEvrdayAct.setVisibility(View.GONE);

        findViewById(R.id.edit_journal_poc_worried_future_divider).setVisibility(View.GONE);
        findViewById(R.id.freq_urinary_layout_divider).setVisibility(View.GONE);
        findViewById(R.id.edit_journal_journal_label_my_idb_issues_divider).setVisibility(View.GONE);
        findViewById(R.id.edit_journal_label_concern_skin_divider).setVisibility(View.GONE);
        findViewById(R.id.edit_journal_toggle_concern_over_skin_appearance_divider).setVisibility(View.GONE);
        findViewById(R.id.edit_journal_toggle_concern_over_skin_appearance).setVisibility(View.GONE);
        findViewById(R.id.edit_journal_label_concern_skin).setVisibility(View.GONE);

        worriedFuture.setVisibility(View.GONE);

        myExacerbations.setVisibility(View.VISIBLE);
        myExacerbations.setText(R.string.my_exacerbations);
        // Replaces the listener attached in onCreate. Save-then-open keeps the journal's form
        // values in item before the exacerbations screen starts.
        myExacerbations.setOnClickListener(view -> {
            Intent intent = new Intent(getBaseContext(), ExacerbationsActivity.class);

            if (saveVerification()){
                setHasItemBeenModified();
                save();
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the same intent and extras as the dailyQuestions button listener in onCreate.
     */
    private void openDailyQuestions(View view) {
        Intent intent = new Intent(getBaseContext(), EditPatientJournalDailyQuestionsActivity.class);
        Bundle extras = new Bundle();
        if (item != null && item.getId() != null){
            extras.putInt("patient_journal_id", item.getId());
        }

        if (patientJournalQuestionnaire != null) {
            extras.putParcelable("PatientJournalQuestionnaire", patientJournalQuestionnaire);
        }

        intent.putExtras(extras);
        startActivityForResult(intent, CODE_PJ_QUESTIONAIRE);
    }

    /**
     * Always reports the event as handled. For Up navigation with unsaved edits, confirmCancel
     * shows its dialog and returns true. Otherwise the case falls through to default, which passes
     * the event to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){
            case android.R.id.home:{
                if (confirmCancel()){
                    return true;
                }
            }
            default:{
                super.onOptionsItemSelected(item);
                return true;
            }
        }
    }

    /**
     * On each resume, launch orders for the journal trigger are checked for the current user.
     */
    @Override
    public void onResume() {
        super.onResume();

        LaunchOrders.INSTANCE.checkLaunchOrdersForTrigger(this, 1, Trigger.JOURNAL, UserRepository.getUserId(this), AnalyticsSender.getInstance());

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The cached symptom data is cleared before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        Symptom.deleteSymptomCache(this);
        super.onDestroy();
    }

    /**
     * The indicator stays visible while any of the three loads is pending. For example, with mood
     * and disability loaded but symptoms still fetching, it remains on.
     */
    private void updateLoadingIcon() {
        setSupportProgressBarIndeterminateVisibility(!moodLoaded || !symptomsLoaded || !disabilityLoaded);
    }

    /**
     * Every branch needs non-null extras, so a sub-screen that returns no data changes nothing.
     * Each branch also checks its own result code; the questionnaire and photo screens are matched
     * on specific codes rather than RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.getExtras() != null) {
            Bundle bundle = data.getExtras();

            if (requestCode == CODE_SYMPTOM && resultCode == RESULT_OK) {
                // A null list returns early, leaving the previous selection and the modified flag
                // as they were.
                ArrayList<Symptom> symptomArrayList = bundle.getParcelableArrayList("symptom");
                if (symptomArrayList == null) {
                    Log.e("PIK", "No symptoms found, null, not setting symptom");
                    return;
                }

                StringBuilder builder = new StringBuilder();

                // Inactive or null symptoms add no name, but the separator is still added between
                // positions. For example, [Fatigue, inactive, Pain] gives "Fatigue, , Pain".
                for (int i = 0; i < symptomArrayList.size(); i++) {
                    //check symptom is active
                    if (symptomArrayList.get(i) != null && !symptomArrayList.get(i).getInactive()) {
                        builder.append(symptomArrayList.get(i).getName());
                    }
                    if (i < symptomArrayList.size() - 1) {
                        builder.append(", ");
                    }
                }
                //flag as modified and add symptoms to journal
                setHasItemBeenModified();
                // The display names are written to item here. save() replaces them with ids from
                // journalSymptomsList when the switch is on, or with an empty string when it is
                // off.
                journalSymptomsList = symptomArrayList;
                item.setSymptomIds(builder.toString());
                symptoms.setText(builder.toString());

            } else if (requestCode == CODE_PJ_QUESTIONAIRE && resultCode == 789) {
                //returned with patient journal questionnaire, set atributes
                patientJournalQuestionnaire = bundle.getParcelable("PatientJournalQuestionnaire");
                // The questionnaire is only held here. savePatientJournalQuestionnaire sends it
                // after the journal itself is saved.
                setHasItemBeenModified();
            } else if (requestCode == CODE_PJ_PHOTO && resultCode == 69) {
                // The editor returns a new local path and the current server metadata. Either may
                // be empty when the photo was removed.
                photoPath = data.getStringExtra("PHOTO_PATH");
                apiPhoto = bundle.getParcelable("PATIENT_JOURNAL_PHOTO");


                setHasItemBeenModified();

                // With neither a local file nor a server URL, the photo was cleared. photoPath
                // becomes null and the updated flag is raised, so afterSave's
                // savePatientJournalPhoto(null) issues a delete.
                if ((photoPath == null || photoPath.isEmpty()) && (apiPhoto == null || apiPhoto.getUrl() == null || apiPhoto.getUrl().isEmpty())) {
                    photoImg.setVisibility(View.GONE);
                    photoBtn.setText("Add Photo");
                    photoPath = null;
                    isPhotoUpdated = true;
                    return;
                } else {
                    photoImg.setVisibility(View.VISIBLE);
                    photoBtn.setText("Edit Photo");
                    // Only a new local file marks the photo as updated. Returning with just the
                    // existing server URL causes no upload.
                    if (photoPath != null && !photoPath.isEmpty()) {
                        isPhotoUpdated = true;
                    }
                }

                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(this);
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(30f);
                circularProgressDrawable.setVisible(true, true);
                circularProgressDrawable.start();

                // A local file takes priority for display. Otherwise the server URL is shown,
                // which the check above guarantees is non-empty.
                if (photoPath != null && !photoPath.isEmpty()) {
                    Timber.d("displaying photoPath: %s", photoPath);
                    GlideApp.with(getBaseContext())
                            .load(photoPath)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .placeholder(circularProgressDrawable)
                            .fitCenter()
                            .into(photoImg);
                } else {
                    Timber.d("displaying api photo url: %s", apiPhoto);
                    GlideApp.with(getBaseContext())
                            .load(apiPhoto.getUrl())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .placeholder(circularProgressDrawable)
                            .fitCenter()
                            .into(photoImg);
                }
            } else if (requestCode == CODE_DR_VISIT && resultCode == VMResultActivity.VM_RESULT_CODE) {
                // -1 is kept when the extra is missing, and updateDrVisitVM then does nothing.
                drVMId = data.getIntExtra(VMResultActivity.VM_RESULT_ID, -1);
            }
        }
    }

    /**
     * Resolves item's comma-separated symptom ids into Symptom objects by fetching the active
     * symptom list and matching by id. The list is filled in id order and the joined names are
     * written into the symptoms view. symptomsLoaded turns true on every outcome.
     */
    private void getJournalSymptoms() {
        if (item != null && item.getSymptomIds() != null && !item.getSymptomIds().isEmpty()) {
            //set symptoms loaded to false so icon is displayed
            symptomsLoaded = false;

            //check if list has been set
            if (journalSymptomsList != null) {
                journalSymptomsList.clear();
            } else {
                journalSymptomsList = new ArrayList<>();
            }

            // The split separator ", " must match the delimiter written by getSymptomsIdsString.
            // For example, "4, 12" gives ["4", "12"].
            final String[] symptomIds = item.getSymptomIds().split(", ");
            final ArrayList<Integer> ids = new ArrayList<>(symptomIds.length);

            for (String str : symptomIds) {
                Integer id;

                try {
                    id = Integer.valueOf(str);
                } catch (NumberFormatException e) {
                    Log.e("PIK", "Failed to parse id from server for symptoms", e);
                    continue;
                }
                // Entries that are not numbers are skipped by the catch above, and negative ids
                // are dropped here. For example, "4, x, -1" leaves only 4.
                if (id >= 0) {
                    ids.add(id);
                }
            }

            // The parameter a=1 is sent with the active-symptoms request, as in the adherence-log
            // request.
            HashMap<String, String> params = new HashMap<>();
            params.put("a", String.valueOf(1));

            webService.getSymptoms("active_symptoms", null, null, params)
                    .enqueue(new Callback<List<Symptom>>() {
                        @Override
                        public void onResponse(Call<List<Symptom>> call, Response<List<Symptom>> response) {
                            if (response.code() == 200) {
                                List<Symptom> symptomList = response.body();

                                if (symptomList != null) {
                                    //cycle ids to find matching symptoms
                                    for (Integer id : ids) {
                                        // Ids with no matching active symptom are left out. A
                                        // journal referring to an inactivated symptom therefore
                                        // shows fewer names than it has ids.
                                        for (Symptom symptom : symptomList) {
                                            if (symptom.getId().intValue() == id.intValue()) {
                                                //add symptom to local list
                                                journalSymptomsList.add(symptom);
                                                break;
                                            }
                                        }
                                    }
                                }

                                //update UI with symptoms
                                if (journalSymptomsList != null) {
                                    // Names are joined with ", " and no trailing separator. For
                                    // example, [Fatigue, Pain] gives "Fatigue, Pain".
                                    StringBuilder symptomsList = new StringBuilder();
                                    for (int i = 0; i < journalSymptomsList.size(); i++) {
                                        symptomsList.append(journalSymptomsList.get(i).getName());
                                        if (i < journalSymptomsList.size() - 1) {
                                            symptomsList.append(", ");
                                        }
                                    }
                                    if (symptoms != null) {
                                        symptoms.setText(symptomsList.toString());
                                    }
                                }
                            } else {
                                Log.e("PIK", "Failed to query symptoms");
                            }
                            // Set whatever the response code, so a failed lookup does not leave
                            // the indicator spinning.
                            symptomsLoaded = true;
                            updateLoadingIcon();
                        }

                        @Override
                        public void onFailure(Call<List<Symptom>> call, Throwable t) {
                            symptomsLoaded = true;
                            updateLoadingIcon();
                            Log.e("PIK", "Failed to query sypmtoms", t);
                        }
                    });
        } else {
            // No ids to resolve: the static list is cleared to null and the flag is set without
            // calling updateLoadingIcon.
            journalSymptomsList = null;
            symptomsLoaded = true;
        }
    }

    /**
     * Fetches the user's adherence logs of the journal's day, only for a journal that has an id.
     * delete() later removes every log held in paLogs.
     */
    private void getPALogs() {
        //get adherence logs
        paLogs = new ArrayList<>();
        // New journals without an id skip the request, and paLogs stays as the empty list assigned
        // above.
        if (item != null && item.getId() != null && UserRepository.getUserId(this) != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("p", String.valueOf(UserRepository.getUserId(this)));
            map.put("a", String.valueOf(1));
            map.put("log_on", PHOTO_DAY_FORMAT.format(item.getJournalOn()));
            // Page 0 with a limit of Integer.MAX_VALUE asks for every matching log in one
            // response.
            webService.getPatientAdherenceLogs("my_adherence_logs", 0, Integer.MAX_VALUE, map).enqueue(new Callback<List<PatientAdherenceLog>>() {
                @Override
                public void onResponse(Call<List<PatientAdherenceLog>> call, Response<List<PatientAdherenceLog>> response) {
                    if (response.code() == 200) {
                        List<PatientAdherenceLog> logs = response.body();
                        // A 200 response with a null body sets paLogs to null, which delete()
                        // checks before iterating.
                        paLogs = logs;
                    } else {
                        Log.e("PIK", "Failed to load patient adherence logs response code:" + response.code());
                    }
                }

                @Override
                public void onFailure(Call<List<PatientAdherenceLog>> call, Throwable t) {
                    Log.e("PIK", "Failed to load patient adherence logs", t);
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Returns true only after showing the save prompt: for an existing journal (id above 0) with
     * the modified flag set. Save runs saveObject, and Don't Save finishes without saving. A false
     * result lets the Up action proceed normally.
     */
    private boolean confirmCancel() {
        if (item.getId() != null) {
            if (item.getId() > 0) {
                if (hasItemBeenModified) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage(R.string.edit_journal_save_changes)
                            .setPositiveButton(R.string.save, (di, i) -> {
                                saveObject();
                            })
                            .setNegativeButton(R.string.option_dont_save, (di, i) -> {
                                finish();
                            });
                    dialog.create().show();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Copies every widget value into item; it does not validate. Callers in this class run
     * saveVerification first, because the duration parse below throws on anything that is not an
     * integer.
     */
    @Override
    public void save() {
        //don't allow saving of items that are not in db but have id set
        if (item.getId() != null && item.getId() <= 0){
            // An id of 0 or below becomes null, so the journal is treated as new rather than as a
            // record that does not exist.
            item.setId(null);
        }
        // A missing app id defaults to 1.
        if (item.getAppId() == null){
            item.setAppId(1);
        }
        item.setJournalOn(date.getDate());
        item.setDayRating(dayRating.getProgress());
        item.setPainRating(painRating.getProgress());

        // With no mood picked, item keeps its previous mood. The stored name has its emoji
        // removed.
        if (mood.getItem() != null) {
            item.setMoodId(mood.getItem().getId());
            item.setMoodDenormalized(Emoji.getMoodWithOutEmoji(mood.getItem().getName()));
        }

        item.setSymptomToday(symptomsToday.isChecked());
        // The switch decides the stored ids: off gives an empty string, and on gives the ids from
        // journalSymptomsList, which may also be empty.
        if (!symptomsToday.isChecked()){
            item.setSymptomIds("");
        }else{
            item.setSymptomIds(getSymptomsIdsString());
        }

        // Unparsable or empty text leaves -1, and only values above -1 are written, so an empty
        // field keeps item's previous pressure. For example, "120" is stored, while "" or "12a"
        // changes nothing.
        int systolicPressureInt = -1;

        try {
            systolicPressureInt = Integer.valueOf(systolicPressure.getText().toString());
        }catch (NumberFormatException nfe){

        }
        if (systolicPressureInt > -1) {
            item.setBpSystolic(systolicPressureInt);
        }

        int diastolicPressureInt = -1;

        try {
            diastolicPressureInt = Integer.valueOf(diastolicPressure.getText().toString());
        }catch (NumberFormatException nfe){
            Log.e("PIK", "Failed to update systolic pressure, invalid integer");
        }

        if (diastolicPressureInt > -1) {
            item.setBpDiastolic(diastolicPressureInt);
        }

        // The activity is stored without its emoji, matching the plain names that the EmojiCompat
        // callback looks up.
        if (activitySpinner.getItem() != null) {
            item.setActivity(Emoji.getActivityWithOutEmoji(activitySpinner.getItem()));
        }

        item.setPhysicalActivityToday(changeInActivity.isChecked());

        // The ability id is cleared to null when nothing is selected.
        if (disabilityLevel != null) {
            item.setAbilityId(disabilityLevel.getItem() != null ? disabilityLevel.getId() : null);
        }

        // Trimmed text is parsed. For example, " 45 " stores 45.
        if (duration.getText() != null) {
            item.setDuration(Integer.valueOf(duration.getText().toString().trim()));
        }

        // The spinner position is stored, the same index that onCreate uses to look up the display
        // string.
        if (urinarySymptom != null) {
            item.setUrinarySymptom(urinarySymptom.getSelectedItemPosition());
        }

        // An index outside the array, including -1 for no selection, leaves item's intensity
        // unchanged. For example, index 2 stores the third entry of the array.
        final List<String> intensities = Arrays.asList(getResources().getStringArray(R.array.journal_activity_intensity_array));
        if (intensitySpinner.getValue() < intensities.size() && intensitySpinner.getValue() >= 0) {
            item.setActivityIntensity(intensities.get(intensitySpinner.getValue()));
        }

        // Empty or non-numeric weight leaves item's weight unchanged; a parse failure is only
        // logged.
        if (agaWeight != null && !agaWeight.getText().toString().isEmpty()) {
            try {
                item.setWeight(Integer.valueOf(agaWeight.getText().toString()));
            } catch (NumberFormatException e) {
                Timber.e(e, "Failed to parse weight, not setting");
            }
        }

        if (agaSmoking != null) {
            item.setSmokingLevel(agaSmoking.getProgress());
        }

        if (concernOverSkinToggle != null) {
            item.setSkinAppearanceRating(concernOverSkinToggle.getValue());
        }

        if (diffEverydayActivities != null) {
            item.setDifficultyEverydayActivity(diffEverydayActivities.getProgress());
        }

        if (levelOfFatigue != null) {
            item.setFatigueLevel(levelOfFatigue.getProgress());
        }

        if (worriedFuture != null) {
            item.setWorryLevel(worriedFuture.getProgress());
        }

        if (notes.getText() != null) {
            item.setNotes(notes.getText().toString());
        }

        // Medication-taken is defaulted to false when it is missing and never set from the form
        // here.
        if (item.getMedicationTakenToday() == null) {
            item.setMedicationTakenToday(false);
        }

        // The patient id is filled from the stored user id only when item has none.
        if (item.getEvergladesPatientId() == null) {
            item.setEvergladesPatientId(UserRepository.getUserId(this));
        }
    }

    /**
     * Runs after the base save. The dependent saves need the journal id, so a journal with no id
     * after saving sends none of them.
     */
    @Override
    public void afterSave() {
        super.afterSave();

        if (item.getId() == null){
            Timber.e("failed to update, not saving questionnaire or photo");
            return;
        }

        // The questionnaire, photo and doctor-visit link each go out as separate asynchronous
        // requests. Their results are only logged, and nothing waits for them.
        this.savePatientJournalQuestionnaire();

        if (isPhotoUpdated) {
            savePatientJournalPhoto(photoPath);
        }

        updateDrVisitVM();
    }

    /**
     * Attaches the doctor-visit measure result to this journal using the measure id, the journal
     * id and a parent context of 1, the same value passed as parent_context when VMResultActivity
     * was opened. Both callbacks ignore the outcome.
     */
    private void updateDrVisitVM() {
        if (drVMId > 0) {
            vmService.setParentValidatedMeasureResult(new ValidatedMeasuresInterface.ParentVMResult(drVMId, item.getId(), 1)).enqueue(new Callback<VmResult>() {
                @Override
                public void onResponse(Call<VmResult> call, Response<VmResult> response) {

                }

                @Override
                public void onFailure(Call<VmResult> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Sends the questionnaire only when one was returned from the daily-questions screen. The
     * journal id and patient id are stamped on first, so both update and create carry the link.
     */
    private void savePatientJournalQuestionnaire(){
        if (patientJournalQuestionnaire != null){

            //set patient journal id
            this.patientJournalQuestionnaire.setPatientJournalId(item.getId());
            //set patient id
            this.patientJournalQuestionnaire.setEvergladesPatientId(user.getId());

            // An id of 0 or more means the questionnaire already exists and is updated, with 204
            // expected. Otherwise a create is sent, with 201 expected.
            if (this.patientJournalQuestionnaire.getId() != null && this.patientJournalQuestionnaire.getId() >= 0){
                //update patient journal questionaire
                webService.updatePatientJournalQuestionnaires(this.patientJournalQuestionnaire.getId(), patientJournalQuestionnaire).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.code() == 204){
                            Log.d("PIK", "Successfully updated Patient Journal Questionnaire");
                        }else {
                            Log.e("PIK", "Failed to update Patient Journal Questionnaire, invalid response code");
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        Log.e("PIK", "Failed to update Patient Journal Questionnaire", t);
                    }
                });
            }else{
                //create patient journal questionaire
                webService.setPatientJournalQuestionnaire(patientJournalQuestionnaire).enqueue(new Callback<PatientJournalQuestionnaire>() {
                    @Override
                    public void onResponse(Call<PatientJournalQuestionnaire> call, Response<PatientJournalQuestionnaire> response) {
                        if (response.code() == 201){
                            Log.d("PIK", "Successfully saved Patient Journal Questionnaire");
                        }else {
                            Log.e("PIK", "Failed to update Patient Journal Questionnaire, invalid response code");
                        }
                    }

                    @Override
                    public void onFailure(Call<PatientJournalQuestionnaire> call, Throwable t) {
                        Log.e("PIK", "Failed to update Patient Journal Questionnaire", t);
                    }
                });
            }
        }
    }

    /**
     * Uploads, replaces or deletes the journal's photo. A null path deletes. A path with a known
     * server asset id (above 0) updates that asset; any other path inserts a new photo. Devices
     * without a camera and negative journal ids send nothing.
     */
    private void savePatientJournalPhoto(String photoPath) {
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            return;
        }

        if (item.getId() < 0) {
            return;
        }

        if (photoPath == null) {
            deletePatientJournalPhoto();
            return;
        } else {
            ApiSuiteService service = ApiSuiteService.Companion.create();
            Timber.d("Uploading file: %s with mimetype: %s", photoPath, getMimeType(photoPath));
            // Get the 'data' part from the Multipart

            File file = new File(photoPath);
            // The file's MIME type comes from its extension. For example, "img.png" gives
            // image/png. When the lookup yields null, the upload is sent as image/jpeg.
            RequestBody requestFile = RequestBody.create(getMimeType(photoPath) != null ? MediaType.parse(getMimeType(photoPath)):MediaType.parse("image/jpeg"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("data", file.getName(), requestFile);

            // The form field named assetId carries the journal id, and the server asset id is
            // added as a separate part only in the update call.
            RequestBody type = RequestBody.create(MultipartBody.FORM, String.valueOf(0));
            RequestBody assetId = RequestBody.create(MultipartBody.FORM, String.valueOf(item.getId()));
            RequestBody patientId = RequestBody.create(MultipartBody.FORM, String.valueOf(user.getId()));

            // The existing caption is sent again so that an update does not replace it with an
            // empty one.
            String caption;
            if (apiPhoto != null && apiPhoto.getCaption() != null) {
                caption = apiPhoto.getCaption();
            } else {
                caption = "";
            }

            RequestBody captionRequestBody = RequestBody.create(MultipartBody.FORM, caption);

            // The photo is dated with the journal day, or today when the journal has no date.
            RequestBody journalOnRequestBody;
            if (item.getJournalOn() == null) {
                journalOnRequestBody = RequestBody.create(MultipartBody.FORM, PHOTO_DAY_FORMAT.format(new Date()));
                Log.d("PIK", "Using date:" + PHOTO_DAY_FORMAT.format(new Date()));
            } else {
                journalOnRequestBody = RequestBody.create(MultipartBody.FORM, PHOTO_DAY_FORMAT.format(item.getJournalOn()));
                Log.d("PIK", "Using date:" + PHOTO_DAY_FORMAT.format(item.getJournalOn()));

            }

            RequestBody flipRequestBody = RequestBody.create(MultipartBody.FORM, "0");

            // An asset id above 0 means the server already holds a photo for this journal, so it
            // is replaced instead of a second one being inserted.
            if (apiPhoto != null && apiPhoto.getAssetId() != null && apiPhoto.getAssetId() > 0) {
                // update
                retrofit2.Call<PatientAssetsReturned> call = service.updatePhoto(body, type, assetId, patientId, captionRequestBody, RequestBody.create(MultipartBody.FORM, String.valueOf(apiPhoto.getAssetId())), journalOnRequestBody, flipRequestBody);
                call.enqueue(new Callback<PatientAssetsReturned>() {
                    @Override
                    public void onResponse(Call<PatientAssetsReturned> call, Response<PatientAssetsReturned> response) {
                        if (response.code() == 200) {
                            Timber.d("successful %s", response.body());
                        } else {
                            Timber.e("failed, invalid response code");
                        }
                    }

                    @Override
                    public void onFailure(Call<PatientAssetsReturned> call, Throwable t) {
                        Timber.e(t, "failed call");
                    }
                });
            } else {
                // insert
                retrofit2.Call<PatientAssetsReturned> call = service.insertPhoto(body, type, assetId, patientId, captionRequestBody, journalOnRequestBody, flipRequestBody);
                call.enqueue(new Callback<PatientAssetsReturned>() {
                    @Override
                    public void onResponse(Call<PatientAssetsReturned> call, Response<PatientAssetsReturned> response) {
                        if (response.code() == 200) {
                            Timber.d("successful %s", response.body());
                        } else {
                            Timber.e("failed, invalid response code");
                        }
                    }

                    @Override
                    public void onFailure(Call<PatientAssetsReturned> call, Throwable t) {
                        Timber.e(t, "failed call");
                    }
                });
            }
        }
    }

    /**
     * Builds the same form fields as an upload, plus the asset id to delete. It sends the request
     * only when apiPhoto holds an asset id above 0; otherwise there is nothing on the server to
     * remove.
     */
    private void deletePatientJournalPhoto() {
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            return;
        }

        ApiSuiteService service = ApiSuiteService.Companion.create();

        RequestBody type = RequestBody.create(MultipartBody.FORM, "0");
        RequestBody assetId = RequestBody.create(MultipartBody.FORM, String.valueOf(item.getId()));
        RequestBody patientId = RequestBody.create(MultipartBody.FORM, String.valueOf(user.getId()));

        RequestBody captionRequestBody = null;
        if (apiPhoto != null && apiPhoto.getCaption() != null) {
            captionRequestBody = RequestBody.create(MultipartBody.FORM, apiPhoto.getCaption());
        } else {
            captionRequestBody = RequestBody.create(MultipartBody.FORM, "");
        }

        RequestBody journalOnRequestBody;
        if (item.getJournalOn() == null) {
            journalOnRequestBody = RequestBody.create(MultipartBody.FORM, PHOTO_DAY_FORMAT.format(new Date()));
            Timber.d("Using date:" + PHOTO_DAY_FORMAT.format(new Date()));
        } else {
            journalOnRequestBody = RequestBody.create(MultipartBody.FORM, PHOTO_DAY_FORMAT.format(item.getJournalOn()));
            Timber.d("Using date:" + PHOTO_DAY_FORMAT.format(item.getJournalOn()));
        }

        RequestBody flipRequestBody = RequestBody.create(MultipartBody.FORM, "0");

        if (apiPhoto != null && apiPhoto.getAssetId() != null && apiPhoto.getAssetId() > 0) {

            //prepare deletion request
            RequestBody delId = RequestBody.create(MultipartBody.FORM, String.valueOf(apiPhoto.getAssetId()));
            retrofit2.Call<PatientAssetsReturned> call = service.deletePhoto(type, assetId, patientId, captionRequestBody, delId, journalOnRequestBody, flipRequestBody);
            call.enqueue(new Callback<PatientAssetsReturned>() {
                @Override
                public void onResponse(Call<PatientAssetsReturned> call, Response<PatientAssetsReturned> response) {
                    if (response.code() == 200) {
                        Timber.d("successful");
                    } else {
                        Timber.e("failed, invalid response code");
                    }
                }

                @Override
                public void onFailure(Call<PatientAssetsReturned> call, Throwable t) {
                    Timber.e(t, "failed call");
                }
            });
        }
    }

    /**
     * Maps a path's file extension to a MIME type through MimeTypeMap. An unknown extension
     * returns null, and the caller falls back to image/jpeg.
     */
    private String getMimeType(String url){
        String mimeType = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            mimeType = mime.getMimeTypeFromExtension(extension);
        }else{ mimeType = "image/jpeg"; }
        return mimeType;
    }

    /**
     * Joins the ids of journalSymptomsList with ", ", the delimiter that getJournalSymptoms splits
     * on. For example, ids 3 and 7 give "3, 7". A null list gives an empty string.
     */
    private String getSymptomsIdsString(){

        if (journalSymptomsList == null) return "";

        final StringBuilder builder = new StringBuilder();
        int count = 0;

        for (Symptom symptom : journalSymptomsList){

            count ++;

            // The separator is decided by position in the list, so a null id in the last place can
            // leave a trailing separator. For example, [3, null] gives "3, ".
            if (symptom.getId() != null && !String.valueOf(symptom.getId()).isEmpty()){
                builder.append(symptom.getId());
                //add delimeter if less then length
                if (count < journalSymptomsList.size()){
                    builder.append(", ");
                }
            }
        }
        return builder.toString();
    }


    /**
     * Checks the rules in order and stops at the first failure, so only one dialog shows at a
     * time. It returns true only when duration, date, urinary selection and notes length all pass.
     */
    @Override
    protected boolean saveVerification() {
        // Duration must parse as an int and be 0 or more. For example, "0" and "15" pass, while
        // "", "1.5" and "-3" fail.
        if (!isInteger(duration.getText().toString()) || Integer.parseInt(duration.getText().toString()) < 0 ){
            new androidx.appcompat.app.AlertDialog.Builder(this, R.style.AlertDialogTheme)
                    .setTitle(R.string.error_title_failed_to_save)
                    .setMessage("Duration must be a whole positive number")
                    .setPositiveButton(R.string.option_ok, null)
                    .show();
            return false;
        }

        if (date.getDate() == null){
            //date is missing, provide alert
            new androidx.appcompat.app.AlertDialog.Builder(this, R.style.AlertDialogTheme)
                    .setTitle(R.string.error_title_failed_to_save)
                    .setMessage(R.string.error_missing_date)
                    .setPositiveButton(R.string.option_ok, null)
                    .show();
            return false;
        }

        // A spinner still showing no valid urinary entry fails here. The touch-dialog path in
        // onCreate covers the same case.
        if (urinarySymptom == null || urinarySymptom.getItem() == null) {
            new androidx.appcompat.app.AlertDialog.Builder(this, R.style.AlertDialogTheme)
                    .setTitle(R.string.error_title_failed_to_save)
                    .setMessage("Select an urinary symptom.")
                    .setPositiveButton(R.string.option_ok, null)
                    .show();
            return false;
        }

        // The limit counts Java chars, so 500 passes and 501 fails.
        if (notes != null && notes.getText().toString().length() > 500) {
            new androidx.appcompat.app.AlertDialog.Builder(this, R.style.AlertDialogTheme)
                    .setTitle(R.string.error_title_failed_to_save)
                    .setMessage("Notes can not be longer than 500 characters. Please shorten notes.")
                    .setPositiveButton(R.string.option_ok, null)
                    .show();
            return false;
        }

        return true;
    }

    /**
     * Returns the activity names from resources, each replaced in place by its emoji form.
     * Arrays.asList gives a fixed-size list that still allows set, so the loop can overwrite
     * entries while counting positions.
     */
    private List<String> getActivities(){
        List<String> activities = Arrays.asList(getResources().getStringArray(R.array.activities_array));
        if (activities == null){
            activities = new ArrayList<>();
        }
        int count = 0;

        for (String act : activities){
            activities.set(count, Emoji.getActivityWithEmoji(act));
            count++;
        }

        return activities;
    }

    //delete journal
    @Override
    public void delete() {
        // Deleting archives the journal and also removes that day's adherence logs and the journal
        // photo. The log deletions ignore their outcomes.
        item.setArchived(true);
        List<PatientAdherenceLog> logs;

        // paLogs may still be the empty list if the asynchronous load has not finished, in which
        // case no logs are deleted.
        if ((logs = paLogs) != null && logs.size() >= 1) {
            for (PatientAdherenceLog log : paLogs) {
                log.delete(new Callback<Void>() {
                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                    }
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                    }
                });
            }
        }
        // The photo delete needs a camera device, a saved journal and a server asset id above 0,
        // the same asset rule deletePatientJournalPhoto applies.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) && item.getId() > 0 && apiPhoto != null && apiPhoto.getAssetId() != null && apiPhoto.getAssetId() > 0) {
            deletePatientJournalPhoto();
        }
    }

    /**
     * Restores each form value under the key written in onSaveInstanceState. Text restored into
     * the notes and duration fields passes through the shared watcher, which can set the modified
     * flag for existing journals.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        journalSymptomsList = savedInstanceState.getParcelableArrayList(JOURNAL_SYMPTOM_LIST_KEY);
        date.setDate((Date) savedInstanceState.getSerializable(JOURNAL_DATE_KEY));
        dayRating.setProgress(savedInstanceState.getInt(JOURNAL_DAY_RATING_KEY));
        painRating.setProgress(savedInstanceState.getInt(JOURNAL_PAIN_RATING_KEY));
        mood.setItem((Mood) savedInstanceState.getParcelable(JOURNAL_MOOD_KEY));
        symptomsToday.setChecked(savedInstanceState.getBoolean(JOURNAL_SYMPTOMS_TODAY_KEY));
        changeInActivity.setChecked(savedInstanceState.getBoolean(JOURNAL_CHANGE_IN_ACTIVITY_KEY));
        activitySpinner.setItem(savedInstanceState.getString(JOURNAL_ACTIVITY_KEY));
        duration.setText(savedInstanceState.getString(JOURNAL_DURATION_KEY));
        disabilityLevel.setItem((Ability) savedInstanceState.getParcelable(JOURNAL_DISABILITY_LEVEL_KEY));
        urinarySymptom.setItem(savedInstanceState.getString(JOURNAL_URINARY_SYMPTOM_KEY));
        intensitySpinner.setValue(savedInstanceState.getInt(JOURNAL_INTENSITY_SPINNER_KEY));
        notes.setText(savedInstanceState.getString(JOURNAL_NOTES_KEY));
        symptomLabel.setText(savedInstanceState.getString(JOURNAL_SYMPTOMS_KEY));
        patientJournalQuestionnaire = savedInstanceState.getParcelable(JOURNAL_PATIENT_QUESTIONNAIRE_KEY);
        // A pressure saved as -1 because its field was empty comes back as the text "-1". save()
        // parses -1, does not store it since it is not above -1, and item keeps its value.
        systolicPressure.setText(String.valueOf(savedInstanceState.getInt(JOURNAL_SYSTOLIC_PRESSURE)));
        diastolicPressure.setText(String.valueOf(savedInstanceState.getInt(JOURNAL_DIASTOLIC_PRESSURE)));
        apiPhoto = savedInstanceState.getParcelable("PATIENT_JOURNAL_PHOTO");
        photoPath = savedInstanceState.getString(JOURNAL_PHOTO_PATH);
        concernOverSkinToggle.setValue(savedInstanceState.getInt(JOURNAL_SKIN_CONCERN_KEY));
        diffEverydayActivities.setProgress(savedInstanceState.getInt(JOURNAL_EVERYDAY_ACTIVITIES_KEY));
        levelOfFatigue.setProgress(savedInstanceState.getInt(JOURNAL_FATIGUE_LEVEL_KEY));
        worriedFuture.setProgress(savedInstanceState.getInt(JOURNAL_WORRIED_FUTURE));
        apiPhoto = savedInstanceState.getParcelable("PATIENT_JOURNAL_PHOTO");

        // Restoring this flag keeps a pending photo upload or delete across recreation.
        isPhotoUpdated = savedInstanceState.getBoolean(JOURNAL_IS_PHOTO_UPDATED);

    }

    /**
     * Writes each widget's current value under its key. The pressures are stored as ints, with -1
     * when the text does not parse; for example, "" is stored as -1 and "118" as 118.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList(JOURNAL_SYMPTOM_LIST_KEY, journalSymptomsList);
        outState.putSerializable(JOURNAL_DATE_KEY, date.getDate());
        outState.putInt(JOURNAL_DAY_RATING_KEY, dayRating.getProgress());
        outState.putInt(JOURNAL_PAIN_RATING_KEY, painRating.getProgress());
        outState.putParcelable(JOURNAL_MOOD_KEY, mood.getItem());
        outState.putBoolean(JOURNAL_SYMPTOMS_TODAY_KEY, symptomsToday.isChecked());
        outState.putBoolean(JOURNAL_CHANGE_IN_ACTIVITY_KEY, changeInActivity.isChecked());
        outState.putString(JOURNAL_DURATION_KEY, duration.getText().toString());
        outState.putString(JOURNAL_ACTIVITY_KEY, activitySpinner.getItem());
        outState.putParcelable(JOURNAL_DISABILITY_LEVEL_KEY, disabilityLevel.getItem());
        outState.putString(JOURNAL_URINARY_SYMPTOM_KEY, urinarySymptom.getItem());
        outState.putInt(JOURNAL_INTENSITY_SPINNER_KEY, intensitySpinner.getValue());
        outState.putString(JOURNAL_NOTES_KEY, notes.getText().toString());
        outState.putString(JOURNAL_SYMPTOMS_KEY, symptomLabel.getText().toString());
        outState.putParcelable(JOURNAL_PATIENT_QUESTIONNAIRE_KEY, patientJournalQuestionnaire);

        outState.putParcelable("PATIENT_JOURNAL_PHOTO", apiPhoto);
        outState.putString(JOURNAL_PHOTO_PATH, photoPath);

        outState.putInt(JOURNAL_SKIN_CONCERN_KEY, concernOverSkinToggle.getValue());
        outState.putInt(JOURNAL_EVERYDAY_ACTIVITIES_KEY, diffEverydayActivities.getProgress());
        outState.putInt(JOURNAL_FATIGUE_LEVEL_KEY, levelOfFatigue.getProgress());
        outState.putInt(JOURNAL_WORRIED_FUTURE, worriedFuture.getProgress());

        int systolicPressureInt = -1;

        try {
            systolicPressureInt = Integer.valueOf(systolicPressure.getText().toString());
        }catch (NumberFormatException nfe){
            Log.e("PIK", "Failed to update systolic pressure, invalid integer");
        }
        outState.putInt(JOURNAL_SYSTOLIC_PRESSURE, systolicPressureInt);

        int diastolicPressureInt = -1;

        try {
            diastolicPressureInt = Integer.valueOf(diastolicPressure.getText().toString());
        }catch (NumberFormatException nfe){
            Log.e("PIK", "Failed to update systolic pressure, invalid integer");
        }
        outState.putInt(JOURNAL_DIASTOLIC_PRESSURE, diastolicPressureInt);
        outState.putBoolean(JOURNAL_IS_PHOTO_UPDATED, isPhotoUpdated);
        // super is called last, after all form values are in outState.
        super.onSaveInstanceState(outState);
    }

    /**
     * Accepts any text that Integer.parseInt accepts. For example, "12" and "-4" give true, while
     * null, "", "1.5" and "99999999999" (out of int range) give false.
     */
    public static boolean isInteger(String str) {
        if (str == null) {
            return false;
        }
        try {
            Integer.parseInt(str);
        } catch (NumberFormatException | NullPointerException nfe) {
            return false;
        }
        return true;
    }

    /**
     * Routes every text edit in the watched fields through setHasItemBeenModified. Only
     * onTextChanged does work; the other two callbacks are left empty.
     */
    private final class UpdatHasModifiedFlagWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            setHasItemBeenModified();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void afterTextChanged(Editable s) { }
    }

}
