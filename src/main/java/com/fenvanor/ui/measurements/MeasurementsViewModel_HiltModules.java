/*
 * Dagger modules that register MeasurementsViewModel with Hilt's view-model lookup. BindsModule
 * puts the view model into a map keyed by its fully qualified class name, and KeyModule adds that
 * same string to the key set. The two strings are identical, so the key set and the map refer to
 * one entry.
 */
package com.fenvanor.ui.measurements;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MeasurementsViewModel_HiltModules {
  private MeasurementsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvanor.ui.measurements.MeasurementsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MeasurementsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.fenvanor.ui.measurements.MeasurementsViewModel";
    }
  }
}
