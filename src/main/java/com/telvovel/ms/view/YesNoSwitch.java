package com.telvovel.ms.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * This is a simple switch with a hard-coded Off text of "NO" and a hard-coded On text of "YES"
 */
public class YesNoSwitch extends Switch {

    public YesNoSwitch(Context context) {
        super(context);
        setUp();
    }

    public YesNoSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public YesNoSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setUp();
    }

    private void setUp() {
        setTextOff("NO");
        setTextOn("YES");
    }
}
