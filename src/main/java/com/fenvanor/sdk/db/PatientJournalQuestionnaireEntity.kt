package com.fenvanor.sdk.db

import com.fenvanor.sdk.models.PatientJournalQuestionnaire

/**
 * The questionnaire rows are stored as the API model itself, in its table
 * `PatientJournalQuestionnaire` that PatientJournalQuestionnaireDao reads and writes.
 */
typealias PatientJournalQuestionnaireEntity = PatientJournalQuestionnaire
