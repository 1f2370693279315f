/*
 * Registers DrAppointmentsViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule adds the view model to a string-keyed map of ViewModel. KeyModule adds the same
 * string to a key set. Both use the fully qualified class name, so the two strings must stay
 * identical.
 */
package com.fenvanor.ui.appointments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DrAppointmentsViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class from being instantiated, since it only groups
   * the nested modules.
   */
  private DrAppointmentsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvanor.ui.appointments.DrAppointmentsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DrAppointmentsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the @StringKey on BindsModule.binds character for character.
      return "com.fenvanor.ui.appointments.DrAppointmentsViewModel";
    }
  }
}
