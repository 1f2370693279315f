/*
 * Lists the stored user's unarchived journal entries through the generic list fragment. A tap
 * opens the journal editor for that entry. onAttach builds the query options from the user id and
 * the app id, then calls the base attach. The tapped journal itself is handed to the editor under
 * the key "object".
 */
package com.telvovel.ms.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.ListView;

import com.fenvanor.sdk.models.PatientJournal;
import com.fenvanor.ui.journal.EditJournalActivity;
import com.telvovel.ms.activity.AnyPresenceActivity;
import com.telvovel.ms.adapter.AnyPresenceAdapter;
import com.telvovel.ms.adapter.JournalsAdapter;
import com.telvovel.ms.util.UserRepository;
import com.telvovel.ms.view.Tutorial;

import java.util.HashMap;
import java.util.List;

public class JournalsListFragment extends AnyPresenceListFragment<PatientJournal> {
	
	public JournalsListFragment() {
	}

	@Override
	public void onAttach(Activity activity) {
		HashMap<String, String> queryOptions = new HashMap<String, String>();
		// The short keys p and a carry the user id and AnyPresenceActivity.APP_ID as strings, and
		// both go into one options map for the scope.
		queryOptions.put("p", String.valueOf(UserRepository.getUserId(activity)));
		queryOptions.put("a", String.valueOf(AnyPresenceActivity.APP_ID));
		setQueryScope("my_unarchived_journals", queryOptions);
		super.onAttach(activity);
	}
	
	@Override
	public void onListItemClick(ListView listView, View view, int position, long id) {
		super.onListItemClick(listView, view, position, id);
		
		Intent intent = new Intent(getActivity(), EditJournalActivity.class);
		// The whole journal object is sent, not an id. putExtra accepts it only if PatientJournal
		// is Parcelable or Serializable.
		intent.putExtra("object", items.get(position));
		startActivity(intent);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	protected void displayList(List<PatientJournal> journals) {
		super.displayList(journals);
	}

	@Override
	protected AnyPresenceAdapter<PatientJournal> createAdapter(Context context, List<PatientJournal> items) {
		return new JournalsAdapter(context, items);
	}

	@Override
	protected Class<PatientJournal> getClazz() {
		return PatientJournal.class;
	}

	@Override
	protected void loadArrows(int width, int height) {
		Tutorial.Arrow arrow = null;
		// No arrow is added when the width is 83 or less. Otherwise the arrow points up, from one
		// third of the height to y 25, at 83 pixels in from the right edge.
		if (width > 83) {
			arrow = new Tutorial.Arrow();
			arrow.setHead(new Point(width - 83, 25));
			arrow.setTail(new Point(width - 83, height / 3));
			arrow.setCurved(false);
			arrow.setLabel("Tap to start adding journals");
			getTutorial().addArrow(arrow);
		}
	}
	
}
