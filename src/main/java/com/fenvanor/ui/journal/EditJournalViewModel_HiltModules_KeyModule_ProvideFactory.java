/*
 * Exposes KeyModule.provide() as a Dagger Factory of String and shares one lazily created instance
 * through create(). get() delegates to the static provide(), which rejects a null key via
 * Preconditions.
 */
package com.fenvanor.ui.journal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditJournalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditJournalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EditJournalViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is created when create() first loads this class, and JVM class
   * initialization makes that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final EditJournalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditJournalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
