/*
 * Adapts the multi-select spinner to TreatmentType items, titled Non-Medication, labelled through
 * getName and scoped to active treatment types with the current user's id passed as parameter a.
 * removeMedicationAndSort drops the entry named Medication from the loaded list and sorts what
 * remains.
 */
package com.telvovel.ms.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvanor.sdk.models.TreatmentType;
import com.telvovel.ms.util.SortUtils;
import com.telvovel.ms.util.UserRepository;

import java.util.HashMap;
import java.util.Map;

public class MultiSelectTreatmentSpinner extends MultiSelectSpinner<TreatmentType> {

    public MultiSelectTreatmentSpinner(Context context) {
        super(context);
        setup();
    }

    public MultiSelectTreatmentSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public MultiSelectTreatmentSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup() {
        setTitle("Non-Medication");
        setLabel("name");
        Map<String, String> params = new HashMap<>();
        params.put("a", String.valueOf(UserRepository.getUserId(getContext())));
        setQueryScope("active_treatment_types", params);
    }

    public void removeMedicationAndSort() {
        // items must already be loaded; a null list throws here.
        for (TreatmentType type : items) {
            if (type.getName().equalsIgnoreCase("Medication")) {
                items.remove(type);
                // Breaking right after the removal keeps the for-each from continuing over a list
                // it just changed, which can throw ConcurrentModificationException; it also means
                // only the first case-insensitive match, such as medication or MEDICATION, is
                // removed.
                break;
            }
        }
        // Passes the same list to SortUtils whether or not an entry was removed.
        SortUtils.insertionTreatmentTypeSort(items);
    }

    @Override
    protected Class<TreatmentType> getClazz() {
        return TreatmentType.class;
    }
}
