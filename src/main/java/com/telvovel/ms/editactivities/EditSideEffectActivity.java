/*
 * Edits a patient side effect record: its date, the side effect picked from a spinner, a
 * Yes/No/Unsure answer on whether a medication caused it and, for Yes, the medications picked in
 * MedicationSelectionActivity. Two loads run at once, the side effect spinner's own list and a
 * per-id fetch of previously linked medications. Two flags let whichever finishes last hide the
 * indeterminate progress indicator. Medication ids live on the item as one ", "-joined string,
 * built in onActivityResult and split again in fetchMedications. save copies the widgets back into
 * item, while delete only marks it archived.
 */
package com.telvovel.ms.editactivities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvanor.sdk.models.PatientSideEffect;
import com.fenvanor.sdk.models.PatientTreatment;
import com.fenvanor.sdk.models.SideEffect;
import com.fenvanor.ui.medications.MedicationSelectionActivity;
import com.telvovel.ms.R;
import com.telvovel.ms.activity.EditActivity;
import com.telvovel.ms.view.AnyPresenceSpinner;
import com.telvovel.ms.view.DateTextView;
import com.telvovel.ms.view.SideEffectSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditSideEffectActivity extends EditActivity<PatientSideEffect> {

    /**
     * Ties the startActivityForResult call in the selection button to its handling in
     * onActivityResult.
     */
    private static final int CODE_MEDICATION = 1001;

    DateTextView itemDate;
    SideEffectSpinner itemSpinner;
    Spinner medicationResponsibleSpinner;

    /**
     * Whichever of the two loads finishes second finds the other flag already set and hides the
     * progress indicator.
     */
    boolean sideEffectsLoaded = false;
    boolean medicationsLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before setContentView, so it comes first here.
        super.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_side_effect);

        setProgressBarIndeterminateVisibility(true);

        // The warning is shown only for a new record with no id and only on first creation, so
        // recreating the activity, for example on rotation, does not show it again.
        if (item.getId() == null && savedInstanceState == null) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.warning_title)
                    .setMessage(R.string.warning_symptoms)
                    .setPositiveButton(R.string.option_ok, null)
                    .show();
            setGoogleAnalyticViewName("Side Effects Add");
        } else {
            setGoogleAnalyticViewName("Side Effects Edit");
        }

        itemDate = (DateTextView) findViewById(R.id.date);
        itemDate.setDate(item.getSideEffectOn());


        itemSpinner = (SideEffectSpinner) findViewById(R.id.sideEffect);
        if (item.getSideEffectId() != null)
            itemSpinner.setItem(item.getSideEffectId().toString());
        // This listener is set before medicationResponsibleSpinner is assigned, which is why
        // onLoad checks it for null.
        itemSpinner.setOnLoadListener(new AnyPresenceSpinner.OnLoadListener<SideEffect>() {
            @Override
            public void onLoad(List<SideEffect> sideEffects) {
                sideEffectsLoaded = true;
                if (medicationsLoaded)
                    setProgressBarIndeterminateVisibility(false);

                // save stores medicationUnsure as the selected label, so it is one of the
                // adapter's strings and getPosition finds its index.
                if (item.getMedicationUnsure() != null && medicationResponsibleSpinner != null) {
                    SpinnerAdapter spinnerAdapter = medicationResponsibleSpinner.getAdapter();
                    ArrayAdapter arrayAdapter = (ArrayAdapter) spinnerAdapter;
                    int spinnerPosition = arrayAdapter.getPosition(item.getMedicationUnsure());
                    medicationResponsibleSpinner.setSelection(spinnerPosition);
                }
            }
        });


        medicationResponsibleSpinner = (Spinner) findViewById(R.id.medication_responsible_spinner);

        // The order matters: the selection listener treats index 0, "Yes", as the answer that
        // offers medication selection.
        final String[] items = new String[]{"Yes", "No", "Unsure"};

        final ArrayAdapter<String> Adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The closed spinner shows the chosen answer in black at 20sp.
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                ((TextView) v).setTextColor(getResources().getColorStateList(R.color.black));
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Each dropdown row is inflated fresh and filled from items in white at 20sp.
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, null);
                TextView textView = (TextView) view.findViewById(android.R.id.text1);
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                textView.setText(items[position]);
                return view;
            }
        };

        medicationResponsibleSpinner.setAdapter(Adapter);

        medicationResponsibleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView txtTitle = (TextView) findViewById(R.id.select_medication_responsible_text_view);
                TextView txtMedication = (TextView) findViewById(R.id.medications_selected_text_view);
                TextView btnSelect = (TextView) findViewById(R.id.select_medication_responsible_btn);

                // Medication selection is only offered when the answer is "Yes"
                if (position == 0) {
                    txtTitle.setVisibility(View.VISIBLE);
                    txtMedication.setVisibility(View.VISIBLE);
                    btnSelect.setVisibility(View.VISIBLE);
                    btnSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The current item goes to the selection screen, and the picked list
                            // comes back in onActivityResult under CODE_MEDICATION.
                            Intent intent = new Intent(getBaseContext(), MedicationSelectionActivity.class);
                            intent.putExtra("side_effect", item);
                            startActivityForResult(intent, CODE_MEDICATION);
                        }
                    });
                } else {
                    // INVISIBLE keeps the views' layout space, and clearing the listener stops the
                    // hidden button from opening the selection screen.
                    txtTitle.setVisibility(View.INVISIBLE);
                    txtMedication.setVisibility(View.INVISIBLE);
                    btnSelect.setVisibility(View.INVISIBLE);
                    btnSelect.setOnClickListener(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        fetchMedications();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CODE_MEDICATION) {
            if (resultCode == RESULT_OK) {
                // The selection screen returns its list as a serializable extra named
                // "medication".
                List<PatientTreatment> resultMedications = (List<PatientTreatment>) data.getExtras().getSerializable("medication");
                if (resultMedications != null) {
                    // Treatments with ids 7 and 12 give "7, 12, ", trimmed to "7, 12", the form
                    // fetchMedications splits. An empty list gives an empty string, which
                    // fetchMedications treats as no medications.
                    String ids = "";
                    for (PatientTreatment current : resultMedications)
                        ids += current.getId() + ", ";
                    if (ids.endsWith(", "))
                        ids = ids.substring(0, ids.length() - 2);
                    item.setMedicationIds(ids);

                    TextView btnSelect = (TextView) findViewById(R.id.select_medication_responsible_btn);

                    // The button's own text is replaced by the joined medication names.
                    btnSelect.setText(getMedications(resultMedications));
                }
            }
        }
    }

    private void fetchMedications() {
        // With no stored ids there is nothing to fetch, so this load counts as finished at once.
        if (item.getMedicationIds() == null || item.getMedicationIds().isEmpty()) {
            medicationsLoaded = true;
            if (sideEffectsLoaded)
                setProgressBarIndeterminateVisibility(false);
            return;
        }

        final TextView btnSelect = (TextView) findViewById(R.id.select_medication_responsible_btn);

        // For "7, 12" this gives ["7", "12"], so two requests are made and the latch starts at 2.
        String[] ids = item.getMedicationIds().split(", ");

        final List<PatientTreatment> list = new ArrayList<>(ids.length);
        // The latch serves only as a shared counter; nothing waits on it. The callback that finds
        // the count at zero calls onMedicationsFetched with whatever the list has gathered.
        final CountDownLatch latch = new CountDownLatch(ids.length);
        for (String currentId : ids) {
            Map<String, String> filters = new HashMap<>();
            filters.put("query[id]", currentId);
            // Each id gets its own request, filtered on query[id].
            Call<List<PatientTreatment>> call = webService.getPatientTreatments("exact_match", 0, 1, filters);
            call.enqueue(new Callback<List<PatientTreatment>>() {
                @Override
                public void onResponse(Call<List<PatientTreatment>> call, Response<List<PatientTreatment>> response) {
                    int code = response.code();
                    // Other status codes add nothing but still count down, so one bad id does not
                    // stall the load; its medication is simply missing from the list.
                    if (code == 200 || code == 201) {
                        List<PatientTreatment> body = response.body();
                        for (PatientTreatment current : body) {
                            list.add(current);
                        }
                    }
                    latch.countDown();
                    if (latch.getCount() == 0)
                        onMedicationsFetched(btnSelect, list);
                }

                @Override
                public void onFailure(Call<List<PatientTreatment>> call, Throwable t) {
                    // A network failure counts down too, for the same reason.
                    latch.countDown();
                    if (latch.getCount() == 0)
                        onMedicationsFetched(btnSelect, list);
                }
            });
        }

    }

    private void onMedicationsFetched(TextView btnSelect, List<PatientTreatment> list) {
        // If nothing came back, the button keeps its current text and visibility.
        if (list.size() > 0) {
            btnSelect.setVisibility(View.VISIBLE);
            btnSelect.setText(getMedications(list));
        }

        medicationsLoaded = true;
        if (sideEffectsLoaded)
            setProgressBarIndeterminateVisibility(false);


    }

    /**
     * Joins the medications' getMedicationDenormalized names with ", " and trims the trailing
     * separator, in the same way as the ids.
     */
    private String getMedications(List<PatientTreatment> patientTreatments) {
        String resultMedications = "";
        for (PatientTreatment cur : patientTreatments)
            resultMedications += cur.getMedicationDenormalized() + ", ";
        if (resultMedications.endsWith(", "))
            resultMedications = resultMedications.substring(0, resultMedications.length() - 2);
        return resultMedications;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up button acts like Back.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean saveVerification() {
        // The side effect is checked before the date, so at most one error dialog is shown per
        // attempt.
        if (itemSpinner.getItem() == null) {
            new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                    .setTitle(R.string.error_title_failed_to_save)
                    .setMessage(R.string.error_missing_side_effect)
                    .setPositiveButton(R.string.option_ok, null)
                    .show();
            return false;
        } else if (itemDate.getDate() == null) {
            new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                    .setTitle(R.string.error_title_failed_to_save)
                    .setMessage(R.string.error_missing_date)
                    .setPositiveButton(R.string.option_ok, null)
                    .show();
            return false;
        }
        return true;
    }

    @Override
    public void save() {
        item.setSideEffectOn(itemDate.getDate());
        item.setSideEffectId(itemSpinner.getItem() == null ? null : itemSpinner.getItem().getId());
        // The label text is stored, which the spinner's onLoad listener later matches back to a
        // position.
        item.setMedicationUnsure(medicationResponsibleSpinner.getSelectedItem().toString());
        // Without a user, the item keeps the patient id it already had.
        item.setPatientId(user == null ? item.getPatientId() : user.getId());
    }

    @Override
    public void delete() {
        // Delete only sets the archived flag on the item.
        item.setArchived(true);
    }
}
