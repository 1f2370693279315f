/*
 * A spinner that fetches the patient's treatments from the web service, keeps one entry per
 * distinct medication name, sorts them and shows them in a dropdown. Tapping a dropdown row
 * toggles that treatment in selectedItems and reports the list to onChangeListener. For each
 * non-null item, the closed spinner shows the title text rather than a selected entry. Every
 * constructor starts a load through setup, and each setQueryScope starts another. Results arrive
 * asynchronously, replace the adapter and are passed to onLoadListener. The selection is saved and
 * restored through SavedState, which serializes the selected list.
 */
package com.telvovel.ms.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.fenvanor.sdk.models.PatientTreatment;
import com.telvovel.ms.R;
import com.telvovel.ms.activity.AnyPresenceActivity;
import com.telvovel.ms.util.SortUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PatientTreatmentsMultiSelectSpinner extends AppCompatSpinner {
    private static final String TAG = PatientTreatmentsMultiSelectSpinner.class.getSimpleName();
    /**
     * Treatment type id that counts as a medication; only treatments with this id are kept.
     */
    private static final int MEDICATION = 1;

    protected List<PatientTreatment> items;
    /**
     * Toggled by dropdown clicks and returned by getItems. The same list instance is handed to
     * onChangeListener.
     */
    protected List<PatientTreatment> selectedItems = new ArrayList<>();
    private Map<String, String> queryParams;
    private String queryScope;
    private String label;
    private String title;

    private MultiSelectSpinner.OnChangeListener<PatientTreatment> onChangeListener;
    private MultiSelectSpinner.OnLoadListener<PatientTreatment> onLoadListener;

    public PatientTreatmentsMultiSelectSpinner(Context context) {
        super(context);
        setup();
    }

    public PatientTreatmentsMultiSelectSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public PatientTreatmentsMultiSelectSpinner(Context context, AttributeSet attrs, int styleId) {
        super(context, attrs, styleId);
        setup();
    }

    /**
     * Sets the title and label, then fires a request with the default scope as soon as the view is
     * constructed.
     */
    private void setup() {
        setTitle("Medication");
        setLabel("name");
        loadItems();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        // Writing this to a Parcel requires the list and each PatientTreatment in it to be
        // serializable.
        savedState.selectedItems = (Serializable) selectedItems;
        return savedState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State not produced by this class goes straight to the superclass.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Later contains checks in the dropdown compare loaded rows against these restored
        // objects, so marking them depends on PatientTreatment equality.
        setSelectedItems((List<PatientTreatment>) savedState.selectedItems);
    }

    public void setSelectedItems(List<PatientTreatment> items) {
        // Replaces the reference without notifying onChangeListener or redrawing rows. The list
        // passed in becomes the one that clicks mutate.
        selectedItems = items;
    }

    public List<PatientTreatment> getItems() {
        return selectedItems;
    }

    private void setItems(final List<PatientTreatment> items) {
        this.items = items;
        // Each load builds a new adapter, discarding the previous entries.
        this.setAdapter(new ListAdapter(getContext(), items));
    }

    /**
     * Requests queryScope with queryParams, defaulting to the "my_treatments" scope and an empty
     * parameter map when they are not set.
     */
    public void loadItems() {
        // The default is written into queryScope, so getQueryScope returns "my_treatments" after
        // the first load.
        if (queryScope == null) {
            queryScope = "my_treatments";
        }
        // Relies on the static AnyPresenceActivity.webService being initialized before any
        // instance is constructed, because constructors call loadItems.
        Call<List<PatientTreatment>> call = AnyPresenceActivity.webService.getPatientTreatments(queryScope, null, null,
                queryParams != null ? queryParams : new HashMap<String, String>());

        // Runs asynchronously. If two loads overlap, whichever response arrives last sets the
        // items.
        call.enqueue(new Callback<List<PatientTreatment>>() {
            @Override
            public void onResponse(Call<List<PatientTreatment>> call, Response<List<PatientTreatment>> response) {

                int status = response.code();
                // Only 200 and 201 are handled. Any other status is dropped silently, and the
                // previous items stay.
                if (status == 200 || status == 201) {
                    List<PatientTreatment> patientTreatments = response.body();
                    ArrayList<PatientTreatment> filteredList = new ArrayList<>();
                    // Holds the medication names already kept, so the first treatment per name
                    // wins. For example, two type-1 treatments named alike yield one entry, and a
                    // type-2 treatment is dropped.
                    ArrayList<String> medicationList = new ArrayList<>(patientTreatments.size());

                    for (PatientTreatment patientTreatment : patientTreatments) {
                        //Filter only medications.
                        if (patientTreatment.getTreatmentTypeId() == MEDICATION
                                && !medicationList.contains(patientTreatment.getMedicationDenormalized())) {
                            medicationList.add(patientTreatment.getMedicationDenormalized());
                            filteredList.add(patientTreatment);
                        }
                    }

                    // Sorting before setItems gives both the adapter and onLoadListener the sorted
                    // order.
                    SortUtils.insertionPatientTreatmentSort(filteredList);
                    setItems(filteredList);

                    if (onLoadListener != null) {
                        onLoadListener.onLoad(filteredList);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<PatientTreatment>> call, Throwable t) {
                // A failure only logs, and the current items remain.
                Log.e(TAG, "Failed to retreive patient treatments", t);
            }
        });



    }

    /**
     * The label comes from getMedicationDenormalized, not from the label field; null items get an
     * empty string.
     */
    private String getItemLabel(PatientTreatment item) {
        if (item == null) {
            return "";
        }
        return item.getMedicationDenormalized();
    }

    public String getQueryScope() {
        return queryScope;
    }

    public void setQueryScope(String query) {
        setQueryScope(query, null);
    }

    /**
     * A null params map becomes an empty map at request time. Every call starts a new load.
     */
    public void setQueryScope(String query, Map<String, String> params) {
        queryScope = query;
        queryParams = params;
        loadItems();
    }

    protected String getLabel() {
        return label;
    }

    protected void setLabel(String label) {
        this.label = label;
    }

    public MultiSelectSpinner.OnChangeListener<PatientTreatment> getOnChangeListener() {
        return onChangeListener;
    }

    public void setOnChangeListener(MultiSelectSpinner.OnChangeListener<PatientTreatment> onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public MultiSelectSpinner.OnLoadListener<PatientTreatment> getOnLoadListener() {
        return onLoadListener;
    }

    public void setOnLoadListener(MultiSelectSpinner.OnLoadListener<PatientTreatment> onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private class ListAdapter extends ArrayAdapter<PatientTreatment> {
        private final Context context;
        private final List<PatientTreatment> items;

        public ListAdapter(Context context, List<PatientTreatment> values) {
            super(context, android.R.layout.simple_spinner_item, values);
            this.context = context;
            this.items = values;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row view is inflated on every call; convertView is not used.
            View view = inflater.inflate(android.R.layout.simple_spinner_item, null);

            PatientTreatment item = items.get(position);

            if (item != null) {
                TextView title = (TextView)view.findViewById(android.R.id.text1);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                // Every non-null item shows the spinner title rather than its own label.
                title.setText(getTitle());
            }
            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, null);

            final PatientTreatment item = items.get(position);

            final TextView text = (TextView) v.findViewById(android.R.id.text1);
            if (item != null) {
                text.setTextColor(getContext().getResources().getColor(R.color.white));
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                text.setText(getItemLabel(item));

                // The check mark reflects membership at the moment the row is built.
                if (selectedItems.contains(item)) {
                    text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check, 0);
                }
            }

            v.setBackgroundResource(R.drawable.list_selector_holo_light);
            // The row handles its own click. It toggles membership and updates the check mark at
            // once, without rebuilding the row.
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedItems.contains(item)) {
                        selectedItems.remove(item);
                        text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else {
                        selectedItems.add(item);
                        text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check, 0);
                    }
                    if (onChangeListener != null) {
                        // The listener receives the live selectedItems list, not a copy.
                        onChangeListener.onChange(selectedItems);
                    }
                }
            });

            return v;
        }

    }

    static class SavedState extends BaseSavedState {
        Serializable selectedItems;

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads must mirror writeToParcel: the superclass fields first, then the serialized list.
         */
        private SavedState(Parcel in) {
            super(in);
            selectedItems = in.readSerializable();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeSerializable(selectedItems);
        }

        /**
         * Android needs this CREATOR to rebuild the state from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
