package com.telvovel.ms.interfaces;

import android.content.Intent;

/**
 * Simple interface to supply a home activity intent.
 * */

public interface IHomeActivityInterface {
    /**
     * Returns the intent used to open the home activity.
     */
    public Intent getHomeActivity();
}
