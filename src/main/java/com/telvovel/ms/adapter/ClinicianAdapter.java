/*
 * Lists a patient's clinicians with their denormalized name, a sync or no-sync icon chosen by
 * getCanClinicianRead, and a delete button. getView reuses recycled rows through a view holder
 * kept in the row's tag, and each bind points the delete button at the current clinician. delete
 * sends the server request through deleteObject and, only on a 204 reply, removes the clinician
 * with the ArrayAdapter's own remove and refreshes. Delete mode, inherited from the base adapter,
 * only switches the button between visible and gone.
 */
package com.telvovel.ms.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvanor.sdk.models.PatientClinician;
import com.telvovel.ms.R;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClinicianAdapter extends AnyPresenceAdapter<PatientClinician> {
    private static final String TAG = ClinicianAdapter.class.getSimpleName();
    private static final int textViewResourceId = R.layout.list_item_clinician;

    public ClinicianAdapter(Context context, List<PatientClinician> clinicians) {
        super(context, textViewResourceId, clinicians);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        CliniciansViewHolder holder;
        // The view lookups run only when a row is first inflated; a recycled row brings its holder
        // back through its tag.
        if (v == null) {
            v = View.inflate(getContext(), R.layout.list_item_clinician, null);
            holder = new CliniciansViewHolder();
            holder.title = (TextView) v.findViewById(R.id.title);
            holder.status = (ImageView) v.findViewById(R.id.status);
            holder.delete = (Button) v.findViewById(R.id.list_item_clinician_delete_btn);
            v.setTag(holder);
        } else {
            holder = (CliniciansViewHolder) v.getTag();
        }

        // Reads from the list passed to the constructor, which the ArrayAdapter keeps as its
        // backing list.
        final PatientClinician clinician = getItem(position);
        if (clinician != null) {
            holder.title.setText(clinician.getClinicianNameDenormalized());

            if (clinician.getCanClinicianRead()) {
                holder.status.setImageResource(R.drawable.image_sync);
            } else {
                holder.status.setImageResource(R.drawable.image_no_sync);
            }

            // The listener is replaced on each bind because a recycled row would otherwise still
            // delete the clinician it showed before.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delete(clinician);
                }
            });

            if (getDeleteMode()) {
                holder.delete.setVisibility(View.VISIBLE);
            } else {
                holder.delete.setVisibility(View.GONE);
            }
        }

        return v;
    }

    /**
     * Sends the server delete for the item; the callback decides whether the local list changes.
     */
    private void deleteObject(PatientClinician item, Callback<Void> callback) {
        item.delete(callback);
    }

    protected void delete(final PatientClinician item) {
        Callback<Void> callback = new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Only a 204 reply removes the row; a 200 or any other code keeps the clinician
                // and logs the error body.
                if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                    // Removes through the ArrayAdapter so the backing list loses the clinician and
                    // the row goes away on refresh.
                    ClinicianAdapter.this.remove(item);
                    ClinicianAdapter.this.notifyDataSetChanged();
                } else {
                    Log.e(TAG, "Failed to delete Clinician Code Request " + response.errorBody());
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
        // All three branches return 0, so every row has view type 0.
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
        // Reports one view type per clinician when the list is not empty, and the base count
        // otherwise.
        if (getCount() > 0) {
            return getCount();
        }
        return super.getViewTypeCount();
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    /**
     * Caches the three views of a row so rebinding a recycled row needs no further lookups.
     */
    private static class CliniciansViewHolder {
        TextView title;
        ImageView status;
        Button delete;
    }

}
