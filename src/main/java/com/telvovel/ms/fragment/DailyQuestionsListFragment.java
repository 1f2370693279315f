package com.telvovel.ms.fragment;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.fenvanor.sdk.db.AppDatabase;
import com.fenvanor.sdk.db.ApplicationQuestionnairesDao;
import com.fenvanor.sdk.models.ApplicationQuestionnaire;
import com.fenvanor.sdk.models.PatientJournalQuestionnaire;
import com.telvovel.ms.activity.AnyPresenceActivity;
import com.telvovel.ms.adapter.DailyQuestionsAdapter;
import com.telvovel.ms.editactivities.EditPatientJournalDailyQuestionsActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Shows the questions of one application questionnaire together with the patient's responses. The
 * questionnaire comes from the local database, or from the web service when the table is empty,
 * and the patient's stored responses are loaded after it.
 */
public class DailyQuestionsListFragment extends UserListFragment {
    private static final String TAG = DailyQuestionsListFragment.class.getSimpleName();

    private DailyQuestionsAdapter adapter; // this is the adapter for the question list
    private ApplicationQuestionnaire appQuestions = null; // this is the set of questions to choose from
    private PatientJournalQuestionnaire patientJournalQuestionnaire = null; // this is the user's set of responses to be saved to remote storage

    /**
     * Only a non-null, non-negative id from the activity replaces -1, and only then are stored
     * responses requested from the web service.
     */
    private int patientJournalId = -1; // this is a handshake back to the activity to determine if the patient already has a response set available

    public final static String PATIENT_JOURNAL_ID = "patient_journal_id";

    private final static String APP_QUESTIONS = "app_questions";
    private final static String PATIENT_JOURNAL_QUESTIONNAIRE = "patient_journal_questionnaire";


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // sets the app questionnaires this routine will retrieve any assigned patient questionnaire once completed
    private void setAppQuestions() {
        // check for an assigned paitent journal and retrieve its id number to be used in loading the stored patient journal questionnaire
        if (getActivity() instanceof EditPatientJournalDailyQuestionsActivity) {
            EditPatientJournalDailyQuestionsActivity act = (EditPatientJournalDailyQuestionsActivity) getActivity();
            if (act.getPatientJournalId() != null && act.getPatientJournalId() >= 0)
                patientJournalId = act.getPatientJournalId();
            if (act.getPatientQuestionnaire() != null)
                patientJournalQuestionnaire = act.getPatientQuestionnaire();
        }

        // look up appropriate application questionnaire for this patient
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                // TODO this would probably be some place where we get all of the questionnaires and compare the minimum clinical frequency with the number of days
                // TODO it has been since it was complete last. settle on the one that fits.

                AppDatabase db = AppDatabase.create(getContext(), false);
                // Only the first stored questionnaire is used. The web service result is saved to
                // the database, so later runs read it from there.
                ApplicationQuestionnairesDao dao = db.getAppQuestionnairesDao();
                List<ApplicationQuestionnaire> appQuestionnaires = dao.getAll();

                if (appQuestionnaires != null && appQuestionnaires.size() > 0) {
                    appQuestions = appQuestionnaires.get(0);
                }
                else {
                    HashMap<String, String> queryParams = new HashMap<>();
                    queryParams.put("a","" + 1);

                    Call<List<ApplicationQuestionnaire>> call = AnyPresenceActivity.webService.getApplicationQuestionnaires("my_app_questions", null, null, queryParams);
                    try {
                        Response<List<ApplicationQuestionnaire>> resp = call.execute();
                        if (resp.code() == HttpURLConnection.HTTP_OK) {
                            List<ApplicationQuestionnaire> questionnaires = resp.body();
                            if (questionnaires.size() > 0) {
                                appQuestions = questionnaires.get(0);
                                dao.addApplicationQuestionnaire(appQuestions);
                            }
                        }
                        // Closing the error body releases the underlying connection.
                        if (resp.errorBody() != null) {
                            resp.errorBody().close();
                        }
                    } catch (IOException e) {
                        Log.e(TAG, "failed to query for app questionnaires", e);
                        // appQuestions stays null here, and onPostExecute still runs.
                        return null;
                    }
                }

                return null;
            }

