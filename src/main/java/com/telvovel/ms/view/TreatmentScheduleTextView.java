/*
 * A text view that holds a chosen treatment schedule plus the date it is next due, and shows the
 * schedule's name. Tapping it opens a dialog with a TreatmentScheduleSpinner and a DateTextView,
 * pre-filled from the current Schedule. OK replaces the Schedule through setSchedule, which
 * updates the text and notifies the OnChangeListener. Saved state keeps only the schedule id and
 * the date in milliseconds. On restore the id is looked up again through the web service, so the
 * Schedule is rebuilt asynchronously when the response arrives.
 */
package com.telvovel.ms.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenvanor.sdk.models.TreatmentSchedule;
import com.telvovel.ms.R;
import com.telvovel.ms.activity.AnyPresenceActivity;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TreatmentScheduleTextView extends AppCompatTextView {
    private static final String TAG = TreatmentScheduleTextView.class.getSimpleName();

    /**
     * Current selection. It is null until a schedule is chosen or restored, and shows as empty
     * text while null.
     */
    private Schedule schedule;

    private OnChangeListener onChangeListener;

    /**
     * Pairs a schedule record with its next date; either part may be null.
     */
    public static class Schedule {
        private TreatmentSchedule treatmentSchedule;

        private Date nextScheduledDate;

        Schedule(TreatmentSchedule treatmentSchedule, Date nextScheduledDate) {
            this.treatmentSchedule = treatmentSchedule;
            this.nextScheduledDate = nextScheduledDate;
        }

        public TreatmentSchedule getTreatmentSchedule() {
            return treatmentSchedule;
        }

        public void setTreatmentSchedule(TreatmentSchedule treatmentSchedule) {
            this.treatmentSchedule = treatmentSchedule;
        }

        public Date getNextScheduledDate() {
            return nextScheduledDate;
        }

        public void setNextScheduledDate(Date nextScheduledDate) {
            this.nextScheduledDate = nextScheduledDate;
        }
    }
    
    public TreatmentScheduleTextView(Context context) {
        super(context);
        setUp();
    }

    public TreatmentScheduleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public TreatmentScheduleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setUp();
    }

    private void setUp(){
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // A new dialog view is inflated for each tap, so nothing from a cancelled dialog
                // carries over.
                View view = inflater.inflate(R.layout.view_schedule_dialog, null);
                final TreatmentScheduleSpinner spinner = (TreatmentScheduleSpinner) view.findViewById(R.id.treatmentSchedule);
                final DateTextView date = (DateTextView) view.findViewById(R.id.nextScheduledDate);
                // Dates before the moment of the tap cannot be picked.
                date.setMinDate(new Date(System.currentTimeMillis()));
                // Prefill happens only when a schedule exists; otherwise the spinner and date open
                // without a preset value from this view.
                if(schedule != null){
                    spinner.setItem(schedule.treatmentSchedule);
                    date.setDate(schedule.nextScheduledDate);
                }
                // Cancel has no listener, so it only closes the dialog and leaves schedule as it
                // was.
                new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme)
                        .setView(view)
                        .setPositiveButton(R.string.option_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // OK replaces the schedule with the spinner's item and the
                                // dialog's date exactly as they are at that moment.
                                setSchedule(new Schedule(spinner.getItem(), date.getDate()));
                            }
                        })
                        .setNegativeButton(R.string.option_cancel, null)
                        .show();
            }
        });
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        // Nothing extra is saved without a schedule record, so the id stays null and restore skips
        // the lookup. The id is stored as the decimal text of its int value, so 42 becomes "42",
        // and a missing date is stored as -1.
        if(schedule != null && schedule.treatmentSchedule != null) {
            ss.treatmentScheduleId = String.valueOf(schedule.treatmentSchedule.getId().intValue());
            ss.nextScheduledTimeInMillis = schedule.nextScheduledDate == null ? -1 : schedule.nextScheduledDate.getTime();
        }

        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if(!(state instanceof SavedState)){
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState)state;
        super.onRestoreInstanceState(ss.getSuperState());
        // Restore does not set the schedule right away; it starts a lookup that calls
        // setSchedule(Schedule) later, and only if the lookup succeeds.
        setSchedule(ss.treatmentScheduleId, ss.nextScheduledTimeInMillis);
    }

    public void setSchedule(String treatmentScheduleId, long nextScheduledTimeInMillis){
        // -1 is read back as no date, matching the marker onSaveInstanceState writes for a null
        // date; any other value becomes a Date at that many milliseconds.
        setSchedule(treatmentScheduleId, nextScheduledTimeInMillis == -1 ? null : new Date(nextScheduledTimeInMillis));
    }


    public void setSchedule(String treatmentScheduleId, final Date nextScheduledDate){
        // Without an id, nothing is requested and the current schedule is kept.
        if(treatmentScheduleId == null)
            return;

        Map<String, String> options = new HashMap<>();
        // The id goes in as query[id] with the exact_match scope, and only the first record of the
        // result is used.
        options.put("query[id]", treatmentScheduleId);
        AnyPresenceActivity.webService.getTreatmentSchedules("exact_match", 0, 1, options).enqueue(new Callback<List<TreatmentSchedule>>() {
            @Override
            public void onResponse(Call<List<TreatmentSchedule>> call, Response<List<TreatmentSchedule>> response) {
                final int code = response.code();
                // Only 200 and 201 are treated as success. Other codes and network failures just
                // log and leave the schedule as it was. A success with no record in the body is
                // treated the same way.
                if (code == 200 || code == 201) {
                    List<TreatmentSchedule> list = response.body();
                    if (list != null && !list.isEmpty())
                        setSchedule(new Schedule(list.get(0), nextScheduledDate));
                    else
                        Log.e(TAG, "failed to query");
                } else {
                    Log.e(TAG, "failed to query");
                }
            }

            @Override
            public void onFailure(Call<List<TreatmentSchedule>> call, Throwable t) {
                // A network failure leaves schedule unchanged; only the log records it.
                Log.e(TAG, "failed to query", t);
            }
        });
    }

    public Schedule getSchedule(){
        return schedule;
    }

    public void setSchedule(Schedule schedule){
        this.schedule = schedule;
        // A null schedule, or one without a record, clears the text, but it is still stored and
        // passed to the listener.
        setText(schedule == null || schedule.getTreatmentSchedule() == null ? "" : schedule.getTreatmentSchedule().getName());
        if(onChangeListener != null)
            onChangeListener.onChange(schedule);
    }

    public interface OnChangeListener{
        void onChange(Schedule schedule);
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    /**
     * Holds the schedule id and date millis, and the Parcel constructor reads them in the order
     * writeToParcel writes them. When no schedule was saved, the id stays null and the millis keep
     * their default of 0.
     */
    static class SavedState extends BaseSavedState{
        String treatmentScheduleId;
        long nextScheduledTimeInMillis;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in){
            super(in);
            treatmentScheduleId = in.readString();
            nextScheduledTimeInMillis = in.readLong();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(treatmentScheduleId);
            out.writeLong(nextScheduledTimeInMillis);
        }

        public static final Creator<SavedState> CREATOR =
                new Creator<SavedState>() {
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }
}
