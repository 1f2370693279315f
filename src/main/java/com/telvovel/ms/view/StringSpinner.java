/*
 * A spinner that shows a list of strings and tracks the chosen one as text rather than as a
 * position. setItems installs an adapter and a selection listener. Every selection then passes
 * through setItem, which matches the text against the list ignoring case, moves the selection and
 * notifies the OnChangeListener. The current string is saved in SavedState and, on restore,
 * reapplied through the same matching path, so it selects something only once a list is present.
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
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.telvovel.ms.R;

import java.util.List;

/**
 * Allows you to provide a list of items which you can select an item out of.
 * */
public class StringSpinner extends AppCompatSpinner {

    /**
     * Current value. It may hold text not found in items, such as the tap_to_add placeholder; then
     * no position is selected for it.
     */
    protected String item;
    /**
     * List backing the adapter. It stays null until setItems gets a non-null list, and setItem
     * does no matching while it is null.
     */
    protected List<String> items;

    public StringSpinner(Context context) {
        super(context);
        // Each constructor seeds item with the tap_to_add string, so item is non-null unless
        // setItem(null) is called later.
        item = getResources().getString(R.string.tap_to_add);
    }

    public StringSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        item = getResources().getString(R.string.tap_to_add);
    }

    public StringSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        item = getResources().getString(R.string.tap_to_add);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Only the string is saved, not the list or position, so the list must be supplied again
        // for the restored value to select anything.
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.item = item;
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // A state not built by onSaveInstanceState here goes straight to the superclass and leaves
        // item unchanged.
        if(!(state instanceof SavedState)){
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState)state;
        super.onRestoreInstanceState(ss.getSuperState());
        // Going through setItem reselects the matching entry and fires the listener if items is
        // already set; otherwise the value is only stored.
        setItem(ss.item);
    }

    public String getItem(){
        return item;
    }

    public void setItem(String item){
        this.item = item;
        // Null or empty text, or no list yet, stores the value without touching the selection.
        // With items [Red, Blue], setItem("blue") selects position 1 and reports "blue", the
        // passed text rather than the list entry. The first match wins among duplicates, and no
        // match leaves both the selection and the listener untouched.
        if(item != null && !item.isEmpty() && items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).equalsIgnoreCase(item)) {
                    setSelection(i);
                    if(onChangeListener != null)
                        onChangeListener.onChange(item);
                    return;
                }
            }
        }
    }

    public void setItems(final List<String> items){
        if(items == null)
            return;
        // A null list is ignored, so the previous list, adapter and listener stay in place.
        this.items = items;
        setAdapter(new ListAdapter(getContext(), items));
        setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Selections made by the user or by setSelection are routed through setItem,
                // keeping item in step with the chosen position.
                if(items != null && items.get(pos) != null)
                    setItem(items.get(pos));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With nothing selected, the current value is reapplied, which reselects it if it
                // is still in the list.
                setItem(item);
            }
        });
        // item is null only after setItem(null), and then the first entry is chosen; otherwise the
        // stored value, including one restored from state, is matched against the new list.
        if(item == null)
            setItem(items.get(0));
        else
            setItem(item);
    }

    @Override
    public void setAdapter(SpinnerAdapter orig) {
        super.setAdapter(orig);
    }

    /**
     * Receives the passed text from setItem each time that text matches an entry in items.
     */
    private OnChangeListener onChangeListener;

    public interface OnChangeListener{
        void onChange(String item);
    }

    public OnChangeListener getOnChangeListener() {
        return onChangeListener;
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    /**
     * Inflates a fresh row on every call instead of reusing convertView, and shows each string at
     * 20sp in the text1 view.
     */
    private class ListAdapter extends ArrayAdapter<String> {
        private final Context context;
        private final List<String> items;

        public ListAdapter(Context context, List<String> values) {
            super(context, R.layout.list_item_spinner_item, values);
            this.context = context;
            this.items = values;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.list_item_spinner_item, parent, false);

            // convertView is returned only when inflation yields null.
            if(view == null){
                return convertView;
            }

            String str = items.get(position);
            // Null or empty entries keep the inflated layout's default text.
            if (str != null && !str.isEmpty()) {
                // Get view
                TextView text = (TextView) view.findViewById(android.R.id.text1);
                if(text == null)
                    return view;

                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

                // Set data
                text.setText(str);
            }

            return view;
        }

        @Override
        public View getDropDownView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Drop-down rows use their own layout and white text.
            View view = inflater.inflate(R.layout.list_item_spinner_dropdown_default, parent, false);

            // If view could not be inflated
            if(view == null){
                return convertView;
            }

            String str = items.get(position);
            if (str != null && !str.isEmpty()) {
                // Get view
                TextView text = (TextView) view.findViewById(android.R.id.text1);
                if(text == null)
                    return view;

                // Set data
                text.setTextColor(getContext().getResources().getColor( R.color.white ));
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                text.setText(str);
            }

            return view;
        }
    }

    /**
     * Carries item across save and restore by writing it after the superclass state; the Parcel
     * constructor reads it back in the same order.
     */
    static class SavedState extends BaseSavedState{
        String item;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in){
            super(in);
            item = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(item);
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
