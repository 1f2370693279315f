/*
 * Dagger factory for EvergladesRepository: get asks the held Context provider for a context and
 * passes it to newInstance, which calls the constructor, and create only wraps the provider.
 */
package com.fenvanor.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EvergladesRepository_Factory implements Factory<EvergladesRepository> {
  private final Provider<Context> applicationProvider;

  public EvergladesRepository_Factory(Provider<Context> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EvergladesRepository get() {
    // Each call constructs a separate repository, since this factory keeps no instance.
    return newInstance(applicationProvider.get());
  }

  public static EvergladesRepository_Factory create(Provider<Context> applicationProvider) {
    return new EvergladesRepository_Factory(applicationProvider);
  }

  public static EvergladesRepository newInstance(Context application) {
    return new EvergladesRepository(application);
  }
}
