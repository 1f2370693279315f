/*
 * Shows the signed-in patient's adherence logs for the single day passed as the "filter_date"
 * intent extra, merged with their current treatments, and saves them when the fragment stops.
 * refreshList fetches that day's logs from the web service. Only after they arrive does
 * queryPatientTreatments fetch unarchived treatments and add a fresh log for each treatment
 * covering the day that has none yet. Both callbacks share the items list and two loaded flags,
 * and the list stays hidden until both requests have succeeded. displayList owns the adapter and
 * refills the same list after the first load, and onStop posts every log not marked archived.
 */
package com.telvovel.ms.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.fenvanor.sdk.models.PatientAdherenceLog;
import com.fenvanor.sdk.models.PatientTreatment;
import com.telvovel.ms.R;
import com.telvovel.ms.activity.AnyPresenceActivity;
import com.telvovel.ms.adapter.AnyPresenceAdapter;
import com.telvovel.ms.adapter.TreatmentTakenAdapter;
import com.telvovel.ms.util.SortUtils;
import com.telvovel.ms.util.UserRepository;
import com.telvovel.ms.view.Tutorial;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class TreatmentTakenLogListFragment extends AnyPresenceListFragment<PatientAdherenceLog> {

	/**
	 * The day being shown, parsed from the intent extra at local midnight; refreshList returns
	 * early while it cannot be set.
	 */
	private Date logOnDate;
	private static final String TAG = "TreatmentTakenLog";

	/**
	 * Parses the intent extra and formats the log_on query value. Parsing gives midnight in the
	 * default time zone, which is what the exact comparison in onResponse relies on.
	 */
	private final SimpleDateFormat dayDateFormat = new SimpleDateFormat(
			"yyyy-MM-dd", Locale.US);
	
	/**
	 * Each flag is set when its request succeeds, and the list is revealed only once both are
	 * true.
	 */
	private boolean isPALogsLoaded = false;
	private boolean isPatientTreatmentsLoaded = false;
	
	private TreatmentTakenAdapter adapter;

	/**
	 * constructor method for the TreatmentTakenLogListFragment class
	 */
	public TreatmentTakenLogListFragment() {
		super();
		// Loading is a single request for the whole range 0 to Integer.MAX_VALUE, so paging is
		// turned off.
		isUsingLoadMore = false;
	}

	@Override
	public void onAttach(Activity activity) {
		// Same scope and parameters that refreshList sends, without the log_on date filter.
		HashMap<String, String> query = new HashMap<String, String>();
		query.put("p", String.valueOf(UserRepository.getUserId(activity)));
		query.put("a", String.valueOf(AnyPresenceActivity.APP_ID));
		setQueryScope("my_adherence_logs", query);
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		// Keeps this instance, with logOnDate and items, across configuration changes.
		setRetainInstance(true);

		String date = getActivity().getIntent().getStringExtra("filter_date");
		if (date != null) {
			try {
				logOnDate = dayDateFormat.parse(date);
			} catch (ParseException e) {
				Timber.e(e, "failed to parse date");
				// On a bad date the bare view is returned unwrapped, and refreshList retries the
				// parse later.
				return view;
			}
		}

		FrameLayout layout = new FrameLayout(getActivity());

		layout.addView(view);

		return layout;
	}

	@Override
	public void onResume() {
		// Guarantees a non-null list before the base class resumes.
		if (items == null)
			items = new ArrayList<PatientAdherenceLog>();
		super.onResume();
	}

	@Override
	public void refreshList() {
		refreshList(false);
	}

	@Override
	public void refreshList(final boolean spinner) {
		// If the list cannot be hidden, the whole refresh is abandoned rather than run without the
		// spinner.
		if (spinner)
			try {
				setListShown(false);
			} catch (IllegalStateException e) {
				// ignore
				return;
			}

		if (logOnDate == null) {
			// the date was not set in onCreateView, read it from the intent
			String date = getActivity().getIntent().getStringExtra(
					"filter_date");
			if (date == null) {
				Timber.e("failed to parse date frp, intent");
				return;
			}

			try {
				logOnDate = dayDateFormat.parse(date);
			} catch (ParseException e) {
				Timber.e(e, "failed to parse date");
				return;
			}
		}

		if (items != null)
			items.clear();

		// A negative id means nobody is signed in, so the login screen is opened instead of
		// querying.
		if (UserRepository.getUserId(getActivity()) < 0) {
			UserRepository.launchLogin(getContext());
			return;
		}

		HashMap<String, String> query = new HashMap<String, String>();
		query.put("p", String.valueOf(UserRepository.getUserId(getActivity())));
		query.put("a", String.valueOf(AnyPresenceActivity.APP_ID));
		query.put("log_on", dayDateFormat.format(logOnDate));
		AnyPresenceActivity.webService.getPatientAdherenceLogs("my_adherence_logs", 0,
				Integer.MAX_VALUE, query).enqueue(
				new Callback<List<PatientAdherenceLog>>() {
					@Override
					public void onResponse(
							Call<List<PatientAdherenceLog>> call, Response<List<PatientAdherenceLog>> response) {
						if (response.code() == 200) {
							if (items == null)
								items = new ArrayList<PatientAdherenceLog>();
								else items.clear();
							Timber.d("ALL PREVIOUS PATIENTADLOGS ON DATE: %s", dayDateFormat.format(logOnDate));
							Calendar theDayBefore = Calendar.getInstance();
							theDayBefore.setTime(logOnDate);
							theDayBefore.add(Calendar.DATE, -1);

							// The server is already filtered by log_on, but only logs whose
							// timestamp equals logOnDate exactly are kept. A log stamped later on
							// the same day is dropped.
							for (PatientAdherenceLog log : response.body()) {
								if (log.getLogOn() == null)
									continue;

								if (logOnDate.compareTo(log.getLogOn()) != 0)
									continue;

								items.add(log);
								Timber.d("adding previous log:" + 
										log.getMedicationDenormalized() + " " + 
										log.getLogOn() + " " + 
										log.getTookMedication());
							}
							notifyDataSetChanged();
							// Treatments are merged only after logs load. This callback sets
							// isPALogsLoaded right after, before the async treatment response can
							// arrive, so that response sees it as true.
							queryPatientTreatments();
							isPALogsLoaded = true;
							if (isPatientTreatmentsLoaded)
								try {
									setListShown(true);
								} catch (IllegalStateException e) {
									// ignore
								}
						} else {
							try {
								if (spinner)
									setListShown(true);
							} catch (IllegalStateException e) {
								// ignore
								return;
							}
							FragmentActivity activity = getActivity();
							if (activity != null)
								Toast.makeText(activity,
										R.string.error_failed_to_load,
										Toast.LENGTH_SHORT).show();

							// Passing an empty list makes displayList show its no-data dialog and
							// leaves the current adapter untouched.
							displayList(new ArrayList<PatientAdherenceLog>());
						}
					}

					@Override
					public void onFailure(Call<List<PatientAdherenceLog>> call, Throwable t) {
						try {
							if (spinner)
								setListShown(true);
						} catch (IllegalStateException e) {
							// ignore
							return;
						}
						FragmentActivity activity = getActivity();
						if (activity != null)
							Toast.makeText(activity,
									R.string.error_failed_to_load,
									Toast.LENGTH_SHORT).show();

						displayList(new ArrayList<PatientAdherenceLog>());
					}
				});
	}
	
	/**
	 * Merges the current treatments into items. A treatment with a matching log flags that log,
	 * and one without gets a new default log. Every outcome ends in displayList.
	 */
	private void queryPatientTreatments() {
		try {
			setListShown(false);
		} catch (IllegalStateException e) {
			// ignore
		}
		
		if (UserRepository.getUserId(getActivity()) < 0) {
			if (items != null)
			return;
		}

		HashMap<String, String> query = new HashMap<String, String>();
		query.put("p", String.valueOf(UserRepository.getUserId(getActivity())));
		query.put("a", String.valueOf(AnyPresenceActivity.APP_ID));
		AnyPresenceActivity.webService.getPatientTreatments("my_unarchived_treatments",
				null, null, query)
				.enqueue(new Callback<List<PatientTreatment>>() {
					@Override
					public void onResponse(Call<List<PatientTreatment>> call, Response<List<PatientTreatment>> response) {
						if (response.code() == 200) {
							for (PatientTreatment patientTreatment : response.body()) {
								Date startDate = patientTreatment.getStartOn();
								Date endDate = patientTreatment.getEndOn();
								// Treatments missing either date are skipped entirely.
								if (startDate == null || endDate == null || logOnDate == null) {
									Log.e(TAG, "dates are null, not displaying log");
									continue;
								}
								// Covers single-day treatments (start equals end) or ones ending
								// strictly after the shown day. A treatment ending the day after
								// passes; one ending at that same instant fails.
								if (startDate.compareTo(endDate) == 0
										|| logOnDate
												.before(endDate)) {
									boolean alreadyInThere = false;
									if (items != null) for (PatientAdherenceLog log : items) {
										// Ids are compared as ints because comparing the Integer
										// objects with != would test identity.
										if (log.getPatientTreatmentId()
												.intValue() != patientTreatment
												.getId().intValue())
											continue;
										if (!log.getTreatmentTypeDenormalized()
												.equals(patientTreatment
														.getTreatmentTypeDenormalized()))
											continue;
										// Flagging the matched log archived makes onStop skip it,
										// so logs already on the server are not posted again.
										log.setArchived(true);
										alreadyInThere = true;
										break;
									}
									 else {
									        // With no list yet, a new one is made and receives the
									        // created log below.
									        items = new ArrayList<>();
									    }

									// no log for this treatment yet, create a new one
									if (!alreadyInThere) {
										Log.d(TAG,
												"CREATING NEW PA LOG: "
														+ patientTreatment
																.getPatientId()
														+ " "
														+ patientTreatment
																.getId()
														+ " "
														+ patientTreatment
																.getMedicationDenormalized());
										PatientAdherenceLog log = new PatientAdherenceLog();
										log.setLogOn(logOnDate);
										log.setArchived(false);
										log.setAppId(1);
										log.setPatientId(UserRepository
												.getUserId(getActivity()));
										log.setPatientTreatmentId(patientTreatment
												.getId());
										log.setMedicationDenormalized(patientTreatment
												.getMedicationDenormalized());
										log.setTreatmentTypeDenormalized(patientTreatment
												.getTreatmentTypeDenormalized());
										// A new entry defaults to medication taken with zero
										// misses, and onStop posts it unless the user changes it.
										log.setTookMedication(true);
										log.setTimesMissedPerDay(0);
										
										items.add(log);
									}
								}
							}
							// Passes the shared list itself, so displayList either adopts it or
							// sorts it in place without copying.
							displayList(items);
							isPatientTreatmentsLoaded = true;
							// Shows the list only if the log request has also finished.
							if (isPALogsLoaded) {
								try {
									setListShown(true);
								} catch (IllegalStateException e) {
									// ignore
									return;
								}
								notifyDataSetChanged();
							}
						} else {
							try {
								setListShown(true);
							} catch (IllegalStateException e) {
								// ignore
								return;
							}
							FragmentActivity activity = getActivity();
							if (activity != null)
								Toast.makeText(activity,
										R.string.error_failed_to_load,
										Toast.LENGTH_SHORT).show();
							// A failure shows the no-data dialog and keeps whatever was displayed
							// before.
							displayList(new ArrayList<PatientAdherenceLog>());
						}

					}

					@Override
					public void onFailure(Call<List<PatientTreatment>> call, Throwable t) {
						try {
							setListShown(true);
						} catch (IllegalStateException e) {
							// ignore
							return;
						}
						Log.d(TAG, "Failed to query patient treatment", t);
						FragmentActivity activity = getActivity();
						if (activity != null)
							Toast.makeText(activity,
									R.string.error_failed_to_load,
									Toast.LENGTH_SHORT).show();
						displayList(new ArrayList<PatientAdherenceLog>());
					}
				});
	}

	@Override
	protected void displayList(List<PatientAdherenceLog> items) {

		// For null or empty input, only the dialog is shown, and only while attached. The list and
		// adapter stay as they were.
		if (items == null || items.size() < 1) {
			if (!isAdded())
				return;
			AlertDialog.Builder builder = new AlertDialog.Builder(
					getContext());
			builder.setMessage(getString(R.string.no_medications_or_treatments_on_this_date));
			builder.setCancelable(true);
			builder.setPositiveButton(R.string.option_ok, (di, i) -> di.cancel());
			AlertDialog dialog = builder.create();
			dialog.show();
			return;
		}

		// The adapter is created once, over the first non-empty list. Later calls refill
		// this.items in place (a call given this.items itself keeps it), so the adapter keeps its
		// reference.
		if (this.adapter == null) {
			this.items = items;
			if (getActivity() != null) {
				adapter = (TreatmentTakenAdapter) createAdapter(getActivity(),
						items);
				this.setListAdapter(adapter);
			}
		} else if (items != this.items) {
			this.items.clear();
			for (PatientAdherenceLog item : items) this.items.add(item);
		}
		// Sorted in place on every non-empty display, including the first one.
		SortUtils.insertionPatientAdherenceLogSort(this.items);
		notifyDataSetChanged();
	}


	@Override
	public void notifyDataSetChanged() {
		// Does nothing until the first non-empty list has created the adapter.
		if (adapter == null)
			return;
		adapter.notifyDataSetChanged();
	}

	@Override
	protected AnyPresenceAdapter<PatientAdherenceLog> createAdapter(
			Context context, List<PatientAdherenceLog> items) {
		return new TreatmentTakenAdapter(context, items);
	}

	@Override
	protected Class<PatientAdherenceLog> getClazz() {
		return PatientAdherenceLog.class;
	}

	/**
	 * Sends each shown log that is not archived with app id 1, the current user and logOnDate.
	 * Responses are ignored and failures are only logged.
	 */
	@Override
	public void onStop() {
		// Save the logs shown on the screen
		if (this.items != null && UserRepository.getUserId(getActivity()) != null)
			for (PatientAdherenceLog log : items) {
				// Unmatched logs from the server keep the archived value they arrived with.
				if (log.getArchived())
					continue;
				log.setAppId(1);
				log.setPatientId(UserRepository
						.getUserId(getActivity()));
				// Every sent log is re-stamped with the shown day, whatever its logOn was.
				log.setLogOn(logOnDate);
				AnyPresenceActivity.webService
						.setPatientAdherenceLog(1, log)
						.enqueue(new Callback<PatientAdherenceLog>() {
							@Override
							public void onResponse(
									Call<PatientAdherenceLog> call,
									Response<PatientAdherenceLog> response) {
							}

									@Override
									public void onFailure(
											Call<PatientAdherenceLog> call,
											Throwable t) {
										Log.e(TAG, "failed:", t);
									}
								});
			}
		super.onStop();
	}

	@Override
	protected void loadArrows(int width, int height) {
		// Adds one arrow with a fixed label, and the size arguments are not used.
		Tutorial.Arrow arrow = new Tutorial.Arrow();
		arrow.setLabel("No current treatments set.\nPlease go to Treatments to set a treatment for this date");
		getTutorial().addArrow(arrow);
	}
}