            // onPostExecute runs on the UI thread after doInBackground; both branches end in
            // displayList.
            @Override
            protected void onPostExecute(Void aVoid) {
                /*
                 * if nothing has been loaded capture the patient's responses. otherwise go ahead with displaying the list
                 */
                if (patientJournalQuestionnaire == null) {
                    queryForPatientJournalQuestionnaire();
                }
                else {
                    displayList(patientJournalQuestionnaire);
                }
            }
        };
        task.execute();
    }

    private void queryForPatientJournalQuestionnaire() {
        AsyncTask<Void, Void, PatientJournalQuestionnaire> queryQuestionnaireTask = new AsyncTask<Void, Void, PatientJournalQuestionnaire>() {

            @Override
            protected PatientJournalQuestionnaire doInBackground(Void... params) {
                return getPatientJournalQuestionnaireInBackground();
            }

            @Override
            protected void onPostExecute(PatientJournalQuestionnaire journalQuestionnaire) {
                if (journalQuestionnaire == null) { // failed or it was a new one, so we are good to go
                    journalQuestionnaire = new PatientJournalQuestionnaire();
                }
                // the app questionnaire is missing when neither the database nor the web service provided one
                if (appQuestions != null) {
                    journalQuestionnaire.setApplicationQuestionnaireId(appQuestions.getId());
                    patientJournalQuestionnaire = journalQuestionnaire;
                }

                displayList(journalQuestionnaire);
            }
        };
        queryQuestionnaireTask.execute();
    }

    /**
     * Runs on the background thread because of the blocking execute call. It returns a new empty
     * questionnaire when there is no journal id, and null when the request fails or is not a 200.
     * The general catch also covers an empty result list, where get(0) throws.
     */
    private PatientJournalQuestionnaire getPatientJournalQuestionnaireInBackground() {
        /*
         * if this is an existing patient journal look up it up and load the questionnaire
         */
        PatientJournalQuestionnaire pjq = null;
        if (patientJournalId != -1) {
            HashMap<String, String> params = new HashMap<>();
            // The journal id is sent as a query key under the exact_match scope.
            params.put("query[patient_journal_id]", "" + patientJournalId);

            Call<List<PatientJournalQuestionnaire>> call = AnyPresenceActivity.webService.getPatientJournalQuestionnaires("exact_match", null, null, params);
            try {
                Response<List<PatientJournalQuestionnaire>> resp = call.execute();
                if (resp.code() == HttpURLConnection.HTTP_OK && resp.body() != null) {
                    List<PatientJournalQuestionnaire> questionnaires = resp.body();
                    pjq = questionnaires.get(0);
                }
                if (resp.errorBody() != null) {
                    resp.errorBody().close();
                }
            } catch (IOException e) {
                Log.e(TAG, "failed to query for app questionnaires", e);
            } catch (Exception e) {
                Log.e(TAG, "some random exception is occurring", e);
            }
        }
        else {
            pjq = new PatientJournalQuestionnaire();
        }
        return pjq;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The retained instance keeps appQuestions and the responses across configuration changes.
        setRetainInstance(true);
        FrameLayout fl = new FrameLayout(getActivity());
        fl.addView(view);
        return fl;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < 16) {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Loading starts only while no patient responses are held, so responses from the activity
        // or from restored state skip the reload.
        super.onResume();

        /*
         * query for the recent application questionnaires then trigger retrieval of stored responses the patient made (if applicable)
         */
        if (patientJournalQuestionnaire == null) {
            adapter = null; // an adapter built without questions is rebuilt once they load
            setAppQuestions();
        } else if (adapter == null) {
            displayList(patientJournalQuestionnaire);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The adapter takes appQuestions when it is first built. Later calls only swap the responses,
     * so appQuestions must be set before the first call.
     */
    protected void displayList(PatientJournalQuestionnaire items) {
        if (items == null) // if there is no patient journal questionnaire assigned then create a brand new one
            items = new PatientJournalQuestionnaire();

        if (adapter == null) { // if no adapter set create one
            if (getActivity() != null) {
                adapter = new DailyQuestionsAdapter(getContext(), appQuestions, items);
                setListAdapter(adapter);
            }
        }
        else {
            adapter.setPatientJournalQuestionnaire(items); // otherwise set the data in the adapter and notify the adapter so the list can be refreshed
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // appQuestions is saved even when null. The id is saved only when it is not -1, so a
        // restore leaves the default.
        if (outState != null) {
            outState.putParcelable(APP_QUESTIONS, appQuestions);

            if (patientJournalQuestionnaire != null)
                outState.putParcelable(PATIENT_JOURNAL_QUESTIONNAIRE, patientJournalQuestionnaire);
            if (patientJournalId != -1)
                outState.putInt(PATIENT_JOURNAL_ID, patientJournalId);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // This runs before onResume, so restored responses are in place before onResume checks for
        // them.
        super.onActivityCreated(savedInstanceState);

        // retrieve the saved data if the bundle is available
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(APP_QUESTIONS))
                appQuestions = savedInstanceState.getParcelable(APP_QUESTIONS);
            if (savedInstanceState.containsKey(PATIENT_JOURNAL_QUESTIONNAIRE))
                patientJournalQuestionnaire = savedInstanceState.getParcelable(PATIENT_JOURNAL_QUESTIONNAIRE);
            if (savedInstanceState.containsKey(PATIENT_JOURNAL_ID))
                patientJournalId = savedInstanceState.getInt(PATIENT_JOURNAL_ID);
        }
    }

    /**
     * Returns the responses the adapter holds, or null before an adapter exists.
     */
    public PatientJournalQuestionnaire getPatientJournalQuestionnaire() {
        if (adapter != null)
            return adapter.getPatientJournalQuestionnaire();
        return null;
    }

}
