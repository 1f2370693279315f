/*
 * Shows one validated-measure questionnaire result for a patient, builds an input widget for each
 * question and saves each answer to the server as soon as it changes. onCreate reads the launch
 * extras, then either creates a new result or loads an existing one through the injected service;
 * a load that returns a non-200 code falls back to creating one. When the result arrives,
 * displayResult walks its sections and questions and picks a builder by question type. Each
 * builder's listener writes the new value into the Question, may adjust the on-screen score badge,
 * and calls one of the two saveVmResult overloads. The result field is shared state that the save
 * and score methods read, so widgets exist only after it has been set. In the next-button flow the
 * menu item, once enabled, sends the user to a cleared home task.
 */
package com.fenvanor.validatedmeasures;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.fenvanor.ui.home.HomeActivity;
import com.fenvanor.validatedmeasures.models.Choice;
import com.fenvanor.validatedmeasures.models.Question;
import com.fenvanor.validatedmeasures.models.Section;
import com.fenvanor.validatedmeasures.models.VmAnswer;
import com.fenvanor.validatedmeasures.models.VmResult;
import com.fenvanor.validatedmeasures.models.VmResultRequestV1;
import com.fenvanor.validatedmeasures.models.VmResultRequestV2;
import com.google.gson.JsonObject;
import com.telvovel.ms.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import org.honorato.multistatetogglebutton.MultiStateToggleButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

@AndroidEntryPoint
public class VMResultActivity extends Hilt_VMResultActivity {

    /**
     * Extra key for an int that onCreate reads into hideScoreFromResults, the starting number
     * shown in the score badge; none of the createInstance overloads below set it, so it stays 0
     * for them.
     */
    public static final String VM_LIST_HIDE_SCORE = "VM_LIST_HIDE_SCORE";
    /**
     * Extra key for the id of an existing result; the same key holds the current result id in the
     * saved instance state.
     */
    public static final String VM_LIST_RESULT_ID = "VM_LIST_RESULT_ID";
    /**
     * Extra key for the boolean that makes onCreate create a new result instead of loading one; it
     * defaults to false.
     */
    public static final String IS_CREATING_NEW_VM_RESULT= "IS_CREATING_NEW_VM";
    /**
     * Passed to setResult, together with the result id under VM_RESULT_ID, when a DRVISIT result
     * is displayed.
     */
    public static int VM_RESULT_CODE = 1;
    public static final String  VM_RESULT_EXTRA = "VM_RESULT_EXTRA";
    public static String  VM_RESULT_ID = "VM_RESULT_ID";
    /**
     * Flags in the VM_PREFERENCES file that record whether the saving notice and the PHQ-9 notice
     * have already been shown.
     */
    public static final String VM_MESSAGE = "vm_message";
    public static final String DEPRESSION_MESSAGE = "depression_message";
    public static final String VM_PREFERENCES = "validated_measures_prefs";

    /**
     * Extra key; when true the menu keeps its next item and pressing back also opens the home
     * screen in a cleared task.
     */
    public static final String NEXT_BTN = "next_button";
    /**
     * Extra key; when true the next item is enabled from the start instead of waiting for the two
     * required patient segment answers.
     */
    public static final String IS_OPTIONAL = "is_optional";
    /**
     * Preference file and key where the id of a newly created SVY-PAT-SEG-MS result is written,
     * replacing any earlier id.
     */
    public static final String PROFILE_VM_PREFS = "profile_vm_prefs";
    public static final String PROFILE_VM = "profile_vm";

    /**
     * Integration Result code.
     * result code meaning the result was updated
     */
    public static final int VM_RESULT_UPDATED_RESULT = 1;

    /**
     * A patientId of -1 means no pid extra was given. A negative resultId makes
     * loadCreatedVmResult look the result up by patient, code and parent rather than by id.
     */
    private int patientId = -1;
    /**
     * parentId 0 means no parent; createVmResult sends the V1 request only when it is above 0, and
     * parentContext keeps 1 unless the parent_context extra is present.
     */
    private int parentId = 0;
    private int parentContext = 1;
    /**
     * Measure code that picks the request version, title layout, dialogs and several special
     * cases; it is compared ignoring case except in the DQ- prefix test.
     */
    private String code = "";
    private int resultId = -1;
    /**
     * Only seeds the badge number in displayResult; later changes to the badge come from
     * updateResultHidScore.
     */
    private int hideScoreFromResults = 0;

    /**
     * Service to handle CRUD operations for validated measures.
     * Injected with Dagger Hilt
     */
    @Inject
    ValidatedMeasuresInterface vmService;

    /**
     * Null until a create or load callback sets it; displayResult, both saveVmResult overloads and
     * setHidScoreText all read it.
     */
    private VmResult result;
    /**
     * Request bodies built by createVmResult for the create call; they are not read anywhere else.
     */
    private VmResultRequestV1 requestInfoV1;

    private VmResultRequestV2 requestInfo;
    /**
     * Read from the extras in onCreate and written to the saved state; they control the next menu
     * item, the up button and what back does.
     */
    private boolean isDisplayingNextBtn = false;
    private boolean isOptional = false;
    /**
     * Kept from onCreateOptionsMenu so that saveVmResult can enable the next item later; null
     * until the menu is created.
     */
    private Menu mMenu = null;

    /**
     * Set by saveVmResult when the two required patient segment questions are saved in this
     * instance; the next item is enabled only when both are true. They are not written to the
     * saved state.
     */
    private boolean mIsMSTypeSet = false;
    private boolean mIsEthnicitySet = false;

    /**
     * Last notice shown by displayDialog; onPause dismisses it if it is still showing.
     */
    private AlertDialog mDialog = null;


    /**
     * Opens an existing result by id. IS_CREATING_NEW_VM_RESULT is false, so onCreate loads; with
     * a negative id the load uses the lookup by patient and code instead.
     */
    public static Intent createInstance(Context currentFragment, String code,
                                        int pid, int resultId) {
        Intent newIntent = new Intent(currentFragment, VMResultActivity.class);
        newIntent.putExtra("code", code);
        newIntent.putExtra("pid",  pid);
        newIntent.putExtra(VM_LIST_RESULT_ID, resultId);
        newIntent.putExtra(IS_CREATING_NEW_VM_RESULT, false);
        return newIntent;
    }

