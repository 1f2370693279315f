/*
 * Shows a checkbox for every active medical condition from the server and pre-checks those already
 * in the inherited medicalConditions list. Each toggle then adds or removes an entry in that list.
 * The back key, the home button and the save item all call submit(), which sends the selected ids
 * for the logged-in user. When the server accepts, submit() returns the list to the caller with
 * RESULT_OK. Any other outcome leaves the result at RESULT_CANCELED.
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

import com.fenvanor.sdk.models.PatientMedicalCondition;
import com.telvovel.ms.activity.MedicalConditionListActivity;
import com.telvovel.ms.util.SortUtils;
import com.telvovel.ms.util.UserRepository;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedicalConditionSelectionActivity extends MedicalConditionListActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_condition_selection);
        // The result defaults to canceled, so the caller sees RESULT_CANCELED unless submit() gets
        // a success code.
        setResult(RESULT_CANCELED);

        final LinearLayout medicalConditionListItem = (LinearLayout) findViewById(R.id.medical_condition_list_item);
        final View progressBar = findViewById(R.id.progressBar);

        // The request runs in the background, and Retrofit on Android delivers the callback on the
        // main thread, where these view changes are allowed.
        webService.getMedicalConditions("active_medical_condition", null, null, null, null).enqueue(new Callback<List<com.fenvanor.sdk.models.MedicalCondition>>() {
            @Override
            public void onResponse(Call<List<com.fenvanor.sdk.models.MedicalCondition>> call, Response<List<com.fenvanor.sdk.models.MedicalCondition>> response) {
                // Only 200 or 201 builds the rows. Any other code is logged and leaves the
                // progress bar showing.
                if (response.code() == 200 || response.code() == 201) {
                    List<com.fenvanor.sdk.models.MedicalCondition> list = response.body();
                    // The list is sorted in place before any rows are inflated, so the rows appear
                    // in sorted order.
                    SortUtils.insertionMedicalConditionSort(list);
                    for (final com.fenvanor.sdk.models.MedicalCondition medicalCondition : list) {
                        View item = View.inflate(MedicalConditionSelectionActivity.this, R.layout.list_item_symptom_selection, null);
                        medicalConditionListItem.addView(item);

                        CheckBox checkBox = (CheckBox) item.findViewById(R.id.checkbox_title);
                        checkBox.setText(medicalCondition.getName());

                        if (medicalConditions != null) {
                            for (PatientMedicalCondition condition : medicalConditions) {
                                // Ids are compared with intValue() because == on two Integer
                                // objects compares references. Two separately boxed 200s, for
                                // example, would not be equal.
                                if (condition.getMedicalConditionId().intValue() == medicalCondition.getId().intValue()) {
                                    checkBox.setChecked(true);
                                    break;
                                }
                            }
                        }

                        // The listener is attached after the initial setChecked, so pre-checking a
                        // row does not add a duplicate entry.
                        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                            if (!isChecked) {
                                for (PatientMedicalCondition condition : medicalConditions) {
                                    if (condition.getMedicalConditionId().intValue() == medicalCondition.getId().intValue()) {
                                        medicalConditions.remove(condition);
                                        // The loop stops right after the removal, both because
                                        // only one entry is expected and because continuing to
                                        // iterate after a remove would throw
                                        // ConcurrentModificationException.
                                        break;
                                    }
                                }
                            } else {
                                // A checked box adds a new entry that carries only the condition
                                // id and the current user's patient id.
                                PatientMedicalCondition patientMedicalCondition = new PatientMedicalCondition();
                                patientMedicalCondition.setMedicalConditionId(medicalCondition.getId());
                                patientMedicalCondition.setPatientId(user.getId());
                                medicalConditions.add(patientMedicalCondition);
                            }
                        });
                    }
                    progressBar.setVisibility(View.GONE);
                } else {
                    Log.e("PIK","Failed to query meds, bad response code");
                }
            }

            @Override
            public void onFailure(Call<List<com.fenvanor.sdk.models.MedicalCondition>> call, Throwable t) {
                Log.e("PIK","Failed to query meds",t);
            }
        });
    }

    private void submit() {
        PatientMedicalCondition patientMedicalCondition = new PatientMedicalCondition();
        String ids = "";


        for (PatientMedicalCondition type : medicalConditions) {
            // Each id is followed by ", ", so ids 3 and 7 build "3, 7, ".
            ids += type.getMedicalConditionId().toString() + ", ";
        }

        if (ids.endsWith(", ")) {
            // The trailing separator is dropped, so "3, 7, " becomes "3, 7" and a single "5, "
            // becomes "5".
            ids = ids.substring(0, ids.length() - 2);
        }


        // The condition list is sent only when the stored user id is present and not negative.
        // Otherwise the login screen is launched and nothing is sent.
        if(UserRepository.getUserId(this) != null && UserRepository.getUserId(this) >=0) {
            patientMedicalCondition.setMedicalConditionIds(ids);
            patientMedicalCondition.setPatientId(UserRepository.getUserId(this));
            webService.setPatientMedicalConditions(patientMedicalCondition).enqueue(new Callback<Void>() {

                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // Codes 200, 201 and 204 count as success and return the edited list under
                    // "medical_conditions", the key MedicationConditionActivity uses to pass the
                    // list in.
                    if (response.code() == 200 || response.code() == 201 || response.code() == 204) {
                        Intent intent = new Intent();
                        intent.putExtra("medical_conditions", medicalConditions);
                        setResult(RESULT_OK, intent);
                    } else {
                        Log.e("PIK", "Failed to update patient medical condition");
                    }

                    // The screen finishes after any HTTP response. A rejected save therefore exits
                    // with the RESULT_CANCELED set in onCreate.
                    finish();
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    // On a network failure the error is only logged, and the screen stays open.
                    Log.e("PIK", "Failed to update patient medical condition", t);
                }
            });
        } else {
            UserRepository.launchLogin(this);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the default back handling does not close the
        // screen before submit() has its response.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            submit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing the menu first means each re-prepare shows a single save item rather than
        // adding another copy.
        menu.clear();

        getMenuInflater().inflate(R.menu.save_menu, menu);
        MenuItem saveMenuItem = menu.findItem(R.id.save);
        saveMenuItem.setVisible(true);
        saveMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                submit();
                return true;
            }
        });

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home (up) button saves like back does. Other items go to the superclass.
            case android.R.id.home:
                submit();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
