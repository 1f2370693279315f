/*
 * Spinner of Ability records. The setup step runs after each constructor, labels items by their
 * "name" field and asks the parent spinner to load the "active_abilities" scope. That scope is
 * filtered by the activity's APP_ID, passed under the query key "a".
 */
package com.telvovel.ms.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvanor.sdk.models.Ability;

import com.telvovel.ms.activity.AnyPresenceActivity;
import java.util.HashMap;
import java.util.Map;

public class DisabilitySpinner extends AnyPresenceSpinner<Ability> {

    public DisabilitySpinner(Context context) {
        super(context);
        setup();
    }

    public DisabilitySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public DisabilitySpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup() {
        setLabel("name");
        Map<String, String> params = new HashMap<String, String>();
        // APP_ID is converted to a decimal string because the query parameters are a
        // String-to-String map.
        params.put("a", String.valueOf(AnyPresenceActivity.APP_ID));
        setQueryScope("active_abilities", params);
    }

    @Override
    protected Class<Ability> getClazz() {
        return Ability.class;
    }

}
