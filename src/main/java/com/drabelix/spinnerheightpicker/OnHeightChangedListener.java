package com.drabelix.spinnerheightpicker;

/**
 * Receives real feet and inches, not spinner positions, on init and after every spinner change.
 */
public interface OnHeightChangedListener {
    /**
     * @param view The view associated with this listener.
     * @param feet The selected feet
     * @param inches The selected inches
     */
    void onHeightChanged(HeightPicker view, int feet, int inches);
}
