/*
 * A mood spinner that keeps its own selection, item list, label, listeners and query settings
 * instead of the parent spinner's, and shows each mood's name with an emoji through its own
 * adapter. setQueryScope stores the scope and parameters and fetches moods from the web service. A
 * 200 reply calls setItems, which installs a new adapter and selection listener and selects the
 * current item again by id. A state save keeps only the selected id; restoring calls
 * setItem(String), which reloads and reselects. Because network callbacks drive the list and the
 * selection, both change after the calls return.
 */
package com.telvovel.ms.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;

import com.fenvanor.sdk.models.Mood;
import com.telvovel.ms.R;
import com.telvovel.ms.activity.AnyPresenceActivity;
import com.telvovel.ms.util.Emoji;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoodSpinner extends AnyPresenceSpinner<Mood> {

    private static final String TAG = "AnyPresenceSpinner";
    /**
     * The selected mood. After a restore it can be a placeholder that holds only an id until a
     * list row replaces it.
     */
    protected Mood item;
    /**
     * The last list passed to setItems. It backs both the adapter and the id search in
     * setItem(Mood).
     */
    protected List<Mood> items;
    private String label;
    private AnyPresenceSpinner.OnChangeListener<Mood> onChangeListener;
    private AnyPresenceSpinner.OnLoadListener<Mood> onLoadListener;
    /**
     * Sent with every load; null is replaced by an empty map before the request.
     */
    private Map<String, String> queryParams;
    /**
     * A null scope loads the "all" scope instead.
     */
    private String queryScope;

    public MoodSpinner(Context context) {
        super(context);
        setup();
    }

    public MoodSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public MoodSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    protected Class<Mood> getClazz() {
        return Mood.class;
    }

    private void setup() {
        // This calls this class's setQueryScope, which starts the first load during construction.
        setLabel("name");
        setQueryScope("active_moods");
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        AnyPresenceSpinner.AnyPresenceSpinnerSavedState ss = new AnyPresenceSpinner.AnyPresenceSpinnerSavedState(superState);

        // With no selection, the id is saved as an empty string.
        ss.id = item == null ? "" : String.valueOf(item.getId());

        return ss;
    }

    /**
     * Restore this view's temporary state from the given parcelable.
     *
     * @param state Parcelable object containing the saved state
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof AnyPresenceSpinner.AnyPresenceSpinnerSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        AnyPresenceSpinner.AnyPresenceSpinnerSavedState ss = (AnyPresenceSpinner.AnyPresenceSpinnerSavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        setItem(ss.id);
    }

    @Override
    public void setItem(final String id) {
        try {
            item = this.getClazz().newInstance();
            item.setIdAsString(id);
            loadItems();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // No extra parameters are sent with the exact-match query.
        Map<String, String> queryParams = new HashMap<>();

        item.query("exact_match", 0, 1, queryParams, new Callback<List<Mood>>() {

            @Override
            public void onResponse(Call<List<Mood>> call, Response<List<Mood>> response) {
                switch (response.code()) {

                    case 200: // success
                    case 201: // created
                        if (response.body() != null) {
                            setItems(response.body());
                        }
                        loadItems();
                        break;

                    default:
                        Log.e(TAG, "FAILED TO LOAD");
                }
            }

            @Override
            public void onFailure(Call<List<Mood>> call, Throwable t) {
                Log.e(TAG, "FAILED TO LOAD", t);
            }

        });
    }

    @Override
    public Mood getItem() {
        return item;
    }

    @Override
    public void setItem(Mood item) {
        // Selects the list position whose id equals the given item's id, comparing int values
        // rather than objects. With no list yet, or a null item, the stored item stays as it was,
        // but the listener is still called, even with null.
        if (item != null && items != null) {
            this.item = item;

            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getId().intValue() == item.getId().intValue()) {
                    setSelection(i);
                    // The first matching id wins. If nothing matches, the spinner keeps its
                    // current position while item becomes the new value.
                    break;
                }
            }
        }

        if (onChangeListener != null) {
            onChangeListener.onChange(item);
        }
    }

    @Override
    public List<Mood> getItems() {
        return items;
    }

    @Override
    public void setItems(final List<Mood> items) {
        // Each call replaces the adapter and the selection listener. The listener reads from this
        // call's list, so positions map to it. The final setItem(item) call selects the current
        // mood again in the new list by id.
        this.items = items;

        setAdapter(new ListAdapter(getContext(), items));

        setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Selecting a row stores that list's Mood object, which replaces any placeholder.
                setItem(items.get(pos));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                setItem((Mood) null);
            }

        });

        setItem(item);
    }

    private void loadItems() {
        // Only code 200 is handled here; 201 and every other code are logged. A null body skips
        // setItems, but onLoadListener is still called with null.
        Callback<List<Mood>> callback = new Callback<List<Mood>>() {

            @Override
            public void onResponse(Call<List<Mood>> call, Response<List<Mood>> response) {
                switch (response.code()) {

                    case 200:
                        List<Mood> items = response.body();
                        if (items != null) {
                            setItems(items);
                        }

                        if (onLoadListener != null) {
                            onLoadListener.onLoad(items);
                        }

                        break;

                    default:
                        Log.e(TAG, "failed to load items");
                }
            }

            @Override
            public void onFailure(Call<List<Mood>> call, Throwable t) {
                Log.e(TAG, "failed to load items", t);
            }

        };

        if (queryParams == null) {
            queryParams = new HashMap<>();
        }

        AnyPresenceActivity.webService.getMoods(queryScope == null ? "all" : queryScope, null, null, queryParams).enqueue(callback);
    }

    /**
     * Null gives an empty label. Otherwise the name goes through Emoji.getMoodWithEmoji; the label
     * field is not read here.
     */
    private String getItemLabel(Mood item) {
        if (item == null) {
            return "";
        } else {
            return Emoji.getMoodWithEmoji(item.getName());
        }
    }

    public String getQueryScope() {
        return queryScope;
    }

    public void setQueryScope(String queryScope) {
        this.setQueryScope(queryScope, null);
    }

    /**
     * Changing the scope reloads at once. A null map is accepted because loadItems puts an empty
     * one in its place before the request.
     */
    public void setQueryScope(String queryScope, Map<String, String> queryParams) {
        this.queryScope = queryScope;
        this.queryParams = queryParams;

        loadItems();
    }

    protected String getLabel() {
        return label;
    }

    protected void setLabel(String label) {
        this.label = label;
    }

    public AnyPresenceSpinner.OnChangeListener<Mood> getOnChangeListener() {
        return onChangeListener;
    }

    public void setOnChangeListener(AnyPresenceSpinner.OnChangeListener<Mood> onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public AnyPresenceSpinner.OnLoadListener<Mood> getOnLoadListener() {
        return onLoadListener;
    }

    public void setOnLoadListener(AnyPresenceSpinner.OnLoadListener<Mood> onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    /**
     * Adapter over the same list passed to setItems. It inflates a new row on every call rather
     * than reusing convertView. The collapsed row and the drop-down rows use different layouts,
     * both with 20sp text.
     */
    private class ListAdapter extends ArrayAdapter<Mood> {

        private final Context context;
        private final List<Mood> items;

        public ListAdapter(Context context, List<Mood> values) {
            super(context, R.layout.list_item_spinner_item, values);
            this.context = context;
            items = values;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = inflater.inflate(R.layout.list_item_spinner_item, parent, false);
            // convertView is returned only if inflation gives null.
            if (view == null) {
                return convertView;
            }

            Mood item = items.get(position);
            // A null entry keeps the layout's default text.
            if (item != null) {
                // The collapsed row uses an EmojiTextView to render the emoji, while drop-down
                // rows use a plain TextView.
                EmojiTextView text = view.findViewById(android.R.id.text1);

                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                text.setText(getItemLabel(item));
            }

            return view;
        }

        @Override
        public View getDropDownView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = inflater.inflate(R.layout.list_item_spinner_dropdown_default, parent, false);
            if (view == null) {
                return convertView;
            }

            Mood item = items.get(position);
            if (item != null) {
                TextView text = view.findViewById(android.R.id.text1);

                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                text.setText(getItemLabel(item));
            }

            return view;
        }

    }

}
