/*
 * Declares how PatientJournal records are listed, looked up by string id, added and deleted.
 */
package com.fenvanor.sdk.db;

import com.fenvanor.sdk.models.PatientJournal;

import java.util.List;

public interface PatientJournalDao {

    List<PatientJournal> getAll();

    PatientJournal getPatientJournalById(String journalId);

    void addPatientJournal(PatientJournal journal);

    void delete(PatientJournal journal);

}
