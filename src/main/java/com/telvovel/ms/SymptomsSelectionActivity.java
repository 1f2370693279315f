/*
 * Multi-select symptom picker that shows a warning dialog, loads active symptoms and lays them out
 * by category as checkboxes. Symptoms whose ids appear in the journal's comma-separated id string
 * start checked. Each checkbox toggle writes into selectedItems. submit() turns that map into a
 * parcelable list of checked symptoms under SYMPTOM and finishes with RESULT_OK. Back key, toolbar
 * home and the save menu item all route through submit(), so leaving returns the current selection
 * once a 200 response has been handled.
 */
package com.telvovel.ms;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvanor.sdk.models.Symptom;
import com.telvovel.ms.activity.JournalActivity;
import com.telvovel.ms.util.SortUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SymptomsSelectionActivity extends JournalActivity {

    /**
     * Extra key under which submit() stores the ArrayList of checked symptoms.
     */
    public static final String SYMPTOM = "symptom";

    /**
     * Symptom to checked state. It stays null until a 200 response, and submit() relies on that to
     * cancel instead of returning an empty selection.
     */
    private Map<Symptom, Boolean> selectedItems;

    private LinearLayout layout;

    private SortedMap<String, List<Symptom>> map;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_symptoms_selection);
        setResult(RESULT_CANCELED);
        setGoogleAnalyticViewName("Symptoms");

        // The OK button has no listener, so it only dismisses the dialog. Loading below starts
        // regardless of the dialog.
        new AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(R.string.warning_title)
            .setMessage(R.string.warning_symptoms)
            .setPositiveButton(R.string.option_ok, null)
            .show();

        layout  = findViewById(R.id.treatments);
        View progressBar = findViewById(R.id.progressBar);

        Map<String, String> query = new HashMap<>();
        query.put("a", String.valueOf(APP_ID));
        webService.getSymptoms("active_symptoms", null, null, query).enqueue(new Callback<List<Symptom>>() {
            public void onResponse(Call<List<Symptom>> call, Response<List<Symptom>> response) {
                // map is recreated on every response but selectedItems only on 200, so a non-200
                // code leaves selectedItems null.
                map = new TreeMap<>();
                if (response.code() == 200) {
                    selectedItems = new HashMap<>();
                    List<String> unselected;
                    // The journal stores ids as one string split on ", ". For example, "3, 7"
                    // yields ["3", "7"], so symptoms with ids 3 and 7 start checked. A null string
                    // means nothing is preselected.
                    if (journal.getSymptomIds() == null)
                        unselected = new ArrayList<>();
                    else
                        unselected = Arrays.asList(journal.getSymptomIds().split(", "));

                    for (Symptom item : response.body()) {
                        if (map.containsKey(item.getSymptomCat())) {
                            map.get(item.getSymptomCat()).add(item);
                        }
                        else {
                            List<Symptom> list = new LinkedList<>();
                            list.add(item);
                            map.put(item.getSymptomCat(), list);
                        }
                        // Every loaded symptom gets an entry, so selectedItems.get(item) below
                        // never yields null when unboxed for setChecked.
                        selectedItems.put(item, unselected.contains(String.valueOf(item.getId())));
                    }

                    for (Map.Entry<String, List<Symptom>> entry : map.entrySet()) {
                        View view = View.inflate(getBaseContext(), R.layout.view_treatment, null);
                        layout.addView(view);

                        TextView title = view.findViewById(R.id.title);
                        title.setText(entry.getKey());

                        LinearLayout itemsLayout = view.findViewById(R.id.items);
                        List<Symptom> list = entry.getValue();
                        // Each category's list is sorted in place so checkboxes appear in
                        // SortUtils' order.
                        SortUtils.insertionSymptomSort(list);
                        for (final Symptom item : list) {
                            View itemView = View.inflate(getBaseContext(), R.layout.list_item_symptom_selection, null);
                            itemsLayout.addView(itemView);

                            CheckBox checkBox = itemView.findViewById(R.id.checkbox_title);
                            checkBox.setText(item.getName());
                            checkBox.setChecked(selectedItems.get(item));
                            // The listener is attached after setChecked, so the initial state does
                            // not fire it. Each later toggle overwrites the symptom's entry read
                            // by submit().
                            checkBox.setOnCheckedChangeListener((compoundButton, b) -> selectedItems.put(item, b));
                        }
                    }
                }
                else
                    Log.e("PIK", "Failed to query sypmtoms");
                progressBar.setVisibility(View.GONE);
            }

            public void onFailure(Call<List<Symptom>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Log.e("PIK", "Failed to query symptoms", t);
            }
        });
    }

    private void submit() {
        // Stays null before any response, after a non-200 response and after onFailure. In that
        // case back, home and save finish with the cancelled result.
        if (selectedItems == null) {
            finish();
            return;
        }

        // Keeps only entries marked true. The list order follows HashMap iteration, not the
        // on-screen order.
        ArrayList<Symptom> selected = new ArrayList<>();
        for (Map.Entry<Symptom, Boolean> entry : selectedItems.entrySet())
            if (entry.getValue())
                selected.add(entry.getKey());

        Intent intent = new Intent();
        // putParcelableArrayListExtra requires Symptom to be Parcelable.
        intent.putParcelableArrayListExtra(SYMPTOM, selected);
        setResult(RESULT_OK, intent);
        finish();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and submits instead, so back returns the selection rather than a
        // plain cancel.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            submit();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing first keeps repeated prepares from stacking several save items.
        menu.clear();
        getMenuInflater().inflate(R.menu.save_menu, menu);

        MenuItem item = menu.findItem(R.id.save);
        item.setVisible(true);

        // Returning true from the item's own listener marks the click handled, so
        // onOptionsItemSelected is not called for save.
        item.setOnMenuItemClickListener(menuItem -> {
            submit();
            return true;
        });
        super.onPrepareOptionsMenu(menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Home submits and reports handled. Every other item goes to the base class and returns
        // its answer.
        if (item.getItemId() == android.R.id.home)
            submit();
        else
            return super.onOptionsItemSelected(item);

        return true;
    }
}
