/*
 * A spinner of active side effects built on AnyPresenceSpinner. Every constructor sets the label
 * key "name" and the query scope "active_side_effects", and getClazz supplies SideEffect as the
 * item class.
 */
package com.telvovel.ms.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvanor.sdk.models.SideEffect;
import com.telvovel.ms.util.SortUtils;

import java.util.List;

public class SideEffectSpinner extends AnyPresenceSpinner<SideEffect> {

    public SideEffectSpinner(Context context) {
        super(context);
        setup();
    }

    public SideEffectSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public SideEffectSpinner(Context context, AttributeSet attrs, int styleId) {
        super(context, attrs, styleId);
        setup();
    }

    private void setup() {
        setLabel("name");
        setQueryScope("active_side_effects");
    }

    @Override
    public void setItems(final List<SideEffect> items) {
        // The list goes to the superclass first, and only then is that same list passed to
        // SortUtils.insertionSideEffectSort.
        super.setItems(items);
        SortUtils.insertionSideEffectSort(items);
    }

    @Override
    protected Class<SideEffect> getClazz() {
        return SideEffect.class;
    }
}
