/*
 * Collects dialog settings through chained setters and turns them into a HeightPickerDialog in
 * build, which first checks the context and the feet range. Defaults are a shown title, feet 1 to
 * 9, height 0 and no theme.
 */
package com.drabelix.spinnerheightpicker;

import android.content.Context;

public class HeightPickerDialogBuilder {
    private Context context;
    private int defaultHeight;
    private boolean isTitleShown = true;
    /**
     * -1 marks an unset theme; build passes 0 in its place.
     */
    private int theme = -1;
    private int spinnerTheme = -1;
    private HeightPickerDialog.OnHeightSetListener callback;
    /**
     * These defaults match the picker's own 1-to-9 feet range.
     */
    private int minFeet = 1;
    private int maxFeet = 9;

    /**
     * Instantiate the Builder.
     *
     * @param context the context, may NOT be null
     */
    public HeightPickerDialogBuilder(Context context) {
        this.context = context;
    }

    public HeightPickerDialogBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public HeightPickerDialogBuilder setCallback(HeightPickerDialog.OnHeightSetListener callback) {
        this.callback = callback;
        return this;
    }


    public HeightPickerDialogBuilder setDialogTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public HeightPickerDialogBuilder setSpinnerTheme(int theme) {
        this.spinnerTheme = theme;
        return this;
    }

    public HeightPickerDialogBuilder setDefaultHeight(int defaultHeight) {
        this.defaultHeight = defaultHeight;
        return this;
    }


    public HeightPickerDialogBuilder setMinFeet(int minFeet) {
        this.minFeet = minFeet;
        return this;
    }

    public HeightPickerDialogBuilder setMaxFeet(int maxFeet) {
        this.maxFeet = maxFeet;
        return this;
    }

    public HeightPickerDialogBuilder showTitle(boolean showTitle) {
        this.isTitleShown = showTitle;
        return this;
    }


    /**
     * Rejects a null context and any range where maxFeet is not above minFeet, so equal values
     * such as 5 and 5 also throw. defaultHeight is passed through as total inches, e.g. 67 for 5
     * ft 7 in.
     */
    public HeightPickerDialog build() {
        if (context == null)
            throw new IllegalArgumentException("Context must not be null");
        if (maxFeet <= minFeet)
            throw new IllegalArgumentException("Max date is not after Min date");

        return new HeightPickerDialog(context, theme == -1 ? 0 : theme,
                spinnerTheme == -1 ? 0 : spinnerTheme, callback,
                defaultHeight, minFeet, maxFeet, isTitleShown);
    }
}
