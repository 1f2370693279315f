/*
 * Registers EditJournalViewModel with Hilt's view model lookup. BindsModule puts it into a
 * string-keyed ViewModel map, and KeyModule adds the identical class-name string to the key set.
 * Changing one string without the other breaks the match.
 */
package com.fenvanor.ui.journal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditJournalViewModel_HiltModules {
  private EditJournalViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvanor.ui.journal.EditJournalViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(EditJournalViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey on BindsModule.binds.
      return "com.fenvanor.ui.journal.EditJournalViewModel";
    }
  }
}
