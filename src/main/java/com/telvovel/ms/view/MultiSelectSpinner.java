/*
 * Provides a spinner whose dropdown lets the user tick several items of type T, keeping the ticked
 * ones in selectedItems. Subclasses set a title, a label property and a query scope in their
 * constructors; setItems installs an adapter whose closed view always shows the title and whose
 * dropdown rows show each item's label, read by reflection, with a check icon when selected. Row
 * clicks change selectedItems in place and report it to the change listener, and the selection
 * survives view recreation through SavedState serialization.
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
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.fenvanor.sdk.api.EvergladesObject;
import com.telvovel.ms.R;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class MultiSelectSpinner<T extends EvergladesObject> extends AppCompatSpinner {

    protected List<T> items;
    /**
     * Starts as an empty ArrayList so that the dropdown's contains, add and remove work before any
     * selection, and so the Serializable cast in onSaveInstanceState succeeds.
     */
    protected List<T> selectedItems = new ArrayList<>();

    private OnChangeListener<T> onChangeListener;
    private OnLoadListener<T> onLoadListener;

    private String title;
    private String label;
    private String queryScope;
    /**
     * Set only together with queryScope; the one-argument setQueryScope resets it to null.
     */
    private Map<String, String> queryParams;

    public MultiSelectSpinner(Context context) {
        super(context);
    }

    public MultiSelectSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiSelectSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        // The cast requires the held list to implement Serializable; the default ArrayList does,
        // but a list passed to setSelectedItems must too or this throws ClassCastException.
        ss.selectedItems = (Serializable) selectedItems;
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State saved by another class goes to the superclass unchanged and the current selection
        // is left as it is.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // The deserialized list replaces the field, so later dropdown clicks change that list
        // rather than any list a caller held before.
        setSelectedItems((List<T>) ss.selectedItems);
    }

    public void setSelectedItems(List<T> items) {
        // Stores the reference itself; the dropdown click handler later adds to and removes from
        // this same list, so it must be mutable and non-null.
        this.selectedItems = items;
    }

    public List<T> getItems() {
        // Returns the selected items, not the full item list, and it is the live list that row
        // clicks keep changing.
        return selectedItems;
    }

    private void setItems(final List<T> items) {
        this.items = items;
        // Each call replaces the adapter with a new one built over the given list reference.
        setAdapter(new ListAdapter(getContext(), items));
    }

    // Reads the label property of the item through its getter, e.g. "name" -> getName()
    private String getItemLabel(T item) {
        if (item == null)
            return "";
        try {
            // label must be non-empty, since charAt(0) throws on an empty string and a null label
            // throws before reflection; getMethod finds only a public getter taking no arguments.
            Method method = item.getClass().getMethod("get" + Character.toUpperCase(label.charAt(0)) + label.substring(1));
            return method.invoke(item).toString();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Reached only when lookup or invocation fails, after the stack trace is printed, so the
        // caller gets null here but the empty string for a null item.
        return null;
    }

    public String getQueryScope() {
        return this.queryScope;
    }

    public void setQueryScope(String queryScope) {
        // Also clears any query parameters set earlier.
        setQueryScope(queryScope, null);
    }

    public void setQueryScope(String queryScope, Map<String, String> params) {
        this.queryScope = queryScope;
        this.queryParams = params;
    }

    protected String getLabel() {
        return this.label;
    }

    protected void setLabel(String label) {
        this.label = label;
    }

    public OnChangeListener<T> getOnChangeListener() {
        return onChangeListener;
    }

    public void setOnChangeListener(OnChangeListener<T> onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public OnLoadListener<T> getOnLoadListener() {
        return onLoadListener;
    }

    public void setOnLoadListener(OnLoadListener<T> onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Subclasses return their element class, e.g. Medication.class.
     */
    protected abstract Class<T> getClazz();

    static class SavedState extends BaseSavedState {

        /**
         * Written after the superclass state in writeToParcel, so the parcel constructor must read
         * it back in that same order.
         */
        Serializable selectedItems;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            this.selectedItems = in.readSerializable();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeSerializable(this.selectedItems);
        }

        /**
         * Required by the Parcelable contract so the framework can rebuild SavedState from a
         * parcel.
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

    public interface OnChangeListener<T> {
        public void onChange(List<T> value);
    }

    public interface OnLoadListener<T> {
        public void onLoad(List<T> value);
    }

    private class ListAdapter extends ArrayAdapter<T> {

        private final Context context;
        private final List<T> items;

        private static final int textViewResourceId = R.layout.list_item_spinner_item;

        @SuppressWarnings("unchecked")
        public ListAdapter(Context context,
                           List<T> values) {
            super(context, textViewResourceId, values);
            this.context = context;
            this.items = values;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater =
                    (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // convertView is ignored, so a fresh row is inflated on every call.
            View rowView = inflater.inflate(textViewResourceId, null);
            T item = this.items.get(position);
            if (item != null) {
                TextView title = (TextView) rowView.findViewById(android.R.id.text1);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                // The closed spinner shows the fixed title rather than any item's label, whatever
                // position is selected; a null item leaves the row blank.
                title.setText(getTitle());
            }
            return rowView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater =
                    (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, null);
            final T item = this.items.get(position);
            TextView title = (TextView) rowView.findViewById(android.R.id.text1);
            if (item != null) {
                title.setTextColor(getContext().getResources().getColor(R.color.white));
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                title.setText(getItemLabel(item));
                // contains compares with equals, so items restored from saved state are ticked
                // only where T's equals matches them to the loaded items.
                if (selectedItems.contains(item)) {
                    title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check, 0);
                }
            }
            // Every row gets this background and the click handler below, including rows whose
            // item is null.
            rowView.setBackgroundResource(R.drawable.list_selector_holo_light);
            // A click toggles the item in selectedItems and updates this row's check icon in
            // place. The change listener, if set, is then called with selectedItems.
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectedItems.contains(item)) {
                        selectedItems.remove(item);
                        title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else {
                        selectedItems.add(item);
                        title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check, 0);
                    }
                    if (onChangeListener != null) {
                        // The listener receives the live selectedItems list, not a copy, so it
                        // also sees later toggles.
                        onChangeListener.onChange(selectedItems);
                    }
                }
            });
            return rowView;
        }
    }
}
