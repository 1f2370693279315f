/*
 * Lists unarchived lab results and opens the lab result editor for the tapped item. Its scope name
 * is set in the constructor with no query options, so nothing here reads the user id or needs an
 * attached activity.
 */
package com.telvovel.ms.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.ListView;

import com.fenvanor.sdk.models.PatientLabResult;
import com.telvovel.ms.adapter.AnyPresenceAdapter;
import com.telvovel.ms.adapter.LabResultsAdapter;
import com.telvovel.ms.editactivities.EditLabResultActivity;
import com.telvovel.ms.view.Tutorial;

import java.util.List;

public class LabResultsListFragment extends AnyPresenceListFragment<PatientLabResult> {

	public LabResultsListFragment() {
		// No Context is needed here, so the scope can be set before the fragment is attached.
		setQueryScope("my_unarchived_lab_results");
	}

	@Override
	public void onListItemClick(ListView listView, View view, int position, long id) {
		super.onListItemClick(listView, view, position, id);

		Intent intent = new Intent(getActivity(), EditLabResultActivity.class);
		// Sends the whole lab result under "object", the same key used by the journal, side effect
		// and treatment lists.
		intent.putExtra("object", items.get(position));
		startActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected AnyPresenceAdapter<PatientLabResult> createAdapter(Context context, List<PatientLabResult> items) {
		return new LabResultsAdapter(context, items);
	}

	@Override
	protected Class<PatientLabResult> getClazz() {
		return PatientLabResult.class;
	}

	@Override
	protected void loadArrows(int width, int height) {
		Tutorial.Arrow arrow = null;
		// No arrow is added when the width is 83 or less. For example, a width of 320 puts the
		// arrow at x 237.
		if (width > 83) {
			arrow = new Tutorial.Arrow();
			arrow.setHead(new Point(width - 83, 25));
			arrow.setTail(new Point(width - 83, height / 3));
			arrow.setCurved(false);
			arrow.setLabel("Tap to start adding lab results");
			getTutorial().addArrow(arrow);
		}
	}

}
