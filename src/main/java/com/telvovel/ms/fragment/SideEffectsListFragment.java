/*
 * Lists unarchived side effects and opens the side effect editor for the tapped item. The scope
 * name is set in the constructor, with no query options.
 */
package com.telvovel.ms.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.ListView;

import com.fenvanor.sdk.models.PatientSideEffect;
import com.telvovel.ms.adapter.AnyPresenceAdapter;
import com.telvovel.ms.adapter.SideEffectsAdapter;
import com.telvovel.ms.editactivities.EditSideEffectActivity;
import com.telvovel.ms.view.Tutorial;

import java.util.List;

public class SideEffectsListFragment extends AnyPresenceListFragment<PatientSideEffect> {

	public SideEffectsListFragment() {
		setQueryScope("my_unarchived_sideeffects");
	}

	@Override
	public void onListItemClick(ListView listView, View view, int position, long id) {
		super.onListItemClick(listView, view, position, id);

		Intent intent = new Intent(getActivity(), EditSideEffectActivity.class);
		// Sends the whole PatientSideEffect under "object". putExtra accepts it only as a
		// Parcelable or a Serializable.
		intent.putExtra("object", items.get(position));
		startActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected AnyPresenceAdapter<PatientSideEffect> createAdapter(Context context, List<PatientSideEffect> items) {
		return new SideEffectsAdapter(context, items);
	}

	@Override
	protected Class<PatientSideEffect> getClazz() {
		return PatientSideEffect.class;
	}

	@Override
	protected void loadArrows(int width, int height) {
		Tutorial.Arrow arrow = null;
		// No arrow is added when the width is 83 or less. For width 360 and height 600, the arrow
		// runs at x 277, from y 200 up to y 25.
		if (width > 83) {
			arrow = new Tutorial.Arrow();
			arrow.setHead(new Point(width - 83, 25));
			arrow.setTail(new Point(width - 83, height / 3));
			arrow.setCurved(false);
			arrow.setLabel("Tap to start adding side effects");
			getTutorial().addArrow(arrow);
		}
	}

}
