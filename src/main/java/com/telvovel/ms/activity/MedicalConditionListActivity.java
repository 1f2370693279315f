package com.telvovel.ms.activity;

import android.os.Bundle;

import com.fenvanor.sdk.models.PatientMedicalCondition;

import java.util.ArrayList;

/**
 * Base activity for screens that edit the patient's list of {@link PatientMedicalCondition}s,
 * passed in the launch intent under "medical_conditions".
 */
public abstract class MedicalConditionListActivity extends UserActivity
{
	private static final String MEDICAL_CONDITIONS = "medical_conditions";

	protected ArrayList<PatientMedicalCondition> medicalConditions;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// A saved copy wins over the intent, so ticks made before recreation are kept.
		if (savedInstanceState != null && savedInstanceState.containsKey(MEDICAL_CONDITIONS))
			medicalConditions = (ArrayList<PatientMedicalCondition>) savedInstanceState.getSerializable(MEDICAL_CONDITIONS);
		else
			medicalConditions = (ArrayList<PatientMedicalCondition>) getIntent().getSerializableExtra(MEDICAL_CONDITIONS);

		// The caller passes null while its list has not loaded; that starts an empty selection.
		if (medicalConditions == null)
			medicalConditions = new ArrayList<>();
	}

	@Override
	protected void onSaveInstanceState(Bundle outstate)
	{
		outstate.putSerializable(MEDICAL_CONDITIONS, medicalConditions);
		super.onSaveInstanceState(outstate);
	}
}
