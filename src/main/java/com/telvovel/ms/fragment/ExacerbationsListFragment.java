/*
 * Lists the user's unarchived exacerbation records, sorted before display, and opens an edit
 * screen for a tapped record. The query scope and its app and user parameters are set when the
 * fragment attaches, so they match the activity it joins. A tutorial arrow points near the top
 * right corner, labelled for adding exacerbations.
 */
package com.telvovel.ms.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.ListView;

import com.fenvanor.sdk.models.PatientExacerbation;
import com.telvovel.ms.activity.AnyPresenceActivity;
import com.telvovel.ms.adapter.AnyPresenceAdapter;
import com.telvovel.ms.adapter.ExacerbationsAdapter;
import com.telvovel.ms.editactivities.EditExacerbationActivity;
import com.telvovel.ms.util.UserRepository;
import com.telvovel.ms.view.Tutorial;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ExacerbationsListFragment extends AnyPresenceListFragment<PatientExacerbation> {

    /**
     * Scope and params are set on attach, where "p" can carry the value from
     * UserRepository.getUserId for the activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The parameters are rebuilt on each attach, so the user id from a new activity replaces
        // any earlier one.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("a", "" + AnyPresenceActivity.APP_ID);
        params.put("p", "" + UserRepository.getUserId(activity));

        setQueryScope("my_unarchived_exacerbations", params);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        Intent intent = new Intent(getActivity(), EditExacerbationActivity.class);
        // The tapped record is passed to the editor under the "object" key.
        intent.putExtra("object", items.get(position));
        startActivity(intent);
    }

    @Override
    protected AnyPresenceAdapter<PatientExacerbation> createAdapter(Context context, List<PatientExacerbation> items) {
        // Collections.sort reorders the given list in place by PatientExacerbation's natural
        // ordering; lists of zero or one item are left alone.
        if (items != null && items.size() > 1)
            Collections.sort(items);
        return new ExacerbationsAdapter(context, items);
    }

    @Override
    protected Class<PatientExacerbation> getClazz() {
        return PatientExacerbation.class;
    }

    @Override
    protected void loadArrows(int width, int height) {
        // The arrow is drawn only when width exceeds 83, so its x stays positive; for width 1080
        // and height 1920 it runs straight from (997, 25) down to (997, 640).
        if (width > 83) {
            Tutorial.Arrow arrow = new Tutorial.Arrow();
            arrow.setHead(new Point(width - 83, 25));
            arrow.setTail(new Point(width - 83, height / 3));
            arrow.setCurved(false);
            arrow.setLabel("Tap to start adding exacerbations");
            getTutorial().addArrow(arrow);
        }
    }
}
