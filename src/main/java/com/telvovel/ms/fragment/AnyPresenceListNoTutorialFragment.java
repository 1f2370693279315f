/*
 * Loads a list of one object type from a remote query and shows it through an adapter that a
 * subclass builds. Each resume calls refreshList, which creates a blank instance of the getClazz
 * type and queries with the current scope and parameters. The callback hands the body to
 * displayList, which swaps in a new adapter. When isUsingLoadMore is set, a scroll listener
 * calibrates its sizes from the first populated scroll and calls appendItemsToList to fetch later
 * batches into the existing adapter. isQuerying keeps a second append from starting while one is
 * pending.
 */
package com.telvovel.ms.fragment;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.fenvanor.sdk.api.EvergladesObject;
import com.telvovel.ms.R;
import com.telvovel.ms.activity.AnyPresenceActivity;
import com.telvovel.ms.adapter.AnyPresenceAdapter;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subclasses supply createAdapter and getClazz, and may set the query scope and isUsingLoadMore
 * before the view is created.
 */
public abstract class AnyPresenceListNoTutorialFragment<T extends EvergladesObject> extends UserListFragment {
    /**
     * Replaced on each displayList that has an activity, and grown by load-more responses; it
     * stays null until the first result, so the helpers below check it.
     */
    private AnyPresenceAdapter<T> adapter;
    /**
     * Holds the list last passed to displayList, which subclasses index on item clicks; append
     * responses do not reassign this field.
     */
    protected List<T> items;
    /**
     * When null or empty, each query sends a fresh empty map instead.
     */
    private Map<String, String> queryParams;
    /**
     * A null scope is sent as "all".
     */
    private String queryScope;
    /**
     * Read in onViewCreated to decide whether to install the scroll listener, and in each
     * refreshList to choose paged queries, so set it before the view is created.
     */
    protected boolean isUsingLoadMore = false;

    // May not want to make these volatile if we mess with threads more
    volatile boolean isQuerying = false; // used to prevent multiple concurrent queries for items

    int pageSize = 0; // the number of items displayed on one page
    int readAheadSize = 0; // this is the number of off page items buffered
    int raTrigger = 0; // used to trigger when to read in new items in the background

    private int beginIndex = 0; // used to step the appended query to get items to add to the list
    private int queryLimit = 50; // this is the size of items to fetch per batch

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Retaining the instance keeps fields such as the paging counters when the activity is
        // recreated.
        setRetainInstance(true);
        // The list view from the superclass is wrapped in a FrameLayout, which becomes the
        // fragment's root view.
        FrameLayout fl = new FrameLayout(getActivity());
        fl.addView(view);
        return fl;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener removes itself on the first layout pass and does nothing else; the API 16
        // check picks the older removal method on earlier devices.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < 16) {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        if (isUsingLoadMore) {
            ListView list = getListView();
            list.setOnScrollListener(new AbsListView.OnScrollListener() {

                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Calls with no visible rows, e.g. while the list is still empty, are ignored
                    // so calibration waits for real content.
                    if (visibleItemCount > 0) {
                        /* this is done to calibrate the variables once the list is populated.*/
                        if (pageSize <= 0)  {
                            // Example: 10 rows on screen with 50 loaded gives pageSize 10,
                            // readAheadSize 40 and raTrigger 10 + 40 + 25 = 75.
                            pageSize = visibleItemCount;
                            readAheadSize = totalItemCount - visibleItemCount;

                            /* becuause users can quickly scroll through items we need to make sure to
                             * fetch items in the background just enough to meet the reader pace
                             */
                            raTrigger = (visibleItemCount + readAheadSize) + 25;
                        }

                        // With those numbers a fetch starts once firstVisibleItem passes 25: 25 +
                        // 10 + 40 = 75 is not enough, 26 is.
                        if ((firstVisibleItem + visibleItemCount + readAheadSize) > raTrigger) {
                            if (!isQuerying) {
                                // The next batch starts where the previous limit ended, so the
                                // first append uses beginIndex 50 and queryLimit 100.
                                beginIndex = queryLimit;
                                queryLimit += 50;

                                appendItemsToList();
                            }

                            // raTrigger moves forward even while a query is already running; with
                            // queryLimit 100 and 10 visible rows it goes from 75 to 165.
                            raTrigger += (queryLimit - visibleItemCount);
                        }
                    }
                }

                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // do nothing here
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume reloads the list; in load-more mode it starts again from the first batch.
        refreshList();
    }

