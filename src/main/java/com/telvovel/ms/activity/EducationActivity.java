package com.telvovel.ms.activity;

import android.os.Bundle;

import com.fenvanor.sdk.models.PatientEducation;

/**
 * Base activity for screens that show one {@link PatientEducation}, passed in the launch intent
 * under "education".
 */
public abstract class EducationActivity extends UserActivity
{
	private static final String EDUCATION = "education";

	protected PatientEducation education;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// A saved copy wins over the intent, so changes such as a bookmark survive recreation.
		if (savedInstanceState != null && savedInstanceState.containsKey(EDUCATION))
			education = (PatientEducation) savedInstanceState.getSerializable(EDUCATION);
		else
			education = (PatientEducation) getIntent().getSerializableExtra(EDUCATION);
	}

	@Override
	protected void onSaveInstanceState(Bundle outstate)
	{
		outstate.putSerializable(EDUCATION, education);
		super.onSaveInstanceState(outstate);
	}
}