    /**
     * Uses parent id 0. The boolean passed as hideScoreFromResults is written under
     * IS_CREATING_NEW_VM_RESULT, so onCreate creates a new result when it is true and loads
     * otherwise. No result id is set, so a load goes through the lookup path.
     */
    public static Intent createInstance(Context currentFragment, String code,
                                        int pid, boolean hideScoreFromResults, boolean isDisplayingNextBtn) {
        Intent newIntent = new Intent(currentFragment, VMResultActivity.class);
        newIntent.putExtra("code", code);
        newIntent.putExtra("pid",  pid);
        newIntent.putExtra("parent_id", 0);
        newIntent.putExtra(IS_CREATING_NEW_VM_RESULT, hideScoreFromResults);
        newIntent.putExtra(NEXT_BTN, isDisplayingNextBtn);
        return newIntent;
    }

    /**
     * Same as the previous overload but with an explicit parent id, which createVmResult uses to
     * choose between the V1 and V2 create requests.
     */
    public static Intent createInstance(Context currentFragment, String code,
                                        int pid, int parentId, boolean hideScoreFromResults,
                                        boolean isDisplayingNextBtn) {
        Intent newIntent = new Intent(currentFragment, VMResultActivity.class);
        newIntent.putExtra("code", code);
        newIntent.putExtra("pid",  pid);
        newIntent.putExtra("parent_id", parentId);
        newIntent.putExtra(IS_CREATING_NEW_VM_RESULT, hideScoreFromResults);
        newIntent.putExtra(NEXT_BTN, isDisplayingNextBtn);
        return newIntent;
    }

    /**
     * Adds the optional flag. When it is true the next item starts enabled and the up arrow is not
     * hidden.
     */
    public static Intent createInstance(Context currentFragment, String code,
                                        int pid, int parentId, boolean hideScoreFromResults,
                                        boolean isDisplayingNextBtn, boolean isOptional) {
        Intent newIntent = new Intent(currentFragment, VMResultActivity.class);
        newIntent.putExtra("code", code);
        newIntent.putExtra("pid",  pid);
        newIntent.putExtra("parent_id", parentId);
        newIntent.putExtra(IS_CREATING_NEW_VM_RESULT, hideScoreFromResults);
        newIntent.putExtra(NEXT_BTN, isDisplayingNextBtn);
        newIntent.putExtra(IS_OPTIONAL, isOptional);
        return newIntent;
    }

    /**
     * Returns true only for strings that Integer.valueOf accepts. Null, empty, decimals such as
     * 2.5 and values outside int range such as 3000000000 all give false, and saveVmResult then
     * sends those values as answer text.
     */
    public static Boolean isValidInteger(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        try {
            Integer.valueOf(str);
            return true;
        }
        catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: the Hilt base class injects vmService during this call, and both
        // request paths below use it. The layout must also be set before they look up the progress
        // bar.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vmresult);

        setGoogleAnalyticViewName("VM Edit");

        // Loading is the default; only an explicit true extra turns this into a create.
        boolean isCreateVMResult = false;
        Bundle b = getIntent().getExtras();
        if (b != null) {
            if(b.containsKey("pid")){
                patientId = b.getInt("pid");
            }
            if(b.containsKey("code")){
                code = b.getString("code");
            }
            if(b.containsKey(VM_LIST_HIDE_SCORE)){
                hideScoreFromResults = b.getInt(VM_LIST_HIDE_SCORE);
            }
            if(b.containsKey(VM_LIST_RESULT_ID)){
                resultId = b.getInt(VM_LIST_RESULT_ID);
            }
            if(b.containsKey(IS_CREATING_NEW_VM_RESULT)){
                isCreateVMResult = b.getBoolean(IS_CREATING_NEW_VM_RESULT, false);
            }
            if(b.containsKey("parent_id")) {
                parentId = b.getInt("parent_id", 0);
            }
            // None of the createInstance overloads above write parent_context, so for them it
            // keeps its default of 1.
            if(b.containsKey("parent_context")) {
                parentContext = b.getInt("parent_context", parentContext);
            }
            isDisplayingNextBtn = b.getBoolean(NEXT_BTN, false);
            isOptional = b.getBoolean(IS_OPTIONAL, false);
            // In a required next-button flow the up arrow is hidden, so the user leaves through
            // the next item or back.
            if(isDisplayingNextBtn && !isOptional) {
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                }
            }
        }
        // On recreation the saved result id takes over and creation is switched off, so a rotation
        // reloads the result made earlier instead of creating a second one; every other field
        // still comes from the intent extras.
        if (savedInstanceState != null) {
            isCreateVMResult = false;
            resultId = savedInstanceState.getInt(VM_LIST_RESULT_ID, resultId);
        }
        // Both paths are asynchronous; the screen shows only the progress bar until a callback
        // calls displayResult or finishes the activity.
        if (isCreateVMResult) {
            createVmResult();
        } else {
            loadCreatedVmResult(patientId, code, resultId);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but the preference flags make each notice appear at most once per
        // install.
        displayDialog();
    }

