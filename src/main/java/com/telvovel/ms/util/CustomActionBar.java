package com.telvovel.ms.util;

import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.app.ActionBar;

import com.telvovel.ms.R;

/**
 * Defines the styling and formatting of the app action bar.
 */

public class CustomActionBar {

    /**
     * Defines action bar properties, including enabling the custom view, displaying the home action, and enabling
     * default logo.
     *
     * @param bar
     */
    public static void build (final ActionBar bar) {
        bar.setDisplayHomeAsUpEnabled (true);
        bar.setDisplayShowCustomEnabled (true);
        bar.setLogo (R.drawable.ic_launcher);
        bar.setDisplayUseLogoEnabled (true);
        // The negative literal is an opaque ARGB colour in two's complement: -0xd9c38e equals
        // 0xFF263C72, so alpha is 0xFF.
        bar.setBackgroundDrawable (new ColorDrawable (-0xd9c38e));
    }
}
