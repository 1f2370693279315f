/*
 * Supplies the EvergladesInterface web service from NetworkModule.INSTANCE with no dependencies. A
 * single stateless factory is shared through a holder class, and each get() asks the module again
 * and throws on a null result.
 */
package com.fenvanor.di;

import com.fenvanor.sdk.api.EvergladesInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideWebServiceFactory implements Factory<EvergladesInterface> {
  @Override
  public EvergladesInterface get() {
    return provideWebService();
  }

  public static NetworkModule_ProvideWebServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EvergladesInterface provideWebService() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideWebService());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideWebServiceFactory INSTANCE = new NetworkModule_ProvideWebServiceFactory();
  }
}
