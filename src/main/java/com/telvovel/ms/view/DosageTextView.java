/*
 * A tappable text view that holds a dosage, made of an amount and a unit record. Tapping opens a
 * dialog with an amount field and a DosageUnitSpinner, filled in from the current dosage. OK
 * builds a new Dosage and passes it to setDosage, which updates the text and notifies the
 * listener. A state save keeps only the amount and the unit's id. Restoring looks the unit up
 * again by id through the web service and calls setDosage when the reply arrives, so the restored
 * value appears after a delay.
 */
package com.telvovel.ms.view;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenvanor.sdk.models.DosageUom;
import com.telvovel.ms.R;
import com.telvovel.ms.activity.AnyPresenceActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DosageTextView extends AppCompatTextView {

    /**
     * Receives every value passed to setDosage(Dosage), including null and values set during a
     * restore.
     */
    public static interface OnChangeListener {

        public void onChange(Dosage dosage);

    }

    /**
     * The current value. It is null until set, and null shows as empty text.
     */
    private Dosage dosage;

    private OnChangeListener onChangeListener;

    public DosageTextView(Context context) {
        super(context);
        setUp();
    }

    public DosageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public DosageTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setUp();
    }

    private void setUp() {
        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // A new dialog layout is inflated on every tap, with no parent, because the dialog
                // hosts it.
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View inflatedView = inflater.inflate(R.layout.view_dosage_dialog, null);

                final EditText amount = inflatedView.findViewById(R.id.amount);
                final DosageUnitSpinner units = inflatedView.findViewById(R.id.units);

                // With no dosage yet, both fields keep the layout's defaults.
                if(dosage != null) {
                    amount.setText(Float.toString(dosage.amount));
                    units.setItem(dosage.uom);
                }

                new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme)
                        .setView(inflatedView)
                        .setPositiveButton(R.string.option_ok, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {
                                try {
                                    // An empty field counts as zero, so "" becomes 0.0 instead of
                                    // failing. Text such as "1.2.3" throws NumberFormatException,
                                    // which is only logged, and the dosage stays as it was.
                                    setDosage(new Dosage(Float.valueOf(amount.getText().toString().isEmpty() ? "0" : amount.getText().toString()), units.getItem()));
                                } catch (NumberFormatException e) {
                                    Log.e(TAG, "invalid dosage amount", e);
                                }

                                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                                // toggleSoftInput flips the keyboard state, which closes the
                                // keyboard that the amount field opened.
                                if (imm.isActive()) {
                                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                                }
                            }

                        }).setNegativeButton(R.string.option_cancel, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {
                                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                                if (imm.isActive()) {
                                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                                }
                            }

                        }).show();
            }

        });
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);

        // With no dosage, the saved amount stays 0 and the id stays null, and setDosage(float,
        // String) then skips the restore.
        if (this.dosage != null) {
            ss.amount = this.dosage.amount;
            // Only the unit's id is saved, because the unit record itself is not written to the
            // parcel.
            ss.id = String.valueOf(this.dosage.uom.getId());
        }

        return ss;
    }

    /**
     * Restore this view's temporary state from the given parcelable.
     *
     * @param state Parcelable object containing the saved state
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        // This starts a network lookup, so the dosage and its text are set only when the reply
        // arrives.
        setDosage(ss.amount, ss.id);
    }

    /**
     * Looks up the unit by id with an exact_match query at offset 0 and count 1, then sets the
     * dosage using the first result. A null id returns at once with no request. Only codes 200 and
     * 201 are handled: an empty or null body is logged, and every other code is ignored.
     */
    public void setDosage(final float amount, final String uomId) {
        if (uomId == null) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("query[id]", uomId);

        AnyPresenceActivity.webService.getDosageUoms("exact_match", 0, 1, params).enqueue(new Callback<List<DosageUom>>() {

            @Override
            public void onResponse(Call<List<DosageUom>> call, Response<List<DosageUom>> response) {
                switch (response.code()) {

                    case 200: // success
                    case 201: // created
                        List<DosageUom> uoms = response.body();
                        if (uoms != null && uoms.size() >= 1) {
                            setDosage(new Dosage(amount, uoms.get(0)));
                        } else {
                            Log.e(TAG, "failed to get dosage uom by id");
                        }

                        break;

                }
            }

            @Override
            public void onFailure(Call<List<DosageUom>> call, Throwable t) {
                Log.e(TAG, "failed to get dosage uom by id", t);
            }

        });
    }

    public Dosage getDosage() {
        return dosage;
    }

    /**
     * The text is the amount, a space, then the unit name; for example, amount 2.5 with a unit
     * named "mg" shows "2.5 mg". A non-null dosage must carry a non-null unit.
     */
    public void setDosage(Dosage dosage) {
        this.dosage = dosage;
        setText(dosage == null ? "" : dosage.amount + " " + dosage.uom.getName());

        if (onChangeListener != null) {
            onChangeListener.onChange(dosage);
        }
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    /**
     * Parcel form of the dosage: the superclass state, then the amount and the unit id.
     */
    static class SavedState extends BaseSavedState {

        float amount;

        String id;

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Fields must be read in the order writeToParcel wrote them: the float first, then the
         * string.
         */
        private SavedState(Parcel in) {
            super(in);

            this.amount = in.readFloat();
            this.id = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeFloat(this.amount);
            out.writeString(this.id);
        }

        /**
         * Parcelable requires this creator so the framework can rebuild SavedState from a parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

    }

    /**
     * A pair of amount and unit. Its constructors are package-private, so only code in this
     * package can create one.
     */
    public static class Dosage {

        private float amount;
        private DosageUom uom;

        Dosage() {}

        Dosage(float amount, DosageUom uom) {
            this.amount = amount;
            this.uom = uom;
        }

        public float getAmount() {
            return amount;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }

        public DosageUom getUnits() {
            return uom;
        }

        public void setUnits(DosageUom uom) {
            this.uom = uom;
        }
    }

}
