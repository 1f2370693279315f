/*
 * Supplies the ValidatedMeasuresInterface service from NetworkModule.INSTANCE with no
 * dependencies. create() returns one shared, stateless factory from a holder class, and each get()
 * calls the module again, throwing if it returns null.
 */
package com.fenvanor.di;

import com.fenvanor.validatedmeasures.ValidatedMeasuresInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideValidatedMeasureServiceFactory implements Factory<ValidatedMeasuresInterface> {
  @Override
  public ValidatedMeasuresInterface get() {
    return provideValidatedMeasureService();
  }

  public static NetworkModule_ProvideValidatedMeasureServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static so the service can be obtained directly, without going through a factory object.
   */
  public static ValidatedMeasuresInterface provideValidatedMeasureService() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideValidatedMeasureService());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideValidatedMeasureServiceFactory INSTANCE = new NetworkModule_ProvideValidatedMeasureServiceFactory();
  }
}