    public void refreshList() {
        refreshList(false);
    }

    /**
     * displaySpinner hides the list before querying and shows it again in either callback;
     * refreshList() with no argument leaves the list as shown.
     */
    public void refreshList(final boolean displaySpinner) {
        if (displaySpinner) {
            setListShown(false);
        }

        Callback<List<T>> callback = new Callback<List<T>>() {
            @Override
            public void onResponse(Call<List<T>> call, Response<List<T>> response) {
                // setListShown throws IllegalStateException when the fragment's list view is not
                // available, e.g. after the user has left the tab; the result is then dropped,
                // with a toast if an activity is still attached.
                try {
                    if (displaySpinner) {
                        setListShown(true);
                    }
                }
                catch (IllegalStateException e) {
                    FragmentActivity fa = getActivity();
                    if (fa != null) {
                        Toast.makeText(fa, R.string.error_failed_to_load, Toast.LENGTH_SHORT).show();
                    }
                    Log.d("AnyPresenceListFragment", "Stop switching tabs so fast. content failed to load fast enough");
                    return;
                }

                // Only an HTTP 200 with a non-null body is displayed; other replies leave the
                // current list as it is.
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    displayList(response.body());
                }
                else {
                    // TODO display error
                    Log.d(TAG, "failed to query");
                }
            }

            @Override
            public void onFailure(Call<List<T>> call, Throwable t) {
                try {
                    if (displaySpinner) {
                        setListShown(true);
                    }
                }
                catch (IllegalStateException e) {
                    FragmentActivity fa = getActivity();
                    if (fa != null) {
                        Toast.makeText(fa, R.string.error_failed_to_load, Toast.LENGTH_SHORT).show();
                    }
                    Log.d("AnyPresenceListFragment", "Stop switching tabs so fast. content failed to load fast enough");
                    return;
                }
                // TODO display error

                Log.e(TAG, "Failed to query", t);
            }
        };

