/*
 * Edits one exacerbation in place. onCreate fills the views from the inherited item, and tapping
 * the symptom opens SymptomSelectionActivity, whose answer comes back through onActivityResult
 * under CODE_SYMPTOM. saveVerification blocks a save while the start date is empty. save copies
 * the dates, intensity and four flags back into the item, and delete only marks the item as
 * archived.
 */
package com.telvovel.ms.editactivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fenvanor.sdk.models.PatientExacerbation;
import com.telvovel.ms.R;
import com.telvovel.ms.SymptomSelectionActivity;
import com.telvovel.ms.activity.EditActivity;
import com.telvovel.ms.databinding.ActivityEditExacerbationBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits one PatientExacerbation. The symptom is written to the item as soon as it is picked; the
 * other fields are copied from the views only in save().
 */
public class EditExacerbationActivity extends EditActivity<PatientExacerbation> {

    /**
     * Request code that matches the symptom picker's result to this screen in onActivityResult.
     */
    private static final int CODE_SYMPTOM = 1001;

    private ActivityEditExacerbationBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditExacerbationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // An item with no id is tracked as an add, and any other item as an edit.
        if (item.getId() == null) {
            setGoogleAnalyticViewName("Exacerbations Add");
        } else {
            setGoogleAnalyticViewName("Exacerbations Edit");
        }

        binding.symptom.setText(item.getSymptomDenormalized());
        binding.symptom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), SymptomSelectionActivity.class);
                startActivityForResult(intent, CODE_SYMPTOM);
            }
        });

        binding.startDate.setDate(item.getStartOn());
        binding.endDate.setDate(item.getEndOn());

        // Intensity is picked from 1 (low) to 10 (high).
        List<Integer> intensities = new ArrayList<>();
        for (int i = 1; i <= 10; i++)
            intensities.add(i);
        binding.intensity.setDisplayHighLow(true);
        binding.intensity.setItems(intensities);
        binding.intensity.setItem(item.getIntensity());

        // Each flag is a Boolean that may be null, and unboxing null would throw. A null flag
        // leaves its checkbox at the layout default.
        if (item.getFatigability() != null)
            binding.fatigue.setChecked(item.getFatigability());
        if (item.getHeatExposure() != null)
            binding.heatExposure.setChecked(item.getHeatExposure());
        if (item.getConcurrentInfection() != null)
            binding.infection.setChecked(item.getConcurrentInfection());
        if (item.getStress() != null)
            binding.stress.setChecked(item.getStress());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_SYMPTOM) {
            // Backing out of the picker leaves the symptom unchanged.
            if (resultCode == RESULT_OK) {
                // If the picker sends no "symptomID", the id becomes 0.
                item.setSymptomId(data.getIntExtra("symptomID", 0));
                item.setSymptomDenormalized(data.getStringExtra("symptomName"));
                binding.symptom.setText(item.getSymptomDenormalized());
            }
        }
    }

    @Override
    public boolean saveVerification() {
        // The list shows each exacerbation by its start date, so one is required.
        if (binding.startDate.getDate() == null) {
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
        item.setStartOn(binding.startDate.getDate());
        item.setEndOn(binding.endDate.getDate());
        item.setIntensity(binding.intensity.getItem());
        // Unlike onCreate, save writes every checkbox state, so a flag that was null is stored as
        // false after saving.
        item.setFatigability(binding.fatigue.isChecked());
        item.setHeatExposure(binding.heatExposure.isChecked());
        item.setConcurrentInfection(binding.infection.isChecked());
        item.setStress(binding.stress.isChecked());
        // With no user loaded, the item keeps the patient id it already had.
        item.setPatientId(user == null ? item.getPatientId() : user.getId());
    }

    @Override
    public void delete() {
        // The record is kept and only flagged as archived.
        item.setArchived(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like Back.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
