package com.fenvanor.sdk.db

import com.fenvanor.sdk.models.PatientJournal

/**
 * The journal rows are stored as the API model itself, in its table `PatientJournal` that
 * PatientJournalDao reads and writes.
 */
typealias PatientJournalEntity = PatientJournal