        // Create a temporary blank instance just for querying for the specific object type
        EvergladesObject o;
        try {
            // newInstance needs an accessible no-arg constructor on the getClazz type; without one
            // the exception is logged below and no query is sent.
            o = getClazz().newInstance();

            if (!isUsingLoadMore) {
                if (queryParams != null && !queryParams.isEmpty()) {
                    o.query((queryScope == null) ? "all" : queryScope, null, null, queryParams, callback);
                } else {
                    o.query((queryScope == null) ? "all" : queryScope, null, null, new HashMap<String, String>(), callback);
                }
            }
            else {
                // Paging state is reset so the scroll listener recalibrates on the next populated
                // scroll and the refresh restarts from the first 50 items.
                beginIndex = 0;
                queryLimit = 50;
                pageSize = 0;
                if (queryParams != null && !queryParams.isEmpty()) {
                    o.query((queryScope == null) ? "all" : queryScope, beginIndex, queryLimit, queryParams, callback);
                } else {
                    o.query((queryScope == null) ? "all" : queryScope, beginIndex, queryLimit, new HashMap<String, String>(), callback);
                }
            }
        } catch (IllegalAccessException e) {
            Log.e(TAG, "failed to query", e);
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            Log.e(TAG, "failed to query", e);
            e.printStackTrace();
        }
    }

    private void appendItemsToList() {
        // Hides the list during the append; both callbacks show it again.
        setListShown(false);

        // Set before the asynchronous query is sent, so a scroll that arrives before the reply
        // cannot start a second append.
        isQuerying = true;

        Callback<List<T>> callback = new Callback<List<T>>() {
            @Override
            public void onResponse(Call<List<T>> call, Response<List<T>> response) {
                try {
                    setListShown(true);
                }
                catch (IllegalStateException e) {
                    return;
                }
                finally {
                    // The finally clears the flag even when the early return above runs, so a
                    // dropped result does not block later appends.
                    isQuerying = false;
                }

                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // With no adapter yet, the batch becomes the first adapter contents; otherwise
                    // it is added after the rows already shown.
                    if (adapter == null) {
                        if (getActivity() != null) {
                            adapter = createAdapter(getActivity(), response.body());
                            setListAdapter(adapter);
                        }
                    } else {
                        adapter.addAll(response.body());
                    }

                    notifyDataSetChanged();
                }
                else {
                    FragmentActivity fa = getActivity();
                    if (fa != null) {
                        Toast.makeText(fa, R.string.error_failed_to_load, Toast.LENGTH_SHORT).show();
                    }
                    // On a non-200 reply the list is replaced by an empty one, dropping the rows
                    // already loaded.
                    displayList(new ArrayList<T>());

                    Log.e(TAG, "failed to append items");
                }
            }

            @Override
            public void onFailure(Call<List<T>> call, Throwable t) {
                // Cleared before the possible early return, for the same reason as in onResponse.
                isQuerying = false;
                try {
                    setListShown(true);
                }
                catch (IllegalStateException e) {
                    return;
                }
                Log.e(TAG, "failed to append items", t);
                FragmentActivity fa = getActivity();
                if (fa != null) {
                    Toast.makeText(fa, R.string.error_failed_to_load, Toast.LENGTH_SHORT).show();
                }
                displayList(new ArrayList<T>());
            }
        };

        // Create a temporary blank instance just for querying for the specific object type
        EvergladesObject o;
        try {
            o = getClazz().newInstance();

            if (queryParams != null && !queryParams.isEmpty()) {
                o.query((queryScope == null) ? "all" : queryScope, beginIndex, queryLimit, queryParams, callback);
            } else {
                o.query((queryScope == null) ? "all" : queryScope, beginIndex, queryLimit, new HashMap<String, String>(), callback);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call that has an attached activity builds a new adapter over the given list.
     */
    protected void displayList(List<T> items) {
        this.items = items;
        if (getActivity() != null) {
            adapter = createAdapter(getActivity(), items);
            setListAdapter(adapter);
        }
        // No adapter call happens when neither this call nor an earlier one could build an
        // adapter.
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    public String getQueryScope() {
        return queryScope;
    }

    public void setQueryScope(String queryScope) {
        setQueryScope(queryScope, null);
    }

    /**
     * A new scope and new parameters take effect on the next refreshList or append, not on the
     * list already shown.
     */
    public void setQueryScope(String queryScope, Map<String, String> queryParams) {
        this.queryScope = queryScope;
        this.queryParams = queryParams;
    }

    /**
     * Called from displayList and from the first successful append, each time with the full list
     * for the new adapter.
     */
    protected abstract AnyPresenceAdapter<T> createAdapter(Context context, List<T> items);
    /**
     * The returned class is instantiated blank only to issue queries for that type.
     */
    protected abstract Class<T> getClazz();

    /**
     * Does nothing before the first adapter exists; otherwise it switches delete mode and redraws
     * the rows.
     */
    public void showDeleteMode(boolean b) {
        if (adapter == null) {
            return;
        }
        adapter.setDeleteMode(b);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reports false while no adapter exists.
     */
    public boolean isShowingDeleteMode() {
        if (adapter == null) {
            return false;
        }
        return adapter.getDeleteMode();
    }

    /**
     * Assumes the host activity is an AnyPresenceActivity; another host would cause a
     * ClassCastException.
     */
    protected boolean isSubmenuShown() {
        if (getActivity() == null) {
            return false;
        }
        return ((AnyPresenceActivity)getActivity()).isSubmenuShown();
    }

    /**
     * Must be called while attached to an AnyPresenceActivity, since getActivity is cast directly.
     */
    protected void addSubmenuListener(AnyPresenceActivity.SubmenuListener listener) {
        ((AnyPresenceActivity)getActivity()).addSubmenuListener(listener);
    }
}