    private void displayDialog() {
        //display the automatic saving notice

        SharedPreferences preferences = getSharedPreferences(VM_PREFERENCES,
                MODE_PRIVATE);
        // Both flags default to false, so a fresh install shows the saving notice first.
        boolean shownMessage = preferences.getBoolean(VM_MESSAGE, false);
        boolean shownDepMessage = preferences.getBoolean(DEPRESSION_MESSAGE, false);

        // The saving notice takes priority. On the first PHQ-9 visit its PHQ-9 wording is shown
        // and only VM_MESSAGE is set, so the emotional-support notice appears on a later PHQ-9
        // resume.
        if (!shownMessage){
            //only display this message once
            if(code.equalsIgnoreCase("PHQ-9")) {
                mDialog = new AlertDialog.Builder(this)
                        .setTitle(R.string.notice)
                        .setMessage(R.string.results_are_automatically_saved_depression)
                        .setPositiveButton(R.string.option_ok, null)
                        .show();
            }
            else{
                mDialog = new AlertDialog.Builder(this)
                        .setTitle(R.string.automatic_saving)
                        .setMessage(R.string.for_your_convenience_results_are_saved)
                        .setPositiveButton(R.string.option_ok, null)
                        .show();
            }
            // The flag is stored as soon as the dialog is shown, whether or not the user taps OK;
            // apply writes it in the background.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(VM_MESSAGE, true);
            editor.apply();
        }else if (!shownDepMessage && code.equalsIgnoreCase("PHQ-9")){
                mDialog = new AlertDialog.Builder(this)
                        .setTitle(R.string.notice)
                        .setMessage(R.string.if_you_are_feeling_overwhelmed_with_emotions)
                        .setPositiveButton(R.string.option_ok, null)
                        .show();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean(DEPRESSION_MESSAGE, true);
                editor.apply();

        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putInt("pid", patientId);
        savedInstanceState.putString("code", code);
        savedInstanceState.putInt(VM_LIST_HIDE_SCORE, hideScoreFromResults);
        // Prefers the id of the loaded or created result, so a result created in this instance is
        // reloaded after recreation instead of being created again. onCreate reads only this value
        // back from the bundle.
        savedInstanceState.putInt(VM_LIST_RESULT_ID, result != null ? result.getResultId() : resultId);
        savedInstanceState.putBoolean(NEXT_BTN, isDisplayingNextBtn);
        savedInstanceState.putBoolean(IS_OPTIONAL, isOptional);
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        super.onPause();

        // Dismissing here keeps the dialog from outliving the window; onResume will not show it
        // again once its flag has been stored.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private void createVmResult(){
        // The bar stays visible until a callback hides it, and every path that does not display
        // the result finishes the activity.
        final ProgressBar bar = (ProgressBar) findViewById(R.id.progressBar1);

        bar.setVisibility(View.VISIBLE);

        //Dr. visit and DQ- results are always created with the V2 request
        if(code.equalsIgnoreCase("DRVISIT") || code.startsWith("DQ-")) {
            // Without a parent the V2 request uses parent 0 and context 1, ignoring the
            // parentContext field.
            if(parentId > 0){
                requestInfo = new VmResultRequestV2(1, patientId, code, parentId, parentContext);
            }else{
                requestInfo = new VmResultRequestV2(1, patientId, code, 0, 1);
            }
            Call<VmResult> call = vmService.createValidatedMeasureResult(requestInfo);
            call.enqueue(new Callback<VmResult>() {
                @Override
                public void onResponse(Call<VmResult> call, Response<VmResult> response) {
                    // Only a 200 counts as success in this branch; any other code, a null body or
                    // a result id of 0 or less is shown as already created today and closes the
                    // screen.
                    if (response.code() == 200) {
                        //response from the vm service
                        VmResult vmResult = response.body();

                        if (vmResult != null) {
                            //Setting global var
                            result = vmResult;

                            // A result id of 0 or less in a 200 response is handled as a refused
                            // creation.
                            if(result.getResultId() > 0) {
                                // For the patient segment survey the new result id is written to
                                // PROFILE_VM_PREFS under PROFILE_VM, replacing any earlier id.
                                if (code.equalsIgnoreCase("SVY-PAT-SEG-MS")) {
                                    //shared preferences to save key for vm
                                    SharedPreferences preferences = getSharedPreferences(PROFILE_VM_PREFS, MODE_PRIVATE);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putInt(PROFILE_VM, result.getResultId());
                                    editor.apply();
                                }
                                bar.setVisibility(View.GONE);
                                displayResult();
                            }else {
                                bar.setVisibility(View.GONE);
                                setProgressBarIndeterminateVisibility(false);
                                Toast.makeText(getBaseContext(), "Already created today. You can not create another until tomorrow", Toast.LENGTH_LONG).show();
                                finish();
                            }

                        } else{
                            bar.setVisibility(View.GONE);
                            setProgressBarIndeterminateVisibility(false);
                            Toast.makeText(getBaseContext(), "Already created today. You can not create another until tomorrow", Toast.LENGTH_LONG).show();
                            finish();
                        }

                    } else {
                        bar.setVisibility(View.GONE);
                        setProgressBarIndeterminateVisibility(false);
                        Toast.makeText(getBaseContext(), "Already created today. You can not create another until tomorrow", Toast.LENGTH_LONG).show();
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<VmResult> call, Throwable t) {
                    // Reached on a network error or an unreadable response; the screen closes
                    // without a retry.
                    Timber.e(t, "failed");
                    bar.setVisibility(View.GONE);
                    setProgressBarIndeterminateVisibility(false);
                    Toast.makeText(getBaseContext(), "Failed to load. Try again tomorrow", Toast.LENGTH_LONG).show();
                    finish();
                }
            });
        }
        else {

            // With a parent id the V1 request is sent, and neither the parent id nor the parent
            // context is part of it.
            if (parentId > 0) {
                //Must be using the original apis
                requestInfoV1 = new VmResultRequestV1(1, patientId, code);

                final Call<VmResult> call = vmService.createValidatedMeasureResult(requestInfoV1);
                call.enqueue(new Callback<VmResult>() {
                    @Override
                    public void onResponse(Call<VmResult> call, Response<VmResult> response) {
                        // This branch does not check the status code; Retrofit gives a null body
                        // for an unsuccessful response, so such a response ends in the same
                        // already-created message.
                        VmResult vmResult = response.body();
                        if (vmResult != null) {
                            result = vmResult;

                            if(result.getResultId() > 0) {
                                if (code.equalsIgnoreCase("SVY-PAT-SEG-MS")) {
                                    //shared preferences to save key for vm
                                    SharedPreferences preferences = getSharedPreferences(PROFILE_VM_PREFS, MODE_PRIVATE);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putInt(PROFILE_VM, result.getResultId());
                                    editor.apply();
                                }
                                bar.setVisibility(View.GONE);
                                displayResult();
                            } else{
                                bar.setVisibility(View.GONE);
                                setProgressBarIndeterminateVisibility(false);
                                Toast.makeText(getBaseContext(), "Already created today. You can not create another until tomorrow", Toast.LENGTH_LONG).show();
                                finish();
                            }
                        } else {
                            bar.setVisibility(View.GONE);
                            setProgressBarIndeterminateVisibility(false);
                            Toast.makeText(getBaseContext(), "Already created today. You can not create another until tomorrow", Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<VmResult> call, Throwable t) {
                        Timber.e(t, "failed");
                        bar.setVisibility(View.GONE);
                        setProgressBarIndeterminateVisibility(false);
                        Toast.makeText(getBaseContext(), "Failed to load. Try again tomorrow", Toast.LENGTH_LONG).show();
                        finish();
                    }
                });

            } else {
                // Without a parent the V2 request carries parentId 0 and the current
                // parentContext.
                requestInfo = new VmResultRequestV2(1, patientId, code, parentId, parentContext);

                vmService.createValidatedMeasureResult(requestInfo).enqueue(new Callback<VmResult>() {
                    @Override
                    public void onResponse(Call<VmResult> call, Response<VmResult> response) {
                        VmResult vmResult = response.body();
                        if (vmResult != null) {
                            result = vmResult;
                            if(result.getResultId() > 0) {
                                if(code.equalsIgnoreCase("SVY-PAT-SEG-MS")) {
                                    //shared preferences to save key for vm
                                    SharedPreferences preferences = getSharedPreferences(PROFILE_VM_PREFS, MODE_PRIVATE);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putInt(PROFILE_VM, result.getResultId());
                                    editor.apply();
                                }
                                bar.setVisibility(View.GONE);
                                displayResult();
                            }else{
                                bar.setVisibility(View.GONE);
                                setProgressBarIndeterminateVisibility(false);
                                Toast.makeText(getBaseContext(), "Already created today. You can not create another until tomorrow", Toast.LENGTH_LONG).show();
                                finish();
                            }
                        } else {

                            bar.setVisibility(View.GONE);
                            setProgressBarIndeterminateVisibility(false);
                            Toast.makeText(getBaseContext(), "Already created today. You can not create another until tomorrow", Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<VmResult> call, Throwable t) {
                        Timber.e(t, "failed");
                        bar.setVisibility(View.GONE);
                        setProgressBarIndeterminateVisibility(false);
                        Toast.makeText(getBaseContext(), "Failed to load. Try again tomorrow", Toast.LENGTH_LONG).show();
                        finish();
                    }
                });
            }
        }
    }

    /**
     * This method loads a vm result with a set id that has already
     * been created on the server.
     * @param patientId id of the patient
     * @param code code of the validated measure
     * @param vmResultId The id of the vm result of the code.
     */
    private void loadCreatedVmResult(int patientId, String code, int vmResultId){
        // The bar is hidden by the callbacks below, or stays visible while createVmResult takes
        // over after a non-200 code.
        final ProgressBar bar = (ProgressBar) findViewById(R.id.progressBar1);

        bar.setVisibility(View.VISIBLE);

        // The lookup by request body is used for DRVISIT, for DQ- codes and when no result id is
        // known; every other case asks for the specific id.
        if(code.equalsIgnoreCase("DRVISIT")
                || code.startsWith("DQ-")
                || vmResultId < 0){
            VmResultRequestV2 request = new VmResultRequestV2(
                    1, patientId, code, parentId, parentContext);
            Call<VmResult> call = vmService.getValidatedMeasureResult(request);
            call.enqueue(new Callback<VmResult>() {
                @Override
                public void onResponse(Call<VmResult> call, Response<VmResult> response) {
                    // Any non-200 code is read as no existing result, so this method acts as
                    // load-or-create for these codes.
                    if (response.code() == 200) {
                        //response from the vm service
                        VmResult vmResult = response.body();

                        if (vmResult != null) {
                            //Setting global var
                            result = vmResult;
                            bar.setVisibility(View.GONE);
                            displayResult();
                        } else {

                            // A 200 with an empty body hides the bar but neither displays nor
                            // finishes, which leaves an empty screen.
                            bar.setVisibility(View.GONE);
                        }
                    } else {
                        //no existing result, create one
                        createVmResult();
                    }
                }

                @Override
                public void onFailure(Call<VmResult> call, Throwable t) {
                    // Unlike a non-200 code, a failed call does not try to create; it closes the
                    // screen.
                    Timber.e(t, "failed to load");
                    bar.setVisibility(View.GONE);
                    Toast.makeText(getBaseContext(), "Failed to load. Try again tomorrow", Toast.LENGTH_LONG).show();
                    finish();
                }
            });
        }else {
            // Looks up the given id directly; a non-200 code here also falls back to creating a
            // new result.
            Call<VmResult> call = vmService.getValidatedMeasureResult(
                    patientId, vmResultId, code, 1);
            call.enqueue(new Callback<VmResult>() {
                @Override
                public void onResponse(Call<VmResult> call, Response<VmResult> response) {
                    if (response.code() == 200) {
                        //response from the vm service
                        VmResult vmResult = response.body();
                        if (vmResult != null) {
                            //Setting global var
                            result = vmResult;
                            bar.setVisibility(View.GONE);
                            displayResult();
                        } else {

                            bar.setVisibility(View.GONE);
                        }
                    } else {
                        //no existing result, create one
                        createVmResult();
                    }
                }

                @Override
                public void onFailure(Call<VmResult> call, Throwable t) {
                    Timber.e(t, "failed to load");
                    bar.setVisibility(View.GONE);
                    Toast.makeText(getBaseContext(), "Failed to load. Try again tomorrow", Toast.LENGTH_LONG).show();
                    finish();
                }
            });
        }
    }

    /**
     * Hook for adjusting questions of the patient segment vm before display.
     * The question is currently returned unchanged.
     * @return the question object
     */
    private Question updatePatientSegmentInVm(Question question){
        if (code.equalsIgnoreCase("SVY-PAT-SEG-MS")) {
            question.getQuestion().contains("Which type of MS");
        }
        // Returns the same object it was given, so the caller can keep using its reference.
        return question;
    }

    /**
     * Displays the result by adding the dynamic views to
     * the screen.
     */
    private void displayResult(){
        // Returns without drawing when no result has arrived yet.
        if(result == null){
            return;
        }

        // Views are appended to the root layout. Each call would add another full copy of the
        // sections, and the callbacks above call it once per successful create or load.
        LinearLayout layout = (LinearLayout)findViewById(R.id.vm_result_linear_layout_root);

        TextView title = (TextView) findViewById(R.id.title);
        // PHQ-9 and BLCS put the measure name in the action bar and the measure's question text in
        // the title. PROMIS-COG uses a fixed bold title, and every other code shows its name in
        // the title.
        if (code.equalsIgnoreCase("PHQ-9") || code.equalsIgnoreCase("BLCS")) {
            getSupportActionBar().setTitle(result.getName());
            title.setText(result.getQuestion());
        } else if (code.equalsIgnoreCase("PROMIS-COG")) {
            title.setText(R.string.default_vm_result_title);
            title.setTypeface(null, Typeface.BOLD);
            title.setPadding(10, 10, 10, 10);
            getSupportActionBar().setTitle(result.getName());
        }
        else {
            title.setText(result.getName());
        }

        // For DRVISIT the result id is handed back as soon as the result is shown, so the caller
        // gets it even if no answer is given; it is delivered when this activity finishes.
        if(code.equalsIgnoreCase("DRVISIT")){
            Intent returnIntent = new Intent();
            // Add the result key as extra in the Intent object
            returnIntent.putExtra(VM_RESULT_ID, result.getResultId());
            // Return the result id to the caller
            setResult(VM_RESULT_CODE, returnIntent);
        }

        final TextView hidScore = (TextView)findViewById(R.id.hid_score);
        // A hide score of 0 or less on the result shows the badge. A positive value makes it
        // invisible while it still takes up layout space.
        if(result.getHideScore() <= 0) {
            hidScore.setVisibility(View.VISIBLE);
        }
        else{
            hidScore.setVisibility(View.INVISIBLE);
        }
        // The badge starts from the launch extra rather than from the loaded answers, and
        // updateResultHidScore adds each later change to that number.
        setHidScoreText(hideScoreFromResults);

        for(Section section: result.getSections()){

            //the alternating background starts over in every section
            boolean lightBackgroundColorOn = true;

            TextView sectionLabel = new TextView(this);
            LinearLayout.LayoutParams params = new  LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            sectionLabel.setLayoutParams(params);
            sectionLabel.setBackgroundColor(getResources().getColor(R.color.patient_info_prim_plum));
            sectionLabel.setTextColor(getResources().getColor(R.color.white));
            sectionLabel.setPadding(10, 10, 10, 10);
            sectionLabel.setTextSize(22);
            // The regex matches a literal backslash followed by n in the section name and turns it
            // into a real line break.
            sectionLabel.setText(
                    section.getName().replaceAll("\\\\n", "\n"));
            layout.addView(sectionLabel);

            for(Question question: section.getQuestions()){
                // A question type with no case in the switch leaves v null, so nothing is added
                // and the background alternation does not advance.
                Question.QuestionType type = Question.QuestionType.getType(question.getType());
                View v = null;

                // The hook runs before the builder so that any change it makes is what the widget
                // shows.
                question = updatePatientSegmentInVm(question);
                switch (type){

                    case LIST_PICKER:
                        v = buildListPickerView(question);
                        break;
                    case MULTIPLE_CHOICE:
                        v = buildMultiChoiceQuestionView(question);
                        break;
                    case MULTIPLE_PICKER:
                        v = buildMultiPickerView(question);
                        break;
                    case YES_NO:
                        v = buildYesNoView(question);
                        break;
                    case NUMERICAL_ENTRY:
                        v = buildNumericalView(question);
                        break;
                    case SLIDER:
                         v = buildSliderQuestionView(question);
                        break;
                    case TEXT_ENTRY:
                        v = buildTextView(question);
                        break;
                }

                // Only added views alternate: in each section the first drawn question is white,
                // the second silver, and so on.
                if (v!= null){
                    layout.addView(v);
                    if(lightBackgroundColorOn) {
                        v.setBackgroundColor(getResources().getColor(R.color.white));
                        lightBackgroundColorOn = false;

                    }

                    else {
                        v.setBackgroundColor(getResources().getColor(R.color.neutral_silver));
                        lightBackgroundColorOn = true;
                    }
                }
            }
        }
        layout.refreshDrawableState();

    }

    /**
     * Builds a multiple choice single response question. The multichoice is implemented
     * as a button.
     * @param question question to create the multi answer view
     * @return the multi choice button
     */

    private View buildMultiChoiceQuestionView(final Question question){
        // The choice text order defines the button positions: position i is choiceList.get(i).
        LinearLayout layout = new LinearLayout(this);
        // Questions are stacked vertically with the buttons under the question text.
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setPadding(10, 10, 10, 10);
        layout.setLayoutParams(params);


        TextView questionText = new TextView(this);
        questionText.setTextColor(Color.BLACK);
        questionText.setLayoutParams(params);
        questionText.setPadding(10, 10, 10, 10);
        questionText.setText(question.getQuestion());
        questionText.setTextSize(16);

        MultiStateToggleButton buttons = new MultiStateToggleButton(this);

        final ArrayList<Choice> choiceList = question.getChoices();
        String[] choices = new String[choiceList.size()];

        for(int i = 0; i < choiceList.size(); i++){
            choices[i] = choiceList.get(i).getChoiceText();
        }
        final String[] finalChoices = choices;

        buttons.setElements(finalChoices);


        //reverse the display of the multiple choice question
        boolean reverseDisplay = question.isReverseScore();

        // maxValue is the number of choices. Reverse display maps a stored value v to button
        // position maxValue minus v, so with 4 choices a stored 1 lands on position 3.
        int maxValue = finalChoices.length;

        //if value is -1, set value to nothing
        //i.e. it was skipped by the user
        int currentValue = Integer.parseInt(question.getValue());
        // getValue must hold an integer here or parseInt throws. A negative value such as -1
        // clears the selection.
        if(currentValue > -1) {
            if (reverseDisplay) {
                //set value to maxValue - currentScore
                buttons.setValue(maxValue - currentValue);
            } else {
                buttons.setValue(currentValue);
            }
        }else{
            buttons.setValue(-1);
        }


        buttons.setLayoutParams(params);
        buttons.setTextSize(14);
        buttons.setPadding(0, 5, 0, 5);

        // The badge change is computed from the old value still in the question, so
        // updateResultHidScore must run before setValue. With 4 reversed choices, tapping position
        // 3 gives value 1.
        buttons.setOnValueChangedListener(position -> {
            // In reverse display the stored value is the choice count minus the button position.
            int value = reverseDisplay ? finalChoices.length - position : position;
            // Non-scoring questions still store and save their value, but they leave the badge
            // unchanged.
            if (!question.isNonScoring()) {
                updateResultHidScore(Integer.parseInt(question.getValue()), value);
            }
            question.setValue(String.valueOf(value));
            // The button position is sent as the choice value, together with the text and record
            // id of the tapped choice.
            Choice choice = choiceList.get(position);
            // This uses the map-based overload with no selection map, so an empty JSON object goes
            // out with the choice.
            saveVmResult(question.getAnswerId(), position,
                    choice.getChoiceText(), null, choice.getChoiceRecId());
        });
        layout.addView(questionText);
        layout.addView(buttons);

        return layout;
    }

    /**
     * builds and return the window for a slider question.
     * @param question the question to use for text and setting up the slider
     * @return the view that has the slider there.
     */
    private View buildSliderQuestionView(final Question question){

        View v = View.inflate(this, R.layout.view_vm_result_slider, null);

        TextView questionView = (TextView) v.findViewById(R.id.vm_result_slider_question);
        questionView.setText(question.getQuestion());

        final TextView score = (TextView) v.findViewById(R.id.vm_result_slider_score);
        // The value must parse as an int. A negative value, meaning unanswered, is shown as 0 in
        // the score text.
        int questionResult = Integer.valueOf(question.getValue());
        if(questionResult < 0){
            score.setText("0");
        }else {
            score.setText(question.getValue());
        }

        TextView lowValue = (TextView) v.findViewById(R.id.vm_result_slider_left_text);
        lowValue.setText(question.getLowLabel());

        TextView highValue = (TextView) v.findViewById(R.id.vm_result_slider_right_text);
        highValue.setText(question.getHighLabel());

        SeekBar slider = (SeekBar) v.findViewById(R.id.vm_result_seekbar);
        // setMax always applies. setMin exists only from API 26, so on older devices the bar
        // starts at 0 whatever getMinValue returns.
        slider.setMax(question.getMaxValue());
        //If Android version is 26 and above
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            slider.setMin(question.getMinValue());
        }
        // The progress is restored before the listener is attached, so showing the stored value
        // does not trigger a save.
        slider.setProgress(Integer.valueOf(question.getValue()));
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so any progress change after this point adjusts the
                // badge and saves. One drag can send many saves, one for each step reported.
                if (!question.isNonScoring()) {
                    updateResultHidScore(Integer.parseInt(question.getValue()), progress);
                }
                question.setValue(String.valueOf(progress));
                // The score text follows the stored value, so it shows the last reported progress.
                score.setText(question.getValue());
                saveVmResult(question);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //There is no implementation
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //There is no implementation
            }
        });

        return v;
    }

    /**
     * Build the yes no view. The yes no view is implemented
     * as a multi state toggle button
     *
     * @param question  question to create the yes no view with
     * @return the yes no view
     */
    private View buildYesNoView(final Question question){
        View view = View.inflate(this, R.layout.view_vm_result_yes_no, null);

        TextView questionText = (TextView) view.findViewById(R.id.vm_result_yes_no_question);
        questionText.setText(question.getQuestion());

        MultiStateToggleButton buttons = (MultiStateToggleButton)
                view.findViewById(R.id.vm_result_yes_no);

        // The tapped position, 0 or 1, is stored as the value and used directly in the badge
        // change.
        buttons.setOnValueChangedListener(position -> {
            if (!question.isNonScoring()) {
                updateResultHidScore(Integer.parseInt(question.getValue()), position);
            }
            question.setValue(String.valueOf(position));
            saveVmResult(question);
        });

        // Only positions 0 and 1 exist. Any other value, such as -1 for unanswered, leaves both
        // buttons unselected.
        int value = Integer.parseInt(question.getValue());

        //Checking values so the yes/no - the result is not -1.
        if (value >= 0 && value < 2) {
            buttons.setValue(value);
        }
        return view;
    }

    /**
     * Build the text entry question view.
     * @param question the question to create the text entry with
     * @return the text view
     */
    private View buildTextView(final Question question){
        View v = View.inflate(this, R.layout.view_vm_result_text, null);

        TextView questionText = (TextView) v.findViewById(R.id.vm_result_text);
        questionText.setText(question.getQuestion());

        EditText answer = (EditText) v.findViewById(R.id.vm_result_text_answer);

        // The field stays blank only when the value is -1 and there is no stored text; in every
        // other case the stored text, not the value, is put in the field.
        if(question.getValue().equalsIgnoreCase("-1")
                && (question.getText() == null || question.getText().isEmpty()) ) {
        }else{
            answer.setText(question.getText());
        }

        answer.addTextChangedListener(new TextWatcher() {
            // Starts empty rather than at the initial text, and the listener is attached after
            // setText, so filling the field does not trigger a save.
            String previousText = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
               //nothing is needed
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //nothing is needed
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A save is sent on every change of the text. The text
                // is stored as the question value, and saveVmResult sends it as answer text unless
                // it parses as an integer.
                if(!s.toString().equals(previousText)){
                    previousText = s.toString();
                    question.setValue(s.toString());
                    // This save goes through the question overload. Typing 12 therefore saves the
                    // numeric answer 12, while 12a saves answer text.
                    saveVmResult(question);
                }
            }
        });

        return v;
    }


    /**
     * This method sets up a view for a list picker question. A user is able
     * to choose one response from a list. All choices from a list picker are
     * visible to the user.
     * @param question the question to setup the list picker from
     * @return The list picker view that displays the question and the
     * possible choices
     */

    private View buildListPickerView(final Question question){
        LinearLayout layout = (LinearLayout)View.inflate(this, R.layout.view_vm_result_list_picker, null);
        final List<ConstraintLayout> listPickerSegments = new ArrayList<>();
        TextView questionTv = (TextView) layout.findViewById(R.id.vm_result_text);

        questionTv.setText(question.getQuestion());

        // Choice text order gives the index used both as the stored value and for the initial
        // mark.
        ArrayList<Choice> choiceList = question.getChoices();
        final String[] choices = new String[choiceList.size()];


        for(int i = 0; i < choiceList.size(); i++){
            choices[i] = choiceList.get(i).getChoiceText();
        }

        // selectedAnswer must be an integer string or Integer.valueOf throws; -1 matches no index,
        // so nothing is marked.
        final String selectedAnswer = question.getValue();

        final List<String> choiceTextList = Arrays.asList(choices);

        //Creating and displaying the segments
        for(int i = 0; i < choices.length; i++){
            final String answer = choices[i];

            ConstraintLayout segment = (ConstraintLayout) View.inflate(
                    this, R.layout.view_vm_result_list_picker_segment, null);

            ImageView segmentSelected = (ImageView) segment.findViewById(R.id.vm_result_selected);

            TextView segmentTv = (TextView) segment.findViewById(R.id.vm_result_segment_text);
            segmentTv.setText(answer);

            // The boxed Integer is unboxed for the comparison, so it compares the numbers.
            if(Integer.valueOf(selectedAnswer) == i){
                segmentSelected.setVisibility(View.VISIBLE);
                segmentTv.setTextColor(getResources().getColor(R.color.red));
            }

            segment.setOnClickListener(view -> {
                //system indexing of the clicked prompt
                final int index = choiceTextList.indexOf(answer);
                // Read before setValue so that updateResultHidScore can subtract the old value.
                final int questionOriginalValue = Integer.valueOf(question.getValue());

                //remove the selection from previous selected segment
                ImageView selectedCircle = (ImageView) segment.findViewById(R.id.vm_result_selected);
                TextView tvSegment = (TextView) segment.findViewById(R.id.vm_result_segment_text);
                // Every segment is cleared, this one included, and then this one is marked, so
                // exactly one stays selected.
                resetListPickerViews(listPickerSegments);

                //reselect the clicked segment
                selectedCircle.setVisibility(View.VISIBLE);
                tvSegment.setTextColor(getResources().getColor(R.color.red));

                //apply the change in score and hid score
                question.setValue(String.valueOf(index));

                if (!question.isNonScoring()) {
                    updateResultHidScore(
                            questionOriginalValue, index);
                }
                // Sent through the question overload, so the index goes out as the numeric answer.
                saveVmResult(question);
            });

            layout.addView(segment);
            // The click handlers reset this list; it is complete before any click can happen.
            listPickerSegments.add(segment);
        }
        return layout;
    }

    /**
     * This build the multi picker view. The multipicker view allows
     * the user to select multiple choices from a question. The question
     * is displayed as a list picker. Clicking a selected answer again
     * deselects it.
     * @param question the question to setup the multi selection
     * @return the multi picker view
     */

    private View buildMultiPickerView(final Question question){
        LinearLayout layout = (LinearLayout)View.inflate(this, R.layout.view_vm_result_list_picker, null);
        final List<ConstraintLayout> listPickerSegments = new ArrayList<>();
        TextView questionTv = (TextView) layout.findViewById(R.id.vm_result_text);

        questionTv.setText(question.getQuestion());


        final ArrayList<Choice> choiceList = question.getChoices();
        final String[] choices = new String[choiceList.size()];
        for(int i = 0; i < choiceList.size(); i++){
            choices[i] = choiceList.get(i).getChoiceText();
        }


        //Logic to get storage state from server
        final HashMap<String, Boolean> storageState = new HashMap<>();
        // storageState maps a choice index, as a string, to whether it is selected. The saved list
        // is applied by position, so its first entry is choice 0.
        if (question.getAnswerJson() == null || question.getAnswerJson().isEmpty()) {
            for (int i = 0; i < choices.length; i++) {
                storageState.put(String.valueOf(i), false);
            }
        } else {
            int indexAnswerJson = 0;
            for (Boolean index : question.getAnswerJson()) {
                storageState.put(String.valueOf(indexAnswerJson), index);
                indexAnswerJson++;
            }
        }
        //Ensuring all values stored and set to false if no server storage objects exist
        for (int i = 0; i < choices.length; i++) {
            if (!storageState.containsKey(String.valueOf(i))) {
                storageState.put(String.valueOf(i), false);
            }
        }

        //Creating and displaying the segments
        for(int i = 0; i < choices.length; i++){
            final int index = i;
            final String answer = choices[i];



            ConstraintLayout segment = (ConstraintLayout) View.inflate(
                    this, R.layout.view_vm_result_list_picker_segment, null);

            ImageView segmentSelected = (ImageView) segment.findViewById(R.id.vm_result_selected);

            final TextView segmentTv = (TextView) segment.findViewById(R.id.vm_result_segment_text);
            segmentTv.setText(answer);

            // The null check guards the unboxing of the stored flag.
            if(storageState.get(String.valueOf(i)) != null) {
                if (storageState.get(String.valueOf(i))) {
                    segmentSelected.setVisibility(View.VISIBLE);
                    segmentTv.setTextColor(getResources().getColor(R.color.red));
                }
            }

            // Toggles the clicked choice: a selected one becomes unselected and the question value
            // 0, an unselected one becomes selected and the value 1. The value reflects only this
            // choice, not how many are selected, and the badge is not changed.
            segment.setOnClickListener(view -> {

                //If this is a saved clicked multi-select transaction
                boolean prevClicked = (storageState.get(String.valueOf(index)) != null) && storageState.get(String.valueOf(index));
                int currentPrevClickedValue = (prevClicked) ? 1 : 0;
                if (currentPrevClickedValue != 0) {
                    segmentSelected.setVisibility(View.INVISIBLE);
                    segmentTv.setTextColor(getResources().getColor(R.color.black));
                    storageState.put(String.valueOf(index), false);
                    currentPrevClickedValue -= 1;
                } else {
                    segmentSelected.setVisibility(View.VISIBLE);
                    segmentTv.setTextColor(getResources().getColor(R.color.red));
                    storageState.put(String.valueOf(index), true);
                    currentPrevClickedValue += 1;
                }
                question.setValue(String.valueOf(currentPrevClickedValue));
                // Sends the clicked choice's own value, text and record id together with the whole
                // map, so the server receives the state of every choice, not just the change.
                saveVmResult(question.getAnswerId(),
                        question.getChoices().get(index).getChoiceValue(),
                        question.getChoices().get(index).getChoiceText(), storageState,
                        question.getChoices().get(index).getChoiceRecId());
            });

            layout.addView(segment);
            listPickerSegments.add(segment);
        }
        return layout;
    }

    /**
     * Resets the views that have potential been clicked by the user
     * in a list picker. The text color is reset to black and the
     * selection icon is set to invisible.
     * @param listPickerSegments Segments to reset to base form
     */
    private void resetListPickerViews(List<ConstraintLayout> listPickerSegments){

        // Used by the list picker before it marks the clicked segment.
        for(ConstraintLayout segment: listPickerSegments){
            ImageView selectedCircle = (ImageView) segment.findViewById(R.id.vm_result_selected);
            TextView tvSegment = (TextView) segment.findViewById(R.id.vm_result_segment_text);

            selectedCircle.setVisibility(View.INVISIBLE);
            tvSegment.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * Builds the numerical view. This is tilized as an
     * edit text input field.
     * @param question the question to build the numerical view from
     * @return the numerical view view
     */
    private View buildNumericalView(final Question question){
        View v = View.inflate(this, R.layout.view_vm_result_numerical, null);

        TextView questionText = (TextView) v.findViewById(R.id.vm_result_text);
        questionText.setText(question.getQuestion());

        EditText answer = (EditText) v.findViewById(R.id.vm_result_numerical_answer);
        // The raw value is shown as is, so an unanswered question shows -1 until the user edits
        // it.
        answer.setText(question.getValue());

        answer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Saves only when the field loses focus, not on each keystroke. The text is stored
                // as is and the badge is not changed, so a non-integer entry goes out as answer
                // text.
                if(!b){
                    question.setValue(((EditText) view).getText().toString());
                    saveVmResult(question);
                }
            }
        });

        return v;
    }

