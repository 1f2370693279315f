/*
 * Edits one patient adherence log: its date, whether medication was taken and, if not, how many
 * doses were missed per day and why. onCreate fills the views from the inherited item, and two
 * load flags keep a progress indicator spinning until both are set. save copies the view values
 * back into item. saveVerification checks the date and reason, then asynchronously asks the server
 * for a log with the same day and treatment. It calls saveObject itself only when no other log
 * conflicts.
 */
package com.telvovel.ms.editactivities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import com.fenvanor.sdk.models.MissingTreatmentReason;
import com.fenvanor.sdk.models.PatientAdherenceLog;
import com.telvovel.ms.R;
import com.telvovel.ms.activity.EditActivity;
import com.telvovel.ms.util.Menu;
import com.telvovel.ms.view.AnyPresenceSpinner;
import com.telvovel.ms.view.DateTextView;
import com.telvovel.ms.view.MissingTreatmentReasonSpinner;
import com.telvovel.ms.view.NumberSpinner;
import com.telvovel.ms.view.YesNoSwitch;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditAdherenceLogActivity extends EditActivity<PatientAdherenceLog> {

    /**
     * Intent extra key that carries the treatment ID when a new log is created without one.
     */
    public static String PATIENT_TREATMENT_ID = "patient_treatment_id";

    /**
     * The progress indicator hides only when both flags are true; the reason flag flips only when
     * the reason spinner reports that it has loaded.
     */
    boolean reasonLoaded, scheduleLoaded;
    DateTextView dateView;
    NumberSpinner timesMissed;
    View timesMissedLabel;
    View reasonLabel;
    MissingTreatmentReasonSpinner reason;
    YesNoSwitch tookMedication;
    /**
     * Is true only around the saveObject call in the response callback. While it is true,
     * saveVerification skips the server query and returns true.
     */
    private boolean verified;

    public EditAdherenceLogActivity()
    {
        reasonLoaded = scheduleLoaded = false;
        verified = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this call comes first.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_adherence_log);
        updateProgressBar();
        setGoogleAnalyticViewName("Adherence Edit");

        timesMissed = (NumberSpinner)findViewById(R.id.times_missed);
        if(item.getPatientTreatmentId() == null){
            Intent intent = getIntent();
            // getInt returns 0 when the extra is absent, so a missing treatment ID becomes 0.
            item.setPatientTreatmentId(intent.getExtras().getInt(PATIENT_TREATMENT_ID));
            webService.getPatientTreatments("adherence_treatments", 0, 0, new HashMap<String, String>());
            scheduleLoaded = true;
            updateProgressBar();
        } else{
            List<Integer> schedule;
            Integer scheduleAsInt;
            // A null schedule is treated as once a day. A non-numeric string makes Integer.valueOf
            // throw NumberFormatException.
            if(item.getTreatmentScheduleDenormalized() == null)
                scheduleAsInt = 1;
            else
                scheduleAsInt = Integer.valueOf(item.getTreatmentScheduleDenormalized());
            schedule = new ArrayList<Integer>();
            // Builds the choices 1..n for times missed, so a schedule of "3" gives [1, 2, 3]. Any
            // value of 1 or less gives just [1].
            if (scheduleAsInt > 1) {
                for (int i = 1; i <= scheduleAsInt ; i ++)
                    schedule.add(i);
            } else {
                schedule.add(1);
            }

            timesMissed.setItems(schedule);
            timesMissed.setItem(item.getTimesMissedPerDay());
            scheduleLoaded = true;
            updateProgressBar();
        }

        dateView = (DateTextView)findViewById(R.id.date);
        dateView.setDate(item.getLogOn());

        timesMissedLabel = findViewById(R.id.times_missed_label);
        reasonLabel = findViewById(R.id.reason_label);

        reason = (MissingTreatmentReasonSpinner)findViewById(R.id.reason);
        if(item.getMissingTreatmentReasonId() != null){
            // Preselects the stored reason by its ID string. The listener below marks the reasons
            // as loaded.
            reason.setItem(item.getMissingTreatmentReasonId().toString());
        }
        reason.setOnLoadListener(new AnyPresenceSpinner.OnLoadListener<MissingTreatmentReason>() {
            @Override
            public void onLoad(List<MissingTreatmentReason> items) {
                reasonLoaded = true;
                updateProgressBar();
            }
        });

        tookMedication = (YesNoSwitch)findViewById(R.id.took_medication);
        // When the switch is checked, the missed-dose count and reason fields, with their labels,
        // are hidden; when it is unchecked, they are shown.
        tookMedication.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int vis;
                if (isChecked) {
                    vis = View.GONE;
                } else {
                    vis = View.VISIBLE;
                }
                timesMissedLabel.setVisibility(vis);
                reasonLabel.setVisibility(vis);
                timesMissed.setVisibility(vis);
                reason.setVisibility(vis);
            }
        });
        if(item.getTookMedication() != null){
            tookMedication.setChecked(item.getTookMedication());
        } else {
            // New logs default to medication taken.
            tookMedication.setChecked(true);
        }

        // setChecked notifies the listener only when the state changes, so visibility is applied
        // here explicitly to cover a value equal to the initial state.
        int vis;
        if (tookMedication.isChecked()) {
            vis = View.GONE;
        } else {
            vis = View.VISIBLE;
        }
        timesMissedLabel.setVisibility(vis);
        reasonLabel.setVisibility(vis);
        timesMissed.setVisibility(vis);
        reason.setVisibility(vis);

    }

    @Override
    public void save() {
        item.setLogOn(dateView.getDate());
        item.setTookMedication(tookMedication.isChecked());
        item.setTimesMissedPerDay(timesMissed.getItem());
        // The reason ID is null when no reason is selected.
        item.setMissingTreatmentReasonId(reason.getItem() == null ? null : reason.getItem().getId());
        // Uses the signed-in user's ID when there is one; otherwise the log's existing patient ID
        // is kept.
        item.setPatientId(user == null ? item.getPatientId() : user.getId());
    }

    @Override
    public boolean saveVerification() {
        if(dateView.getDate() == null){
            new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                    .setTitle(R.string.error_title_failed_to_save)
                    .setMessage(R.string.error_missing_date)
                    .setPositiveButton(R.string.option_ok, null)
                    .show();
            return false;
        }

        // A reason is required only when the medication was not taken.
        if(!tookMedication.isChecked() && reason.getItem() == null){
            new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                    .setTitle(R.string.error_title_failed_to_save)
                    .setMessage(R.string.error_missing_reason)
                    .setPositiveButton(R.string.option_ok, null)
                    .show();
            return false;
        }
        if(!verified) {
            Map<String, String> query = new HashMap<>();
            // The query matches on the day only, formatted with Latin digits in the default time zone.
            query.put("query[log_on]", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dateView.getDate()));
            if (item.getPatientTreatmentId() != null) {
                query.put("query[patient_treatment_id]", item.getPatientTreatmentId().toString());
            }
            // The enqueued call returns at once, so this method returns false on the first pass
            // and any save happens later in the callback.
            Call<List<PatientAdherenceLog>> logCall = webService.getPatientAdherenceLogs("exact_match", 0, 1, query);
            logCall.enqueue(new Callback<List<PatientAdherenceLog>>() {
                @Override
                public void onResponse(Call<List<PatientAdherenceLog>> call, Response<List<PatientAdherenceLog>> response) {
                    if (response.code() == 200 || response.code() == 201) {
                        List<PatientAdherenceLog> logs = response.body();
                        if (logs == null) {
                            Log.e("PIK", "argument can not be null, lost connection to server");
                            finish();
                            return;
                        } else if (logs.size() == 1 && !logs.get(0).getId().equals(item.getId())) {
                            new AlertDialog.Builder(EditAdherenceLogActivity.this, R.style.AlertDialogTheme)
                                    .setTitle(R.string.error_title_failed_to_save)
                                    .setMessage(R.string.error_invalid_adherence_log)
                                    .setPositiveButton(R.string.option_ok, null)
                                    .show();
                        } else {
                            // Setting verified around saveObject makes the nested verification
                            // pass. It is reset afterwards so the next save queries the server
                            // again.
                            verified = true;
                            saveObject();
                            verified = false;
                            finish();
                        }
                    } else {
                        // On a status other than 200 or 201, or on failure, only a log line is
                        // written; nothing is saved and the user sees no dialog.
                        Log.e("PIK", "Failed to query patient adherence logs");
                    }
                }

                @Override
                public void onFailure(Call<List<PatientAdherenceLog>> call, Throwable t) {
                    Log.e("PIK", "Failed to query patient adherence logs");
                }
            });
        }
        return verified;
    }

    @Override
    public void delete() {
        // Deleting only marks the log as archived rather than removing it.
        item.setArchived(true);
    }

    private void updateProgressBar(){
        // The indicator stays visible until both the schedule and the reasons have loaded.
        setProgressBarIndeterminateVisibility(!(scheduleLoaded && reasonLoaded));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                break;
            case R.id.save:
                saveObject();
                break;
            case R.id.delete:
                deleteObject();
                break;
            default:
                // Any other menu ID is passed to the shared Menu.options handler.
                Menu.options(menuItem.getItemId(),this);
        }
        return true;
    }
}
