/*
 * Lets the user edit a treatment schedule's three integers (cycle, duration and times per cycle)
 * in a TreatmentScheduler view and hands them back to the caller as intent extras. onCreate reads
 * the starting values from the launching intent, then from saved instance state, which takes
 * precedence, and pushes them into the view once. save reads the view back into the fields and
 * sets an OK result carrying the same three keys.
 */
package com.telvovel.ms.editactivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.fenvanor.sdk.models.TreatmentSchedule;
import com.telvovel.ms.R;
import com.telvovel.ms.activity.EditActivity;
import com.telvovel.ms.view.TreatmentScheduler;

public class EditScheduleActivity extends EditActivity<TreatmentSchedule> {

    /**
     * These three keys serve the launching intent, the saved-state bundle and the result intent,
     * so a caller reads the result under the same names it sent.
     */
    static final String TREATMENT_CYCLE = "TREATMENT_CYCLE";
    static final String TREATMENT_DURATION = "TREATMENT_DURATION";
    static final String TREATMENT_PER_CYCLE = "TREATMENT_PER_CYCLE";

    private TreatmentScheduler scheduler;

    /**
     * Zero is used when neither the intent nor the saved state carries a value.
     */
    private int treatmentCycle = 0;
    private int treatmentDuration = 0;
    private int treatmentPerCycle = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_schedule);
        setTitle(R.string.title_activity_treatment_schedule);
        setGoogleAnalyticViewName("Treatments Scheduler");

        // Deletion is turned off here, and delete below does nothing.
        setDisableDelete(true);

        if(getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        scheduler = (TreatmentScheduler) findViewById(R.id.treatment_scheduler);

        if (getIntent().hasExtra(TREATMENT_CYCLE)) {
            treatmentCycle = getIntent().getIntExtra(TREATMENT_CYCLE, 0);
        }
        if (getIntent().hasExtra(TREATMENT_DURATION)) {
            treatmentDuration = getIntent().getIntExtra(TREATMENT_DURATION, 0);
        }
        if (getIntent().hasExtra(TREATMENT_PER_CYCLE)) {
            treatmentPerCycle = getIntent().getIntExtra(TREATMENT_PER_CYCLE, 0);
        }

        // Restore state
        if (savedInstanceState != null) {
            // Saved state is read after the intent extras, so after a recreate the values written
            // by onSaveInstanceState win over the ones first passed in.
            if (savedInstanceState.containsKey(TREATMENT_CYCLE))
                treatmentCycle = savedInstanceState.getInt(TREATMENT_CYCLE);
            if (savedInstanceState.containsKey(TREATMENT_PER_CYCLE))
                treatmentPerCycle = savedInstanceState.getInt(TREATMENT_PER_CYCLE);
            if (savedInstanceState.containsKey(TREATMENT_DURATION))
                treatmentDuration = savedInstanceState.getInt(TREATMENT_DURATION);
        }

        // The per-cycle count goes to setTimesPerDay, the cycle to setCycleToggleInterval and the
        // duration to setReminderInterval. save reads them back through getCycleSeekProgres,
        // getCycleInterval and getDurationValue.
        scheduler.setTimesPerDay(treatmentPerCycle);
        scheduler.setCycleToggleInterval(treatmentCycle);
        scheduler.setReminderInterval(treatmentDuration);
        scheduler.refreshDrawableState();
    }



    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These fields change only in save, so edits still unsaved in the view are not kept here
        // across a recreate.
        outState.putInt(TREATMENT_CYCLE, treatmentCycle);
        outState.putInt(TREATMENT_PER_CYCLE, treatmentPerCycle);
        outState.putInt(TREATMENT_DURATION, treatmentDuration);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void delete() {

    }

    @Override
    public boolean saveVerification() {
        // The only check is that the view was found; the values themselves are not range-checked.
        if(scheduler == null)
            return false;
        return true;
    }

    @Override
    public void save() {
        // Updating the fields as well keeps onSaveInstanceState in step with what was just
        // returned to the caller.
        treatmentCycle = scheduler.getCycleInterval();
        treatmentPerCycle = scheduler.getCycleSeekProgres();
        treatmentDuration = scheduler.getDurationValue();

        Intent data = new Intent();
        data.putExtra(TREATMENT_CYCLE, scheduler.getCycleInterval());
        data.putExtra(TREATMENT_PER_CYCLE, scheduler.getCycleSeekProgres());
        data.putExtra(TREATMENT_DURATION, scheduler.getDurationValue());
        setResult(RESULT_OK, data);
        finishActivity(RESULT_OK);
    }

    /**
     * Only delegates to the base class.
     */
    public boolean onOptionsItemSelected(MenuItem item)
    {
        return super.onOptionsItemSelected(item);
    }

    public boolean onCreateOptionsMenu(Menu menu)
    {
        return super.onCreateOptionsMenu(menu);
    }

}
