/*
 * Builds an OmniPatientRepository from an OmniPatientsApi. get() fetches the API from the provider
 * given at construction, passes it to NetworkModule.INSTANCE.provideOmniPatientRepository, and
 * rejects a null result via checkNotNullFromProvides. Callers that already hold an API can use the
 * static provide method and skip the provider.
 */
package com.fenvanor.di;

import com.fenvanor.omni_patient.api.OmniPatientRepository;
import com.fenvanor.omni_patient.api.remote.OmniPatientsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideOmniPatientRepositoryFactory implements Factory<OmniPatientRepository> {
  private final Provider<OmniPatientsApi> apiProvider;

  public NetworkModule_ProvideOmniPatientRepositoryFactory(Provider<OmniPatientsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OmniPatientRepository get() {
    // The API is fetched again on each get(), so whether repositories share one API depends on how
    // that provider is scoped.
    return provideOmniPatientRepository(apiProvider.get());
  }

  public static NetworkModule_ProvideOmniPatientRepositoryFactory create(
      Provider<OmniPatientsApi> apiProvider) {
    return new NetworkModule_ProvideOmniPatientRepositoryFactory(apiProvider);
  }

  public static OmniPatientRepository provideOmniPatientRepository(OmniPatientsApi api) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOmniPatientRepository(api));
  }
}
