/*
 * Lists unarchived alerts as reminders, with load-more paging, and sets its scope in the
 * constructor with no options. Its tutorial is rebuilt on each loadArrows call. The tutorial is
 * filled only while the submenu is shown and is hidden otherwise.
 */
package com.telvovel.ms.fragment;

import android.content.Context;
import android.graphics.Point;
import android.view.View;

import com.fenvanor.sdk.models.PatientReminder;
import com.telvovel.ms.adapter.AnyPresenceAdapter;
import com.telvovel.ms.adapter.RemindersAdapter;
import com.telvovel.ms.view.Tutorial;

import java.util.List;

public class RemindersListFragment extends AnyPresenceListFragment<PatientReminder> {
	public RemindersListFragment() {
		isUsingLoadMore = true;
		setQueryScope("my_unarchived_alerts"); 
	}

	@Override
	protected AnyPresenceAdapter<PatientReminder> createAdapter(Context context, List<PatientReminder> items) {
		return new RemindersAdapter(context, items);
	}

	@Override
	protected Class<PatientReminder> getClazz() {
		return PatientReminder.class;
	}

	@Override
	protected void loadArrows(int width, int height) {
		// Clears earlier arrows and text first, so repeated calls do not stack duplicate hints.
		getTutorial().removeAll();
		if (isSubmenuShown()) {
			Tutorial.Arrow arrow = null;
			arrow = new Tutorial.Arrow();
			// For width 480 and height 800, the curved arrow runs at x 360, from y 160 up to y 25.
			arrow.setHead(new Point((width*3)/4, 25));
			arrow.setTail(new Point((width*3)/4, height/5));
			arrow.setCurved(true);
			arrow.setLabel("Tap to mark all\nmedication\nreminders as\n'taken'");
			getTutorial().addArrow(arrow);
			
			Tutorial.Text text = null;
			text = new Tutorial.Text();
			// The text starts 10 pixels from the left at two thirds of the height, for example y
			// 534 when the height is 800.
			text.setHead(new Point(10, height - (height/3)));
			text.setLabel("You don't have any reminders!\nReminders are automatically\ngenerated to help you remember\nlab results, treatments,\neducations and even to log in!");
			getTutorial().addText(text);
		} else {
			getTutorial().setVisibility(View.GONE);
		}
	}
}
