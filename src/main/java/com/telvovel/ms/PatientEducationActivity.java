/*
 * Lists the user's unarchived education materials in a RecyclerView, grouped into bookmarked,
 * learning and prescribed sections. The views, adapter and swipe handling are set up once in
 * onCreate, and the sections are rebuilt from the server on every onResume. A swipe reveals
 * buttons drawn by SwipeController, and its callback removes a row from its section. While those
 * buttons show, this activity, as the RecyclerView's touch listener, and its gesture listener take
 * in touches. A RESULT_OK return for the education request code stores game points and may show a
 * raffle badge.
 */
package com.telvovel.ms;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ActionMenuView;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvanor.base.ButtonsState;
import com.fenvanor.games.models.GamePointContext;
import com.fenvanor.gamification.GameUtilities;
import com.fenvanor.sdk.models.PatientEducation;
import com.fenvanor.util.HeaderItemDecoration;
import com.fenvanor.util.PatientEducationSection;
import com.fenvanor.util.SwipeController;
import com.telvovel.ms.activity.UserActivity;
import com.telvovel.ms.util.UserRepository;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PatientEducationActivity extends UserActivity implements RecyclerView.OnItemTouchListener {

    /**
     * onActivityResult checks for this request code, and code outside this class can use the
     * constant to start a screen for a result.
     */
    public static final int EDUCATION_GAMIFICATION_REQUEST_CODE = 765;

    private RecyclerView recyclerView;
    private SectionedRecyclerViewAdapter sectionAdapter;
    private GestureDetectorCompat detector;
    private SwipeController swipeController;
    /**
     * Holds the current header decoration so each reload can remove it before adding a new one;
     * otherwise headers would be drawn once per reload.
     */
    private RecyclerView.ItemDecoration headerDecoration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this call comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);

        setProgressBarIndeterminateVisibility(true);
        setGoogleAnalyticViewName("Education List");
        createPatientEducationRevamp();
    }

    @Override
    public void onResume() {
        super.onResume();
        showSubmenu(true);
        // Reloading on every resume means changes made on other screens appear when the user comes
        // back.
        loadPatientEducationRevamp();
        getSupportActionBar().setTitle(R.string.learning_center);
    }

    private void createPatientEducationRevamp() {
        setContentView(R.layout.activity_patient_education_revamp);
        recyclerView = findViewById(R.id.patient_education_recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        sectionAdapter = new SectionedRecyclerViewAdapter();
        recyclerView.setAdapter(sectionAdapter);
        // Registering this activity lets onInterceptTouchEvent take touches before the rows do.
        recyclerView.addOnItemTouchListener(this);

        detector = new GestureDetectorCompat(this, new RecyclerViewOnGestureListener());
        swipeController = new SwipeController(position -> {
                    // The callback receives an adapter position, and only rows belonging to a
                    // PatientEducationSection are deleted. Swipes on other rows do nothing.
                    if (sectionAdapter.getSectionForPosition(position) instanceof PatientEducationSection) {
                        deletePatientEducation(sectionAdapter, position);
                    }
                }
        );
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeController);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                // Runs on every RecyclerView draw pass, so the revealed swipe buttons are painted
                // under the rows.
                swipeController.onDraw(c);
            }
        });
    }

    private void loadPatientEducationRevamp() {
        Map<String, String> query = new HashMap<>();
        // The filter carries the logged-in user's id and the inherited APP_ID, both as strings.
        query.put("query[id]", String.valueOf(UserRepository.getUserId(this)));
        query.put("a", String.valueOf(APP_ID));

        webService.getPatientEducations("my_unarchived_educations", 0, 9999, query).enqueue(new Callback<List<PatientEducation>>() {

            @Override
            public void onResponse(Call<List<PatientEducation>> call, Response<List<PatientEducation>> response) {
                setProgressBarIndeterminateVisibility(false);

                // Protect against NPE.
                if (getBaseContext() == null) {
                    return;
                }

                // Only a 200 with a body rebuilds the list. Any other response leaves the current
                // sections as they are.
                if (response.code() == 200 && response.body() != null) {
                    // All sections are removed first, so repeated resumes do not duplicate them.
                    sectionAdapter.removeAllSections();
                    ArrayList<PatientEducation> bookmarkedList = new ArrayList<>();
                    ArrayList<PatientEducation> learnList = new ArrayList<>();
                    ArrayList<PatientEducation> prescribeList = new ArrayList<>();
                    for (PatientEducation education: response.body()) {
                        // Order decides the section. Inactive items are skipped, and a favorite
                        // goes to bookmarked even if a clinician assigned it. Otherwise a
                        // clinician id above 0 means prescribed, and the rest are learning
                        // materials.
                        if (education.getInactive() != null && education.getInactive()) {
                            continue;
                        } else if (education.getFavorite()) {
                            bookmarkedList.add(education);
                        } else if (education.getClinicianId() != null && education.getClinicianId() > 0) {
                            prescribeList.add(education);
                        } else {
                            learnList.add(education);
                        }
                    }

                    // Empty groups get no section, and sections are added in the fixed order
                    // bookmarked, learning, prescribed.
                    if (bookmarkedList.size() > 0) {
                        sectionAdapter.addSection(new PatientEducationSection(PatientEducationActivity.this, getResources().getString(R.string.bookmarked_materials), bookmarkedList));
                    }

                    if (learnList.size() > 0) {
                        sectionAdapter.addSection(new PatientEducationSection(PatientEducationActivity.this, getResources().getString(R.string.learning_materials), learnList));
                    }
                    
                    if (prescribeList.size() > 0) {
                        sectionAdapter.addSection(new PatientEducationSection(PatientEducationActivity.this, getResources().getString(R.string.prescribed_materials), prescribeList));
                    }

                    sectionAdapter.notifyDataSetChanged();
                    // The old header decoration is removed before the new one is built over the
                    // rebuilt adapter.
                    if (headerDecoration != null) {
                        recyclerView.removeItemDecoration(headerDecoration);
                    }
                    headerDecoration = new HeaderItemDecoration(recyclerView, false, position ->
                            // Headers are looked up from the adapter so they stay correct after
                            // rows are removed.
                            position >= 0 && position < sectionAdapter.getItemCount()
                                    && sectionAdapter.getPositionInSection(position) == -1
                    );
                    recyclerView.addItemDecoration(headerDecoration);
                }
            }

            @Override
            public void onFailure(Call<List<PatientEducation>> call, Throwable t) {
                Log.e("PIK", "failed to query patient education", t);
                // On failure the spinner is hidden and the current list stays.
                setProgressBarIndeterminateVisibility(false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Points are checked only when a screen started with this request code returns RESULT_OK.
        if (requestCode == EDUCATION_GAMIFICATION_REQUEST_CODE && resultCode == RESULT_OK) {
            if (GameUtilities.checkRaffleAndStoreGamePoints(this, user, gameStatus, GamePointContext.EDUCATION)) {
                View contentView = getWindow().getDecorView().getRootView();
                // displayRaffleBadge takes a FrameLayout, so the root view is used directly when
                // it is one and is otherwise wrapped in a new FrameLayout.
                if (contentView instanceof FrameLayout) {
                    GameUtilities.displayRaffleBadge(this, (FrameLayout) contentView, user, gameStatus, GamePointContext.EDUCATION);
                } else {
                    FrameLayout frameLayout = new FrameLayout(this);
                    frameLayout.addView(contentView);
                    GameUtilities.displayRaffleBadge(this, frameLayout, user, gameStatus, GamePointContext.EDUCATION);
                }
            }
        }
    }

    private void deletePatientEducation(final SectionedRecyclerViewAdapter adapter, final int position){
        // The swipe callback only calls this for positions in a PatientEducationSection, which
        // this cast relies on.
        PatientEducationSection patientEducationSection =
                (PatientEducationSection) adapter.getSectionForPosition(position);
        // The adapter-wide position is turned into an index within the section before the row is
        // removed.
        patientEducationSection.remove(adapter, adapter.getPositionInSection(position));
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.clear();
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsSubMenu(ActionMenuView submenu) {
        if (submenu != null) {
            MenuInflater menuInflater = getMenuInflater();
            if (menuInflater != null) {
                // The delete menu is inflated into the submenu's own menu. A null submenu or
                // inflater skips the step.
                menuInflater.inflate(R.menu.delete_menu, submenu.getMenu());
            }
        }

        return super.onPrepareOptionsSubMenu(submenu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The delete item is kept from the shared handler, and every item, delete included, still
        // reaches the superclass.
        if (item.getItemId() != R.id.delete) {
            com.telvovel.ms.util.Menu.options(item.getItemId(),this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        ButtonsState buttonsState = swipeController.getButtonShowedState();
        // While swipe buttons show, every touch is intercepted and passed to the empty
        // onTouchEvent, so rows do not react to it.
        if (buttonsState != ButtonsState.GONE) {
            return true;
        }
        // With no buttons showing, the gesture detector decides, and a true result intercepts the
        // event.
        return detector.onTouchEvent(e);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    // Gesture listener that consumes single taps while swipe buttons are shown.
    private class RecyclerViewOnGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A confirmed tap is consumed while buttons show. Otherwise the default result lets it
            // through.
            ButtonsState buttonsState = swipeController.getButtonShowedState();
            if (buttonsState != ButtonsState.GONE) {
                return true;
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }
    }
}
