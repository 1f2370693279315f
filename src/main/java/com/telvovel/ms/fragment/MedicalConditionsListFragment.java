/*
 * Lists the stored user's medical conditions, with no tap handling, no editor launch and no
 * load-more paging. onAttach sets the scope with the user id. Each displayList call sorts the
 * incoming list with SortUtils before the base class shows it. onResume asks for a refresh before
 * the base resume runs. getItems exposes the current list to callers.
 */
package com.telvovel.ms.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;

import com.fenvanor.sdk.models.PatientMedicalCondition;
import com.telvovel.ms.adapter.AnyPresenceAdapter;
import com.telvovel.ms.adapter.MedicalConditionsAdapter;
import com.telvovel.ms.util.SortUtils;
import com.telvovel.ms.util.UserRepository;
import com.telvovel.ms.view.Tutorial;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MedicalConditionsListFragment extends AnyPresenceListFragment<PatientMedicalCondition> {
	
	public MedicalConditionsListFragment() {
	}

	@Override
	public void onAttach(Activity activity) {
		HashMap<String, String> queryOptions = new HashMap<String, String>();
		queryOptions.put("p", String.valueOf(UserRepository.getUserId(activity)));
		setQueryScope("my_medical_conditions", queryOptions);
		super.onAttach(activity);
	}
	
	@Override
	protected AnyPresenceAdapter<PatientMedicalCondition> createAdapter(Context context, List<PatientMedicalCondition> items) {
		return new MedicalConditionsAdapter(context, items);
	}
	
	@Override
	protected void displayList(List<PatientMedicalCondition> conditions) {	 
		// Sort medical conditions before displaying	
		SortUtils.insertionPatientMedicalConditionSort(conditions);	
		super.displayList(conditions);
	}
	
	@Override
	public void onResume() {
		// A refresh is requested, with the argument true, on every resume and ahead of the base
		// class's resume.
		refreshList(true);
		super.onResume();
	}
	
	@Override
	protected Class<PatientMedicalCondition> getClazz() {
		return PatientMedicalCondition.class;
	}
	
	public ArrayList<PatientMedicalCondition> getItems() {
		// The cast succeeds only while items is an ArrayList. Any other List type makes this
		// method throw ClassCastException.
		return (ArrayList<PatientMedicalCondition>) items;
	}

	@Override
	protected void loadArrows(int width, int height) {
		Tutorial.Arrow arrow = null;
		if (width > 83) {
			arrow = new Tutorial.Arrow();
			arrow.setHead(new Point(width - 83, 25));
			arrow.setTail(new Point(width - 83, height / 3));
			arrow.setCurved(false);
			// The \n splits the label over two lines.
			arrow.setLabel("Tap to start adding\nmedical conditions");
			getTutorial().addArrow(arrow);
		}
	}
}
