/*
 * Lists clinician code requests with the requester's full name and, in delete mode, a button that
 * deletes the request on the server. getView reuses rows through a view holder stored in the row's
 * tag, sets the title from the first and last name, and wires the delete button only while delete
 * mode is on. delete sends the request through deleteObject and, when the server answers 204 or
 * 200, removes the entry through the ArrayAdapter and refreshes the list. Any other reply or a
 * network failure leaves the list unchanged and is only logged.
 */
package com.telvovel.ms.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fenvanor.sdk.models.ClinicianCodeRequest;
import com.telvovel.ms.R;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClinicianCodeRequestAdapter extends AnyPresenceAdapter<ClinicianCodeRequest> {
    private static final String TAG = ClinicianCodeRequestAdapter.class.getSimpleName();
    private static final int textViewResourceId = R.layout.list_item_clinician_code;

    public ClinicianCodeRequestAdapter(Context context, List<ClinicianCodeRequest> clinicianCode) {
        super(context, textViewResourceId, clinicianCode);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ClinicianCodeRequestAdapterViewHolder holder;
        // Views are looked up only for a newly inflated row; recycled rows return their holder
        // from the tag.
        if (v == null) {
            v = View.inflate(getContext(), R.layout.list_item_clinician_code, null);
            holder = new ClinicianCodeRequestAdapterViewHolder();
            holder.title = (TextView) v.findViewById(R.id.list_item_clinician_code_title);
            holder.delete = (Button) v.findViewById(R.id.list_item_clinician_code_delete_btn);
            v.setTag(holder);
        } else {
            holder = (ClinicianCodeRequestAdapterViewHolder) v.getTag();
        }

        // Comes from the list given to the constructor, which the ArrayAdapter uses as its backing
        // list.
        final ClinicianCodeRequest clinicianCodeRequest = getItem(position);
        if (clinicianCodeRequest != null) {
            // The title is set only when both names are non-empty, for example "A" and "B" give "A
            // B". Otherwise the title is cleared.
            if (clinicianCodeRequest.getFirstName() != null && !clinicianCodeRequest.getFirstName().isEmpty() &&
                    clinicianCodeRequest.getLastName() != null && !clinicianCodeRequest.getLastName().isEmpty()) {
                String name = clinicianCodeRequest.getFirstName() + " " + clinicianCodeRequest.getLastName();
                holder.title.setText(name);
            } else {
                holder.title.setText("");
            }

            // When delete mode is on, the listener is set again on each bind, so a tap on a
            // recycled row deletes the request now shown; when off, the button is hidden and its
            // old listener stays unreachable.
            if (getDeleteMode()) {
                holder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delete(clinicianCodeRequest);
                    }
                });
                holder.delete.setVisibility(View.VISIBLE);
            } else {
                holder.delete.setVisibility(View.GONE);
            }
        }

        return v;
    }

    /**
     * Sends the server delete for one request; only the callback changes the local list.
     */
    private void deleteObject(ClinicianCodeRequest item, Callback<Void> callback) {
        item.delete(callback);
    }

    protected void delete(final ClinicianCodeRequest item) {
        Callback<Void> callback = new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Both 204 and 200 count as success here, so either reply removes the row.
                if (response.code() == HttpURLConnection.HTTP_NO_CONTENT ||
                        response.code() == HttpURLConnection.HTTP_OK) {
                    // Removing through the ArrayAdapter drops the entry from its backing list
                    // before the refresh redraws the rows.
                    ClinicianCodeRequestAdapter.this.remove(item);
                    ClinicianCodeRequestAdapter.this.notifyDataSetChanged();
                } else {
                    // The error body is appended right after the message text with no separator.
                    Log.e(TAG, "Failed to delete Clinician Code Request" + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.e(TAG, "Failed to delete Clinician Code Request", t);
            }
        };
        deleteObject(item, callback);
    }

    @Override
    public int getItemViewType(int position) {
        // Every branch returns 0, so all rows share one view type.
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
        // For example, two requests give two view types; an empty list uses the base count.
        if (getCount() > 0) {
            return getCount();
        }
        return super.getViewTypeCount();
    }

    @Override
    public int getCount() {
        // Defers to the ArrayAdapter's count of its backing list.
        return super.getCount();
    }

    /**
     * Keeps the title and delete button of a row so rebinding skips the view lookups.
     */
    private static class ClinicianCodeRequestAdapterViewHolder {
        TextView title;
        Button delete;
    }

}
