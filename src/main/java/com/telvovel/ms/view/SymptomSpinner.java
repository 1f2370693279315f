/*
 * Binds the generic AnyPresenceSpinner to Symptom records by supplying Symptom as the model class,
 * "name" as the label and "active_symptoms" as the query scope.
 */
package com.telvovel.ms.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvanor.sdk.models.Symptom;

public class SymptomSpinner extends AnyPresenceSpinner<Symptom> {

    public SymptomSpinner(Context context) {
        super(context);
        setup();
    }

    public SymptomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public SymptomSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup(){
        // setup runs after every super constructor, so each construction path applies the same
        // label and scope.
        setLabel("name");
        setQueryScope("active_symptoms");
    }

    @Override
    protected Class<Symptom> getClazz() {
        return Symptom.class;
    }
}
