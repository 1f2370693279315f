package com.drabelix.spinnerheightpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Dialog around a HeightPicker whose title follows the current height and which reports feet and
 * inches when OK is pressed.
 */
public class HeightPickerDialog extends AlertDialog implements DialogInterface.OnClickListener,
		OnHeightChangedListener {

	private static final String FEET = "feet";
	private static final String INCHES = "inches";

	private final HeightPicker   mHeightPicker;
	private final OnHeightSetListener mCallBack;
	private final String mTitle;
	private boolean mIsTitleShown = true;

	/**
	 * The callback interface used to indicate the user is done choosing the
	 * height (they clicked on the OK button).
	 */
	public interface OnHeightSetListener {

		/**
		 * @param view
		 *            The view associated with this listener.
		 * @param feet
		 *            The selected feet.
		 * @param inches
		 *            The selected inches.
		 */
		void onHeightSet(HeightPicker view, int feet, int inches);
	}

	/**
	 * @param context
	 *            The context the dialog is to run in.
	 * @param themeResId
	 * 			  The dialog theme
	 * @param spinnerThemeResId
	 * 			  The theme used for the feet and inches spinners.
	 * @param callBack
	 *            How the parent is notified that the height is set.
	 * @param height
	 *            The current height in inches
	 * @param minFeet
	 *            The minimum feet to display in the dialog.
	 * @param maxFeet
	 *            The maximum feet to display in the dialog.
	 * @param titleShown
	 *            Whether the title is shown
	 */
	HeightPickerDialog(Context context, int themeResId,
                       int spinnerThemeResId, OnHeightSetListener callBack,
					   int height, int minFeet, int maxFeet,
                       boolean titleShown) {
        super(context, themeResId);
        mCallBack = callBack;
        mTitle = Utils.formatHeight(height);
        mIsTitleShown = titleShown;
		if (mIsTitleShown) {
			this.setTitle(Utils.formatHeight(height));
		}
		setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), this);
		// A null listener means Cancel only dismisses the dialog.
		setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel),
		        (OnClickListener) null);
		final LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View view = inflater.inflate(R.layout.height_picker_dialog_container, null);
		setView(view);
		// The inflated root must be a ViewGroup because the picker adds itself to it.
		mHeightPicker =  new HeightPicker((ViewGroup) view, spinnerThemeResId);
		// The range is set before init so the starting height is mapped against the final range.
		mHeightPicker.setMinFeet(minFeet);
		mHeightPicker.setMaxFeet(maxFeet);
        Log.d("heightPickerDialog","initing with: " + height);
        // Splits total inches, e.g. 67 becomes 5 ft 7 in.
        mHeightPicker.init(height/12, height%12, this);

	}



    @Override
    public void onClick(DialogInterface dialogInterface, int button) {
        if (mCallBack != null) {
            // Clearing focus lets a value being typed into a spinner be committed before the
            // height is read.
            mHeightPicker.clearFocus();
            mCallBack.onHeightSet(mHeightPicker, (mHeightPicker.getCurrentHeight()/12), (mHeightPicker.getCurrentHeight()%12));
        }
    }
    @Override
    public void onHeightChanged(HeightPicker view, int feet, int inches) {
        Log.d("HEIGHTDATEPICKER","onHeightchanged: " + feet + " " + inches);
		// Rebuilds the title from the new feet and inches on every change when the title is shown.
		if (mIsTitleShown) {
			this.setTitle(Utils.formatHeight(Utils.getHeightInInches(feet,inches)));
		}
    }


    @Override
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        return state;
    }
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

}
