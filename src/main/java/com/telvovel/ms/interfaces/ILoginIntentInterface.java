package com.telvovel.ms.interfaces;

import android.content.Intent;

/**
 * Interface to get a login activity intent.
 * */

public interface ILoginIntentInterface {
    /**
     * Returns the intent used to open the login activity.
     */
    public Intent getLoginActivityIntent();
}
