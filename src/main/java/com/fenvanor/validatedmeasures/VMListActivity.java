/*
 * Shows one patient's validated measure results for a single measure code in a sectioned
 * RecyclerView, and lets the user add, open help for, or swipe-delete entries. onCreate takes
 * patient id, code, results and hideScore from saved state and then from intent extras, and builds
 * the list views. Each onResume calls load, whose callback replaces the adapter's only section
 * with a fresh ValidatedMeasureSection. Swipes go through SwipeController to
 * deleteValidatedMeasure. While its swipe buttons are showing, the activity's touch listener takes
 * every touch inside the list.
 */
package com.fenvanor.validatedmeasures;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvanor.base.ButtonsState;
import com.fenvanor.games.models.GameStatus;
import com.fenvanor.launchorder.LaunchOrders;
import com.fenvanor.launchorder.Trigger;
import com.fenvanor.util.SwipeController;
import com.fenvanor.validatedmeasures.models.VmListResult;
import com.fenvanor.validatedmeasures.models.VmResults;
import com.telvovel.ms.analytics.AnalyticsSender;
import com.telvovel.ms.util.UserRepository;
import com.telvovel.ms.view.Tutorial;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class VMListActivity extends Hilt_VMListActivity implements RecyclerView.OnItemTouchListener {

    /**
     * Keys shared by the saved-state bundle and intent extras; PATIENT_ID and CODE hold the same
     * "pid" and "code" literals that VMListAdapter puts on its intents to VMResultActivity.
     */
    public static final String VM_RESULTS = "vm_results";
    public static final String VM_HIDE_SCORE_VALUE = "vm_hide_score_value";
    /**
     * Passed to startActivityForResult by the add flow; onActivityResult does not compare against
     * it and checks only the result code.
     */
    public static final int VM_CREATED_REQUEST_CODE = 4;
    public static final String VM_RESULT = "VM_RESULT";
    public static final String PATIENT_ID = "pid";
    public static final String CODE = "code";
    public static final String VM_PARENT_CONTEXT = "parent_context";
    public static final String VM_PARENT_ID = "parent_id";

    private String code;
    private int patientId;
    /**
     * Last body from a 200 response, or the parcel restored from a bundle; the add and help menu
     * handlers read it, and it is saved on recreation.
     */
    private VmResults results;
    /**
     * Only ever set from bundles and written back to saved state; load decides whether scores show
     * from the response's own hideScore instead.
     */
    private int hideScore;
    private Tutorial tutorial;
    private RecyclerView recyclerView;
    private SectionedRecyclerViewAdapter sectionAdapter;
    private SwipeController swipeController;
    private GestureDetectorCompat detector;

    /**
     * Set by VMListActivity_MembersInjector.injectVmService; load needs it to be in place before
     * the first onResume.
     */
    @Inject
    ValidatedMeasuresInterface vmService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setGoogleAnalyticViewName("VM Listing");
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(PATIENT_ID)) {
                patientId = savedInstanceState.getInt(PATIENT_ID);
            } else {
                patientId = UserRepository.getLoggedInUser().getId();
            }
            if (savedInstanceState.containsKey(CODE)) {
                code = savedInstanceState.getString(CODE);
            }
            if (savedInstanceState.containsKey(VM_RESULTS)) {
                results = savedInstanceState.getParcelable(VM_RESULTS);
            }
            if (savedInstanceState.containsKey(VM_HIDE_SCORE_VALUE)) {
                hideScore = savedInstanceState.getInt(VM_HIDE_SCORE_VALUE);
            }
        }
        // Extras are applied after saved state, so for any key present in both the intent's value
        // wins; a missing PATIENT_ID in either bundle falls back to the logged-in user's id.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(PATIENT_ID)) {
                patientId = extras.getInt(PATIENT_ID);
            } else {
                patientId = UserRepository.getLoggedInUser().getId();
            }
            if (extras.containsKey(CODE)) {
                code = extras.getString(CODE);

            }
            if (extras.containsKey(VM_RESULTS)) {
                results = extras.getParcelable(VM_RESULTS);
            }
            if (extras.containsKey(VM_HIDE_SCORE_VALUE)) {
                hideScore = extras.getInt(VM_HIDE_SCORE_VALUE);
            }
        }
        // The layout has to exist before onResume calls load, because load's callback writes into
        // sectionAdapter.
        createLayout();
        // Both load callbacks switch this indicator off again.
        setProgressBarIndeterminateVisibility(true);
    }

    private void createLayout() {

        setContentView(com.telvovel.ms.R.layout.activity_cognition_list);
        recyclerView = findViewById(com.telvovel.ms.R.id.vm_list_recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        sectionAdapter = new SectionedRecyclerViewAdapter();
        recyclerView.setAdapter(sectionAdapter);
        // Registering the activity as an item touch listener lets onInterceptTouchEvent see list
        // touches before the rows do.
        recyclerView.addOnItemTouchListener(this);
        detector = new GestureDetectorCompat(this, new RecyclerViewOnGestureListener());

        // The callback receives a flat adapter position, which deleteValidatedMeasure maps to a
        // section and an index within it.
        swipeController = new SwipeController(position -> {
            Timber.d("Swiping");
            deleteValidatedMeasure(position);
        });

        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeController);
        itemTouchhelper.attachToRecyclerView(recyclerView);

        // Drawing runs on every list redraw, so SwipeController can paint its swipe buttons while
        // a row is dragged.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                swipeController.onDraw(c);
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.telvovel.ms.R.menu.help_and_add_menu, menu);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from VMResultActivity or
        // any other screen.
        load();
        LaunchOrders.INSTANCE.checkLaunchOrdersForTrigger(this, 1, Trigger.VM_SELECT, UserRepository.getUserId(this), AnalyticsSender.getInstance());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 triggers a reload here; any other code, including a cancelled result
        // of 0, leaves the list as it was.
        if (resultCode == 1) {
            load();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.add) {
            Intent intent = new Intent(this, VMResultActivity.class);
            // If no results have loaded yet, the per-day check is skipped and creation goes ahead.
            // If any listed record has a created time falling today, a dialog is shown and the
            // method returns without starting VMResultActivity.
            if (results != null) {
                // Only one record may be created per day
                for (VmListResult vmr : results.getListVmResults()) {
                    if (DateUtils.isToday(vmr.getCreated().getTime())) {
                        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                        alertDialog.setTitle(getString(com.telvovel.ms.R.string.exists));
                        alertDialog.setMessage(getString(com.telvovel.ms.R.string.record_exists));
                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                                (dialog, which) -> dialog.dismiss());
                        alertDialog.show();
                        return true;
                    }
                }
            }
            intent.putExtra(PATIENT_ID, patientId);
            intent.putExtra(CODE, code);
            // True marks a new record; VMListAdapter sends false when it opens an existing one.
            intent.putExtra("IS_CREATING_NEW_VM", true);
            startActivityForResult(intent, VM_CREATED_REQUEST_CODE);
        } else if (itemId == com.telvovel.ms.R.id.help) {
            // Help opens only once instructions have loaded; for code "PHQ-9", compared
            // case-insensitively, a helpline string resource is appended to the text.
            if (results != null && results.getInstructions() != null) {

                String instructions = results.getInstructions();
                if (code.equalsIgnoreCase("PHQ-9"))
                    instructions = instructions.concat(getString(com.telvovel.ms.R.string.msaa_helpine_specialists));
                Intent cInstructionsIntent = VMInstructionsActivity.Companion.createIntent(this, instructions);
                startActivity(cInstructionsIntent);
            }
        } else {
            // Menu items other than add and help are passed to the shared Menu.options handler.
            com.telvovel.ms.util.Menu.options(item.getItemId(), this);
        }
        return true;
    }

    private void deleteValidatedMeasure(final int itemIndex) {
        // The cast relies on every section being a ValidatedMeasureSection, which holds because
        // load adds only that type.
        ValidatedMeasureSection section = (ValidatedMeasureSection) sectionAdapter.getSectionForPosition(itemIndex);
        int positionInSection = sectionAdapter.getPositionInSection(itemIndex);
        section.remove(sectionAdapter, positionInSection);
    }

    public void load() {
        vmService.getValidatedMeasureResults(patientId, code).enqueue(new Callback<VmResults>() {

            @Override
            public void onResponse(Call<VmResults> call, Response<VmResults> response) {
                setProgressBarIndeterminateVisibility(false);
                if (getBaseContext() != null) {
                    // Only a 200 response with a body replaces results and the list; any other
                    // outcome keeps the old data but still reaches onLoadComplete.
                    if (response.code() == 200) {
                        VmResults results = response.body();
                        if (results != null) {
                            VMListActivity.this.results = results;
                            // A hideScore of 0 or below shows scores, and any positive value hides
                            // them; for example 0 shows them and 1 hides them.
                            final boolean isDisplayingScore = results.getHideScore() <= 0;
                            // Clearing first keeps the repeated loads from each onResume from
                            // stacking one section per load.
                            sectionAdapter.removeAllSections();
                            ValidatedMeasureSection s = new ValidatedMeasureSection(VMListActivity.this, VMListActivity.this.results.getListVmResults(), patientId, code, isDisplayingScore);
                            sectionAdapter.addSection(VM_RESULT, s);
                            sectionAdapter.notifyDataSetChanged();
                        }
                    }
                }
                onLoadComplete();
            }

            @Override
            public void onFailure(Call<VmResults> call, Throwable t) {
                // On failure only the progress indicator changes; the previous list and results
                // stay as they were.
                Log.e("PIK", "failed", t);
                setProgressBarIndeterminateVisibility(false);
            }
        });
    }

    private void onLoadComplete() {
        if (results == null) {
            return;
        }
        results.getListVmResults();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(PATIENT_ID, patientId);
        outState.putString(CODE, code);
        outState.putParcelable(VM_RESULTS, results);
        outState.putInt(VM_HIDE_SCORE_VALUE, hideScore);
        super.onSaveInstanceState(outState);
    }

    protected Tutorial getTutorial() {
        return tutorial;
    }

    /**
     * Places a straight tutorial arrow 83 px from the right edge, pointing from a third of the
     * height up to y = 25. For example, width 1080 and height 1920 give a head at (997, 25) and a
     * tail at (997, 640). Widths of 83 or less add no arrow, which keeps x positive.
     */
    protected void loadArrows(int width, int height) {
        if (width > 83) {
            Tutorial.Arrow arrow = new Tutorial.Arrow();
            arrow.setHead(new Point(width - 83, 25));
            arrow.setTail(new Point(width - 83, height / 3));
            arrow.setCurved(false);
            arrow.setLabel("Tap to start adding");
            getTutorial().addArrow(arrow);
        }
    }

    private class RecyclerViewOnGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {

            // A tap while swipe buttons are showing is consumed here so it does not act on a row.
            if (swipeController.getButtonShowedState() != ButtonsState.GONE) {
                return true;
            }

            return super.onSingleTapConfirmed(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

        // While swipe buttons are visible, every touch is intercepted and withheld from the rows.
        // Otherwise the gesture detector's result decides whether the touch is intercepted.
        if (swipeController.getButtonShowedState() != ButtonsState.GONE) {
            return true;
        }
        return detector.onTouchEvent(e);
    }

    /**
     * Intercepted events need no handling here; SwipeController, attached through ItemTouchHelper,
     * does its own processing.
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public void onLoadGameStatusComplete(GameStatus gameStatus) {

    }
}
