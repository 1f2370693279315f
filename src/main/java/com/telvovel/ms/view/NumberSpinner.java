/*
 * Provides a spinner over a list of integers that tracks one chosen value in item and reports it
 * to an OnChangeListener. setItems installs the adapter and a selection listener that routes every
 * user pick through setItem, which moves the spinner to the first equal entry and notifies the
 * listener. Dropdown rows can carry extra words at the first, middle or last position depending on
 * three display flags, and enabling one flag clears some of the others. The chosen value survives
 * view recreation as an int in SavedState.
 */
package com.telvovel.ms.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.telvovel.ms.R;

import java.util.List;

public class NumberSpinner extends AppCompatSpinner {

    protected List<Integer> items;
    /**
     * Chosen value; may be null and may hold a value absent from items, since setItem stores it
     * before searching.
     */
    protected Integer item;

    private OnChangeListener onChangeListener;

    private boolean displayHighLow;
    private boolean displayBestWorst = false;
    private boolean displayPainText = false;

    public NumberSpinner(Context context) {
        super(context);
    }

    public NumberSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        // null is saved as -1 because the parcel holds a primitive int, so a real value of -1 is
        // restored as null.
        ss.item = (item == null) ? -1 : item;
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // setItem reselects the value only if items are already set; otherwise it is kept and
        // applied by the next setItems.
        setItem((ss.item == -1) ? null : ss.item);
    }

    public Integer getItem() {
        return item;
    }

    public void setItem(Integer item) {
        this.item = item;
        // The value is kept even when it cannot be shown yet; a null value or a missing list stops
        // here without notifying the listener.
        if (item == null || items == null)
            return;
        for (int i = 0; i < items.size(); i++) {
            // Only the first equal entry is selected, e.g. items [0, 5, 5] with item 5 selects
            // position 1; if nothing matches, the selection and listener are left untouched.
            if (items.get(i).equals(item)) {
                setSelection(i);
                if (this.onChangeListener != null) {
                    // Fires for programmatic calls as well as user picks, including the call at
                    // the end of setItems.
                    this.onChangeListener.onChange(item);
                }
                return;
            }
        }
    }

    public void setItems(final List<Integer> items) {
        this.items = items;
        setAdapter(new ListAdapter(getContext(), items));
        setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // User picks go through setItem, so the change listener fires for them too.
                setItem(items.get(pos));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Clears the value; setItem returns early on null, so the listener is not told.
                setItem(null);
            }

        });
        // Reapplies a value set or restored before the list arrived, selecting it if it is now
        // present.
        setItem(item);
    }

    static class SavedState extends BaseSavedState {

        int item;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // Read after super(in) to mirror the order in writeToParcel.
            this.item = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.item);
        }

        /**
         * Required by the Parcelable contract to rebuild SavedState from a parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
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

    private class ListAdapter extends ArrayAdapter<Integer> {

        private static final int textViewResourceId = R.layout.list_item_spinner_item;

        private final Context context;
        private final List<Integer> items;

        @SuppressWarnings("unchecked")
        public ListAdapter(Context context,
                           List<Integer> values) {
            super(context, textViewResourceId, values);
            this.context = context;
            this.items = values;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater =
                    (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // convertView is ignored, so a new row is inflated on every call.
            View rowView = inflater.inflate(textViewResourceId, null);
            Integer item = this.items.get(position);
            if (item != null) {
                TextView title = (TextView) rowView.findViewById(android.R.id.text1);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                if (item != null)
                    title.setText(item.toString());
            }
            return rowView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            int dropDownViewResourceId = R.layout.list_item_spinner_dropdown_default;
            LayoutInflater inflater =
                    (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(dropDownViewResourceId, null);
            final Integer item = this.items.get(position);
            if (item != null) {
                TextView title = (TextView) rowView.findViewById(android.R.id.text1);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                // The checks below run in order, high-low first, then best-worst, then pain text,
                // so when several flags are on the earlier one wins at the first and last
                // positions; with a single entry, position 0 takes the first-position words.
                String text = item.toString();

                // Check if the number spinner should be adjusted with additional text
                if (position == 0 && displayHighLow) {
                    text += " " + getContext().getString(R.string.spinner_number_low);
                } else if (position == items.size() - 1 && displayHighLow) {
                    text += " " + getContext().getString(R.string.spinner_number_high);
                } else if (position == 0 && displayBestWorst) {
                    text += " " + getContext().getString(R.string.spinner_number_worst);
                } else if (position == items.size() - 1 && displayBestWorst) {
                    text += " " + getContext().getString(R.string.spinner_number_best);
                } else if (position == 0 && displayPainText) {
                    text += " " + getContext().getString(R.string.spinner_number_no_pain);
                } else if (position == ((items.size() - 1) / 2) && displayPainText) {
                    // The middle is (size - 1) / 2 rounded down: 11 entries at positions 0 to 10
                    // give position 5, while 2 entries give 0, which the no-pain branch already
                    // takes, so mild pain never shows.
                    text += " " + getContext().getString(R.string.spinner_number_mild_pain);
                } else if (position == items.size() - 1 && displayPainText) {
                    text += " " + getContext().getString(R.string.spinner_number_worst_pain);
                }

                title.setText(text);
            }
            return rowView;
        }
    }

    public OnChangeListener getOnChangeListener() {
        return onChangeListener;
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public boolean isDisplayHighLow() {
        return displayHighLow;
    }

    public void setDisplayHighLow(boolean displayHighLow) {
        // Turning high-low off re-enables nothing, and pain text is not cleared here.
        this.displayHighLow = displayHighLow;

        // High low can't be used with best worst
        if (displayHighLow)
            displayBestWorst = false;
    }

    public boolean isDisplayBestWorst() {
        return displayBestWorst;
    }

    public void setDisplayBestWorst(boolean displayBestWorst) {
        // Like setDisplayHighLow, this leaves pain text as it is.
        this.displayBestWorst = displayBestWorst;

        // Best worst can't be used with high low
        if (displayBestWorst)
            displayHighLow = false;
    }

    public boolean isDisplayPainText() {
        return displayPainText;
    }

    public void setPainText(boolean displayPainText) {
        this.displayPainText = displayPainText;

        // Pain text cannot be used with the other options
        if (displayPainText) {
            // Enabling pain text clears both others, but enabling either of them later does not
            // clear pain text.
            displayHighLow = false;
            displayBestWorst = false;
        }
    }

    public interface OnChangeListener {
        /**
         * Receives the chosen value; setItem never calls it with null.
         */
        public void onChange(Integer value);
    }
}
