/*
 * Loads the active test types for this app, groups them by test type category in a TreeMap, and
 * shows one titled section per category with one row per type. Tapping a row returns the whole
 * TestType object under TEST_TYPE with RESULT_OK and finishes. Back or home leave the activity's
 * default cancelled result. The progress bar is hidden after success, a non-200 code or failure.
 */
package com.telvovel.ms;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvanor.sdk.models.TestType;
import com.telvovel.ms.activity.AnyPresenceActivity;
import com.telvovel.ms.util.SortUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestTypeSelectionActivity extends AnyPresenceActivity {

    /**
     * Extra key for the chosen TestType, which putExtra accepts only as a Parcelable or
     * Serializable.
     */
    public static final String TEST_TYPE = "test_type";
    private LinearLayout layout;
    /**
     * Category name to its test types, kept in natural String order so sections appear
     * alphabetically.
     */
    private TreeMap<String, List<TestType>> map;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treatments);
        setGoogleAnalyticViewName("Test Type");

        layout  = findViewById(R.id.treatments);
        View progressBar = findViewById(R.id.progressBar);

        Map<String, String> query = new HashMap<>();
        query.put("a", String.valueOf(APP_ID));
        webService.getTestTypes("active_test_types", null, null, query).enqueue(new Callback<List<TestType>>() {
            public void onResponse(Call<List<TestType>> call, Response<List<TestType>> response) {
                if (response.code() == 200) {
                    // Created only on status 200, so after any other outcome map stays null and
                    // nothing is shown.
                    map = new TreeMap<>();
                    for (final TestType item : response.body()) {
                        // Same one-pass grouping as the symptom screens. For example, categories
                        // X, Y, X give X→[t1, t3] and Y→[t2].
                        if (map.containsKey(item.getTestTypeCat())) {
                            map.get(item.getTestTypeCat()).add(item);
                        }
                        else {
                            List<TestType> list = new LinkedList<>();
                            list.add(item);
                            map.put(item.getTestTypeCat(), list);
                        }
                    }

                    for (Map.Entry<String, List<TestType>> entry : map.entrySet()) {
                        View view = View.inflate(getBaseContext(), R.layout.view_treatment, null);
                        layout.addView(view);

                        TextView title = view.findViewById(R.id.title);
                        title.setText(entry.getKey());

                        LinearLayout itemsLayout = view.findViewById(R.id.items);
                        List<TestType> list = entry.getValue();
                        // Sorts each category's list in place before its rows are built.
                        SortUtils.insertionTestTypeSort(list);
                        for (final TestType item : list) {
                            View itemView = View.inflate(getBaseContext(), R.layout.list_item_treatment, null);
                            itemsLayout.addView(itemView);

                            TextView title1 = itemView.findViewById(R.id.title);
                            // The cast requires the title's parent in list_item_treatment to be a
                            // RelativeLayout. The added rule pins the title to the row's left
                            // edge.
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) title1.getLayoutParams();
                            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            title1.setLayoutParams(params);
                            title1.setText(item.getName());

                            // The whole row is clickable, not just the title, and a tap returns
                            // this single item.
                            itemView.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    Intent intent = new Intent();
                                    intent.putExtra(TEST_TYPE, item);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });
                        }
                    }
                }
                else
                    Log.e("PIK", "Failed to query for active_test_types");
                // Hidden on both the 200 and the non-200 branches.
                progressBar.setVisibility(View.GONE);
            }

            public void onFailure(Call<List<TestType>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Log.e("PIK", "Failed to query for active_test_types", t);
            }
        });

    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back and returns no selection.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }
}
