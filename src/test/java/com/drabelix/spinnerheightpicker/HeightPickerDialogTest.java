/*
 * Checks the height picker dialog. It builds the dialog with a default of 67 and a callback, shows
 * it, turns the feet and inches pickers, and presses OK. The callback must then receive 4 feet and
 * 10 inches.
 */
package com.drabelix.spinnerheightpicker;

import static com.telvovel.ms.Screens.turn;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeightPickerDialogTest {

    @Test
    public void turningThePickersSetsTheChosenHeight() {
        // The lambda can't assign a local int, so it writes the feet and inches into this array,
        // which the assertions read afterwards.
        int[] chosen = new int[2];
        HeightPickerDialog dialog = new HeightPickerDialogBuilder(RuntimeEnvironment.getApplication())
                .setDefaultHeight(67)
                .setCallback((view, feet, inches) -> { chosen[0] = feet; chosen[1] = inches; })
                .build();
        dialog.show();

        NumberPicker feet = dialog.findViewById(R.id.feet_picker);
        NumberPicker inches = dialog.findViewById(R.id.inches_picker);
        turn(feet, 6);   // the feet labels descend from 9: position 6 shows 4
        turn(inches, 1); // the inches labels descend from 11: position 1 shows 10
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so that any work posted by the button click, including the
        // callback, has run before the assertions read the array.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, chosen[0]);
        assertEquals(10, chosen[1]);
    }
}
