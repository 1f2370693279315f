/*
 * Shows a 21-question fatigue questionnaire, one row per question, each with a five-state toggle,
 * and saves the answers to the web service under a parent result that carries the subscale totals.
 * onResume picks the path: with no result id in the intent it builds blank questions and a new
 * parent result, and otherwise it fetches the stored answers for that id, sorts them and renders
 * them. The toggle listeners write straight into the shared items list, which save() later scores
 * by fixed list positions and sends. isProcessingRequest keeps save and delete from overlapping.
 * The parent-result and delete callbacks clear it and then close the screen through one of the
 * runnables.
 */
package com.telvovel.ms.editactivities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvanor.sdk.models.PatientFatigueAnswer;
import com.fenvanor.sdk.models.PatientFatigueResult;
import com.telvovel.ms.R;
import com.telvovel.ms.activity.UserActivity;
import com.telvovel.ms.util.SortUtils;
import com.telvovel.ms.util.UserRepository;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.honorato.multistatetogglebutton.MultiStateToggleButton;
import org.honorato.multistatetogglebutton.ToggleButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditFatigueAnswerActivity extends UserActivity {
    private static final String TAG = "EditFatigueAnswer";
    /**
     * The same pattern formats the title and parses the date extra back into createdOn, so a
     * passed date string in any other shape fails to parse and createdOn stays unset.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());

    /**
     * Questions in display order, null until createNewEntries or the fetch fills it. The subscale
     * methods read answers by index, so the list order decides which answer counts toward which
     * subscale.
     */
    private List<PatientFatigueAnswer> items;

    /**
     * Runs on the UI thread after a successful save or delete. It reports RESULT_OK with an empty
     * intent to the caller, then closes the screen.
     */
    private final Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            setProgressBarIndeterminateVisibility(false);
            Intent returnIntent = new Intent();
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    };

    /**
     * Runs on the UI thread after a failed save. It shows a toast and still closes the screen,
     * without a result code.
     */
    private final Runnable failedToSaveRunnable = new Runnable() {
        @Override
        public void run() {
            setProgressBarIndeterminateVisibility(false);
            Toast.makeText(getBaseContext(), getString(R.string.failed_to_save), Toast.LENGTH_SHORT).show();
            finish();
        }
    };

    /**
     * Same pattern as the save-failure runnable, with the delete message. It closes the screen
     * without calling setResult.
     */
    private final Runnable failedToDeleteRunnable = new Runnable() {
        @Override
        public void run() {
            setProgressBarIndeterminateVisibility(false);
            Toast.makeText(getBaseContext(), getString(R.string.failed_to_delete), Toast.LENGTH_SHORT).show();
            finish();
        }
    };

    /**
     * The result record the answers belong to, always built locally and never fetched. For an
     * existing result only the id, createdOn, patient id and archived flag are set before save
     * adds the completion fields and totals.
     */
    private PatientFatigueResult parentResult = null;
    /**
     * Set when save or delete starts. Cleared by their result callbacks and on every onResume.
     */
    private boolean isProcessingRequest = false;
    /**
     * True only after createNewEntries. It makes save create records instead of updating them, and
     * it blocks delete.
     */
    private boolean isCreatingNewField = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this has to come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_fatigue_answer);
        // The spinner stays until rows are rendered or the fetch fails.
        setProgressBarIndeterminateVisibility(true);
        setGoogleAnalyticViewName("Fatigue List");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears the guard on each resume, so a save or delete can start again even if an earlier
        // request has not yet called back.
        isProcessingRequest = false;
        final String patientFatigueResultId = getIntent().getStringExtra("patient_fatigue_result_id");
        if (patientFatigueResultId == null) {
            this.setTitle(dateFormat.format(new Date()));
            // Without this check every resume would rebuild blank questions and drop answers the
            // user had already toggled.
            if (items == null) {
                createNewEntries();
            }
        }
        else {
            // The date extra is optional. Only when it is present are the title and createdOn
            // taken from it.
            final String patientFatigueResultDate = getIntent().getStringExtra("patient_fatigue_result_date");
            if(patientFatigueResultDate != null) {
                this.setTitle(patientFatigueResultDate);
            }
            parentResult = new PatientFatigueResult();
            parentResult.setIdAsString(patientFatigueResultId);
            try {
                if (patientFatigueResultDate != null) {
                    parentResult.setCreatedOn(dateFormat.parse(patientFatigueResultDate));
                }
            }
            catch (ParseException pe){
                Log.e(TAG, "failed to parse date:" + patientFatigueResultDate, pe);
            }
            parentResult.setPatientId(UserRepository.getUserId(this));
            parentResult.setArchived(false);

            // The query option limits the fetched answers to those of this result id.
            final Map<String, String> options = new HashMap<String, String>();
            options.put("query[patient_fatigue_result_id]", patientFatigueResultId);
            // This fetch runs on every resume of an existing result and replaces items, so any
            // unsaved toggles are overwritten when it succeeds.
            webService.getPatientFatigueAnswers("exact_match", null, null,options )
            .enqueue(new Callback<List<PatientFatigueAnswer>>() {
                @Override
                public void onResponse(Call<List<PatientFatigueAnswer>> call, Response<List<PatientFatigueAnswer>> response) {
                    int responseCode = response.code();

                    // Only 200 or 201 is accepted. On any other code items keeps its old value,
                    // null on a first load, and no rows are drawn, so save and delete then do
                    // nothing.
                    if(!(responseCode == 200 || responseCode == 201)) {
                        Log.e(TAG, "failed to query patient fatigue answer");
                    }
                    else {
                        items = response.body();
                        // The sort runs before rendering because the subscale sums index items by
                        // position.
                        SortUtils.insertionPatientFatigueAnswerSort(items);
                        populateView();
                    }
                    // The spinner is hidden whether or not the response was accepted.
                    setProgressBarIndeterminateVisibility(false);
                }
                @Override
                public void onFailure(Call<List<PatientFatigueAnswer>> call, Throwable t) {
                    setProgressBarIndeterminateVisibility(false);
                    Log.e(TAG, "failed to query patient fatigue answer", t);
                }
            });
        }

    }

    /**
     * Starts a new questionnaire. It creates an incomplete parent result for the current user
     * stamped with the current time, then 21 unanswered questions whose sortId equals their list
     * index, so position-based scoring lines up. It renders them at the end.
     */
    private void createNewEntries(){

        items = new ArrayList<PatientFatigueAnswer>();
        isCreatingNewField = true;
        final PatientFatigueResult patientFatigueResult = new PatientFatigueResult();
        patientFatigueResult.setArchived(false);
        patientFatigueResult.setPatientId(user.getId());
        Date now = new Date();
        patientFatigueResult.setCreatedOn(now);
        patientFatigueResult.setIsCompleted(false);
        parentResult = patientFatigueResult;

        PatientFatigueAnswer item0 = new PatientFatigueAnswer();
        item0.setSortId(0);
        item0.setQuestion("I have been less alert.");
        items.add(item0);
        PatientFatigueAnswer item1 = new PatientFatigueAnswer();
        item1.setSortId(1);
        item1.setQuestion("I have had difficulty paying attention for long periods of time.");
        items.add(item1);
        PatientFatigueAnswer item2 = new PatientFatigueAnswer();
        item2.setSortId(2);
        item2.setQuestion("I have been unable to think clearly.");
        items.add(item2);
        PatientFatigueAnswer item3 = new PatientFatigueAnswer();
        item3.setSortId(3);
        item3.setQuestion("I have been clumsy and uncoordinated.");
        items.add(item3);
        PatientFatigueAnswer item4 = new PatientFatigueAnswer();
        item4.setSortId(4);
        item4.setQuestion("I have been forgetful.");
        items.add(item4);
        PatientFatigueAnswer item5 = new PatientFatigueAnswer();
        item5.setSortId(5);
        item5.setQuestion("I have had to pace myself in my physical activities.");
        items.add(item5);
        PatientFatigueAnswer item6 = new PatientFatigueAnswer();
        item6.setSortId(6);
        item6.setQuestion("I have been less motivated to do anything that requires physical effort.");
        items.add(item6);
        PatientFatigueAnswer item7 = new PatientFatigueAnswer();
        item7.setSortId(7);
        item7.setQuestion("I have been less motivated to participate in social activities.");
        items.add(item7);
        PatientFatigueAnswer item8 = new PatientFatigueAnswer();
        item8.setSortId(8);
        item8.setQuestion("I have been limited in my ability to do things away from home.");
        items.add(item8);
        PatientFatigueAnswer item9 = new PatientFatigueAnswer();
        item9.setSortId(9);
        item9.setQuestion("I have had trouble maintaining physical effort for long periods.");
        items.add(item9);
        PatientFatigueAnswer item10 = new PatientFatigueAnswer();
        item10.setSortId(10);
        item10.setQuestion("I have had difficulty making decisions.");
        items.add(item10);
        PatientFatigueAnswer item11 = new PatientFatigueAnswer();
        item11.setSortId(11);
        item11.setQuestion("I have been less motivated to do anything that requires thinking.");
        items.add(item11);
        PatientFatigueAnswer item12 = new PatientFatigueAnswer();
        item12.setSortId(12);
        item12.setQuestion("My muscles have felt weak.");
        items.add(item12);
        PatientFatigueAnswer item13 = new PatientFatigueAnswer();
        item13.setSortId(13);
        item13.setQuestion("I have been physically uncomfortable.");
        items.add(item13);
        PatientFatigueAnswer item14 = new PatientFatigueAnswer();
        item14.setSortId(14);
        item14.setQuestion("I have had trouble finishing tasks that require thinking.");
        items.add(item14);
        PatientFatigueAnswer item15 = new PatientFatigueAnswer();
        item15.setSortId(15);
        item15.setQuestion("I have had difficulty organizing my thoughts when doing things at home or at work.");
        items.add(item15);
        PatientFatigueAnswer item16 = new PatientFatigueAnswer();
        item16.setSortId(16);
        item16.setQuestion("I have been less able to complete tasks that require physical effort.");
        items.add(item16);
        PatientFatigueAnswer item17 = new PatientFatigueAnswer();
        item17.setSortId(17);
        item17.setQuestion("My thinking has been slowed down.");
        items.add(item17);
        PatientFatigueAnswer item18 = new PatientFatigueAnswer();
        item18.setSortId(18);
        item18.setQuestion("I have had trouble concentrating.");
        items.add(item18);
        PatientFatigueAnswer item19 = new PatientFatigueAnswer();
        item19.setSortId(19);
        item19.setQuestion("I have limited my physical activities.");
        items.add(item19);
        PatientFatigueAnswer item20 = new PatientFatigueAnswer();
        item20.setSortId(20);
        item20.setQuestion("I have needed to rest more often or for longer periods.");
        items.add(item20);

        populateView();
    }

    /**
     * Rebuilds the row container from items. Rows alternate between the fatigue color and white.
     * Each toggle is preset from the stored answer, and its listener writes the chosen value back
     * into the same answer object that save later sends.
     */
    private void populateView(){
        // rows alternate between the fatigue background color and white
        boolean shouldSetBackground = true;
        LinearLayout lay = (LinearLayout) findViewById(R.id.fatigue_answer_linear_layout);
        // Clearing first keeps rows from piling up when this runs again after another fetch.
        lay.removeAllViews();
        for (final PatientFatigueAnswer patientFatigueAnswer : items ){
            final View v = View.inflate(this, R.layout.view_fatigue_answer, null);
            TextView text = (TextView) v.findViewById(R.id.fatigue_answer_text_view);
            if(shouldSetBackground){
                v.setBackgroundColor(getResources().getColor(R.color.fatigue_background_color));
                text.setBackgroundColor(getResources().getColor(R.color.fatigue_background_color));
                shouldSetBackground = false;
            }
            else{
                v.setBackgroundColor(Color.WHITE);
                text.setBackgroundColor(Color.WHITE);
                shouldSetBackground = true;
            }
            text.setText(patientFatigueAnswer.getQuestion());
            MultiStateToggleButton mstb = (MultiStateToggleButton) v.findViewById(R.id.fatigue_answer_toggle_btn);
            boolean[] states = {false, false, false, false, false};
            // A null or out-of-range answer leaves every state off. For example, an answer of 3
            // sets only states[3], giving {false, false, false, true, false}.
            if((patientFatigueAnswer.getAnswer() != null) && (patientFatigueAnswer.getAnswer() >= 0) && (patientFatigueAnswer.getAnswer() <= 4)){
                states[patientFatigueAnswer.getAnswer()] = true;
            }
            mstb.setBackgroundResources(R.drawable.btn_pressed_fatigue_answer, R.drawable.btn_not_pressed_fatigue_answer);
            mstb.setStates(states);
            mstb.setTextSize(12.0f);
            mstb.setOnValueChangedListener(new ToggleButton.OnValueChangedListener() {
                @Override
                public void onValueChanged(int value) {
                    // Values outside 0..4 are ignored, so the previous answer stays.
                    if((value >= 0) && (value <= 4)){
                        patientFatigueAnswer.setAnswer(value);
                    }
                }
            });
            // Single choice means each row holds at most one answer.
            mstb.enableMultipleChoice(false);
            lay.addView(v);
        }
        setProgressBarIndeterminateVisibility(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        final String patientFatigueResultId = getIntent().getStringExtra("patient_fatigue_result_id");
        if(patientFatigueResultId != null) {
            inflater.inflate(R.menu.delete_menu, menu);
        }
        inflater.inflate(R.menu.save_menu, menu);
        return true;
    }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Home closes the screen without setting a result. Any id not handled here goes to the shared
    // menu helper.
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        break;
      case R.id.delete:
        delete();
        break;
      case R.id.save:
        save();
        break;
      default:
        com.telvovel.ms.util.Menu.options(item.getItemId(), this);
    }
    return true;
  }

    /**
     * Physical subscale: the sum of the answers at indices 3, 5, 6, 9, 12, 13, 16, 19 and 20. That
     * is nine items, so the maximum is 36. Unboxing needs every one of those answers to be
     * non-null, which is why save calls this only after all answers pass the 0..4 check.
     */
    private int getPhysicalTotal(){
        int total;
        if (items.size() < 21){
            Log.e(TAG, "items are not at least 21 questions, returning 0 psychosocial count");
            total = 0;
        }
        else {
            total = items.get(3).getAnswer() + items.get(5).getAnswer() + items.get(6).getAnswer() + items.get(9).getAnswer() + items.get(12).getAnswer()
                    + items.get(13).getAnswer() + items.get(16).getAnswer() + items.get(19).getAnswer() + items.get(20).getAnswer();
        }
        return total;
    }

    /**
     * Cognitive subscale: the sum of the answers at indices 0, 1, 2, 4, 10, 11, 14, 15, 17 and 18.
     * That is ten items, so the maximum is 40. The same non-null precondition applies.
     */
    private int getCognitiveTotal(){
        int total;
        if (items.size() < 21){
            Log.e(TAG, "items are not at least 21 questions, returning 0 cognitive count");
            total = 0;
        }
        else {
            total = items.get(0).getAnswer() + items.get(1).getAnswer() + items.get(2).getAnswer() + items.get(4).getAnswer() + items.get(10).getAnswer()
                    + items.get(11).getAnswer() + items.get(14).getAnswer() + items.get(15).getAnswer() + items.get(17).getAnswer() + items.get(18).getAnswer();
        }
        return total;
    }

    /**
     * Psychosocial subscale: the sum of the answers at indices 7 and 8, so the maximum is 8.
     */
    private int getPsychoSocialTotal(){
        int total;
        if (items.size() < 21) {
            Log.e(TAG, "items are not at least 21 questions, returning 0 pyschosocial count");
            total = 0;
        }
        else {
            total = items.get(7).getAnswer() + items.get(8).getAnswer();
        }
        return total;
    }

    /**
     * The three index sets are disjoint and together cover indices 0 to 20, so this sums every
     * answer once. For example, all answers at 2 give 18 + 8×0 + 20 + 4 = 42, that is 18 physical,
     * 20 cognitive and 4 psychosocial.
     */
    private int getTotal(){
        int total;
        if (items.size() < 21) {
            Log.e(TAG, "items are not at least 21 questions, returning 0 total count");
            total = 0;
        }
        else {
            total = getPhysicalTotal() + getPsychoSocialTotal() + getCognitiveTotal();
        }
        return total;
    }


    /**
     * Sends the questionnaire. For a new result it posts the parent first, then posts each answer
     * with the returned id. For an existing result it sends each answer update and the parent
     * update without waiting on one another. In both paths the screen closes based only on the
     * parent response, and completedOn and the totals are set only when every answer is 0..4.
     */
    public void save() {
        if((items != null) && (parentResult != null) && !isProcessingRequest) {
            boolean questionAnswersAreValid = true;
            isProcessingRequest = true;
            setProgressBarIndeterminateVisibility(true);
            if(isCreatingNewField){
                // Answers outside 0..4 still allow the save. The result is then stored as
                // incomplete, with no totals or completion date.
                questionAnswersAreValid = areQuestionsCompleted();
                parentResult.setIsCompleted(areQuestionsCompleted());
                parentResult.setArchived(false);
                if(questionAnswersAreValid){
                    Date completedOnDate = new Date();
                    parentResult.setCompletedOn(completedOnDate);
                    parentResult.setCognitiveSubscale(getCognitiveTotal());
                    parentResult.setPhysicalSubscale(getPhysicalTotal());
                    parentResult.setPsychosocialSubscale(getPsychoSocialTotal());
                    parentResult.setTotalSubscale(getTotal());
                }
                // Only a 200, 201 or 204 response continues to posting the answers. Other
                // responses show the save-failed toast.
                webService.setPatientFatigueResult(parentResult).enqueue(new Callback<PatientFatigueResult>() {
                    @Override
                    public void onResponse(Call<PatientFatigueResult> call, Response<PatientFatigueResult> response) {
                        int responseCode = response.code();
                        if(!(responseCode == 200 ||
                                responseCode == 201 ||
                                responseCode == 204)) {
                            Log.e(TAG, "Failed to update patient fatigue result");
                            isProcessingRequest = false;
                            runOnUiThread(failedToSaveRunnable);
                        }
                        else{
                            // The id the server gave the new result is copied into each answer
                            // before posting, linking the answers to it.
                            PatientFatigueResult result = response.body();
                            for(PatientFatigueAnswer answer: items){
                                answer.setPatientFatigueResultId(result.getId());

                                webService.setPatientFatigueAnswers(answer).enqueue(new Callback<PatientFatigueAnswer>() {
                                    @Override
                                    public void onResponse(Call<PatientFatigueAnswer> call, Response<PatientFatigueAnswer> response) {
                                    }

                                    @Override
                                    public void onFailure(Call<PatientFatigueAnswer> call, Throwable t) {
                                        Log.e(TAG, "failed to update PatientFatigueAnswer on creating a new result", t);
                                    }
                                });
                            }
                            // The guard is cleared and the screen closes as soon as the answer
                            // posts are queued. Their outcomes only reach the log.
                            isProcessingRequest = false;
                            runOnUiThread(finishRunnable);
                        }
                    }

                    @Override
                    public void onFailure(Call<PatientFatigueResult> call, Throwable t) {
                        Log.e(TAG, "Failed to update patient fatigue result", t);
                        isProcessingRequest = false;
                        runOnUiThread(failedToSaveRunnable);
                    }
                });
            }
            else {
                // Validity is worked out in the same loop that sends the updates, so answers are
                // updated even when some are unanswered.
                for (final PatientFatigueAnswer item : items) {
                    if((item.getAnswer() == null) || (item.getAnswer() < 0) || (item.getAnswer() > 4))  {
                        questionAnswersAreValid = false;
                    }
                    webService.updatePatientFatigueAnswers(item.getId(), item).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            int responseCode = response.code();
                            Log.d(TAG, "PatientFatigueAnswer being saved " + responseCode);
                        }
                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            Log.e(TAG, "Failed to update PatientFatigueAnswer", t);
                        }
                    });
                }
                // The completion flag mirrors validity, so a result edited back to an incomplete
                // state is stored as not completed.
                parentResult.setIsCompleted(questionAnswersAreValid);
                parentResult.setArchived(false);
                if(questionAnswersAreValid){
                    Date completedOnDate = new Date();
                    parentResult.setCompletedOn(completedOnDate);
                    int cogTotal = getCognitiveTotal();
                    int phyTotal = getPhysicalTotal();
                    int psycTotal = getPsychoSocialTotal();
                    int total = getTotal();
                    parentResult.setCognitiveSubscale(cogTotal);
                    parentResult.setPhysicalSubscale(phyTotal);
                    parentResult.setPsychosocialSubscale(psycTotal);
                    parentResult.setTotalSubscale(total);
                }
                // The parent update goes out right after the answer updates are queued, not after
                // they finish.
                webService.updatePatientFatigueResults(parentResult.getId(), parentResult).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        int responseCode = response.code();

                        // A 200, 201 or 204 code counts as saved. Anything else shows the
                        // save-failed toast.
                        if (!(responseCode == 204 || responseCode == 200 || responseCode == 201)) {
                            isProcessingRequest = false;
                            runOnUiThread(failedToSaveRunnable);
                        } else {
                            isProcessingRequest = false;
                            runOnUiThread(finishRunnable);
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        Log.e(TAG, "Failed to update PatientFatigueAnswer", t);
                        isProcessingRequest = false;
                        runOnUiThread(failedToSaveRunnable);
                    }
                });
            }
        }
        else {
            Log.d(TAG, "not saving, either process is being requested or variables are null");
        }
    }

    /**
     * Returns true only when every answer is a value from 0 to 4. An empty list returns true. The
     * loop keeps going after the first failure, which does not change the result.
     */
    private boolean areQuestionsCompleted(){
        boolean areAnswered = true;
        for(PatientFatigueAnswer patientFatigueAnswer : items){
            if((patientFatigueAnswer.getAnswer() ==null) || (patientFatigueAnswer.getAnswer() < 0) || (patientFatigueAnswer.getAnswer() > 4)){
                areAnswered = false;
            }
        }
        return areAnswered;
    }

    /**
     * Deletes an existing result by calling delete on the parent result. It is refused for a
     * result created in this session and while another request is running.
     */
    public void delete() {
        if ((items != null) && (parentResult != null) && !isProcessingRequest && !isCreatingNewField) {

            isProcessingRequest = true;
            setProgressBarIndeterminateVisibility(true);
            for(PatientFatigueAnswer item : items){
                item.getId();
            }

            if(parentResult.getId() != null) {
                parentResult.delete(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // Only a successful status counts as success here. Any other status or a
                        // transport failure shows the delete-failed toast.
                        isProcessingRequest = false;
                        if (response.isSuccessful()) {
                            runOnUiThread(finishRunnable);
                        } else {
                            runOnUiThread(failedToDeleteRunnable);
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        Log.e(TAG, "failed to delete PatientFatigueResult", t);
                        isProcessingRequest = false;
                        runOnUiThread(failedToDeleteRunnable);
                    }
                });
            }
        }
        else {
            Log.d(TAG, "not deleting, either process is being requested or variables are null");
        }
    }

}
