/*
 * Scans only the picker's direct children, in order, and returns the first EditText. It returns
 * null when there is none, and nested views are not searched.
 */
package com.drabelix.spinnerheightpicker;

import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

/**
 * Finds the text field inside a NumberPicker.
 */
class NumberPickers {

    static EditText findEditText(NumberPicker picker) {
        for (int i = 0; i < picker.getChildCount(); i++) {
            View child = picker.getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
        }
        return null;
    }
}
