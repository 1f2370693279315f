package com.telvovel.ms.activity;

import android.os.Bundle;

import com.fenvanor.sdk.models.PatientJournal;

/**
 * Base activity for screens that work on one {@link PatientJournal}, passed in the launch intent
 * under "journal".
 */
public abstract class JournalActivity extends UserActivity
{
	private static final String JOURNAL = "journal";

	protected PatientJournal journal;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null && savedInstanceState.containsKey(JOURNAL))
			journal = (PatientJournal) savedInstanceState.getSerializable(JOURNAL);
		else
			journal = (PatientJournal) getIntent().getSerializableExtra(JOURNAL);
	}

	@Override
	protected void onSaveInstanceState(Bundle outstate)
	{
		outstate.putSerializable(JOURNAL, journal);
		super.onSaveInstanceState(outstate);
	}
}
