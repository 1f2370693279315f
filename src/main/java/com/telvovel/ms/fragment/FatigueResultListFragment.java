/*
 * Shows the stored user's fatigue survey results in a list built on the generic list fragment,
 * with load-more paging turned on. onAttach puts the user id into the query options before the
 * base attach runs. The items are sorted into their natural order when the adapter is made. A tap
 * opens the answer editor with the result's id and its creation date, both passed as text.
 */
package com.telvovel.ms.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.ListView;

import com.fenvanor.sdk.models.PatientFatigueResult;
import com.telvovel.ms.adapter.AnyPresenceAdapter;
import com.telvovel.ms.adapter.FatigueResultAdapter;
import com.telvovel.ms.editactivities.EditFatigueAnswerActivity;
import com.telvovel.ms.util.UserRepository;
import com.telvovel.ms.view.Tutorial;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class FatigueResultListFragment extends AnyPresenceListFragment<PatientFatigueResult> {

	/**
	 * Shared by every instance of the fragment. The pattern gives a short month name, a two-digit
	 * day and a four-digit year, written in the device's default locale.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());

	public FatigueResultListFragment() {
		isUsingLoadMore = true;
	}

	@Override
	public void onAttach(Activity activity) {
		HashMap<String, String> queryOptions = new HashMap<String, String>();
		queryOptions.put("query[patient_id]", String.valueOf(UserRepository.getUserId(activity)));
		// The scope is set before super.onAttach, so the base class's own attach work already sees
		// the patient filter.
		setQueryScope("my_unarchived_fatigue", queryOptions);
		super.onAttach(activity);
	}

	@Override
	public void onListItemClick(ListView listView, View view, int position, long id) {
		super.onListItemClick(listView, view, position, id);

		Intent intent = new Intent(getActivity(), EditFatigueAnswerActivity.class);
		intent.putExtra("patient_fatigue_result_id", String.valueOf(items.get(position).getId()));
		intent.putExtra("patient_fatigue_result_date", dateFormat.format(items.get(position).getCreatedOn()));
		startActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void displayList(List<PatientFatigueResult> pfrs) {
		super.displayList(pfrs);
	}

	@Override
	protected AnyPresenceAdapter<PatientFatigueResult> createAdapter(Context context, List<PatientFatigueResult> items) {
		// Sorts the list it is given in place, using PatientFatigueResult's own ordering, before
		// the adapter wraps that list.
		Collections.sort(items);
		return new FatigueResultAdapter(context, items);
	}

	@Override
	protected Class<PatientFatigueResult> getClazz() {
		return PatientFatigueResult.class;
	}

	@Override
	protected void loadArrows(int width, int height) {
		Tutorial.Arrow arrow = null;
		// No arrow is added when the width is 83 or less. For width 480 and height 800, the arrow
		// runs straight at x 397, from y 266 up to y 25.
		if (width > 83) {
			arrow = new Tutorial.Arrow();
			arrow.setHead(new Point(width - 83, 25));
			arrow.setTail(new Point(width - 83, height / 3));
			arrow.setCurved(false);
			arrow.setLabel("Tap to start adding survey");
			getTutorial().addArrow(arrow);
		}
	}

}
