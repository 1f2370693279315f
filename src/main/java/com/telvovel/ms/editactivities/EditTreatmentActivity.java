/*
 * Edits one patient treatment record (`item`, from the parent edit screen): its name, treatment
 * type, medication and dosing schedule. In `onCreate` the form is filled from `item`, the schedule
 * is fetched over the network and the treatment-type spinner loads its list. The progress
 * indicator stays on until both loads report back. The medication picker and the schedule editor
 * are child screens whose results land in `onActivityResult` and are written into `item`.
 * `saveVerification` checks the form, and `save` copies field values and fills defaults for null
 * fields before the parent persists the record.
 */
package com.telvovel.ms.editactivities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvanor.sdk.models.Medication;
import com.fenvanor.sdk.models.PatientTreatment;
import com.fenvanor.sdk.models.TreatmentSchedule;
import com.fenvanor.sdk.models.TreatmentType;
import com.fenvanor.ui.medications.MedicationSelectionActivity;
import com.telvovel.ms.R;
import com.telvovel.ms.activity.EditActivity;
import com.telvovel.ms.view.AnyPresenceSpinner;
import com.telvovel.ms.view.TreatmentTypeSpinner;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditTreatmentActivity extends EditActivity<PatientTreatment> {
    private LinearLayout medicationLayout;
    private EditText treatmentName;
    private TextView medicationName;
    private TreatmentTypeSpinner treatmentTypeSpinner;
    /**
     * Set once the spinner's first list has been applied. Until then, `onChange` never shows the
     * medication section.
     */
    private boolean treatmentTypeLoaded = false;
    /**
     * Set after the schedule request finishes, succeeds or fails, or at once when there is no
     * schedule id. Paired with `treatmentTypeLoaded` in `updateLoadingIcon`.
     */
    private boolean treatmentSheduleLoaded = false;
    /**
     * Compared against the treatment type id as a string in `isMedication`, not against the type
     * name.
     */
    private static final String MEDICATION = "1";
    public static final int CODE_MEDICATION = 1001;
    public static final int CODE_SCHEDULE = 1002;
    private LinearLayout scheduleLayout;
    /**
     * Filled by the schedule request, or created empty on first launch of the schedule editor, so
     * the editor always receives an object.
     */
    private TreatmentSchedule treatmentSchedule = null;
    private TextView treatmentSchedulerTextView;

    /**
     * An index outside the array falls back to entry 0, so an unknown stored cycle still yields
     * text.
     */
    private String getCycleText(int i) {
        String[] cycle = getResources().getStringArray(R.array.edit_journal_scheduler_cycle);
        if ((i >= 0) && (i < cycle.length)) {
            return cycle[i].toLowerCase(Locale.getDefault());
        } else {
            return cycle[0].toLowerCase(Locale.getDefault());
        }

    }

    /**
     * Text is built from entries 0, 1 and 2 of the times-per-day array. Entry 0 is used when there
     * is no item, no count, or a count of zero or less. For example, a count of 3 with cycle index
     * 1 gives "3 " + entry 2 + " " + lowercased cycle entry 1.
     */
    private void updateTreatmentCycleText() {

        //get array of string to show how many treatment per day
        final String[] treatmentTimesPerDay = getResources().getStringArray(R.array.edit_journal_scheduler_cycle_times_per_day);
        if ((item != null)
                && (item.getTreatmentsPerCycle() != null)) {
            int treatmentsPerCycle = item.getTreatmentsPerCycle();
            String cycle = getCycleText(item.getTreatmentCycle());
            if (treatmentsPerCycle <= 0) {
                treatmentSchedulerTextView.setText(treatmentTimesPerDay[0]);
            } else {
                if (treatmentsPerCycle == 1) {
                    //Once per day
                    treatmentSchedulerTextView.setText(treatmentsPerCycle + " " + treatmentTimesPerDay[1] + " " + cycle);
                } else {
                    //times per day
                    treatmentSchedulerTextView.setText(treatmentsPerCycle + " " + treatmentTimesPerDay[2] + " " + cycle);
                }
            }
        } else {
            treatmentSchedulerTextView.setText(treatmentTimesPerDay[0]);
        }
        treatmentSchedulerTextView.invalidate();
        treatmentSchedulerTextView.refreshDrawableState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);//must be before super
        super.onCreate(savedInstanceState);//do after window feature
        setContentView(R.layout.activity_edit_treatment);
        setProgressBarIndeterminateVisibility(true);
        setGoogleAnalyticViewName("Treatments Details");

        // The text view must be found before `updateTreatmentCycleText` runs, because that method
        // writes into it.
        treatmentSchedulerTextView = (TextView) findViewById(R.id.treatmentSchedule);
        if (item.getTreatmentScheduleId() != null) {
            updateTreatmentCycleText();
        }
        scheduleLayout = (LinearLayout) findViewById(R.id.edit_treatment_schedule_lineear_layout);
        // Both the text and its surrounding row open the schedule editor.
        treatmentSchedulerTextView.setOnClickListener(v -> launchEditTreatmentSchedule());
        scheduleLayout.setOnClickListener(v -> launchEditTreatmentSchedule());



        //setup the edit schedule
        if (item != null && item.getTreatmentScheduleId() != null) {
            // The id is sent as an exact-match query, and only the first schedule returned is
            // kept.
            HashMap<String, String> params = new HashMap<>();
            params.put("query[id]", item.getTreatmentScheduleId().toString());

            webService.getTreatmentSchedules("exact_match", 0, 1, params).enqueue(new Callback<List<TreatmentSchedule>>() {
                @Override
                public void onResponse(Call<List<TreatmentSchedule>> call, Response<List<TreatmentSchedule>> response) {
                    //TODO: check for invalid responses
                    if (response.code() == 200) {
                        List<TreatmentSchedule> treatmentSchedules = response.body();
                        if (treatmentSchedules != null && !treatmentSchedules.isEmpty()) {
                            treatmentSchedule = treatmentSchedules.get(0);
                        }
                    }
                    // Reached on any HTTP status, so a non-200 reply still ends the loading state,
                    // with `treatmentSchedule` left as it was.
                    treatmentSheduleLoaded = true;
                    updateLoadingIcon();
                }

                @Override
                public void onFailure(Call<List<TreatmentSchedule>> call, Throwable t) {
                    Log.e("PIK", "Failed to load treatment schedule", t);
                    treatmentSheduleLoaded = true;
                    updateLoadingIcon();
                }
            });
        } else {
            // The indicator is not updated here, so it stays on until the spinner's `onLoad` calls
            // `updateLoadingIcon`.
            treatmentSheduleLoaded = true;
        }


        // The medication name is preferred as the title, and the treatment type name is used only
        // when no medication name is stored.
        if (getSupportActionBar() != null && item.getMedicationDenormalized() != null)
            getSupportActionBar().setTitle(item.getMedicationDenormalized());
        else if (getSupportActionBar() != null && item.getTreatmentTypeDenormalized() != null)
            getSupportActionBar().setTitle(item.getTreatmentTypeDenormalized());

        medicationLayout = (LinearLayout) findViewById(R.id.edit_journal_medication_layout);
        treatmentName = (EditText) findViewById(R.id.edit_label_treatment_name);
        if (item.getTreatmentName() != null)
            treatmentName.setText(item.getTreatmentName());
        medicationName = (TextView) findViewById(R.id.medicationName);
        if (item != null && item.getMedicationDenormalized() != null) {
            // An empty medication name with medication id 0 is shown, and stored in `item`, as
            // "Custom".
            if (item.getMedicationDenormalized().isEmpty() && item.getMedicationId() != null && item.getMedicationId().intValue() == 0) {
                item.setMedicationDenormalized("Custom");
            }
            medicationName.setText(item.getMedicationDenormalized());
        }

        medicationName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getBaseContext(), MedicationSelectionActivity.class), CODE_MEDICATION);
            }
        });

        treatmentTypeSpinner = (TreatmentTypeSpinner) findViewById(R.id.treatmentType);

        treatmentTypeSpinner.setOnChangeListener(new AnyPresenceSpinner.OnChangeListener<TreatmentType>() {
            @Override
            public void onChange(TreatmentType item) {
                if (item == null) return;
                // Before the first load completes, any change only hides the section. Afterwards a
                // type named "Medication", in any case, shows it.
                if ((item.getName() != null) && treatmentTypeLoaded && (item.getName().equalsIgnoreCase("Medication"))) {
                    medicationLayout.setVisibility(View.VISIBLE);
                } else if (medicationLayout.getVisibility() == View.VISIBLE) {
                    medicationLayout.setVisibility(View.GONE);
                }
            }
        });

        treatmentTypeSpinner.setOnLoadListener(new AnyPresenceSpinner.OnLoadListener<TreatmentType>() {
            @Override
            public void onLoad(List<TreatmentType> treatmentTypes) {
                // Runs its body only for the first list delivered. Later reloads leave the user's
                // selection alone.
                if (!treatmentTypeLoaded) {
                    boolean found = false;

                    if (item != null && item.getTreatmentTypeId() != null) {
                        for (TreatmentType t : treatmentTypes) {
                            // The item's own type is selected by id. Visibility then follows the
                            // item's stored type name, not the list entry's name.
                            if (t.getId().intValue() == item.getTreatmentTypeId().intValue()) {
                                treatmentTypeSpinner.setItem(t);
                                if (item.getTreatmentTypeDenormalized().equalsIgnoreCase("Medication")) {
                                    medicationLayout.setVisibility(View.VISIBLE);
                                } else {
                                    medicationLayout.setVisibility(View.GONE);
                                }
                                found = true;
                                break;
                            }
                        }
                    }
                    // With no stored type, or no matching id, the first list entry becomes the
                    // selection and drives visibility.
                    if (!found) {
                        treatmentTypeSpinner.setItem(treatmentTypes.get(0));
                        if (treatmentTypes.get(0).getName().equalsIgnoreCase("Medication")) {
                            medicationLayout.setVisibility(View.VISIBLE);
                        } else {
                            medicationLayout.setVisibility(View.GONE);
                        }
                    }
                    treatmentTypeLoaded = true;
                    updateLoadingIcon();
                }
            }
        });

        // Shows the medication section straight away from the stored type name, before the spinner
        // list arrives.
        if (item.getTreatmentTypeId() != null) {
            if (item.getTreatmentTypeDenormalized().equalsIgnoreCase("Medication")) {
                medicationLayout.setVisibility(View.VISIBLE);
            }
        }


    }

    private void launchEditTreatmentSchedule() {
        Intent scheduleActivity = new Intent(this, EditScheduleActivity.class);

        if (treatmentSchedule == null) {
            treatmentSchedule = new TreatmentSchedule();
        }
        // The cycle values come from `item`, and the editor returns them under the same keys, read
        // back in `onActivityResult`.
        scheduleActivity.putExtra("object", treatmentSchedule);
        scheduleActivity.putExtra("TREATMENT_PER_CYCLE", item.getTreatmentsPerCycle());
        scheduleActivity.putExtra("TREATMENT_CYCLE", item.getTreatmentCycle());
        scheduleActivity.putExtra("TREATMENT_DURATION", item.getTreatmentDuration());

        startActivityForResult(scheduleActivity, CODE_SCHEDULE);
    }

    private void updateLoadingIcon() {
        // The indicator stays visible while either load is still pending.
        setProgressBarIndeterminateVisibility(!(treatmentTypeLoaded && treatmentSheduleLoaded));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CODE_MEDICATION && resultCode == Activity.RESULT_OK) {
            // The medication id is stored only when the returned medication has one, so a result
            // without an id keeps the earlier medication.
            Medication medication = data.getExtras().getParcelable("medication");
            PatientTreatment patientTreatment = data.getExtras().getParcelable("patient_treatment");

            if (medication != null && medication.getId() != null) {
                item.setMedicationId(medication.getId());
            }

            if (medicationName != null) {
                if (medication != null)
                    if (medication.getName() != null) {
                        medicationName.setText(medication.getName());
                    }
            }
            //update the reference if medication object is passed back.
            //TODO: check for all parameters
            if (patientTreatment != null) {
                if (patientTreatment.getMedication() != null) {
                    // A returned treatment whose medication name is "Custom" also carries the
                    // treatment name. It is copied into both `item` and the name field.
                    if (patientTreatment.getMedicationDenormalized().equalsIgnoreCase("Custom")) {
                        item.setTreatmentName(patientTreatment.getTreatmentName());
                        treatmentName.setText(item.getTreatmentName());
                    }
                }
            }
        } else if (requestCode == CODE_SCHEDULE && resultCode == Activity.RESULT_OK) {
            if (item != null && data != null) {

                // Each value is applied only when the extra is present. The fallback (the current
                // value, or 0 when null) takes effect only if the extra is not an int.
                if (data.hasExtra("TREATMENT_PER_CYCLE")) {
                    if (item.getTreatmentsPerCycle() != null)
                        item.setTreatmentsPerCycle(data.getIntExtra("TREATMENT_PER_CYCLE", item.getTreatmentsPerCycle()));
                    else
                        item.setTreatmentsPerCycle(data.getIntExtra("TREATMENT_PER_CYCLE", 0));

                }
                if (data.hasExtra("TREATMENT_CYCLE")) {
                    if (item.getTreatmentCycle() != null)
                        item.setTreatmentCycle(data.getIntExtra("TREATMENT_CYCLE", item.getTreatmentCycle()));
                    else
                        item.setTreatmentCycle(data.getIntExtra("TREATMENT_CYCLE", 0));
                }
                if (data.hasExtra("TREATMENT_DURATION")) {
                    if (item.getTreatmentDuration() != null)
                        item.setTreatmentDuration(data.getIntExtra("TREATMENT_DURATION", item.getTreatmentDuration()));
                    else
                        item.setTreatmentDuration(data.getIntExtra("TREATMENT_DURATION", 0));

                }

                // Refreshes the summary text so the new counts show without waiting for
                // `onResume`.
                updateTreatmentCycleText();
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            // The record is saved and the screen closed in one step. Whether the save succeeded is
            // not checked here.
            case R.id.save:
                saveObject();
                finish();
                break;
            default:
                super.onOptionsItemSelected(item);
                break;
        }

        // Returns true for every item, including those passed on to the parent.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean saveVerification() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setTitle(R.string.error_title_failed_to_save);
        // Each failing check shows its own dialog and stops at the first problem, so only one
        // message appears.
        if (treatmentTypeSpinner.getItem() == null) {
            builder.setMessage(R.string.error_missing_treatment_type)
                    .setPositiveButton(R.string.option_ok, null)
                    .show();
            return false;
        }

        // A medication type, by `isMedication`'s id test, needs a chosen medication before saving.
        if (isMedication(treatmentTypeSpinner.getItem()) && item.getMedicationId() == null) {
            builder.setMessage(R.string.error_missing_medication)
                    .setPositiveButton(R.string.option_ok, null)
                    .show();
            return false;
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after the child editors close.
        updateTreatmentCycleText();
    }

    @Override
    public void save() {
        //set default values
        Date now;
        // Start, current and next schedule share one time. Seconds, minutes and the hour of day are
        // cleared, while milliseconds are kept.
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        // For example, a save at 14:37:12 gives today 00:00:00 local time, used for current, start
        // and next schedule.
        now = calendar.getTime();
        item.setCurrentScheduleOn(now);
        item.setStartOn(now);
        item.setNextScheduleOn(now);

        Integer treatmentDays = 0;
        if (item.getTreatmentDuration() != null) {
            // The end date is the start day plus the duration in days. For example, a duration of
            // 28 from 1 March ends on 29 March.
            calendar.add(Calendar.DAY_OF_MONTH, item.getTreatmentDuration());
        } else {
            // With no duration, the end equals the start. The cycle end is set here, so the
            // null-default below does not replace it.
            item.setTreatmentDuration(treatmentDays);
            item.setCycleEnd(0.875f);
        }
        Date end = calendar.getTime();
        item.setEndOn(end);


        // Each of the following defaults applies only when the field is still null, so stored
        // values are kept.
        if (item.getTreatmentsPerCycle() == null)
            item.setTreatmentsPerCycle(0);

        if (item.getTreatmentCycle() == null) {
            item.setTreatmentCycle(0);
        }

        if (item.getCycleEnd() == null) {
            item.setCycleEnd(1f);
        }

        if (item.getCycleStart() == null) {
            item.setCycleStart(0.25f);
        }

        if (item.getAppId() == null) {
            item.setAppId(1);
        }

        if (item.getArchived() == null) {
            item.setArchived(false);
        }

        if (item.getCalendarOn() == null) {
            item.setCalendarOn(false);
        }

        if (item.getTreatmentScheduleId() == null) {
            item.setTreatmentScheduleId(47);
        }

        if (item.getTreatmentScheduleDenormalized() == null) {
            item.setTreatmentScheduleDenormalized("21 days on, 7 days off");
        }

        // The treatment type name and id are taken from the spinner selection on every save,
        // replacing the stored ones.
        item.setTreatmentTypeDenormalized(treatmentTypeSpinner.getItem().getName());

        item.setTreatmentTypeId(treatmentTypeSpinner.getItem() != null ? treatmentTypeSpinner.getItem().getId() : null);

        // The signed-in user's id wins, and the stored patient id is kept only when there is no
        // user.
        item.setPatientId(user == null ? item.getPatientId() : user.getId());

        // An empty name field leaves the stored name in place, so clearing the field does not
        // erase it.
        if (treatmentName.getText() != null && !treatmentName.getText().toString().isEmpty())
            item.setTreatmentName(treatmentName.getText().toString());


        // Dosage and its unit are cleared on every save.
        item.setDosage(null);

        item.setDosageUomId(null);

    }

    @Override
    public void delete() {
        // Deletion only marks the record archived, and it stays in `item`.
        item.setArchived(true);
    }

    private boolean isMedication(TreatmentType t) {
        // A null type, or a type whose id renders as anything but "1", is not treated as
        // medication.
        return ((t != null) && (String.valueOf(t.getId()).equals(MEDICATION)));
    }
}
