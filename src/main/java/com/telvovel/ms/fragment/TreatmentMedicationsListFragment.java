/*
 * Lists the stored user's unarchived treatments, filtered by user id and app id, and opens the
 * treatment editor for a tapped row. Reading the user id needs the activity, so the query options
 * are built in onAttach before the base attach runs. On a tap, the item is sent under "object" as
 * a Parcelable when it is one, and as a Serializable otherwise.
 */
package com.telvovel.ms.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Parcelable;
import android.view.View;
import android.widget.ListView;

import com.fenvanor.sdk.models.PatientTreatment;
import com.telvovel.ms.activity.AnyPresenceActivity;
import com.telvovel.ms.adapter.AnyPresenceAdapter;
import com.telvovel.ms.adapter.TreatmentMedicationsAdapter;
import com.telvovel.ms.editactivities.EditTreatmentActivity;
import com.telvovel.ms.util.UserRepository;
import com.telvovel.ms.view.Tutorial;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class TreatmentMedicationsListFragment extends AnyPresenceListFragment<PatientTreatment> {
	
	public TreatmentMedicationsListFragment() {
	}

	@Override
	public void onAttach(Activity activity) {
		HashMap<String, String> queryOptions = new HashMap<String, String>();
		queryOptions.put("p", String.valueOf(UserRepository.getUserId(activity)));
		queryOptions.put("a", String.valueOf(AnyPresenceActivity.APP_ID));
		setQueryScope("my_unarchived_treatments", queryOptions);
		super.onAttach(activity);
	}
	
	@Override
	public void onListItemClick(ListView listView, View view, int position, long id) {
		super.onListItemClick(listView, view, position, id);
		
		Intent intent = new Intent(getActivity(), EditTreatmentActivity.class);
		// The instanceof check chooses the putExtra overload at run time. If the item is neither
		// Parcelable nor Serializable, the cast to Serializable throws ClassCastException.
		if (items.get(position) instanceof Parcelable) {
			intent.putExtra("object", (Parcelable)items.get(position));
		} else {
			intent.putExtra("object", (Serializable)items.get(position));
		}
		startActivity(intent);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	protected AnyPresenceAdapter<PatientTreatment> createAdapter(Context context, List<PatientTreatment> items) {
		return new TreatmentMedicationsAdapter(context, items);
	}

	@Override
	protected Class<PatientTreatment> getClazz() {
		return PatientTreatment.class;
	}
	
	@Override
	protected void loadArrows(int width, int height) {
		Tutorial.Arrow arrow = null;
		// The arrow appears only when the width is above 83. For width 720 and height 1280, it
		// runs at x 637, from y 426 up to y 25.
		if (width > 83) {
			arrow = new Tutorial.Arrow();
			arrow.setHead(new Point(width - 83, 25));
			arrow.setTail(new Point(width - 83, height / 3));
			arrow.setCurved(false);
			arrow.setLabel("Tap to start adding treatments");
			getTutorial().addArrow(arrow);
		}
	}
	
}
