/*
 * A compound view that inflates a layout with two seek bars and a multi-state toggle, and keeps
 * their text labels in step with them. The duration bar picks one of fifteen values held in
 * durations. The cycle bar and the toggle together build a label of the form count, word, cycle
 * name, from string arrays. A schedule is fetched by id through the web service and held in
 * schedule. Saved state keeps only that id, and restoring it starts a new lookup. The public
 * setters move the controls and ignore values outside their ranges.
 */
package com.telvovel.ms.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenvanor.sdk.models.TreatmentSchedule;
import com.telvovel.ms.R;
import com.telvovel.ms.activity.AnyPresenceActivity;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.honorato.multistatetogglebutton.MultiStateToggleButton;
import org.honorato.multistatetogglebutton.ToggleButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TreatmentScheduler extends LinearLayout {

    private static final String TAG = "TreatmentScheduler";

    private TextView durationTextView;
    private TextView cycleTextView;
    private SeekBar durationSeekBar;
    private SeekBar cycleSeekBar;
    private MultiStateToggleButton cycleToggleButton;
    private TreatmentSchedule schedule;

    /**
     * Maps duration seek positions 0 to 14 to values. Keys are inserted in ascending order, so
     * each key equals its index, and indexOfValue returns the matching seek position.
     */
    private SparseIntArray durations = new SparseIntArray(15);

    public TreatmentScheduler(Context context) {
        super(context);
        init();
    }

    public TreatmentScheduler(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TreatmentScheduler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's children are added to this view, and findViewById
        // on this or on view finds the same widgets.
        View view = inflater.inflate(R.layout.view_edit_treatment_schedule, this, true);
        durationSeekBar = (SeekBar) view.findViewById(R.id.edit_treatment_schedule_duration_seekbar);
        durationSeekBar.incrementProgressBy(1);
        // Fifteen positions, 0 to 14, one for each key in durations. The listener is attached
        // after setProgress(0), so the label is set by hand further down.
        durationSeekBar.setMax(14);
        durationSeekBar.setProgress(0);
        durationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                // The string array is indexed by progress, so it needs an entry for every position
                // from 0 to 14.
                String temp[] = getResources().getStringArray(R.array.edit_journal_scheduler_duration);
                durationTextView.setText(temp[i]);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });
        durationTextView = (TextView) view.findViewById(R.id.edit_treatment_schedule_duration_text);
        String temp[] = getResources().getStringArray(R.array.edit_journal_scheduler_duration);
        // Matches the starting progress of 0, because no listener callback has set the label yet.
        durationTextView.setText(temp[0]);
        cycleTextView = (TextView) findViewById(R.id.edit_treatment_schedule_cycle_text);

        cycleToggleButton = (MultiStateToggleButton) view.findViewById(R.id.edit_treatment_schedule_toggle);
        cycleToggleButton.setBackgroundColor(0);
        cycleToggleButton.setOnValueChangedListener(new ToggleButton.OnValueChangedListener() {
            @Override
            public void onValueChanged(int i) {
                String cycle = getCycleText(i);
                final int progress = cycleSeekBar.getProgress();

                // At zero the label stays as the seek bar listener left it, without a cycle name.
                if (progress <= 0) {
                    return;
                }
                String[] cycle_array = getResources().getStringArray(R.array.edit_journal_scheduler_cycle_times_per_day);
                // Array entry 1 is used for a count of exactly one and entry 2 for any larger
                // count. For example, progress 3 with toggle state 1 gives "3 " + cycle_array[2] +
                // " " + the lowercased cycles[1].
                if (progress == 1) {
                    cycleTextView.setText(progress + " " + cycle_array[1] + " " + cycle);
                }
                else{
                    cycleTextView.setText(progress + " " + cycle_array[2] + " " + cycle);
                }
            }
        });
        cycleSeekBar = (SeekBar) view.findViewById(R.id.edit_treatment_schedule_cycle_seek);
        cycleSeekBar.incrementProgressBy(1);
        // Times per day run from 0 to 12, and setTimesPerDay checks against this maximum.
        cycleSeekBar.setMax(12);
        cycleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                String[] cycle_array = getResources().getStringArray(R.array.edit_journal_scheduler_cycle_times_per_day);
                // Zero shows cycle_array[0] alone, with no count and no cycle name.
                if (i <= 0) {
                    cycleTextView.setText(cycle_array[0]);
                    return;
                }
                // Reads the toggle's current state, so both listeners build the same text for the
                // same inputs.
                String cycle = getCycleText(cycleToggleButton.getValue());
                if (i == 1) {
                    cycleTextView.setText(i + " " + cycle_array[1] + " " + cycle);
                }
                else {
                    cycleTextView.setText(i + " " + cycle_array[2] + " " + cycle);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        cycleSeekBar.setProgress(0);

        // Note: Setting the thumb color is only done on Android 4.1 or later

        // set duration progress bar color
        durationSeekBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // getThumb needs API level 16, so older devices keep the default thumb color.
        if (Build.VERSION.SDK_INT >= 16) {
            durationSeekBar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        }

        // set cycle progress bar color
        cycleSeekBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        if (Build.VERSION.SDK_INT >= 16) {
            cycleSeekBar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        }

        // initialize reminder duration array
        durations.put(0, 0);
        durations.put(1, 5);
        durations.put(2, 10);
        durations.put(3, 14);
        durations.put(4, 21);
        durations.put(5, 30);
        durations.put(6, 45);
        durations.put(7, 60);
        durations.put(8, 90);
        durations.put(9, 120);
        durations.put(10, 180);
        durations.put(11, 240);
        durations.put(12, 365);
        durations.put(13, 545);
        durations.put(14, 730);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();

        // Reuses the saved-state class of TreatmentScheduleTextView. Only the schedule id is
        // written here, and only when a schedule has been set.
        final TreatmentScheduleTextView.SavedState savedState =
                new TreatmentScheduleTextView.SavedState(superState);

        if (schedule != null) {
            savedState.treatmentScheduleId = String.valueOf(schedule.getId());
        }

        return savedState;
    }

    @Override
    public void onRestoreInstanceState(final Parcelable state) {
        // State saved by any other class goes straight to the superclass.
        if (!(state instanceof TreatmentScheduleTextView.SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        final TreatmentScheduleTextView.SavedState savedState = (TreatmentScheduleTextView.SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        // Restoring starts a new asynchronous lookup by id. A null id leaves schedule unset.
        setSchedule(savedState.treatmentScheduleId, savedState.nextScheduledTimeInMillis);
    }

    public void setSchedule(String scheduleId, long scheduledTime) {
        // -1 stands for no date and becomes null.
        setSchedule(scheduleId, scheduledTime == -1 ? null : new Date(scheduledTime));
    }


    /**
     * Queries ATPOC for the schedule with the given id. If the schedule ID value is null nothing
     * is done. If no schedule is returned an empty TreatmentSchedule is used instead.
     *
     * Will call out to {@link #setSchedule(TreatmentSchedule)}
     *
     * @param scheduleId         the Treatment Schedule ID to lookup if not null
     * @param nextScheduledDate  the next scheduled date (currently unused)
     */
    public void setSchedule(final String scheduleId, final Date nextScheduledDate) {
        if (null == scheduleId) {
            return;
        }

        final Map<String, String> options = new HashMap<>();
        // The lookup filters on the id through the query[id] option of the exact_match scope.
        options.put("query[id]", scheduleId);

        // call asynchronously
        final Call<List<TreatmentSchedule>> call =
                AnyPresenceActivity.webService.getTreatmentSchedules("exact_match", 0, 1, options);

        call.enqueue(new Callback<List<TreatmentSchedule>>() {
            @Override
            public void onResponse(Call<List<TreatmentSchedule>> call, Response<List<TreatmentSchedule>> response) {

                final int statusCode = response.code();

                // Both 200 and 201 count as success. Any other code is only logged, and schedule
                // keeps its previous value.
                if (statusCode == 200 || statusCode == 201) {
                    List<TreatmentSchedule> schedules = null;
                    schedules = response.body();
                    // A null or empty body stores a new empty TreatmentSchedule, so getSchedule
                    // stops returning null after any successful lookup. When several results come
                    // back, only the first is kept.
                    if(schedules == null || schedules.isEmpty())
                        setSchedule(new TreatmentSchedule());
                    else {
                        setSchedule(schedules.get(0));
                    }
                }
                else {
                    Log.e(TAG, "failed to query");
                }
            }

            @Override
            public void onFailure(Call<List<TreatmentSchedule>> call, Throwable t) {
                Log.e(TAG, "failed to query", t);
            }
        });
    }

    private String getCycleText(int index) {

        String[] cycles = getResources().getStringArray(R.array.edit_journal_scheduler_cycle);

        // An index outside the cycle array falls back to the first entry instead of throwing.
        if ((index < 0) || (index >= cycles.length)) {
            index = 0;
        }

        // Lowercased in the device locale so that it reads naturally in the middle of the label.
        return cycles[index].toLowerCase(Locale.getDefault());
    }

    public int getCycleInterval() {
        // Returns the toggle's selected index, the same value used to pick the cycle name.
        return cycleToggleButton.getValue();
    }

    public int getCycleSeekProgres() {
        return cycleSeekBar.getProgress();
    }

    public TreatmentSchedule getSchedule() {
        return schedule;
    }

    public void setSchedule(TreatmentSchedule schedule) {

        // Null is ignored and the current schedule is kept. The on-screen controls are not changed
        // here.
        if (null != schedule) {
            this.schedule = schedule;
            if(schedule.getTimesPerDay() != null)
                Log.d(TAG, "times per day:" + schedule.getTimesPerDay().intValue());
        }
    }

    public void setCycleToggleInterval(int index) {

        // Indexes outside the toggle's states are ignored.
        if ((index < 0) || (index >= cycleToggleButton.getStates().length)) {
            return;
        }

        cycleToggleButton.setValue(index);
    }

    public void setReminderInterval(int value) {
        // make sure value is within our durations range
        if ((value < durations.get(0)) || (value > durations.get(durations.size()-1))) {
            return;
        }

        // A value inside the range but missing from the table, such as 7, gives -1 and leaves the
        // bar where it is. A value of 45 gives index 6.
        int index = durations.indexOfValue(value);

        if (index >= 0) {
            durationSeekBar.setProgress(durations.indexOfValue(value));
        }
    }

    public int getDurationValue() {
        // Converts the bar position back through the table, so position 6 returns 45.
        return durations.get(durationSeekBar.getProgress());
    }

    public void setTimesPerDay(int timesPerDay){
        // Counts from 0 to the cycle bar's maximum of 12 move the bar. When the value changes,
        // this fires the bar's listener and updates the label. Any other count is ignored.
        if(timesPerDay < 0 || timesPerDay > cycleSeekBar.getMax())
        {
            //do nothing
        }
        else{
            cycleSeekBar.setProgress(timesPerDay);
        }
    }
}
