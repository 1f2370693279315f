/*
 * Shows the signed-in user's unarchived treatments, grouped under one heading per treatment type,
 * and opens the screens that add or edit them. Each onResume requests the list from the inherited
 * webService, and the Retrofit callback passes it to setupList. setupList rebuilds the map field
 * and all rows from scratch. The medication group is moved to the top, and tapping a row hands
 * that treatment to EditTreatmentActivity. The options menu offers a blank new treatment, notes,
 * and shared menu actions.
 */
package com.telvovel.ms;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvanor.launchorder.LaunchOrders;
import com.fenvanor.launchorder.Trigger;
import com.fenvanor.notes.NotesActivity;
import com.fenvanor.sdk.models.PatientTreatment;
import com.fenvanor.ui.medications.MedicationSelectionActivity;
import com.fenvanor.ui.othertreatments.OtherTreatmentSelectionActivity;
import com.telvovel.ms.activity.UserActivity;
import com.telvovel.ms.analytics.AnalyticsSender;
import com.telvovel.ms.editactivities.EditTreatmentActivity;
import com.telvovel.ms.util.UserRepository;
import com.telvovel.ms.view.Tutorial;

import java.io.Serializable;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TreatmentsActivity extends UserActivity
{
	/**
	 * Treatment type id that marks medication rows in setupList; the same value is also passed to
	 * the launch-order check in onResume.
	 */
	private final static int MEDICATION = 1;

	private LinearLayout treatmentsLayout;

	private final Format dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());

	/**
	 * Type name mapped to that type's treatments; rebuilt on every successful fetch.
	 */
	private Map<String, List<PatientTreatment>> map;

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_treatments);
		this.treatmentsLayout = (LinearLayout) findViewById(R.id.treatments);

		this.setGoogleAnalyticViewName("Treatments List");
	}

	@Override
	public void onResume()
	{
		super.onResume();

		final View progressBar = this.findViewById(R.id.progressBar);

		// "p" carries the stored user id and "a" the inherited APP_ID.
		Map<String, String> queryParams = new HashMap<String, String>();
		queryParams.put("p", String.valueOf(UserRepository.getUserId(this)));
		queryParams.put("a", String.valueOf(APP_ID));

		webService.getPatientTreatments("my_unarchived_treatments", null, null, queryParams).enqueue(new Callback<List<PatientTreatment>>()
		{
			@Override
			public void onResponse(Call<List<PatientTreatment>> call, Response<List<PatientTreatment>> response)
			{
				// Only an exact 200 counts as success; any other code is only logged and leaves
				// the rows already on screen unchanged.
				if (response.code() == 200)
				{
					final List<PatientTreatment> treatments = response.body();

					if (treatments != null)
						setupList(treatments);
				}
				else
					Log.e(TAG, "failed to query patient treatments");

				// Hidden on every outcome, including a null body or an error code, so the spinner
				// never stays up after a reply.
				progressBar.setVisibility(View.GONE);
			}

			@Override
			public void onFailure(Call<List<PatientTreatment>> call, Throwable t)
			{
				Log.e(TAG, "failed to query patient treatments", t);
				progressBar.setVisibility(View.GONE);
			}
		});

		LaunchOrders.INSTANCE.checkLaunchOrdersForTrigger(this, MEDICATION, Trigger.TREATMENTS, UserRepository.getUserId(TreatmentsActivity.this), AnalyticsSender.getInstance());
	}

	/**
	 * Grouping uses a HashMap, so sections other than the medication one appear in its iteration
	 * order, not response order. For example, [A "Medication" id 1, B "Diet" id 3, C "Medication"
	 * id 1] gives {"Medication":[A,C], "Diet":[B]}; Medication is inserted at index 0 and Diet is
	 * appended.
	 */
	private void setupList(final List<PatientTreatment> treatments)
	{
		this.map = new HashMap<String, List<PatientTreatment>>();

		String currentTreatmentType = null;

		for (PatientTreatment treatment : treatments)
		{
			final String key = treatment.getTreatmentTypeDenormalized();

			// If several medication rows exist, the last one wins, but they normally share one
			// key, so exactly one section moves to the top.
			if (treatment.getTreatmentTypeId() == MEDICATION)
				currentTreatmentType = key;

			if (this.map.containsKey(key))
				this.map.get(key).add(treatment);
			else
			{
				final List<PatientTreatment> list = new LinkedList<PatientTreatment>();
				list.add(treatment);
				this.map.put(key, list);
			}
		}

		// Clears earlier sections so a repeated onResume does not duplicate them.
		this.treatmentsLayout.removeAllViews();

		for (Map.Entry<String, List<PatientTreatment>> entry : this.map.entrySet())
		{
			final View v = View.inflate(this, R.layout.view_treatment, null);
			// The key can be null when a row has no type name, and HashMap accepts it; the null
			// check keeps equals from being called on null.
			if (entry.getKey() != null && entry.getKey().equals(currentTreatmentType))
				this.treatmentsLayout.addView(v, 0);
			else
				this.treatmentsLayout.addView(v);
			((TextView) v.findViewById(R.id.title)).setText(entry.getKey());
			LinearLayout items = (LinearLayout) v.findViewById(R.id.items);
			for (final PatientTreatment item : entry.getValue())
			{
				View vv = View.inflate(this, R.layout.list_item_treatment, null);
				items.addView(vv);
				TextView title = (TextView) vv.findViewById(R.id.title);
				TextView date = (TextView) vv.findViewById(R.id.date);

				// Title fallback order is treatment name, then medication name, then type name,
				// else blank. The literal "NULL" name is shown as blank rather than falling
				// through.
				if (item.getTreatmentName() != null && !item.getTreatmentName().isEmpty())
				{
					if (item.getTreatmentName().equals("NULL"))
						title.setText("");
					else
						title.setText(item.getTreatmentName());
				}
				else if (item.getMedicationDenormalized() != null && !item.getMedicationDenormalized().isEmpty())
					title.setText(item.getMedicationDenormalized());
				else if (item.getTreatmentTypeDenormalized() != null && !item.getTreatmentTypeDenormalized().isEmpty())
					title.setText(item.getTreatmentTypeDenormalized());
				else
					title.setText("");

				date.setText(this.dateFormat.format(item.getStartOn()));

				vv.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(final View v)
					{
						final Intent intent = new Intent(getBaseContext(), EditTreatmentActivity.class);

						// The model must implement Parcelable or Serializable; if it implements
						// neither, the cast throws ClassCastException when the row is tapped.
						if (item instanceof Parcelable)
							intent.putExtra("object", (Parcelable) item);
						else
							intent.putExtra("object", (Serializable) item);

						TreatmentsActivity.this.startActivity(intent);
					}
				});
			}
		}
	}

	/**
	 * Needs a laid-out root, because width and height are 0 before layout. Tapping anywhere on the
	 * overlay hides it and consumes the touch.
	 */
	private void addTutorialView()
	{
		final ConstraintLayout main = (ConstraintLayout) findViewById(R.id.activity_treatments_relative_root_layout);

		final Tutorial tutorial = new Tutorial(this);
		tutorial.setBackgroundResource(R.color.transparent_black);

		ActionMenuView.LayoutParams layoutParams = new ActionMenuView.LayoutParams(ActionMenuView.LayoutParams.MATCH_PARENT, ActionMenuView.LayoutParams.MATCH_PARENT);
		tutorial.setLayoutParams(layoutParams);

		int w = main.getWidth();
		int h = main.getHeight();

		Tutorial.Arrow activityNames = new Tutorial.Arrow();
		// The arrow sits at x = w - w/4 + w/32. For w = 1080 that is 1080 - 270 + 33 = 843; it
		// runs from y = 25 down to h/3, which is 640 when h = 1920.
		activityNames.setHead(new Point(w-w/4+w/32, 25));
		activityNames.setTail(new Point(w-w/4+w/32, h / 3));
		activityNames.setCurved(false);
		activityNames.setLabel("Tap to start adding treatments");
		tutorial.addArrow(activityNames);

		tutorial.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent)
			{
				view.setVisibility(View.GONE);
				return true;
			}
		});

		main.addView(tutorial);
	}

	/**
	 * Does not call super, so only the notes_menu items are offered on this screen.
	 */
	@Override
	public boolean onCreateOptionsMenu(final Menu menu)
	{
		this.getMenuInflater().inflate(R.menu.notes_menu, menu);

		return true;
	}

	private void launchNotes()
	{
		Intent i = new Intent(this, NotesActivity.class);
		i.putExtra("NOTES_NAME_KEY", "treatment_notes");
		startActivity(i);
	}

	public void addMedication(View v)
	{
		final Intent intent = new Intent(getBaseContext(), MedicationSelectionActivity.class);
		// Flags the selection screen that a new item is being created rather than edited.
		intent.putExtra("IS_CREATING_ITEM", true);
		TreatmentsActivity.this.startActivity(intent);
	}

	public void addOtherTreatment(View v)
	{
		final Intent intent = new Intent(getBaseContext(), OtherTreatmentSelectionActivity.class);
		TreatmentsActivity.this.startActivity(intent);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.add:
				final Intent intent = new Intent(this, EditTreatmentActivity.class);
				// Starts the editor with an empty treatment; this cast requires PatientTreatment
				// to be Parcelable.
				intent.putExtra("object", (Parcelable) new PatientTreatment());
				startActivity(intent);
				break;
			case R.id.notes:
				launchNotes();
				break;
			default:
				// Any id not handled here goes to the shared menu handler.
				com.telvovel.ms.util.Menu.options(item.getItemId(), this);
		}
		return true;
	}
}
