/*
 * Spinner of MissingTreatmentReason records, labelled by their "name" field and loaded by the
 * parent spinner from the "active_missing_treatments" scope with no extra query parameters, as
 * soon as it is constructed.
 */
package com.telvovel.ms.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvanor.sdk.models.MissingTreatmentReason;

public class MissingTreatmentReasonSpinner extends AnyPresenceSpinner<MissingTreatmentReason> {

    public MissingTreatmentReasonSpinner(Context context) {
        super(context);
        setup();
    }

    public MissingTreatmentReasonSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public MissingTreatmentReasonSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup() {
        setLabel("name");
        setQueryScope("active_missing_treatments");
    }

    @Override
    protected Class<MissingTreatmentReason> getClazz() {
        return MissingTreatmentReason.class;
    }

}
