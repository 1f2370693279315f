/*
 * Adapts the generic multi-select spinner to Medication items: each of the three constructors runs
 * setup after the superclass constructor, fixing the title, the label property read through the
 * item's getName getter, and the query scope, while getClazz supplies the element class.
 */
package com.telvovel.ms.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvanor.sdk.models.Medication;

public class MultiSelectMedicationSpinner extends MultiSelectSpinner<Medication> {

    public MultiSelectMedicationSpinner(Context context) {
        super(context);
        setup();
    }

    public MultiSelectMedicationSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public MultiSelectMedicationSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup() {
        setTitle("Medication");
        setLabel("name");
        setQueryScope("active_medications");
    }

    @Override
    protected Class<Medication> getClazz() {
        return Medication.class;
    }
}
