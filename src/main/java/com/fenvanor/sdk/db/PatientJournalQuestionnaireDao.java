/*
 * Declares how PatientJournalQuestionnaire records are listed, added and deleted; unlike the
 * journal interface, it has no lookup by id.
 */
package com.fenvanor.sdk.db;

import com.fenvanor.sdk.models.PatientJournalQuestionnaire;

import java.util.List;

public interface PatientJournalQuestionnaireDao {

    List<PatientJournalQuestionnaire> getAll();

    void addPatientJournalQuestionnaire(PatientJournalQuestionnaire questionnaire);

    void delete(PatientJournalQuestionnaire questionnaire);

}
