/*
 * Builds a two-wheel feet-and-inches picker inside a themed layout and keeps the chosen height in
 * two fields, mCurrentFeet and mCurrentInches. Both wheels show their labels in descending order.
 * Because of that, every write to a wheel goes through a reversing formula in updateSpinners, and
 * every user scroll is reversed back in the two value listeners. Callers construct the view, set
 * the feet range, then call init, which clamps the height into range and sends the first change
 * notification. Save and restore carry the height, range and enabled flag through a SavedState
 * parcel and reapply them with updateSpinners.
 */
package com.drabelix.spinnerheightpicker;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public class HeightPicker extends FrameLayout {
    private static final boolean DEFAULT_ENABLED_STATE = true;
    private final  NumberPicker   mFeetSpinner;
    private final  NumberPicker   mInchesSpinner;
    private final  LinearLayout   mParentContainer;
    private final  Context        mContext;

    private OnHeightChangedListener mOnHeightChangedListener;
    private int                   mCurrentFeet = 0;
    private int                   mCurrentInches = 0;
    private int                   mMinFeet = 1;
    private int                   mMaxFeet = 9;
    private boolean               mIsEnabled = DEFAULT_ENABLED_STATE;

    /**
     * Inflates the container through a theme wrapper so the spinners pick up themeResId. It then
     * configures both wheels with default ranges and label arrays, and finally adds itself to
     * parent.
     */
    HeightPicker(final ViewGroup parent, final int themeResId) {
        super(parent.getContext());

        mContext = parent.getContext();
        final ContextThemeWrapper context = new ContextThemeWrapper(
                mContext, themeResId);

        final LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.height_picker_container, this, true);


        mParentContainer = findViewById(R.id.parent);

        // Feet
        mFeetSpinner = mParentContainer.findViewById(R.id.feet_picker);
        // Labels run from 9 down to 1, so picker value v shows 10 - v; value 1 is labelled "9".
        mFeetSpinner.setDisplayedValues(new String[] {"9","8","7","6","5","4","3","2","1"});
        mFeetSpinner.setMinValue(1);
        mFeetSpinner.setMaxValue(9);
        mFeetSpinner.setValue(mCurrentFeet);
        mFeetSpinner.setWrapSelectorWheel(false);
        mFeetSpinner.setOnLongPressUpdateInterval(100);
        final OnFeetChangedListener onFeetChangedListener = new OnFeetChangedListener();
        mFeetSpinner.setOnValueChangedListener(onFeetChangedListener);

        // Inches
        mInchesSpinner = mParentContainer.findViewById(R.id.inches_picker);
        // Value v shows 11 - v, so value 0 reads 11 and value 11 reads 0; the listener and
        // updateSpinners undo this with max - value.
        mInchesSpinner.setDisplayedValues(new String[] {"11","10","9","8","7","6","5","4","3","2","1","0"});
        mInchesSpinner.setMinValue(0);
        mInchesSpinner.setMaxValue(11);
        mInchesSpinner.setWrapSelectorWheel(false);
        mInchesSpinner.setValue(mCurrentInches);
        mInchesSpinner.setOnLongPressUpdateInterval(200);
        final OnInchesChangedListener onInchesChangedListener = new OnInchesChangedListener();
        mInchesSpinner.setOnValueChangedListener(onInchesChangedListener);

        // Marks the view as important for accessibility only when the caller left it on auto, and
        // only on API levels that have the flag, so the view itself reports accessibility events.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN &&
                getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        }

        // now that the hierarchy is inflated
        parent.addView(this);

    }


    /**
     * Stores the height and clamps it through updateSpinners, and only then stores the listener
     * and notifies it once with the clamped values. Setting NumberPicker values in code raises no
     * value-change callback, so this is the listener's first report.
     */
    void init(int feet, int inches, final OnHeightChangedListener onHeightChangedListener) {
        Log.d("HeightPicker","feet: " + feet + " inches:" + inches);
        mCurrentFeet     = feet;
        mCurrentInches    = inches;
        updateSpinners();

        mOnHeightChangedListener = onHeightChangedListener;

        notifyHeightChanged();
    }

    void setMinFeet(int minFeet){
        mMinFeet = minFeet;
        updateSpinners();
    }

    void setMaxFeet(int maxFeet){
        mMaxFeet = maxFeet;
        updateSpinners();
    }


    /**
     * Total inches: 5 ft 7 in gives 5 * 12 + 7 = 67.
     */
    public int getCurrentHeight() {
        return (mCurrentFeet * 12 + mCurrentInches);
    }


    @Override
    public boolean isEnabled() {
        return mIsEnabled;
    }

    /**
     * Keeps mIsEnabled in step with the view state and passes the flag to both wheels, since
     * disabling a ViewGroup does not disable its children.
     */
    @Override
    public void setEnabled(boolean enabled) {
        mIsEnabled = enabled;
        super.setEnabled(enabled);
        mFeetSpinner.setEnabled(enabled);
        mInchesSpinner.setEnabled(enabled);
    }

    /**
     * Adds a readable height such as "5 ft 7 in" after this view's own text and returns true
     * without dispatching to the children, so the wheels add no text of their own.
     */
    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        onPopulateAccessibilityEvent(event);
        event.getText().add(mCurrentFeet + " ft " + mCurrentInches + " in");
        return true;
    }


    /**
     * Writes the stored height into the wheels through the reversing formulas and reads it back,
     * so any value NumberPicker clamps (wrapping is off) becomes the stored one. With min 1 and
     * max 9, mCurrentFeet 0 maps to 9 + 1 - 0 = 10, clamps to 9, and reads back as 9 + 1 - 9 = 1.
     * Inches 15 maps to 11 - 15 = -4, clamps to 0, and reads back as 11.
     */
    private void updateSpinners() {
        int inches = mInchesSpinner.getMaxValue() - mCurrentInches;
        mInchesSpinner.setValue(inches);
        mCurrentInches = mInchesSpinner.getMaxValue() - mInchesSpinner.getValue();
        // Clearing the labels before changing the range keeps the picker from pairing the new
        // range with a label array sized for the old one.
        mFeetSpinner.setDisplayedValues(null);
        mFeetSpinner.setMinValue(mMinFeet);
        mFeetSpinner.setMaxValue(mMaxFeet);
        // When max is below min no label array is built, since feetLabels would need a negative
        // length.
        mFeetSpinner.setDisplayedValues(mMaxFeet >= mMinFeet ? feetLabels() : null);
        // Feet labels descend, so value v shows max + min - v; with min 3 and max 7, 4 ft maps to
        // value 6, whose label at index 3 is "4".
        int feet = mFeetSpinner.getMaxValue() + mFeetSpinner.getMinValue() - mCurrentFeet;
        mFeetSpinner.setValue(feet);
        mCurrentFeet = mFeetSpinner.getMaxValue() + mFeetSpinner.getMinValue() - mFeetSpinner.getValue();

    }

    /**
     * Builds one label per foot from mMaxFeet down to mMinFeet; min 3 and max 7 give 7, 6, 5, 4,
     * 3.
     */
    private String[] feetLabels() {
        String[] labels = new String[mMaxFeet - mMinFeet + 1];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(mMaxFeet - i);
        }
        return labels;
    }

    /**
     * Called by the NumberPicker objects.
     */
    private void notifyHeightChanged() {
        // Sends a selection event for accessibility on every change, then passes the current
        // fields to the listener if one is set; before init the listener is null.
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        if (mOnHeightChangedListener != null) {
            mOnHeightChangedListener.onHeightChanged(HeightPicker.this, mCurrentFeet, mCurrentInches);
        }
    }

    /**
     * Gives every wheel but the last a Next action and the last a Done action, so the soft
     * keyboard steps through the wheels in index order.
     */
    private void setImeOptions(NumberPicker spinner, int spinnerCount, int spinnerIndex) {
        final int imeOptions;
        if (spinnerIndex < spinnerCount - 1) {
            imeOptions = EditorInfo.IME_ACTION_NEXT;
        } else {
            imeOptions = EditorInfo.IME_ACTION_DONE;
        }
        final TextView input = NumberPickers.findEditText(spinner);
        input.setImeOptions(imeOptions);
    }


    /**
     * Stores height, range and enabled flag alongside the frame's own saved state.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        return new SavedState(superState, mCurrentFeet, mCurrentInches, mMinFeet, mMaxFeet, mIsEnabled);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast expects the parcel made by onSaveInstanceState; updateSpinners then reapplies
        // range and positions to the wheels.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        mCurrentFeet = ss.currentFeet;
        mCurrentInches = ss.currentInches;
        mMaxFeet = ss.maxFeet;
        mMinFeet = ss.minFeet;
        mMaxFeet = ss.maxFeet;
        mIsEnabled = ss.isEnabled;
        updateSpinners();
    }



    private class OnInchesChangedListener implements NumberPicker.OnValueChangeListener {

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            // Reverses the inches labels: value 6 on the 0-to-11 wheel gives 11 - 6 = 5 inches.
            mCurrentInches = picker.getMaxValue() - newVal;
            notifyHeightChanged();
        }
    }


    private class OnFeetChangedListener implements NumberPicker.OnValueChangeListener {

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            // Reverses the feet labels using the wheel's current range: with range 1 to 9, value 4
            // gives 9 + 1 - 4 = 6 ft.
            mCurrentFeet = (picker.getMaxValue() + picker.getMinValue() - newVal);
            notifyHeightChanged();

        }
    }

    /**
     * Parcel form of the picker state. Fields are written and read in the same order, and the
     * boolean travels as one byte, so a change on one side needs the same change on the other.
     */
    private static class SavedState extends BaseSavedState {

        final int  currentFeet;
        final int  currentInches;
        final int  minFeet;
        final int  maxFeet;
        final boolean isEnabled;

        /**
         * Constructor called from {@link HeightPicker#onSaveInstanceState()}
         */
        SavedState(Parcelable superState, int feet, int inches,
                   int minFeet, int maxFeet, boolean isEnabled) {
            super(superState);
            this.currentFeet = feet;
            this.currentInches = inches;
            this.minFeet = minFeet;
            this.maxFeet = maxFeet;
            this.isEnabled = isEnabled;
        }

        /**
         * Constructor called from {@link #CREATOR}
         */
        private SavedState(Parcel in) {
            super(in);
            this.currentFeet = in.readInt();
            this.currentInches = in.readInt();
            this.minFeet = in.readInt();
            this.maxFeet = in.readInt();
            this.isEnabled = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(currentFeet);
            dest.writeInt(currentInches);
            dest.writeInt(minFeet);
            dest.writeInt(maxFeet);
            dest.writeByte((byte) (isEnabled ? 1 : 0));
        }

        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }
}
