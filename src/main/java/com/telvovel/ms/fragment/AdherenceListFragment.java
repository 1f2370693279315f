/*
 * Lists the signed-in user's patient adherence logs, relying on the base list fragment for
 * querying, paging and the tutorial overlay. The query scope and parameters must be set before the
 * base class refreshes: onAttach sets the user scope, and setFilter either swaps in a filter scope
 * or restores the user scope, then refreshes. Tapping a row opens an editor for that log.
 * loadArrows draws the overlay's two hint arrows only while the activity's submenu is shown.
 */
package com.telvovel.ms.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenvanor.sdk.models.PatientAdherenceLog;
import com.telvovel.ms.activity.AnyPresenceActivity;
import com.telvovel.ms.adapter.AdherenceLogsAdapter;
import com.telvovel.ms.adapter.AnyPresenceAdapter;
import com.telvovel.ms.editactivities.EditAdherenceLogActivity;
import com.telvovel.ms.util.UserRepository;
import com.telvovel.ms.view.Tutorial;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AdherenceListFragment extends AnyPresenceListFragment<PatientAdherenceLog> {
    /**
     * Current filter; null means the list uses the user scope built by setUserScope.
     */
    private Filter filter;

    public AdherenceListFragment() {
        super();

        // Turns on the base class's scroll listener for paging; the base refreshList still fetches
        // adherence logs from offset 0 with no upper limit, so only scrolled appends use the paged
        // offsets.
        isUsingLoadMore = true;
    }

    @Override
    public void onAttach(Activity activity) {
        // Runs before super.onAttach so the scope is in place before any later lifecycle step
        // refreshes the list, since the base onResume queries with whatever scope is currently
        // set.
        setUserScope(activity);
        super.onAttach(activity);
    }

    /**
     * Scopes the query to "my_adherence_logs" of the user ("p") with "a" set to the app id.
     */
    private void setUserScope(Context context) {
        // Each call builds a fresh map, so parameters from an earlier filter never carry over into
        // the user scope.
        HashMap<String, String> map = new HashMap<>();
        map.put("p", String.valueOf(UserRepository.getUserId(context)));
        map.put("a", String.valueOf(AnyPresenceActivity.APP_ID));
        setQueryScope("my_adherence_logs", map);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The base handler hides the list and shows the loading dialog, which the base onResume
        // dismisses when this fragment returns.
        super.onListItemClick(l, v, position, id);

        // open the edit activity for the tapped log
        Intent intent = new Intent(getActivity(), EditAdherenceLogActivity.class);
        // The adapter item goes out as a Serializable extra under "object", so PatientAdherenceLog
        // must implement Serializable for this cast to succeed.
        intent.putExtra("object", (Serializable) getListAdapter().getItem(position));
        startActivity(intent);
    }

    @Override
    protected AnyPresenceAdapter<PatientAdherenceLog> createAdapter(Context context, List<PatientAdherenceLog> result) {
        return new AdherenceLogsAdapter(context, result);
    }

    @Override
    protected Class<PatientAdherenceLog> getClazz() {
        return PatientAdherenceLog.class;
    }

    @Override
    protected void loadArrows(int width, int height) {
        // Clears earlier arrows first, because this runs at first layout and again whenever the
        // submenu reopens on an empty list.
        getTutorial().removeAll();

        // check if submenu is on
        if (isSubmenuShown()) {
            // For a 600 by 900 view, this arrow runs straight from its tail at (100, 299) up to
            // its head at (100, 25), in the left sixth of the width.
            Tutorial.Arrow arrow = new Tutorial.Arrow();
            arrow.setHead(new Point(width / 6, 25));
            arrow.setTail(new Point(width / 6, (height / 3) - 1));
            arrow.setCurved(false);
            arrow.setLabel("Tap to start adding\nadherence logs");
            getTutorial().addArrow(arrow);

            // The second arrow curves from the middle at three quarters of the height up to the
            // right sixth: for 600 by 900, the tail is at (300, 675) and the head at (500, 25).
            arrow = new Tutorial.Arrow();
            arrow.setHead(new Point(width * 5 / 6, 25));
            arrow.setTail(new Point(width / 2, (height * 3 / 4)));
            arrow.setCurved(true);
            arrow.setLabel("Tap to start\nfiltering results");
            getTutorial().addArrow(arrow);

            // draw the tutorial
            getTutorial().setVisibility(View.VISIBLE);
        }
        else {
            getTutorial().setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshList(boolean showIndicatorView) {
        super.refreshList(showIndicatorView);
        // Hides the overlay while a filter is active; the base notifyDataSetChanged, which runs
        // when the query returns, then sets the visibility again from the item count.
        if (filter != null) getTutorial().setVisibility(View.GONE);
    }

    /**
     * Filter criteria. Each null field is left out of the query, so an all-null filter queries
     * "filter_scope" with no parameters.
     */
    private static class Filter {
        Date startDate;
        Date endDate;
        Boolean tookMedication; // null means to not check for it
        String treatmentTypeIds;
        String medicationIds;
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
        // A null filter returns to "my_adherence_logs" with the same "p" and "a" parameters that
        // onAttach sets.
        if (filter == null) {
            setUserScope(getContext());
        }
        else {
            Map<String, String> queryParams = new HashMap<>();
            // Dates are sent as yyyy-MM-dd in Locale.US, so the digits and separators don't depend
            // on the device locale.
            if (filter.startDate != null)
                queryParams.put("query[start_date]",
                        new SimpleDateFormat("yyyy-MM-dd",
                                Locale.US).format(filter.startDate));
            if (filter.endDate != null)
                queryParams.put("query[end_date]",
                        new SimpleDateFormat("yyyy-MM-dd",
                                Locale.US).format(filter.endDate));
            // Sent as "true" or "false" by Boolean.toString.
            if (filter.tookMedication != null)
                queryParams.put("query[took_medication]", filter.tookMedication.toString());
            if (filter.treatmentTypeIds != null)
                queryParams.put("query[treatment_type_ids]", filter.treatmentTypeIds);
            if (filter.medicationIds != null)
                queryParams.put("query[medication_ids]", filter.medicationIds);
            // Unlike the user scope, the filter scope carries no "p" or "a" entries.
            setQueryScope("filter_scope", queryParams);
        }
        // Refreshes with the loading indicator so the new scope is queried at once; setQueryScope
        // alone sends no query.
        refreshList(true);
    }
}
