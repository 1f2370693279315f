/*
 * A spinner of active lab result statuses built on AnyPresenceSpinner. Every constructor sets the
 * label key "name" and the query scope "active_lab_result_statuses", and getClazz supplies
 * LabResultStat as the item class.
 */
package com.telvovel.ms.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvanor.sdk.models.LabResultStat;

public class ResultStatSpinner extends AnyPresenceSpinner<LabResultStat> {

    public ResultStatSpinner(Context context) {
        super(context);
        setup();
    }

    public ResultStatSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public ResultStatSpinner(Context context, AttributeSet attrs, int styleId) {
        super(context, attrs, styleId);
        setup();
    }

    private void setup() {
        setLabel("name");
        setQueryScope("active_lab_result_statuses");
    }

    @Override
    protected Class<LabResultStat> getClazz() {
        return LabResultStat.class;
    }
}
