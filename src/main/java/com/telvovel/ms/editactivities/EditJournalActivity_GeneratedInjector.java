/*
 * Declares the single method that fills an EditJournalActivity's injected fields.
 */
package com.telvovel.ms.editactivities;

public interface EditJournalActivity_GeneratedInjector {
  void injectEditJournalActivity(EditJournalActivity editJournalActivity);
}
