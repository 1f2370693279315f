/*
 * Spinner of DosageUom records, labelled by their "name" field and loaded by the parent spinner
 * from the "active_dosage_uom" scope with no extra parameters; the dosage dialog in DosageTextView
 * uses it to pick the unit.
 */
package com.telvovel.ms.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvanor.sdk.models.DosageUom;

public class DosageUnitSpinner extends AnyPresenceSpinner<DosageUom> {

    public DosageUnitSpinner(Context context) {
        super(context);
        setup();
    }

    public DosageUnitSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public DosageUnitSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup() {
        setLabel("name");
        setQueryScope("active_dosage_uom");
    }

    @Override
    protected Class<DosageUom> getClazz() {
        return DosageUom.class;
    }

}