    /**
     * Saves a new value of a question when updated. The question keeps track of
     * changes, so saveVmResult the question changes as the widgets are updated.
     *
     * @param question the question to updated
     */
    private void saveVmResult(final Question question){
        Log.d("PIK", "saveVMResult: " + question);

        // result must already be set. Every caller is a widget listener, and widgets are built
        // only after the result arrives.
        Log.d("PIK", "saving with result id" + result.getResultId() +
                ", question:" + question.getAnswerId() + " with value: " +
                question.getValue());

        //Adding logic for filling out of the MS staging questionnaire.
        if (isDisplayingNextBtn && code.equalsIgnoreCase("SVY-PAT-SEG-MS")) {
            if (question.getQuestion().equalsIgnoreCase("Which type of MS do you have?")) {
                mIsMSTypeSet = true;
            }
            else if (question.getQuestion().equalsIgnoreCase("What is your race/ethnicity?")) {
                mIsEthnicitySet = true;
            }
            // mMenu is null until onCreateOptionsMenu has run, so a save before that only records
            // the flags.
            if (mMenu != null && mIsMSTypeSet && mIsEthnicitySet) {
                mMenu.findItem(R.id.next).setEnabled(true);
            }
        }

        VmAnswer answer = new VmAnswer();
        answer.setResultsId(result.getResultId());
        answer.setAnswerId(question.getAnswerId());
        // An integer of 0 or more goes in the numeric answer. A negative integer such as -1 sets
        // neither field, and anything else, including an empty string, goes in as text.
        if (isValidInteger(question.getValue())) {
            if (Integer.valueOf(question.getValue()) >= 0) {
                answer.setAnswer(Integer.valueOf(question.getValue()));
            }
        }
        else {
            answer.setAnswerText(question.getValue());
        }

        // The response is only logged; the user sees nothing on success or failure, and a failed
        // save is not repeated.
        vmService.saveVmAnswer(answer).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Timber.d("saved vm result");
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Timber.e(t, "Failed to save vm result");
            }
        });
    }

    /**
     * This is the method that handles the call for multiple select, list picker questions.
     * @param questionId answer id of the question
     * @param choiceValue value of the selected choice
     * @param choiceText text of the selected choice
     * @param storageState Other answers that were also selected
     * @param choiceId Choice id selected
     */
    private void saveVmResult(int questionId, int choiceValue, String choiceText, HashMap<String, Boolean> storageState, int choiceId) {
        Timber.d("SaveVmResult: " + result.getResultId() + ", " + questionId + ", " + choiceValue +
                ", " + choiceText + ", " + storageState + ", " + result.getVmAppsId() + ", " +
                choiceId + ", pat-app:1");

        // A null map, as passed by the multiple choice view, gives an empty object. Otherwise each
        // index key becomes a boolean property, for example "0" true and "1" false.
        JsonObject selectedAnswers = new JsonObject();
        if (storageState != null) {
            for (String key : storageState.keySet()) {
                selectedAnswers.addProperty(key, storageState.get(key));
            }
        }

        //Building the object in this way allows us to satisfy the
        // get possible answers portion of the question
        VmAnswer answer = new VmAnswer(questionId, choiceValue, choiceText,
                result.getResultId(), selectedAnswers, result.getVmAppsId(), choiceId,
                "pat-app:1");

        // As with the other overload, the outcome is only logged.
        vmService.saveVmAnswer(answer).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Timber.d("saved vm result: " + response.body());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Timber.e(t, "failed to save vm result");
            }
        });
    }

    /**
     * Updates the result hide **Not hidden** score. When a question
     * result is updated, the new question value is added to the existing
     * hide score and set.
     * @param questionOriginalValue the value of the question
     * @param progressValue the new value of the updated question
     */
    private void updateResultHidScore(int questionOriginalValue, int progressValue){

        // Returns without touching the badge when no result has been loaded.
        if(result == null){
            return;
        }

        TextView hidScore = (TextView)findViewById(R.id.hid_score);
        //get current vm score
        //add up new ones
        //subtract obsoletes
        int score;

        try {
            // The running total is read back from the badge text, so the badge itself is the only
            // place the score is kept; text that does not parse counts as 0.
            score = Integer.parseInt(hidScore.getText().toString());
        } catch (java.lang.NumberFormatException e) {
            score = 0;
        }
        // An unanswered original value (below 0) counts as 0, so a first answer adds its full
        // value. For example, badge 6, original -1 and new 3 give 9.
        int currentVal = (questionOriginalValue < 0) ? 0 : questionOriginalValue;

        score = score + (progressValue - currentVal);
        // A negative total is shown as 0. For example, badge 2, original 4 and new 0 give -2,
        // which is displayed as 0.
        setHidScoreText((score >= 0)? score: 0);

    }

    /**
     * Sets the hide score text view. The background color of the
     * color view is update according to what the score is in relation to conditionals.
     * @param score the current score of the vm.
     */
    private void setHidScoreText(int score){
        TextView hidScore = (TextView)findViewById(R.id.hid_score);
        // getHideScore is read only for this log line, but reading it means result must not be
        // null when this method runs.
        Timber.d("Result hide score %d",result.getHideScore());
        hidScore.setText(String.valueOf(score));
        // The badge background in the layout must be a GradientDrawable or this cast fails;
        // setColor changes that drawable in place.
        GradientDrawable drawable = (GradientDrawable) hidScore.getBackground();

        // Below 5 uses slider_10, 5 to 7 uses slider_4, and 8 or more uses slider_0; for example,
        // a score of 6 gets slider_4.
        if (score < 5) {
            drawable.setColor(ContextCompat.getColor(this, R.color.slider_10));
        } else if (score < 8) {
            drawable.setColor(ContextCompat.getColor(this, R.color.slider_4));
        } else {
            drawable.setColor(ContextCompat.getColor(this, R.color.slider_0));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.help_menu, menu);
        // The next item starts disabled unless the flow is optional. saveVmResult enables it later
        // for the patient segment survey.
        if (!isOptional) {
            menu.findItem(R.id.next).setEnabled(false);
        }
        // Without the next-button flow the item is removed. saveVmResult looks the item up only
        // when isDisplayingNextBtn is true, so it never asks for a removed item.
        if (!isDisplayingNextBtn) {
            menu.removeItem(R.id.next);
        }
        // Kept so that saves made after this point can enable the next item.
        mMenu = menu;
        return true;
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first. In the next-button flow the home screen is then
        // started in a cleared task, replacing the screens that led here.
        super.onBackPressed();
        if (isDisplayingNextBtn) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.help) {
            // Nothing opens before a result has loaded or when it has no instructions. For PHQ-9
            // an extra string is appended to the instructions HTML.
            if(result != null && result.getInstructions() != null) {
                String html = result.getInstructions();
                if (code.equalsIgnoreCase("PHQ-9")) {
                    html += getString(R.string.msaa_helpine_specialists);
                }
                startActivity(VMInstructionsActivity.Companion.createIntent(this, html));
            }
        } else if (itemId == R.id.next) {
            // Opens home in a cleared task. Answers are already saved one at a time, so nothing is
            // sent here.
            Intent startHomeActivity = new Intent(this, HomeActivity.class);
            startHomeActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(startHomeActivity);
        } else {
            // Every other item id is handed to the app's shared menu handler.
            com.telvovel.ms.util.Menu.options(item.getItemId(), this);
        }
        return true;
    }
}
