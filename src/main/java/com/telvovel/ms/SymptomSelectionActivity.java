/*
 * Loads the active symptoms for this app, groups them by symptom category in a sorted map, and
 * builds one titled section per category with one tappable row per symptom. Tapping a row returns
 * that symptom's name and id with RESULT_OK and finishes the screen. Leaving any other way keeps
 * the RESULT_CANCELED set at start. The response callback creates the map and selectedItems fields
 * and builds all the views. The progress bar is hidden on success, on a non-200 code and on
 * failure.
 */
package com.telvovel.ms;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvanor.sdk.models.Symptom;
import com.telvovel.ms.activity.UserActivity;
import com.telvovel.ms.util.SortUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class SymptomSelectionActivity extends UserActivity {

    private Map<Symptom, Boolean> selectedItems;

    private LinearLayout layout;

    /**
     * Maps a category name to its symptoms. Being a TreeMap, it hands the sections to the layout
     * in natural String order of category.
     */
    private SortedMap<String, List<Symptom>> map;
    
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_symptoms_selection);
        // Set before anything loads, so back or home without a tap reports a cancel to the caller.
        setResult(RESULT_CANCELED);

        layout  = findViewById(R.id.treatments);
        View progressBar = findViewById(R.id.progressBar);

        Map<String, String> query = new HashMap<>();
        // The app id goes under key "a", and "active_symptoms" names the server query to run.
        query.put("a", String.valueOf(APP_ID));
        webService.getSymptoms("active_symptoms", null, null, query).enqueue(new Callback<List<Symptom>>() {
            public void onResponse(Call<List<Symptom>> call, Response<List<Symptom>> response) {
                selectedItems = new HashMap<>();
                map = new TreeMap<>();
                // Only status 200 builds rows. Any other code just logs, leaving the section area
                // empty.
                if (response.code() == 200) {
                    List<String> unselected = new ArrayList<>();

                    for (Symptom item : response.body()) {
                        // Groups in one pass: a category's first symptom creates its list and
                        // later ones append. For example, categories A, B, A give A→[s1, s3] and
                        // B→[s2].
                        if (map.containsKey(item.getSymptomCat())) {
                            map.get(item.getSymptomCat()).add(item);
                        }
                        else {
                            List<Symptom> list = new LinkedList<>();
                            list.add(item);
                            map.put(item.getSymptomCat(), list);
                        }
                        selectedItems.put(item, unselected.contains(String.valueOf(item.getId())));
                    }

                    for (Map.Entry<String, List<Symptom>> entry : map.entrySet()) {
                        // Each category gets its own view_treatment section. Its title shows the
                        // category name and its items container receives the symptom rows.
                        View view = View.inflate(getBaseContext(), R.layout.view_treatment, null);
                        layout.addView(view);

                        TextView title = view.findViewById(R.id.title);
                        title.setText(entry.getKey());

                        LinearLayout itemsLayout = view.findViewById(R.id.items);
                        List<Symptom> list = entry.getValue();
                        // Sorts the category's list in place before rows are added, so rows follow
                        // SortUtils' order rather than the server's.
                        SortUtils.insertionSymptomSort(list);
                        for (final Symptom item : list) {
                            View itemView = View.inflate(getBaseContext(), R.layout.list_item_symptom_selection_textview, null);
                            itemsLayout.addView(itemView);

                            TextView checkBox = itemView.findViewById(R.id.symptom_select_title);
                            checkBox.setText(item.getName());
                            // A tap ends the screen at once with just this symptom, so only one
                            // symptom can be picked per visit.
                            checkBox.setOnClickListener(view1 -> {
                                Intent intent = new Intent();

                                intent.putExtra("symptomName", item.getName());
                                intent.putExtra("symptomID", item.getId());
                                setResult(RESULT_OK, intent);

                                finish();
                            });
                        }
                    }
                }
                else
                    Timber.e("failed to get symptoms");
                progressBar.setVisibility(View.GONE);
            }

            public void onFailure(Call<List<Symptom>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Timber.e(t, "failed to get symptoms");
            }
        });
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        // Empties the menu before the base class prepares it. Returning true keeps the menu
        // displayable.
        menu.clear();
        super.onPrepareOptionsMenu(menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like back, so the result stays RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
