/*
 * Lets the signed-in patient view and edit one caregiver record, and saves each edit to the server
 * as it is made. Every resume fetches the patient's caregivers. If the list is empty and a user is
 * set, a blank caregiver carrying the patient id is inserted and appended to the list. Otherwise
 * the first record is copied into the name, phone and email fields and the two notification
 * switches. Widget listeners are attached once, after the first successful load; each one writes
 * the new value into the first list entry and calls saveCaregiver. The populating flag stops saves
 * while the load itself writes into the widgets.
 */
package com.telvovel.ms.settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.fenvanor.sdk.models.PatientCaregiver;
import com.telvovel.ms.R;
import com.telvovel.ms.activity.UserActivity;
import com.telvovel.ms.databinding.ActivityCaregiverPreferencesBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class CaregiverActivity extends UserActivity {
    private static final String TAG = "CaregiverActivity";

    /**
     * View binding inflated in onCreate; every widget access and the progress bar go through it,
     * so it must be set before any load callback runs.
     */
    private ActivityCaregiverPreferencesBinding mBinding;

    // List of returned caregivers
    private List<PatientCaregiver> patientCaregivers;

    /**
     * Guards setListeners so that repeated onResume loads do not add a second watcher to each
     * widget, which would make every edit send several updates.
     */
    private boolean listenersSet;

    /**
     * True only while a loaded caregiver is being written into the widgets; saveCaregiver checks
     * it so those programmatic setText and setChecked calls, which fire attached listeners, do not
     * send the record straight back.
     */
    private boolean populating;

    /**
     * Inflates the layout through view binding and sets mGAName, a field inherited from
     * UserActivity.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityCaregiverPreferencesBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mGAName = "Caregiver Edit";
    }

    /**
     * Reloads on every resume, so returning to the screen shows the server's current record.
     */
    public void onResume() {
        super.onResume();
        this.loadDataFromServer();
    }

    private void loadDataFromServer() {
        // Both progress indicators are shown here and hidden in whichever callback runs, success
        // or failure.
        setProgressBarIndeterminateVisibility(Boolean.TRUE);
        mBinding.caregiverProgressBar.setVisibility(View.VISIBLE);
        // Create parameters
        String where = "my_caregiver";
        int limit = 0;
        int max = 3;
        Map<String, String> sort = new HashMap<>();
        Call<List<PatientCaregiver>> caregivers = webService.getPatientCaregivers(where, limit, max, sort);
        caregivers.enqueue(new Callback<List<PatientCaregiver>>() {
            @Override
            public void onResponse(Call<List<PatientCaregiver>> call, Response<List<PatientCaregiver>> response) {
                setProgressBarIndeterminateVisibility(Boolean.FALSE);
                mBinding.caregiverProgressBar.setVisibility(View.GONE);
                // Only 200 and 201 count as success; any other code goes to the error branch with
                // a toast.
                if (response.code() == 200 || response.code() == 201) {
                    patientCaregivers = response.body();

                    // If the patient doesn't have a caregiver, do add a new one
                    if (patientCaregivers.size() <= 0) {
                        // user comes from UserActivity; without it no patient id can be set, so
                        // only an error is logged, the list stays empty and every save is a no-op
                        // until a later load.
                        if (user != null) {
                            PatientCaregiver caregiver = new PatientCaregiver();
                            caregiver.setPatientId(user.getId());
                            // The insert is asynchronous; the record it returns is appended so
                            // later edits have a target, but the widgets are not refilled from it.
                            caregiver.insert(new Callback<PatientCaregiver>() {
                                @Override
                                public void onResponse(Call<PatientCaregiver> call, Response<PatientCaregiver> response) {
                                    // Add the new caregiver record that we got back
                                    if (response.isSuccessful() && response.body() != null) {
                                        patientCaregivers.add(response.body());
                                    } else {
                                        Toast.makeText(getBaseContext(), R.string.failed_to_get_caregiver, Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<PatientCaregiver> call, Throwable t) {
                                    Toast.makeText(getBaseContext(), R.string.failed_to_get_caregiver, Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            Timber.e("failed to add new caregiver, user is not create");
                        }
                    } else {
                        // Get the first caregiver and show it
                        populating = true;
                        // Index 0 is the only record this screen uses; the flag set just above
                        // stays on across all five widget writes, so none of them triggers a save.
                        PatientCaregiver caregiver = patientCaregivers.get(0);
                        if (caregiver != null) {
                            mBinding.caregiverNameEdittext.setText(caregiver.getName());
                            mBinding.caregiverPhoneEdittext.setText(caregiver.getPhone());
                            mBinding.caregiverEmailEdittext.setText(caregiver.getEmail());

                            // A null flag is replaced by FALSE on the model itself, because
                            // setChecked takes a primitive boolean and unboxing null would throw;
                            // the FALSE is also sent with the next update.
                            if (caregiver.getEmailNotifications() == null) {
                                caregiver.setEmailNotifications(Boolean.FALSE);
                            }
                            mBinding.caregiverEmailNotificationsSwitch.setChecked(caregiver.getEmailNotifications());

                            if (caregiver.getSmsNotifications() == null) {
                                caregiver.setSmsNotifications(Boolean.FALSE);
                            }
                            mBinding.caregiverSmsNotificationsSwitch.setChecked(caregiver.getSmsNotifications());
                        }
                        // Cleared even when the first record was null, so later user edits still
                        // reach saveCaregiver.
                        populating = false;
                    }
                    // Runs after a successful response in either branch, so edits made before the
                    // first load fire nothing; the flag keeps later resumes from adding duplicate
                    // listeners.
                    if (!listenersSet) {
                        setListeners();
                        listenersSet = true;
                    }
                } else { // There was an error
                    Timber.e("Failed to load caregiver");
                    Toast.makeText(getBaseContext(), R.string.failed_to_get_caregiver, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<PatientCaregiver>> call, Throwable t) {
                setProgressBarIndeterminateVisibility(Boolean.FALSE);
                mBinding.caregiverProgressBar.setVisibility(View.GONE);
                Toast.makeText(getBaseContext(), R.string.failed_to_get_caregiver, Toast.LENGTH_SHORT).show();
                Timber.e(t, "Failed to load caregiver");
            }
        });
    }

    /**
     * All five listeners follow one pattern: copy the new value into the first caregiver if there
     * is one, then call saveCaregiver, which sends one update per change; typing a five-letter
     * name sends five updates.
     */
    private void setListeners() {
        mBinding.caregiverNameEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Runs after every keystroke with the field's whole current text, not just the changed
            // characters.
            @Override
            public void afterTextChanged(Editable editable) {
                if (patientCaregivers != null && !patientCaregivers.isEmpty()) {
                    if (patientCaregivers.get(0) != null) {
                        patientCaregivers.get(0).setName(editable.toString());
                    }
                }
                saveCaregiver();
            }
        });

        mBinding.caregiverEmailEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (patientCaregivers != null && !patientCaregivers.isEmpty()) {
                    if (patientCaregivers.get(0) != null) {
                        patientCaregivers.get(0).setEmail(editable.toString());
                    }
                }
                saveCaregiver();
            }
        });

        mBinding.caregiverPhoneEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (patientCaregivers != null && !patientCaregivers.isEmpty()) {
                    if (patientCaregivers.get(0) != null) {
                        patientCaregivers.get(0).setPhone(editable.toString());
                    }
                }
                saveCaregiver();
            }
        });

        // The lambda gets the switch's new checked state; the same null and empty guards as the
        // text watchers apply.
        mBinding.caregiverEmailNotificationsSwitch.setOnCheckedChangeListener((compoundButton, value) -> {
            if (patientCaregivers != null && !patientCaregivers.isEmpty()) {
                if (patientCaregivers.get(0) != null) {
                    patientCaregivers.get(0).setEmailNotifications(value);
                }
            }
            saveCaregiver();
        });

        mBinding.caregiverSmsNotificationsSwitch.setOnCheckedChangeListener((compoundButton, value) -> {
            if (patientCaregivers != null && !patientCaregivers.isEmpty()) {
                if (patientCaregivers.get(0) != null) {
                    patientCaregivers.get(0).setSmsNotifications(value);
                }
            }
            saveCaregiver();
        });
    }

    /**
     * Does nothing while populating or when there is no first record; otherwise sends that whole
     * record. A failure only shows a toast, and the local model keeps the edited values, so the
     * next change sends them again.
     */
    private void saveCaregiver() {
        if (!populating && patientCaregivers != null && !patientCaregivers.isEmpty() && patientCaregivers.get(0) != null) {
            // Update repo, which should update record on server
            patientCaregivers.get(0).update(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (!response.isSuccessful()) {
                        Toast.makeText(getApplicationContext(), R.string.failed_to_save, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Timber.e(t, "Failed to save caregiver");
                    Toast.makeText(getApplicationContext(), R.string.failed_to_save, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The home or up button behaves like back; any other item goes to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears every item before the superclass prepares the menu, so only items the superclass adds
     * back remain; returning true keeps the menu displayed.
     */
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.clear();
        super.onPrepareOptionsMenu(menu);
        return true;
    }
}
