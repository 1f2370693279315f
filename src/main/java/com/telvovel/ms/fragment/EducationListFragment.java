/*
 * Shows the user's unarchived education items in a list and opens a viewer for the item that is
 * tapped.
 */
package com.telvovel.ms.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.fenvanor.sdk.models.PatientEducation;
import com.telvovel.ms.EducationViewerActivity;
import com.telvovel.ms.adapter.AnyPresenceAdapter;
import com.telvovel.ms.adapter.EducationAdapter;

import java.util.HashMap;
import java.util.List;

public class EducationListFragment extends AnyPresenceListNoTutorialFragment<PatientEducation> {

    public EducationListFragment() {
        // The scope and its fixed "a" parameter are set once in the constructor, so every refresh
        // queries the same scope.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("a", "" + 1);

        setQueryScope("my_unarchived_educations", params);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // Hides the list while the viewer starts; the next resume reloads it through the base
        // class.
        setListShown(false);
        Intent intent = new Intent(getActivity(), EducationViewerActivity.class);
        // position indexes items, the list last given to displayList.
        intent.putExtra("education", items.get(position));
        startActivity(intent);
    }

    @Override
    protected AnyPresenceAdapter<PatientEducation> createAdapter(Context context, List<PatientEducation> items) {
        return new EducationAdapter(context, items);
    }

    @Override
    protected Class<PatientEducation> getClazz() {
        return PatientEducation.class;
    }

}
