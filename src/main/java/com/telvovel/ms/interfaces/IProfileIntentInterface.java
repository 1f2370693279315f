package com.telvovel.ms.interfaces;

import android.content.Intent;

/**
 *
 * This interface is solely for being able to figure out where the profile activity is at.
 * */

public interface IProfileIntentInterface {
    /**
     * Gets the intent for the profile activity.
     * */
    public Intent getProfileActivityIntent();

}
