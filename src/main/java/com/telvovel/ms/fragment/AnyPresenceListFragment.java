/*
 * Shows a list of one EvergladesObject type fetched through its query call, with subclasses
 * supplying the type, the row adapter and, optionally, tutorial arrows. Subclasses set a scope
 * name and parameter map through setQueryScope. refreshList reads them to replace the whole list,
 * while appendItemsToList adds a further page to the current adapter; the scroll listener drives
 * appends when isUsingLoadMore is set. onResume clears the list and refreshes it, or sends the
 * user to login when no user id is stored. A Tutorial overlay sits above the list, and
 * notifyDataSetChanged shows it when the loaded list is empty.
 */
package com.telvovel.ms.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ActionMenuView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.fenvanor.sdk.api.EvergladesObject;
import com.fenvanor.sdk.models.PatientAdherenceLog;
import com.telvovel.ms.R;
import com.telvovel.ms.activity.AnyPresenceActivity;
import com.telvovel.ms.adapter.AnyPresenceAdapter;
import com.telvovel.ms.util.UserRepository;
import com.telvovel.ms.view.Tutorial;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class AnyPresenceListFragment<T extends EvergladesObject> extends UserListFragment {
    private static final String TAG = "AnyPresenceListFrag";

    /**
     * Rows from the last full load plus any appended pages. The field stays null until a first
     * response arrives, and notifyDataSetChanged reads its size, so it must be set before that
     * method runs.
     */
    protected List<T> items;
    private AnyPresenceAdapter<T> adapter;
    /**
     * A null scope falls back to "all", or to "my_adherence_logs" for adherence logs; null or
     * empty params are sent as an empty map.
     */
    private String queryScope;
    private Map<String, String> queryParams;
    private Tutorial tutorial;
    /**
     * Shown when the view is created and on row taps, and dismissed in onResume and onPause.
     */
    protected ProgressDialog loadingDialog;

    protected boolean isUsingLoadMore = false;
    /**
     * Set while an append query is in flight, so scrolling starts at most one append at a time;
     * the append callbacks clear it in their finally blocks.
     */
    volatile boolean isQuerying = false;
    /**
     * All three are set on the first onScroll that has visible rows; pageSize only marks that
     * readAheadSize and raTrigger have been computed.
     */
    int pageSize = 0;
    int readAheadSize = 0;
    int raTrigger = 0;

    /**
     * Offset and limit of the next append. When load-more is on, queryLimit also bounds
     * refreshList, so after one append a refresh asks for offset 0 with limit 100.
     */
    private int beginIndex = 0;
    private int queryLimit = 50;

    public AnyPresenceListFragment() {
    }

    protected abstract AnyPresenceAdapter<T> createAdapter(Context context, List<T> result);

    protected abstract Class<T> getClazz();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // The retained instance keeps tutorial across activity recreation, which is why the else
        // branch below detaches it from its old parent.
        setRetainInstance(true);

        // create the tutorial instruction view
        final FrameLayout frameLayout = new FrameLayout(getActivity());
        // A View can have only one parent, so adding the kept tutorial to the new FrameLayout
        // without first removing it would throw IllegalStateException.
        if (tutorial == null) {
            tutorial = new Tutorial(getActivity());
            tutorial.setBackgroundResource(R.color.transparent_black);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                tutorial.setLayoutParams(new ActionMenuView.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            else
                tutorial.setLayoutParams(new LinearLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            tutorial.setVisibility(View.GONE);
            // Any touch hides the overlay and returns true, so that touch is not passed on to the
            // list underneath.
            tutorial.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // get rid of the tutorial
                    v.setVisibility(View.GONE);
                    return true;
                }
            });
        } else {
            ((ViewGroup)tutorial.getParent()).removeView(tutorial);
        }
        // The tutorial is added after the list view, so the FrameLayout draws it on top.
        frameLayout.addView(view);
        frameLayout.addView(tutorial);

        // The dialog shows at once and stays up until onResume or onPause dismisses it.
        loadingDialog = ProgressDialog.show(getContext(), "", getContext().getString(R.string.loading_please_wait), true);

        return frameLayout;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // modify the layout once all the views have been initialized. this way, it ensures
        // views with the initialized width/height values are obtained.
        // Android Version Note: API versions 16 and beyond must remove the global on layout listener
        // using a different call compared to earlier android versions
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // make sure to unregister the global layout listener
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                else
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // draw the arrows
                final int width = view.getWidth();
                final int height = view.getHeight();
                // Width and height come from the first completed layout and are captured by the
                // submenu listener, so later size changes don't move the arrows.
                getTutorial().removeAll();
                loadArrows(width, height);
                addSubmenuListener(new AnyPresenceActivity.SubmenuListener() {
                    @Override
                    public void onChange(boolean isShown) {
                        // Arrows are redrawn only when the submenu opens on a loaded but empty
                        // list; before the first load (items null), or when rows are present, the
                        // overlay is hidden.
                        if (!isShown || items == null || items.size() > 0) {
                            getTutorial().setVisibility(View.GONE);
                        }
                        else {
                            loadArrows(width, height);
                        }
                    }
                });
            }
        });

        // setup a scroll listener to show more entries if necessary
        if (isUsingLoadMore) {
            getListView().setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Skips callbacks made before any row is laid out, such as on an empty list,
                    // so the baseline below is not computed from zeros.
                    if (visibleItemCount <= 0) return;

                    // only do this for the first set
                    if (pageSize <= 0) {
                        // this sums up how many items a page can hold
                        pageSize = visibleItemCount;
                        // this converts total number of items to a read-ahead buffer
                        readAheadSize = totalItemCount - visibleItemCount;
                        // this calculates our currently displayed item threshold to trigger a load-more event
                        raTrigger = readAheadSize + visibleItemCount + 25;
                    }

                    // Example: a first callback with 10 visible rows out of 50 gives readAheadSize
                    // 40 and raTrigger 75. The append fires once firstVisibleItem passes 25 (26 +
                    // 10 + 40 = 76). It then requests offset 50 with limit 100, and raTrigger
                    // becomes 75 + 100 - 10 = 165.
                    if (firstVisibleItem + visibleItemCount + readAheadSize > raTrigger) {
                        // only query if we're not already doing it
                        if (!isQuerying) {
                            beginIndex = queryLimit;
                            queryLimit += 50;
                            appendItemsToList();
                        }
                        // recalculate the raTrigger
                        raTrigger = raTrigger + queryLimit - visibleItemCount;
                    }
                }
            });
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // Hides the list and shows the dialog while a subclass opens its next screen; onResume
        // tidies both up on return.
        setListShown(false);
        loadingDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes the dialog left by onCreateView or by a row tap once the fragment is visible
        // again.
        if (loadingDialog.isShowing()) loadingDialog.dismiss();

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // A negative stored user id means no one is logged in. Otherwise the list is emptied and
        // reloaded with the spinner, so each return shows freshly queried rows.
        if (UserRepository.getUserId(getContext()) < 0) UserRepository.launchLogin(getContext());
        else {
            if (adapter != null) adapter.clear();
            if (items != null) items.clear();
            refreshList(true);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "ON ACTIVITY RESULT CALLED IN FRAGMENT!");
    }

    @Override
    public void onPause() {
        // The null check covers a pause that happens before onCreateView has made the dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        super.onPause();
    }

    public void refreshList() {
        refreshList(false);
    }

    public void refreshList(final boolean showIndicatorView) {
        // The list is hidden now and shown again in either callback, so both success and failure
        // restore it.
        if (showIndicatorView) setListShown(false);

        Callback<List<T>> callback = new Callback<List<T>>() {
            @Override
            public void onResponse(Call<List<T>> call, Response<List<T>> response) {
                // setListShown throws IllegalStateException when the list's view is no longer
                // usable, for example after leaving the tab before the response arrives; the
                // response is then dropped with a toast.
                try {
                    if (showIndicatorView) setListShown(true);
                } catch(IllegalStateException e) {
                    FragmentActivity activity = getActivity();
                    if (activity != null)
                        Toast.makeText(activity, R.string.error_failed_to_load, Toast.LENGTH_SHORT).show();
                    Log.d("AnyPresenceListFragment", "Stop switching tabs so fast. content failed to load fast enough");
                    return;
                }

                // Only HTTP 200 with a body replaces the list; any other status leaves the current
                // rows in place and is only logged.
                if (response.code() == 200 && response.body() != null) {
                    displayList(response.body());
                } else {
                    Log.e(TAG, "query failed with bad result");
                }
            }

            @Override
            public void onFailure(Call<List<T>> call, Throwable t) {
                try {
                    if (showIndicatorView) setListShown(true);
                } catch(IllegalStateException e) {
                    FragmentActivity activity = getActivity();
                    if (activity != null)
                        Toast.makeText(activity, R.string.error_failed_to_load, Toast.LENGTH_SHORT).show();
                    Log.d("AnyPresenceListFragment", "Stop switching tabs so fast. content failed to load fast enough");
                    return;
                }

                Log.e(TAG, "Failed to query", t);
            }
        };

        // ensure a query gets executed
        EvergladesObject obj = null;
        try {
            // getClazz() must name a type with an accessible no-arg constructor. If reflection
            // fails, no query is sent, and the list stays hidden when showIndicatorView was true.
            obj = getClazz().newInstance();
        } catch (IllegalAccessException e) {
            Log.e(TAG, "failed to query", e);
            e.printStackTrace();
            return;
        } catch (java.lang.InstantiationException e) {
            Log.e(TAG, "failed to query", e);
            e.printStackTrace();
            return;
        }

        if (user == null) user = UserRepository.getUser(getContext());

        // Adherence logs skip paging here: offset 0 with limit Integer.MAX_VALUE fetches all rows
        // in one call. A null params field is replaced by a new empty map that is stored back into
        // the field.
        if (obj instanceof PatientAdherenceLog) {
            // adherence logs are always fetched in full, with their own default scope
            obj.query(queryScope == null ? "my_adherence_logs" : queryScope,
                    0, Integer.MAX_VALUE,
                    queryParams == null ? queryParams = new HashMap<String, String>() : queryParams,
                    callback);
        }
        else if (!isUsingLoadMore) {
            // perform a normal lookup
            if (queryParams == null || queryParams.isEmpty()) {
                // Without load-more, beginIndex and queryLimit are used as they stand; they stay
                // at 0 and 50 because only the scroll listener changes them.
                obj.query(queryScope == null ? "all" : queryScope,
                        beginIndex, queryLimit,
                        new HashMap<String, String>(),
                        callback);
            }
            else {
                obj.query(queryScope == null ? "all" : queryScope,
                        beginIndex, queryLimit,
                        queryParams,
                        callback);
            }
        }
        else if (queryParams == null || queryParams.isEmpty()) {
            // perform a normal lookup
            obj.query(queryScope == null ? "all" : queryScope,
                    0, queryLimit,
                    new HashMap<String, String>(),
                    callback);
        }
        else {
            // With load-more, the refresh restarts at offset 0 but keeps the grown queryLimit,
            // reloading every page fetched so far in one call.
            obj.query(queryScope == null ? "all" : queryScope,
                    0, queryLimit,
                    queryParams,
                    callback);
        }
    }

    private void appendItemsToList() {
        // The list stays hidden until either callback runs, and isQuerying blocks further appends
        // from onScroll in the meantime.
        setListShown(false);
        isQuerying = true;

        // execute querying async and handle the return with appending
        Callback<List<T>> appendCallback = new Callback<List<T>>() {
            @Override
            public void onResponse(Call<List<T>> call, Response<List<T>> response) {
                // The finally block clears isQuerying even on the early return, so a dropped
                // response does not block later appends.
                try {
                    setListShown(true);
                } catch (IllegalStateException ex) {
                    return;
                } finally {
                    isQuerying = false;
                }

                if (response.code() == 200) {
                    // With no adapter yet, the page becomes the whole list. An empty page leaves
                    // adapter null, so a later append takes this branch again.
                    if (adapter == null) {
                        items = response.body();
                        if (getActivity() != null && items.size() > 0) {
                            adapter = createAdapter(getActivity(), response.body());
                            setListAdapter(adapter);
                        }
                    }
                    else {
                        // using append method
                        adapter.addAll(response.body());
                    }
                    notifyDataSetChanged();
                } else {
                    // A non-200 append empties the whole list, not just the failed page, and
                    // notifyDataSetChanged then shows the tutorial.
                    FragmentActivity activity = getActivity();
                    if (activity != null)
                        Toast.makeText(activity, R.string.error_failed_to_load, Toast.LENGTH_SHORT).show();
                    displayList(new ArrayList<T>());
                    Log.e(TAG, "failed to append items");
                }
            }

            @Override
            public void onFailure(Call<List<T>> call, Throwable t) {
                try {
                    setListShown(true);
                } catch (IllegalStateException ex) {
                    return;
                } finally {
                    isQuerying = false;
                }
                Log.e(TAG, "failed to append items", t);

                FragmentActivity activity = getActivity();
                if (activity != null)
                    Toast.makeText(activity, R.string.error_failed_to_load, Toast.LENGTH_SHORT).show();
                displayList(new ArrayList<T>());
            }
        };

        EvergladesObject obj;
        try {
            obj = getClazz().newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return;
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
            return;
        }

        // Appends use the same scope fallback as refreshList but always use the paged beginIndex
        // and queryLimit, even for adherence logs.
        if (queryParams == null || queryParams.isEmpty()) {
            // perform a normal lookup
            obj.query(queryScope != null ? queryScope : "all",
                    beginIndex, queryLimit,
                    new HashMap<String, String>(),
                    appendCallback);
        } else {
            obj.query(queryScope != null ? queryScope : "all",
                    beginIndex, queryLimit,
                    queryParams,
                    appendCallback);
        }
    }

    /**
     * Replaces items and builds a new adapter over the same list, so any delete mode set on the
     * old adapter is not carried over.
     */
    protected void displayList(List<T> result) {
        items = result;
        adapter = createAdapter(getActivity(), result);
        setListAdapter(adapter);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (adapter != null) adapter.notifyDataSetChanged();
        // The tutorial is visible exactly when the list is empty; both tutorial and items must be
        // non-null here.
        tutorial.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
    }

    public String getQueryScope() {
        return queryScope;
    }

    public void setQueryScope(String queryScope) {
        setQueryScope(queryScope, null);
    }

    /**
     * Stores the map itself rather than a copy, and sends no query; callers run refreshList to
     * apply the new scope.
     */
    public void setQueryScope(String queryScope, Map<String, String> queryParams) {
        this.queryScope = queryScope;
        this.queryParams = queryParams;
    }

    public void showDeleteMode(boolean doShow) {
        // Does nothing before the first adapter exists.
        if (adapter == null) return;

        adapter.setDeleteMode(doShow);

        // toggle the adapter view
        adapter.notifyDataSetChanged();
    }

    public boolean isShowingDeleteMode() {
        return adapter != null && adapter.getDeleteMode();
    }

    protected Tutorial getTutorial() {
        return tutorial;
    }

    protected boolean isSubmenuShown() {
        // Returns false while the fragment is detached. Otherwise the host must be an
        // AnyPresenceActivity, or the cast throws ClassCastException.
        if (getActivity() == null) return false;
        return ((AnyPresenceActivity) getActivity()).isSubmenuShown();
    }

    protected void addSubmenuListener(AnyPresenceActivity.SubmenuListener listener) {
        if (listener != null && getActivity() != null) {
            ((AnyPresenceActivity) getActivity()).addSubmenuListener(listener);
        }
    }

    /**
     * Draws nothing by default. It is called after the first layout and again when the submenu
     * opens on an empty list; the submenu listener does not clear earlier arrows before calling
     * it.
     */
    protected void loadArrows(int width, int height) {
        // implement this function to set the tutorial and arrows for that particular tutorial.
    }
}
