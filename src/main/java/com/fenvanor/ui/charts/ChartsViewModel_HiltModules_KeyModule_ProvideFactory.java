/*
 * Wraps KeyModule.provide() as a Dagger Factory of String and shares one lazily created instance.
 * get() delegates to the static provide(), which rejects a null key via Preconditions.
 */
package com.fenvanor.ui.charts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChartsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChartsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null.
    return Preconditions.checkNotNullFromProvides(ChartsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChartsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChartsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
