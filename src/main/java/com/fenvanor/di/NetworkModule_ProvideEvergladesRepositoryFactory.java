/*
 * Supplies an EvergladesRepository to the dependency graph by pulling an application Context from
 * the injected provider and passing it to NetworkModule.INSTANCE.provideEvergladesRepository. The
 * result goes through checkNotNullFromProvides, so a null from the module fails at injection time
 * instead of surfacing later as a null repository.
 */
package com.fenvanor.di;

import android.content.Context;

import com.fenvanor.repository.EvergladesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideEvergladesRepositoryFactory implements Factory<EvergladesRepository> {
  private final Provider<Context> appContextProvider;

  public NetworkModule_ProvideEvergladesRepositoryFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public EvergladesRepository get() {
    // The provider is asked for a Context and the module is called on every get(); this factory
    // caches nothing itself.
    return provideEvergladesRepository(appContextProvider.get());
  }

  public static NetworkModule_ProvideEvergladesRepositoryFactory create(
      Provider<Context> appContextProvider) {
    return new NetworkModule_ProvideEvergladesRepositoryFactory(appContextProvider);
  }

  public static EvergladesRepository provideEvergladesRepository(Context appContext) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideEvergladesRepository(appContext));
  }
}
