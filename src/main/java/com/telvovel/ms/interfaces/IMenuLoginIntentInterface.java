package com.telvovel.ms.interfaces;

import android.content.Context;
import android.content.Intent;

/**
 *
 * Supplies a login activity intent for a calling context.
 *
 * Also supplies the settings activity intent.
 *
 * */

public interface IMenuLoginIntentInterface {
    /**
     * Both intents are built for the context passed in by the caller.
     */
    public Intent getLoginActivityIntent(Context context);
    public Intent getSettingsActivityIntent(Context context);
}
