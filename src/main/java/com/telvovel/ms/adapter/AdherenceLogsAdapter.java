/*
 * Shows a patient's adherence logs as list rows and, in delete mode, lets a row archive and delete
 * its log on the server. getView inflates a fresh row for each position, fills in a title, a
 * thumbs icon and a formatted date, and wires the row's delete button to delete. delete marks the
 * log archived, sends the delete request, and on a 200 or 201 reply removes the log from the item
 * list and refreshes the list. The item list is the same object passed to the base adapter, so
 * getCount and the base class see each removal.
 */
package com.telvovel.ms.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fenvanor.sdk.models.PatientAdherenceLog;
import com.telvovel.ms.R;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdherenceLogsAdapter extends AnyPresenceAdapter<PatientAdherenceLog> {
    private final static String TAG = AdherenceLogsAdapter.class.getSimpleName();
    private final static int textViewResourceId = R.layout.list_item_adherence;
    private final Context context;
    /**
     * Holds the list given to the constructor; delete removes entries from it directly, and
     * getCount reads its size.
     */
    private final List<PatientAdherenceLog> items;

    public AdherenceLogsAdapter(Context context) {
        // Starts with an empty list; rows appear only after entries are added to this adapter.
        this(context, new ArrayList<PatientAdherenceLog>());
    }

    public AdherenceLogsAdapter(Context context, List<PatientAdherenceLog> values) {
        super(context, textViewResourceId, values);
        this.context = context;
        items = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so no state carries
        // over between rows.
        View v = View.inflate(context, textViewResourceId, null);
        final PatientAdherenceLog log = items.get(position);
        if (log != null) {
            TextView name = (TextView) v.findViewById(R.id.title);
            if (log.getTreatmentTypeDenormalized() != null) {
                name.setText(log.getTreatmentTypeDenormalized());
            }
            // The medication name, when present, overwrites the treatment type set just above, so
            // a log with both shows the medication.
            if (log.getMedicationDenormalized() != null) {
                name.setText(log.getMedicationDenormalized());
            }

            // The thumbs-up or thumbs-down icon goes on the right side of the title and reflects
            // whether the medication was taken.
            if (log.getTookMedication()) {
                name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.thumbs_up, 0);
            } else {
                name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.thumbs_down, 0);
            }

            // Formats the log date as a short month name, two-digit day and four-digit year in the
            // device's default locale.
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            TextView timeStamp = (TextView) v.findViewById(R.id.date);
            timeStamp.setText(sdf.format(log.getLogOn()));
        }

        // The listener captures this row's log, so a tap deletes the log shown in this row and not
        // one from another position.
        if (getDeleteMode()) {
            Button delete = (Button) v.findViewById(R.id.list_item_adherence_delete_btn);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delete(log);
                }
            });
            delete.setVisibility(View.VISIBLE);
        } else {
            Button delete = (Button) v.findViewById(R.id.list_item_adherence_delete_btn);
            delete.setVisibility(View.GONE);
        }

        return v;
    }

    @Override
    protected void delete(final PatientAdherenceLog item) {
        Callback<Void> callback = new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Only 200 and 201 count as success; any other code leaves the log in the list and
                // only logs an error.
                if (response.code() == HttpURLConnection.HTTP_OK || response.code() == HttpURLConnection.HTTP_CREATED) {
                    items.remove(item);
                    AdherenceLogsAdapter.this.notifyDataSetChanged();
                } else {
                    Log.e(TAG, "Failed to delete patient adherence log");
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.e(TAG, "Failed to delete patient adherence log", t);
            }
        };

        // The archived flag is set on the local object before the request and is not reset if the
        // request fails.
        item.setArchived(true);
        item.delete(callback);
    }

    @Override
    public int getItemViewType(int position) {
        // Every branch returns 0, so all rows report the same view type whatever the position.
        if (position < 0) {
            return 0;
        }
        if (position > getCount()) {
            return 0;
        }
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // With three logs this reports three view types; with none it falls back to the base
        // count.
        if (getCount() > 0) {
            return getCount();
        }
        return super.getViewTypeCount();
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
