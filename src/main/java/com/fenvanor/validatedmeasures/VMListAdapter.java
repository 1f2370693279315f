/*
 * Binds a list of VmListResult rows into list_view_vm_results views for a ListView-style
 * ArrayAdapter, using holder methods modelled on RecyclerView. getView inflates a row through
 * onCreateViewHolder on first use and caches the holder in the view's tag. onBindViewHolder then
 * sets the date, the completion icon, and either the score or a completion-status image, and wires
 * a click that opens VMResultActivity for that result. isDisplayingScore is fixed per adapter, so
 * each branch never has to undo the other's visibility changes.
 */
package com.fenvanor.validatedmeasures;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvanor.validatedmeasures.models.VmListResult;

import java.util.List;

public class VMListAdapter extends ArrayAdapter {


    /**
     * This is the same list passed to the superclass, and getCount, getItemCount and
     * getContentItemsTotal all read its size directly.
     */
    private final List<VmListResult> items;
    private static final int textViewResourceId = R.layout.list_view_vm_results;
    /**
     * Captured when the first row is inflated; the click listeners use it to start
     * VMResultActivity.
     */
    private Context mContext;
    private String mCode;
    private int mPatientId;
    private boolean isDisplayingScore;

    public VMListAdapter(Context context, List<VmListResult> vmListResults, boolean isDisplayingScore, int patientId, String code) {

        super(context, textViewResourceId, vmListResults);
        this.items = vmListResults;
        this.isDisplayingScore = isDisplayingScore;
        this.mPatientId = patientId;
        this.mCode = code;
    }

    public VmResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_view_vm_results, null);
        return new VmResultHolder(v);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VmResultHolder holder;
        // A recycled view already carries its holder in the tag, so lookups happen only once per
        // inflated row.
        if (convertView == null) {
            holder = onCreateViewHolder(parent, 0);
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            holder = (VmResultHolder) convertView.getTag();
        }
        onBindViewHolder(holder, position);
        return convertView;
    }

    public void onBindViewHolder(VmResultHolder holder,
                                 int position) {

        final VmListResult mListitem = items.get(position);
        // A null entry skips binding altogether.
        if (mListitem != null) {
            holder.linearLayout.setOnClickListener(v -> {
                Intent i = new Intent(mContext, VMResultActivity.class);
                i.putExtra("pid", mPatientId);
                i.putExtra("code", mCode);
                i.putExtra("VM_LIST_HIDE_SCORE", mListitem.getScore());
                i.putExtra("VM_LIST_RESULT_ID", mListitem.getResultId());
                // False tells VMResultActivity it is opening an existing result, unlike the
                // activity's add flow, which sends true.
                i.putExtra("IS_CREATING_NEW_VM", false);
                mContext.startActivity(i);
            });

            if (mListitem.getCreated() != null) {
                holder.date.setText(mListitem.getDisplayDate());
            } else {
                holder.date.setText("");
            }

            // Any nonzero completed value counts as complete; otherwise the image is cleared so a
            // recycled row does not keep an old icon.
            if (mListitem.getCompleted() != 0) {

                holder.completeImg.setImageResource(R.mipmap.ic_vm_complete);
            } else {
                holder.completeImg.setImageDrawable(null);
            }
            if (isDisplayingScore) {
                // Negative scores clear the score text.
                if (mListitem.getScore() >= 0) {
                    holder.score.setText(String.valueOf(mListitem.getScore()));
                } else {
                    holder.score.setText("");
                }
            } else {
                // INVISIBLE rather than GONE keeps the score column's space in the row while the
                // status image is shown in its place.
                holder.scoreLinearLayout.setVisibility(View.INVISIBLE);
                holder.completionStatusTxt.setVisibility(View.VISIBLE);
                if (mListitem.getCompleted() != 0) {
                    holder.completionStatusTxt.setImageResource(R.drawable.vm_complete);
                } else {
                    holder.completionStatusTxt.setImageResource(R.drawable.vm_incomplete);
                }
            }
            // adjust background color of list item
            if (position % 2 == 0) {

                holder.linearLayout.setBackgroundColor(Color.WHITE);

            } else {
                holder.linearLayout.setBackgroundColor(Color.GRAY);
            }
        }

    }

    public int getItemCount() {
        return items.size();
    }


    /**
     * Returns the total number of items in the data set
     *
     * @return the total number of items in this adapter.
     */
    public int getContentItemsTotal() {
        return items.size();
    }

    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final VmListResult vmListItem = items.get(position);

    }

    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return null;
    }


    /* Holder */
    class VmResultHolder extends RecyclerView.ViewHolder {

        LinearLayout linearLayout;
        ImageView completeImg;
        TextView date;
        TextView score;
        LinearLayout scoreLinearLayout;
        ImageView completionStatusTxt;

        /**
         * Each row's child views are looked up once here, then reused on every rebind of that row.
         */
        public VmResultHolder(View itemView) {
            super(itemView);

            linearLayout = itemView.findViewById(R.id.vm_result_layout);
            completeImg = itemView.findViewById(R.id.vm_completion);
            date = itemView.findViewById(R.id.date_view);
            scoreLinearLayout = itemView.findViewById(R.id.vm_score_linear_layout);
            score = itemView.findViewById(R.id.score_value_text);
            completionStatusTxt = itemView.findViewById(R.id.vm_status_completion);

        }
    }
}
