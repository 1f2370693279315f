/*
 * Binds each PatientAdherenceLog in the list to a journal row showing the day, the treatment name,
 * a yes/no switch for whether it was taken and, when it was not, a spinner of missed-treatment
 * reasons. getView inflates a row, caches its views in a holder and fills them from the log. It
 * then installs listeners that write user changes straight back into that same log object, so the
 * list itself holds the edited state. getItemViewType and getViewTypeCount keep rows from being
 * recycled.
 */
package com.telvovel.ms.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvanor.sdk.models.MissingTreatmentReason;
import com.fenvanor.sdk.models.PatientAdherenceLog;
import com.telvovel.ms.R;
import com.telvovel.ms.view.AnyPresenceSpinner;
import com.telvovel.ms.view.MissingTreatmentReasonSpinner;
import com.telvovel.ms.view.YesNoSwitch;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TreatmentTakenAdapter extends AnyPresenceAdapter<PatientAdherenceLog> {

    private static final String TAG = TreatmentTakenAdapter.class.getSimpleName();
    private static final int textViewResourceId = R.layout.list_item_journal_adherence_log;
    /**
     * Pattern used both to show the date and to parse it back in getView, so changing it changes
     * the shown text and the date written back to the log.
     */
    private static final SimpleDateFormat df = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());
    private static final SimpleDateFormat LOG_ON_DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());



    /**
     * Caches the row's child views in the row's tag so findViewById runs only when a row is
     * inflated.
     */
    private static class TreatmentTakenViewHolder {
        TextView journalDate;
        TextView medicationTitle;
        YesNoSwitch tookMed;
        LinearLayout reasonLinearLayout;
        MissingTreatmentReasonSpinner medicationReasons;
    }

    /**
     * Constructor: Initializes this adapter with data and sets its layout resource to
     * {@link #textViewResourceId}
     */
    public TreatmentTakenAdapter(Context context, List<PatientAdherenceLog> values) {
        super(context, textViewResourceId, values);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TreatmentTakenViewHolder holder;
        // A null convertView means a new row is inflated; otherwise the holder stored with setTag
        // is reused.
        if (convertView == null) {
            convertView = View.inflate(getContext(), textViewResourceId, null);
            holder = new TreatmentTakenViewHolder();
            holder.journalDate = (TextView) convertView.findViewById(R.id.journal_adherence_date);
            holder.medicationTitle = (TextView) convertView
                    .findViewById(R.id.edit_journal_adherence_treatment_name);
            holder.tookMed = (YesNoSwitch) convertView.findViewById(R.id.edit_journal_adherence_took_med);
            holder.reasonLinearLayout = (LinearLayout) convertView
                    .findViewById(R.id.edit_journal_adherence_reason_layout);
            holder.medicationReasons = (MissingTreatmentReasonSpinner) convertView
                    .findViewById(R.id.missing_treatment_reason_spinner_treatment_taken);
            convertView.setTag(holder);
        }
        else {
            holder = (TreatmentTakenViewHolder) convertView.getTag();
        }

        final PatientAdherenceLog adherenceLog = getItem(position);
        if (adherenceLog != null) {

            // Medication entries show the drug name, and any other treatment type shows the type
            // name; the comparison ignores case.
            if (adherenceLog.getTreatmentTypeDenormalized().equalsIgnoreCase("Medication")) {
                holder.medicationTitle.setText(capitalizeFirstLetter(adherenceLog.getMedicationDenormalized()));
            }
            else {
                holder.medicationTitle.setText(capitalizeFirstLetter(adherenceLog.getTreatmentTypeDenormalized()));
            }


            // Cleared before setChecked so that filling the row does not fire an old listener and
            // change the missed count or reason as if the user had toggled.
            holder.tookMed.setOnCheckedChangeListener(null);
            if (adherenceLog.getTookMedication()) {
                holder.tookMed.setChecked(true);
                // INVISIBLE rather than GONE keeps the row the same height whether or not the
                // reason area is shown.
                holder.reasonLinearLayout.setVisibility(View.INVISIBLE);
            }
            else {
                holder.tookMed.setChecked(false);
                holder.reasonLinearLayout.setVisibility(View.VISIBLE);
                // With no stored reason id the spinner keeps whatever it shows; its change
                // listener is cleared first so setItem does not write back into the log.
                if (adherenceLog.getMissingTreatmentReasonId() != null) {
                    holder.medicationReasons.setOnChangeListener(null);
                    holder.medicationReasons.setItem(adherenceLog.getMissingTreatmentReasonId()
                            .toString());
                }
            }

            final TreatmentTakenViewHolder viewHolder = holder;
            holder.tookMed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                    // Marking the treatment taken clears the reason and lowers the missed count by
                    // one, never below zero: 2 becomes 1, and 0 stays 0.
                    if (isChecked) {
                        viewHolder.reasonLinearLayout.setVisibility(View.INVISIBLE);
                        adherenceLog.setMissingTreatmentReasonDenormalized(null);
                        adherenceLog.setMissingTreatmentReasonId(null);
                        int timesMissed = adherenceLog.getTimesMissedPerDay();
                        if (timesMissed > 0)
                            adherenceLog.setTimesMissedPerDay(timesMissed - 1);
                        else
                            adherenceLog.setTimesMissedPerDay(0);
                    }
                    else {
                        // Marking it not taken copies the spinner's current reason into the log,
                        // falls back to id 0 with the name "Forgot" when the spinner has nothing
                        // named, and adds one to the missed count.
                        viewHolder.reasonLinearLayout.setVisibility(View.VISIBLE);
                        MissingTreatmentReason item = viewHolder.medicationReasons.getItem();
                        if (item != null && item.getName() != null) {
                            adherenceLog.setMissingTreatmentReasonId(item.getId());
                            adherenceLog.setMissingTreatmentReasonDenormalized(item.getName());
                        }
                        else {
                            adherenceLog.setMissingTreatmentReasonId(0);
                            adherenceLog.setMissingTreatmentReasonDenormalized("Forgot");
                        }
                        int timesMissed = adherenceLog.getTimesMissedPerDay();
                        adherenceLog.setTimesMissedPerDay(timesMissed + 1);
                    }
                    // The taken flag is written after the reason and count have been updated.
                    adherenceLog.setTookMedication(isChecked);
                }});

            holder.medicationReasons.setOnChangeListener(new AnyPresenceSpinner.OnChangeListener<MissingTreatmentReason>() {
                @Override
                public void onChange(MissingTreatmentReason item) {
                    // Each field is copied only when the selected item has it, so a null name or
                    // id leaves the earlier value in the log.
                    if(item != null){
                        if (item.getName() != null) {
                            adherenceLog.setMissingTreatmentReasonDenormalized(item.getName());
                        }
                        if (item.getId() != null) {
                            adherenceLog.setMissingTreatmentReasonId(item.getId().intValue());
                        }
                    }
                }
            });

            // Formats logOn as the full month name, a two-digit day and a four-digit year.
            if (adherenceLog.getLogOn() != null) {
                if (df != null && holder.journalDate != null) {
                    holder.journalDate.setText(df.format(adherenceLog.getLogOn()));
                }
            }

            // The shown text is parsed back with the same pattern and stored as logOn, which keeps
            // only the calendar day at midnight in the default time zone; a parse failure is
            // logged and leaves logOn unchanged.
            if (holder.journalDate.getText() != null && !holder.journalDate.getText().toString().isEmpty()) {
                String dateString = holder.journalDate.getText().toString();
                Date date = null;
                try {
                    date = df.parse(dateString);
                } catch (ParseException e) {
                    Log.e(TAG, "failed to create date", e);
                }
                if (date != null) {
                    adherenceLog.setLogOn(date);
                }
            }
        }
        return convertView;
    }

    /**
     * Upper-cases only the first character and returns an empty string for null or empty input, so
     * a missing name shows as a blank title.
     */
    public String capitalizeFirstLetter(final String original) {
        if (original != null && !original.isEmpty())
            return original.substring(0, 1).toUpperCase() + original.substring(1);
        else
            return "";
    }

    /**
     * Negative positions map to type 0; other rows are never recycled, so getView always inflates
     * a fresh row.
     */
    @Override
    public int getItemViewType(int position) {
        int returnType;
        if (position < 0) {
            returnType = 0;
        }
        else {
            returnType = IGNORE_ITEM_VIEW_TYPE;
        }
        return returnType;
    }

    /**
     * Rows use IGNORE_ITEM_VIEW_TYPE, so this only needs to be at least one.
     */
    @Override
    public int getViewTypeCount() {
        // Returns the item count when the list is not empty, for example 5 types for 5 items, and
        // the parent's count otherwise.
        int res = super.getViewTypeCount();
        if (getCount() > 0) {
            res = getCount();
        }
        return res;
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        return count;
    }
}
