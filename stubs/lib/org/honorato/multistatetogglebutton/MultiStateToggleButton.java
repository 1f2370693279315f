// Stand-in for the multistatetogglebutton library (MultiStateToggleButton): a row of buttons, one
// per element, of which the user picks one (or several with multiple choice on). Elements come
// from setElements or, in a layout, from android:entries (or an app attribute "values" where the
// app declares one).
package org.honorato.multistatetogglebutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MultiStateToggleButton extends ToggleButton {
    private final List<Button> mButtons = new ArrayList<>();
    private final List<Boolean> mStates = new ArrayList<>();
    private boolean mMultipleChoice = false;
    private int mPressedBackgroundResource = 0;
    private int mNotPressedBackgroundResource = 0;
    private float mTextSize = -1;
    private int mColor;

    public MultiStateToggleButton(Context context) {
        super(context);
        init(context, null);
    }

    public MultiStateToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.HORIZONTAL);
        mColor = Color.DKGRAY;
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            mColor = value.data;
        }
        if (attrs == null) {
            return;
        }
        CharSequence[] entries = readTextArray(context, attrs, android.R.attr.entries);
        if (entries == null) {
            int valuesAttr = context.getResources().getIdentifier("values", "attr",
                    context.getPackageName());
            if (valuesAttr != 0) {
                entries = readTextArray(context, attrs, valuesAttr);
            }
        }
        if (entries != null) {
            setElements(entries);
        }
    }

    private static CharSequence[] readTextArray(Context context, AttributeSet attrs, int attr) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {attr});
        try {
            return a.getTextArray(0);
        } finally {
            a.recycle();
        }
    }

    /**
     * One button per text, none picked.
     */
    public void setElements(CharSequence[] texts) {
        removeAllViews();
        mButtons.clear();
        mStates.clear();
        if (texts == null) {
            return;
        }
        for (int i = 0; i < texts.length; i++) {
            final int position = i;
            Button button = new Button(getContext());
            button.setText(texts[i]);
            if (mTextSize > 0) {
                button.setTextSize(mTextSize);
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonClicked(position);
                }
            });
            addView(button, new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            mButtons.add(button);
            mStates.add(false);
            refreshButton(i);
        }
    }

    /**
     * One button per element, showing its toString().
     */
    public void setElements(List<?> texts) {
        if (texts == null) {
            setElements((CharSequence[]) null);
            return;
        }
        CharSequence[] array = new CharSequence[texts.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = String.valueOf(texts.get(i));
        }
        setElements(array);
    }

    private void onButtonClicked(int position) {
        if (mMultipleChoice) {
            mStates.set(position, !mStates.get(position));
            refreshButton(position);
        } else {
            setValue(position);
        }
        if (listener != null) {
            listener.onValueChanged(position);
        }
    }

    /**
     * Picks the button at position alone; a position outside the buttons (like -1) picks none.
     * The listener is not told.
     */
    public void setValue(int position) {
        for (int i = 0; i < mButtons.size(); i++) {
            mStates.set(i, i == position);
            refreshButton(i);
        }
    }

    /**
     * The first picked position, or -1 when none is picked.
     */
    public int getValue() {
        for (int i = 0; i < mStates.size(); i++) {
            if (mStates.get(i)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Sets which buttons are picked; buttons past the end of states are not. The listener is not
     * told.
     */
    public void setStates(boolean[] states) {
        for (int i = 0; i < mButtons.size(); i++) {
            mStates.set(i, states != null && i < states.length && states[i]);
            refreshButton(i);
        }
    }

    public boolean[] getStates() {
        boolean[] states = new boolean[mStates.size()];
        for (int i = 0; i < states.length; i++) {
            states[i] = mStates.get(i);
        }
        return states;
    }

    /**
     * The number of buttons.
     */
    public int getSize() {
        return mButtons.size();
    }

    public void enableMultipleChoice(boolean enable) {
        mMultipleChoice = enable;
    }

    /**
     * Backgrounds of picked and not picked buttons, in place of the theme's accent colour.
     */
    public void setBackgroundResources(int pressed, int notPressed) {
        mPressedBackgroundResource = pressed;
        mNotPressedBackgroundResource = notPressed;
        for (int i = 0; i < mButtons.size(); i++) {
            refreshButton(i);
        }
    }

    /**
     * Text size of the buttons, in sp.
     */
    public void setTextSize(float textSize) {
        mTextSize = textSize;
        for (Button button : mButtons) {
            button.setTextSize(textSize);
        }
    }

    private void refreshButton(int position) {
        Button button = mButtons.get(position);
        boolean picked = mStates.get(position);
        button.setSelected(picked);
        int resource = picked ? mPressedBackgroundResource : mNotPressedBackgroundResource;
        if (resource != 0) {
            button.setBackgroundResource(resource);
        } else {
            button.setBackground(new ColorDrawable(picked ? mColor : Color.WHITE));
        }
        button.setTextColor(picked ? Color.WHITE : mColor);
    }
}
