/*
 * Binds the generic AnyPresenceSpinner to TreatmentSchedule records by supplying TreatmentSchedule
 * as the model class, "name" as the label and "active_treatment_schedules" as the query scope.
 */
package com.telvovel.ms.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvanor.sdk.models.TreatmentSchedule;

public class TreatmentScheduleSpinner extends AnyPresenceSpinner<TreatmentSchedule> {

    public TreatmentScheduleSpinner(Context context) {
        super(context);
        setup();
    }

    public TreatmentScheduleSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public TreatmentScheduleSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup(){
        // setup runs after every super constructor, so all three construction paths get the same
        // label and scope.
        setLabel("name");
        setQueryScope("active_treatment_schedules");
    }

    @Override
    protected Class<TreatmentSchedule> getClazz() {
        return TreatmentSchedule.class;
    }
}
