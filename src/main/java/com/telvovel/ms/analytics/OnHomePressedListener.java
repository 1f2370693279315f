package com.telvovel.ms.analytics;

/**
 * Called when the user is navigated to the home screen.
 */
public interface OnHomePressedListener {
    /**
     * Takes no arguments; implementers get no data about the screen left.
     */
    void onHomePressed();
}
