/*
 * Spinner of IngestionMethod records, labelled by "name" and loaded from the
 * "active_ingestion_methods" scope. setItems passes the list to the parent spinner first, then
 * reorders that same list object with SortUtils.insertionIngestionSort.
 */
package com.telvovel.ms.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvanor.sdk.models.IngestionMethod;
import com.telvovel.ms.util.SortUtils;

import java.util.List;

public class IngestionSpinner extends AnyPresenceSpinner<IngestionMethod> {

    public IngestionSpinner(Context context) {
        super(context);
        setup();
    }

    public IngestionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public IngestionSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup() {
        setLabel("name");
        setQueryScope("active_ingestion_methods");
    }

    @Override
    protected Class<IngestionMethod> getClazz() {
        return IngestionMethod.class;
    }

    @Override
    public void setItems(final List<IngestionMethod> items) {
        super.setItems(items);

        // The sort runs after super.setItems returns and works on the list that was passed in.
        SortUtils.insertionIngestionSort(items);
    }

}
