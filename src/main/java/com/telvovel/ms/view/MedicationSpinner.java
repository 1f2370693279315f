/*
 * Spinner of Medication records, labelled by their "name" field and loaded by the parent spinner
 * from the "active_medications" scope with no extra query parameters.
 */
package com.telvovel.ms.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvanor.sdk.models.Medication;

public class MedicationSpinner extends AnyPresenceSpinner<Medication> {

    public MedicationSpinner(Context context) {
        super(context);
        setup();
    }

    public MedicationSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public MedicationSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup() {
        setLabel("name");
        setQueryScope("active_medications");
    }

    @Override
    protected Class<Medication> getClazz() {
        return Medication.class;
    }

}
