package com.telvovel.ms.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.telvovel.ms.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Shows a date. Tapping opens a date picker bounded by the min and max dates, and its result
 * replaces the date and notifies the listener.
 */
public class DateTextView extends AppCompatTextView {

    public static interface OnChangeListener {

        public void onChange(Date date);

    }

    private Date date;

    private Date minDate;

    private Date maxDate;

    /**
     * When set, picking a date later than now shows a warning. The date is still taken.
     */
    private boolean showDateWarningMessage = false;

    private OnChangeListener onChangeListener;

    public DateTextView(Context context) {
        super(context);
        setUp();
    }

    public DateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public DateTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setUp();
    }

    private void setUp() {
        setOnClickListener(new DateOnClickListener());
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);

        // -1 stands for "no date" and is turned back into null when restored.
        ss.timeInMillis = date == null ? -1 : date.getTime();

        return ss;
    }

    /**
     * Restore this view's temporary state from the given parcelable.
     *
     * @param state Parcelable object containing the saved state
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        setDate(ss.timeInMillis == -1 ? null : new Date(ss.timeInMillis));
    }

    public Date getDate() {
        return date;
    }

    /**
     * Null clears the text. The listener fires on every call, including null and restore.
     */
    public void setDate(Date date) {
        this.date = date;
        setText(date == null ? "" : DateFormat.getDateInstance(DateFormat.LONG).format(date));

        if (onChangeListener != null) {
            onChangeListener.onChange(date);
        }
    }

    public void setMinDate(Date minDate) {
        this.minDate = minDate;
    }

    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
    }

    public void enableDateWarningMessage() {
        showDateWarningMessage = true;
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    /**
     * Writes one long, and the Parcel constructor reads it back in the same order.
     */
    static class SavedState extends BaseSavedState {

        long timeInMillis;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);

            this.timeInMillis = in.readLong();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);

            out.writeLong(this.timeInMillis);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

    }

    public class DateOnClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            displayDatePickerDialog();
        }

        /**
         * The picker opens on the current date, or today when none is set. The picked day keeps
         * the time of day of the date it starts from.
         */
        private void displayDatePickerDialog() {
            final Calendar calendar = Calendar.getInstance();
            if (date != null) {
                calendar.setTime(date);
            }

            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                    calendar.set(year, month, dayOfMonth);
                    Date picked = calendar.getTime();

                    if (showDateWarningMessage && picked.after(new Date())) {
                        new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme)
                                .setTitle(R.string.warning_title)
                                .setMessage("The date you picked is in the future.")
                                .setPositiveButton(R.string.option_ok, null)
                                .show();
                    }

                    setDate(picked);
                }

            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            if (minDate != null) {
                datePickerDialog.getDatePicker().setMinDate(minDate.getTime());
            }
            if (maxDate != null) {
                datePickerDialog.getDatePicker().setMaxDate(maxDate.getTime());
            }

            datePickerDialog.show();
        }

    }

}
