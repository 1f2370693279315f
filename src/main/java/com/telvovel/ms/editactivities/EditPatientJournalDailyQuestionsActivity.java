/*
 * Hosts the daily questions screen for one patient journal, reading the journal id and a
 * PatientJournalQuestionnaire from the launching intent's extras. The layout supplies the
 * questions fragment, which is later found by tag. The back key and the toolbar home button both
 * route to submit. submit takes the questionnaire the fragment now holds and returns it to the
 * caller under the RESULT_PJQ_OK code, then finishes.
 */
package com.telvovel.ms.editactivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.fenvanor.sdk.models.PatientJournalQuestionnaire;
import com.telvovel.ms.R;
import com.telvovel.ms.activity.UserActivity;
import com.telvovel.ms.fragment.DailyQuestionsListFragment;

public class EditPatientJournalDailyQuestionsActivity extends UserActivity {

    /**
     * Stays -1 when the intent carries no "patient_journal_id" extra.
     */
    private int patientJournalId = -1;
    private PatientJournalQuestionnaire patientJournalQuestionnaire = null;

    private Fragment content;

    public static final String PATIENT_JOURNAL_QUESTIONNAIRE = "PatientJournalQuestionnaire";
    /**
     * A custom result code, so callers must compare against 789 rather than RESULT_OK.
     */
    public static final int RESULT_PJQ_OK=789;
    private static final String DAILY_JOURNAL_FRAGMENT_TAG="daily_question_fragment";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            final Bundle extras=getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey("patient_journal_id")) {
                    patientJournalId = extras.getInt("patient_journal_id");
                }
                if (extras.containsKey(PATIENT_JOURNAL_QUESTIONNAIRE)){
                    patientJournalQuestionnaire=(PatientJournalQuestionnaire) extras.getParcelable(PATIENT_JOURNAL_QUESTIONNAIRE);
                }
            }
        }

        // content is only ever assigned here, from state saved by onSaveInstanceState.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(DAILY_JOURNAL_FRAGMENT_TAG)) {
                content = getSupportFragmentManager().getFragment(savedInstanceState, DAILY_JOURNAL_FRAGMENT_TAG);
            }
        }

        setContentView(R.layout.activity_edit_patient_journal_daily_questions);
        setGoogleAnalyticViewName("Journal Treatments Log");
    }

    @Override
    public void onSaveInstanceState(final Bundle savedInstanceState) {
        savedInstanceState.putInt("patient_journal_id", patientJournalId);
        savedInstanceState.putParcelable(PATIENT_JOURNAL_QUESTIONNAIRE, patientJournalQuestionnaire);
        // On a fresh launch content is still null, so no fragment reference is saved.
        if (content != null) {
            getSupportFragmentManager().putFragment(savedInstanceState, DAILY_JOURNAL_FRAGMENT_TAG,content);
        }
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    public PatientJournalQuestionnaire getPatientQuestionnaire() {
        return patientJournalQuestionnaire;
    }

    /**
     * The int is boxed, so an absent id comes back as -1, not null.
     */
    public Integer getPatientJournalId() {
        return patientJournalId;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing the menu and returning true leaves the options menu empty.
        menu.clear();
        return true;
    }

    private void submit() {
        final Intent intent=new Intent();
        final DailyQuestionsListFragment fragment=(DailyQuestionsListFragment) getSupportFragmentManager().findFragmentByTag(DAILY_JOURNAL_FRAGMENT_TAG);
        final Bundle bundle=new Bundle();
        // When the fragment is absent or holds no questionnaire, an empty bundle is still returned
        // with RESULT_PJQ_OK.
        if (fragment != null && fragment.getPatientJournalQuestionnaire() != null) {
            bundle.putParcelable(PATIENT_JOURNAL_QUESTIONNAIRE, fragment.getPatientJournalQuestionnaire());
        }
        intent.putExtras(bundle);
        setResult(RESULT_PJQ_OK,intent);
        finish();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        boolean handled=false;
        // The back key is consumed here, so leaving by back always delivers a result instead of
        // the default cancel.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handled=true;
            submit();
        } else {
            handled=super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            submit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
