package com.telvovel.ms.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.fenvanor.sdk.api.EvergladesObject;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base adapter for lists of EvergladesObject with an optional delete mode. The list passed in is
 * also ArrayAdapter's backing list, and this class removes deleted items from it directly.
 */
public abstract class AnyPresenceAdapter<T extends EvergladesObject> extends ArrayAdapter<T> {
    private final static String TAG = AnyPresenceAdapter.class.getSimpleName();
    private final List<T> items;
    /**
     * Read each time a row is built. setDeleteMode does not refresh the list, so visible rows only
     * change once they are rebuilt.
     */
    protected boolean deleteMode;

    public AnyPresenceAdapter(Context context, int resource, List<T> values) {
        super(context, resource, values);
        items = values;
    }

    /**
     * @return If this adapter is in Delete Mode, the user can tap a delete button to delete the currently selected record
     */
    public boolean getDeleteMode() {
        return deleteMode;
    }

    /**
     *
     * @param deleteMode Turn DeleteMode on or off for this adapter
     *                   In DeleteMode a single record can be deleted if
     *                   that object exposes .delete(... callback);
     */
    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
    }

    /**
     * Override this method in subclasses creating custom view objects for the ListView
     * if you have set Delete Mode to true you can call this method and have a delete option
     * attached to it.
     */
    protected View createDeleteMode(final View v, final T item) {
        // Wraps the given row in a RelativeLayout. The row fills the width, and the button is
        // added after it so it draws on top at the right edge, at full row height.
        RelativeLayout layout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(layoutParam);
        layout.addView(v);
        // The button deletes the item captured here, not whatever the row shows later.
        Button button = new Button(getContext());
        button.setText("Delete");
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.RED);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete(item);
            }
        });
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        button.setLayoutParams(lp);
        layout.addView(button);
        return layout;
    }

    /**
     * The cast is needed because EvergladesObject.delete takes Callback<Void>. Only the status
     * code and the error body are read, never the body, so the T typing has no effect at runtime.
     */
    @SuppressWarnings("unchecked")
    protected void delete(final T item) {
        Callback<T> callback = new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.code() == HttpURLConnection.HTTP_NO_CONTENT)
                {
                    // Removing from the shared list keeps getCount and ArrayAdapter in step.
                    items.remove(item);
                    AnyPresenceAdapter.this.notifyDataSetChanged();
                } else {
                    Log.e(TAG, "Failed to delete " + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                Log.e(TAG, "Failed to delete Clinician Code Request", t);
            }
        };
        item.delete((Callback<Void>) (Callback) callback);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < 0) {
            return 0;
        }
        if (position > getCount()) {
            return getCount() - 1;
        }
        return AdapterView.ITEM_VIEW_TYPE_IGNORE;
    }

    @Override
    public int getViewTypeCount() {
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
