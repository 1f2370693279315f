// Stand-in for the multistatetogglebutton library (ToggleButton): the base of the toggle group,
// holding the listener that hears which position the user picked.
package org.honorato.multistatetogglebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class ToggleButton extends LinearLayout {
    protected OnValueChangedListener listener;

    public ToggleButton(Context context) {
        super(context);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener hears user picks only, not values set from code.
     */
    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    public interface OnValueChangedListener {
        /**
         * @param value the position the user picked
         */
        void onValueChanged(int value);
    }
}
