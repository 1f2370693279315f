/*
 * A spinner of TreatmentType items, built on AnyPresenceSpinner, that shows each item's name field
 * and fetches items through the active_treatment_types scope, passing the app id as option "a".
 * Every constructor runs the same setup, and items passed to setItems are sorted before the base
 * class receives them.
 */
package com.telvovel.ms.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvanor.sdk.models.TreatmentType;

import com.telvovel.ms.activity.AnyPresenceActivity;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TreatmentTypeSpinner extends AnyPresenceSpinner<TreatmentType> {

    public TreatmentTypeSpinner(Context context) {
        super(context);
        setup();
    }

    public TreatmentTypeSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public TreatmentTypeSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup() {
        setLabel("name");

        // only show active treatments
        Map<String, String> options = new HashMap<>();
        options.put("a", String.valueOf(AnyPresenceActivity.APP_ID));
        setQueryScope("active_treatment_types", options);
    }

    @Override
    public void setItems(final List<TreatmentType> items) {

        // A null list is ignored, and the base class is not called.
        if (null == items) {
            return;
        }

        // sort by natural order
        Collections.sort(items);

        // The caller's list has already been sorted in place by TreatmentType's natural ordering,
        // so its order changes too.
        super.setItems(items);
    }

    @Override
    protected Class<TreatmentType> getClazz() {
        return TreatmentType.class;
    }
}
