/*
 * A compound rating control that inflates a layout with a question label, a numeric rating badge,
 * a seek bar and two end labels. It recolors the badge, the bar's track and its thumb to one of
 * eleven colors whenever the progress changes. Each constructor that takes attributes calls
 * loadAttributes before setup, so setup can apply the XML texts and the starting color. The view
 * registers itself as the seek bar's change listener. It updates its own rating text and color
 * first, then passes each callback on to the listeners added through addSeekBarChangeListener.
 * isPositiveColorRight decides which end of the palette value 0 maps to.
 */
package com.telvovel.ms.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telvovel.ms.R;

import java.util.ArrayList;

public class POCSlider  extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

    private static final String TAG = POCSlider.class.getSimpleName();

    /**
     * Raw attribute strings. They stay null when the attribute is absent or the one-argument
     * constructor is used, and setup then keeps the texts from the layout.
     */
    private String negativeAttr = null;
    private String positiveAttr = null;
    private String questionAttr = null;

    private TextView negativeTxt;
    private TextView positiveTxt;
    private TextView rating;
    private TextView question;
    private SeekBar seek;

    /**
     * Created in setup, which every constructor calls, so it is non-null once construction
     * finishes.
     */
    private ArrayList<SeekBar.OnSeekBarChangeListener> progressListeners;

    /**
     * The default true holds for the one-argument constructor and when the attribute is missing.
     * With true, value 0 maps to slider_0 and 10 to slider_10; false reverses the mapping.
     */
    private boolean isPositiveColorRight = true;

    public POCSlider(Context context) {
        super(context);
        setup();
    }

    public POCSlider(Context context, AttributeSet attrs){
        super(context, attrs);

        loadAttributes(context, attrs);

        setup();
    }

    public POCSlider(Context context, AttributeSet attrs, int styleId) {
        super(context, attrs, styleId);

        loadAttributes(context, attrs);

        setup();
    }

    private void loadAttributes(Context context, AttributeSet attrs) {

        // Default style attribute and resource are both 0, so only the XML attributes and theme
        // supply values.
        final TypedArray typedArray = context
                .getTheme()
                .obtainStyledAttributes(attrs, R.styleable.POCSlider, 0, 0);

        // indices into the POCSlider styleable
        negativeAttr = typedArray.getString(0);
        // These positional indices depend on the entry order of R.styleable.POCSlider, so
        // reordering that declaration silently swaps which text lands where.
        positiveAttr = typedArray.getString(2);
        questionAttr = typedArray.getString(3);

        isPositiveColorRight = typedArray.getBoolean(1, true);

        // Recycling returns the array to the framework, so every read above must happen before
        // this call.
        typedArray.recycle();

    }


    private void setup() {

        //inflate layout
        Context context = getContext();
        LayoutInflater li = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the children are added to this LinearLayout and the returned
        // view is this layout, which the lookups below search.
        View view = li.inflate(R.layout.view_poc_slider, this, true);

        question = (TextView) view.findViewById(R.id.poc_slider_question);
        if(question != null){
            if(questionAttr != null){
                question.setText(questionAttr);
            }
        }

        rating =  (TextView) view.findViewById(R.id.poc_slider_rating);

        //create listener collector

        progressListeners = new ArrayList<>();

        // The badge background must be a GradientDrawable or this cast throws. Its starting color
        // matches value 0 on the chosen palette.
        GradientDrawable bgShape = (GradientDrawable)rating.getBackground();

        if(isPositiveColorRight) {
            bgShape.setColor(ContextCompat.getColor(getContext(), R.color.slider_0));
        }else{
            bgShape.setColor(ContextCompat.getColor(getContext(), R.color.slider_10));
        }

        seek = (SeekBar) view.findViewById(R.id.poc_slider_seek_bar);
        // Arrow keys move the bar one step, for example from 4 to 5.
        seek.setKeyProgressIncrement(1);
        // From here on, every progress change, whether from the user or from code, reaches
        // onProgressChanged.
        seek.setOnSeekBarChangeListener(this);
        // Colors the track and thumb for value 0. It does not change the seek bar's progress or
        // the rating text.
        setProgressColors(seek, 0);

        negativeTxt = (TextView) view.findViewById(R.id.poc_slider_negative);

        if(negativeAttr != null){
            negativeTxt.setText(negativeAttr);
        }

        positiveTxt = (TextView) view.findViewById(R.id.poc_slider_positive);

        if(positiveAttr != null){
            positiveTxt.setText(positiveAttr);
        }

        invalidate();
        requestLayout();
    }

    public void setQuestion(String questionString){

        // A null string is ignored, so passing null cannot clear the text; pass an empty string
        // instead.
        if(question != null && questionString != null){
            question.setText(questionString);
        }
    }

    public void setNegativeText(String negativeString) {

        if(negativeTxt != null && negativeString != null){

            negativeTxt.setText(negativeString);

            invalidate();
            requestLayout();
        }
    }

    public void setPositiveText(String positiveString) {

        if(positiveTxt != null && positiveString != null){

            positiveTxt.setText(positiveString);
            invalidate();
            requestLayout();
        }
    }

    /**
     * Maps a value from 0 to 10 onto one of eleven palette colors and applies it to the badge
     * background, the progress drawable and, on API 16 and up, the thumb. An out-of-range value
     * logs and returns, leaving the previous color in place. For example, value 3 gives slider_3
     * when isPositiveColorRight is true and slider_7 when it is false.
     */
    private void setProgressColors(SeekBar seek, int value) {

        int color;

        if (seek == null) {
            Log.e(TAG, "seek bar is null, failed to create color.");
            return;
        }

        // Mutates the badge's background drawable directly instead of setting a new one.
        GradientDrawable bgShape = (GradientDrawable) rating.getBackground();


        if (isPositiveColorRight) {

            switch (value) {
                case 0:
                    color = ContextCompat.getColor(getContext(), R.color.slider_0);
                    break;
                case 1:
                    color = ContextCompat.getColor(getContext(), R.color.slider_1);
                    break;
                case 2:
                    color = ContextCompat.getColor(getContext(), R.color.slider_2);
                    break;
                case 3:
                    color = ContextCompat.getColor(getContext(), R.color.slider_3);
                    break;
                case 4:
                    color = ContextCompat.getColor(getContext(), R.color.slider_4);
                    break;
                case 5:
                    color = ContextCompat.getColor(getContext(), R.color.slider_5);
                    break;
                case 6:
                    color = ContextCompat.getColor(getContext(), R.color.slider_6);
                    break;
                case 7:
                    color = ContextCompat.getColor(getContext(), R.color.slider_7);
                    break;
                case 8:
                    color = ContextCompat.getColor(getContext(), R.color.slider_8);
                    break;
                case 9:
                    color = ContextCompat.getColor(getContext(), R.color.slider_9);
                    break;
                case 10:
                    color = ContextCompat.getColor(getContext(), R.color.slider_10);
                    break;
                default:
                    Log.e(TAG, "value: " + value + " is not valid, color not create.");
                    return;
            }

        } else{
            // Mirrored mapping: value v uses slider_(10 - v), so 0 gets slider_10 and 10 gets
            // slider_0.
            switch (value) {
                case 0:
                    color = ContextCompat.getColor(getContext(), R.color.slider_10);
                    break;
                case 1:
                    color = ContextCompat.getColor(getContext(), R.color.slider_9);
                    break;
                case 2:
                    color = ContextCompat.getColor(getContext(), R.color.slider_8);
                    break;
                case 3:
                    color = ContextCompat.getColor(getContext(), R.color.slider_7);
                    break;
                case 4:
                    color = ContextCompat.getColor(getContext(), R.color.slider_6);
                    break;
                case 5:
                    color = ContextCompat.getColor(getContext(), R.color.slider_5);
                    break;
                case 6:
                    color = ContextCompat.getColor(getContext(), R.color.slider_4);
                    break;
                case 7:
                    color = ContextCompat.getColor(getContext(), R.color.slider_3);
                    break;
                case 8:
                    color = ContextCompat.getColor(getContext(), R.color.slider_2);
                    break;
                case 9:
                    color = ContextCompat.getColor(getContext(), R.color.slider_1);
                    break;
                case 10:
                    color = ContextCompat.getColor(getContext(), R.color.slider_0);
                    break;
                default:
                    Log.e(TAG, "value: " + value + " is not valid, color not create.");
                    return;
            }
        }


        bgShape.setColor(color);
        // SRC_IN keeps the drawable's shape and alpha and replaces its color.
        seek.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);

        // SeekBar.getThumb exists only from API 16.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            seek.getThumb().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }

    }

    /**
     * Returns -1 only if seek is null; setup assigns seek during construction.
     */
    public int getProgress() {
        if(seek != null){
            return seek.getProgress();
        }
        return -1;
    }

    /**
     * Values outside 0 to 10 are ignored entirely. seek.setProgress calls onProgressChanged only
     * when the value differs from the current one. The explicit text and color updates below cover
     * an equal value, such as setProgress(0) on a new slider.
     */
    public void setProgress(int value) {
        if (value >= 0 && value <= 10) {
            seek.setProgress(value);

            rating.setText(String.valueOf(value));
            setProgressColors(seek, value);
            invalidate();
            requestLayout();
        }
    }

   public boolean isPositiveColorRight () {
       return isPositiveColorRight;
   }

   public void setPositiveColorRight (boolean positiveColorRight) {
       // Only stores the flag; the colors change at the next setProgress or progress change.
       isPositiveColorRight = positiveColorRight;
   }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Runs for programmatic changes too, so the badge always shows the bar's current value.
        rating.setText(String.valueOf(progress));
        setProgressColors(seek, progress);

        // Listeners run in the order they were added, after this view's own update, so they
        // already see the new text and color.
        for (SeekBar.OnSeekBarChangeListener listener : progressListeners) {
           listener.onProgressChanged(seekBar, progress, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

        for (SeekBar.OnSeekBarChangeListener listener : progressListeners) {
            listener.onStartTrackingTouch(seekBar);
        }

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        for (SeekBar.OnSeekBarChangeListener listener : progressListeners) {
            listener.onStopTrackingTouch(seekBar);
        }

    }

    /**
     * A null listener is ignored, but duplicates are allowed. A listener added twice is called
     * twice, and each remove call drops one occurrence.
     */
    public void addSeekBarChangeListener(SeekBar.OnSeekBarChangeListener newListener) {

        if(progressListeners != null && newListener != null) {
            progressListeners.add(newListener);
        }
    }

    public void removeSeekBarChangeListener(SeekBar.OnSeekBarChangeListener newListener) {

        if(progressListeners != null && newListener != null) {
            progressListeners.remove(newListener);
        }

    }

    /**
     * Clears only the external listeners. This view stays registered on the seek bar, so the
     * rating text and color keep updating.
     */
    public void removeAllListeners() {
        if(progressListeners != null)

        progressListeners.clear();
    }

}
