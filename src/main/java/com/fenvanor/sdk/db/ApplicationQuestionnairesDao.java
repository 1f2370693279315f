/*
 * Declares storage operations for ApplicationQuestionnaire records: adding one, reading all of
 * them back as a list, and deleting one.
 */
package com.fenvanor.sdk.db;

import com.fenvanor.sdk.models.ApplicationQuestionnaire;

import java.util.List;

public interface ApplicationQuestionnairesDao
{
    void addApplicationQuestionnaire(ApplicationQuestionnaire applicationQuestionnaire);

    List<ApplicationQuestionnaire> getAll();

    void delete(ApplicationQuestionnaire applicationQuestionnaire);
}
