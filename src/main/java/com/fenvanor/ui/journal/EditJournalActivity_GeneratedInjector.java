/*
 * Interface with one method that accepts an EditJournalActivity for member injection.
 */
package com.fenvanor.ui.journal;

public interface EditJournalActivity_GeneratedInjector {
  void injectEditJournalActivity(EditJournalActivity editJournalActivity);
}
