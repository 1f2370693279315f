/*
 * Dagger factory for the key string that KeyModule provides. It is a stateless singleton held in a
 * nested holder class, and provide passes the module's result through Preconditions so that a null
 * from the module is rejected.
 */
package com.fenvanor.ui.measurements;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeasurementsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MeasurementsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MeasurementsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialized, which happens on the first create call.
     */
    private static final MeasurementsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeasurementsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
