/*
 * A tappable text view that holds a height in whole inches. Tapping opens a feet-and-inches
 * picker, limited by minFeet and maxFeet and started at the current height. The picker's result is
 * converted to inches and passed to setHeightInInches, which updates the text and notifies the
 * listener. setHeight is routed to the same value, so calls to it set inches, not pixels. Only the
 * inch count is kept across a state save.
 */
package com.telvovel.ms.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.drabelix.spinnerheightpicker.HeightPickerDialogBuilder;
import com.drabelix.spinnerheightpicker.Utils;

public class HeightTextView extends AppCompatTextView {

    public static interface OnChangeListener {

        public void onChange(int heightInInches);

    }

    /**
     * Zero means no height has been chosen yet.
     */
    private int heightInInches = 0;

    // max number of feet displayed in Height Picker
    private int maxFeet = 9;

    // min number of feet displayed in Height Picker
    private int minFeet = 1;

    private OnChangeListener onChangeListener;

    public HeightTextView(Context context) {
        super(context);
        setUp();
    }

    public HeightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public HeightTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setUp();
    }

    private void setUp() {
        HeightOnClickListener listener = new HeightOnClickListener();
        setOnClickListener(listener);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);

        ss.heightInInches = this.heightInInches;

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

        // Only the field is restored: the text is not reformatted here and the listener is not
        // called.
        this.heightInInches = ss.heightInInches;
    }

    /**
     * Treats the given value as a height in inches instead of the view's pixel height.
     */
    @Override
    public void setHeight(int height) {
        setDefaultHeight(height);
    }

    /**
     * Unlike setHeightInInches, this ignores zero or negative heights and leaves the value, the
     * text and the listener untouched.
     */
    public void setDefaultHeight(int height) {
        if (height > 0) {
            heightInInches = height;
            setText(Utils.formatHeight(height));

            if (onChangeListener != null) {
                onChangeListener.onChange(heightInInches);
            }
        }
    }

    public int getHeightInInches() {
        return heightInInches;
    }

    /**
     * Accepts any value, including zero or negative, and always notifies the listener.
     */
    public void setHeightInInches(int height) {
        heightInInches = height;
        setText(Utils.formatHeight(height));

        if (onChangeListener != null) {
            onChangeListener.onChange(heightInInches);
        }
    }

    public int getMaxFeet() {
        return maxFeet;
    }

    /**
     * The bounds are read only when the picker opens, so a change takes effect on the next tap.
     */
    public void setMaxFeet(int maxFeet) {
        this.maxFeet = maxFeet;
    }

    public int getMinFeet() {
        return minFeet;
    }

    public void setMinFeet(int minFeet) {
        this.minFeet = minFeet;
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    /**
     * Parcel form that holds only the inch count, written after the superclass state.
     */
    static class SavedState extends BaseSavedState {

        int heightInInches;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);

            this.heightInInches = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);

            out.writeInt(this.heightInInches);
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

    public class HeightOnClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            displayDatePickerDialog();
        }

        /**
         * Each bound is passed only when the pair is consistent. With minFeet 1 and maxFeet 9 both
         * are set; with minFeet 5 and maxFeet 3 neither is, and the builder keeps its own limits.
         * maxFeet must also be positive and minFeet must not be negative.
         */
        private void displayDatePickerDialog() {
            HeightPickerDialogBuilder heightPickerDialogBuilder = new HeightPickerDialogBuilder(getContext());
            if (maxFeet > 0 && maxFeet > minFeet) {
                heightPickerDialogBuilder.setMaxFeet(maxFeet);
            }
            if (minFeet >= 0 && minFeet < maxFeet) {
                heightPickerDialogBuilder.setMinFeet(minFeet);
            }
            // Starts the picker at the stored height, which is 0 before any choice.
            heightPickerDialogBuilder.setDefaultHeight(heightInInches);

            // The picker argument is ignored; the chosen feet and inches are combined by
            // Utils.getHeightInInches before being stored.
            heightPickerDialogBuilder.setCallback((picker, feet, inches) -> setHeightInInches(Utils.getHeightInInches(feet, inches)));

            heightPickerDialogBuilder.build().show();
        }

    }

}
