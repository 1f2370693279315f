/*
 * Works as a picker: it lists the active medications for this app and returns the tapped one to
 * the calling activity. The list is sorted with SortUtils each time it is displayed. The scope
 * needs only the app id, so it is set in the constructor. A tap hides the list, sets RESULT_OK
 * with the medication in the result intent, and finishes the activity.
 */
package com.telvovel.ms.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ListView;

import com.fenvanor.sdk.models.Medication;
import com.telvovel.ms.activity.AnyPresenceActivity;
import com.telvovel.ms.adapter.AnyPresenceAdapter;
import com.telvovel.ms.adapter.MedicationsAdapter;
import com.telvovel.ms.util.SortUtils;

import java.util.HashMap;
import java.util.List;

public class MedicationSelectionListFragment extends AnyPresenceListFragment<Medication> {

	public MedicationSelectionListFragment() {
		HashMap<String, String> queryOptions = new HashMap<String, String>();
		queryOptions.put("a", String.valueOf(AnyPresenceActivity.APP_ID));
		setQueryScope("active_medications", queryOptions);
	}

	@Override
	public void onListItemClick(ListView listView, View view, int position, long id) {
		super.onListItemClick(listView, view, position, id);

		setListShown(false);

		Intent resultIntent = new Intent();
		// The cast to Parcelable fails at run time unless Medication implements it. The result
		// carries the medication under the key "medication".
		resultIntent.putExtra("medication", (Parcelable) items.get(position));
		getActivity().setResult(Activity.RESULT_OK, resultIntent);
		getActivity().finish();
	}
	
	@Override
	protected void displayList(List<Medication> medications) {
		SortUtils.insertionMedicationSort(medications);
		super.displayList(medications);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	protected AnyPresenceAdapter<Medication> createAdapter(Context context, List<Medication> items) {
		return new MedicationsAdapter(context, items);
	}

	@Override
	protected Class<Medication> getClazz() {
		return Medication.class;
	}

}
