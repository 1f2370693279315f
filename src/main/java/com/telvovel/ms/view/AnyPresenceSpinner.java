package com.telvovel.ms.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.fenvanor.sdk.api.EvergladesObject;
import com.telvovel.ms.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Spinner of one kind of server record. The records come from the query scope, each row shows the
 * property named by label, and the chosen record is kept across state saves by its id.
 */
public abstract class AnyPresenceSpinner<T extends EvergladesObject<T>> extends AppCompatSpinner {

    private static final String TAG = "AnyPresenceSpinner";

    protected T item;
    protected List<T> items;

    private String label;
    private OnChangeListener<T> onChangeListener;
    private OnLoadListener<T> onLoadListener;
    private Map<String, String> queryParams;
    private String queryScope;

    public AnyPresenceSpinner(Context context) {
        super(context);
    }

    public AnyPresenceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnyPresenceSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Gives the record type at runtime, since T is erased.
     */
    protected abstract Class<T> getClazz();

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        AnyPresenceSpinnerSavedState ss = new AnyPresenceSpinnerSavedState(superState);

        // No selection is saved as an empty string.
        ss.id = item == null || item.getId() == null ? "" : String.valueOf(item.getId());

        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof AnyPresenceSpinnerSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        AnyPresenceSpinnerSavedState ss = (AnyPresenceSpinnerSavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        if (ss.id != null && !ss.id.isEmpty()) {
            setItem(ss.id);
        }
    }

    /**
     * Selects the record with this id. Until the list has loaded, the item is a placeholder that
     * holds only the id; the loaded record replaces it once the list arrives.
     */
    public void setItem(final String id) {
        T placeholder = newRecord();
        if (placeholder == null) {
            return;
        }
        // Integer.valueOf throws NumberFormatException for an id that is not a number.
        placeholder.setId(Integer.valueOf(id));

        setItem(placeholder);
    }

    public T getItem() {
        return item;
    }

    /**
     * Keeps the item and, when the list holds a record with the same id, selects that record and
     * keeps it instead. A null item leaves the selection as it is. The change listener gets the
     * argument in every case.
     */
    public void setItem(T item) {
        if (item != null) {
            this.item = item;

            if (items != null && item.getId() != null) {
                for (int i = 0; i < items.size(); i++) {
                    T candidate = items.get(i);
                    if (candidate != null && candidate.getId() != null
                            && candidate.getId().intValue() == item.getId().intValue()) {
                        this.item = candidate;
                        if (getSelectedItemPosition() != i) {
                            setSelection(i);
                        }
                        break;
                    }
                }
            }
        }

        if (onChangeListener != null) {
            onChangeListener.onChange(item);
        }
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Replaces the list and its adapter, then selects the kept item in the new list.
     */
    public void setItems(final List<T> items) {
        this.items = items;

        setAdapter(new ListAdapter(getContext(), items));

        setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                setItem(items.get(pos));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                setItem((T) null);
            }

        });

        setItem(item);
    }

    /**
     * Fetches the records of the query scope ("all" when none is set) with the query params. The
     * load listener is called on every 200 reply, with null when the body is empty.
     */
    private void loadItems() {
        T query = newRecord();
        if (query == null) {
            return;
        }

        if (queryParams == null) {
            queryParams = new HashMap<>();
        }

        query.query(queryScope == null ? "all" : queryScope, null, null, queryParams, new Callback<List<T>>() {

            @Override
            public void onResponse(Call<List<T>> call, Response<List<T>> response) {
                switch (response.code()) {

                    case 200:
                        List<T> loaded = response.body();
                        if (loaded != null) {
                            setItems(loaded);
                        }

                        if (onLoadListener != null) {
                            onLoadListener.onLoad(loaded);
                        }

                        break;

                    default:
                        Log.e(TAG, "failed to load items");
                }
            }

            @Override
            public void onFailure(Call<List<T>> call, Throwable t) {
                Log.e(TAG, "failed to load items", t);
            }

        });
    }

    /**
     * A new, empty record of the spinner's type, or null when it can't be made.
     */
    private T newRecord() {
        try {
            return getClazz().newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Reads the label property of the item through its getter, e.g. "name" -> getName()
    private String getItemLabel(T item) {
        if (item == null || label == null || label.isEmpty()) {
            return "";
        }
        try {
            Method method = item.getClass().getMethod("get" + Character.toUpperCase(label.charAt(0)) + label.substring(1));
            Object value = method.invoke(item);
            return value == null ? "" : value.toString();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getQueryScope() {
        return queryScope;
    }

    public void setQueryScope(String queryScope) {
        setQueryScope(queryScope, null);
    }

    /**
     * Every scope change replaces the params, which may be null, and reloads the list at once.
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

    public OnChangeListener<T> getOnChangeListener() {
        return onChangeListener;
    }

    public void setOnChangeListener(OnChangeListener<T> onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public OnLoadListener<T> getOnLoadListener() {
        return onLoadListener;
    }

    public void setOnLoadListener(OnLoadListener<T> onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public interface OnChangeListener<T> {
        public void onChange(T value);
    }

    public interface OnLoadListener<T> {
        public void onLoad(List<T> value);
    }

    /**
     * Holds the selected record's id. The parcel order (parent state, then id) must match between
     * the Parcel constructor and writeToParcel.
     */
    public static class AnyPresenceSpinnerSavedState extends BaseSavedState {

        String id;

        AnyPresenceSpinnerSavedState(Parcelable superState) {
            super(superState);
        }

        private AnyPresenceSpinnerSavedState(Parcel in) {
            super(in);
            this.id = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(this.id);
        }

        public static final Parcelable.Creator<AnyPresenceSpinnerSavedState> CREATOR = new Parcelable.Creator<AnyPresenceSpinnerSavedState>() {
            public AnyPresenceSpinnerSavedState createFromParcel(Parcel in) {
                return new AnyPresenceSpinnerSavedState(in);
            }

            public AnyPresenceSpinnerSavedState[] newArray(int size) {
                return new AnyPresenceSpinnerSavedState[size];
            }
        };

    }

    private class ListAdapter extends ArrayAdapter<T> {

        private final Context context;
        private final List<T> items;

        public ListAdapter(Context context, List<T> values) {
            super(context, R.layout.list_item_spinner_item, values);
            this.context = context;
            this.items = values;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            return inflateRow(R.layout.list_item_spinner_item, position, parent);
        }

        @Override
        public View getDropDownView(final int position, View convertView, ViewGroup parent) {
            return inflateRow(R.layout.list_item_spinner_dropdown_default, position, parent);
        }

        /**
         * A new row is inflated on every call; a null item leaves the row blank.
         */
        private View inflateRow(int layoutId, int position, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = inflater.inflate(layoutId, parent, false);

            T item = items.get(position);
            if (item != null) {
                TextView text = view.findViewById(android.R.id.text1);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                text.setText(getItemLabel(item));
            }

            return view;
        }

    }

}
