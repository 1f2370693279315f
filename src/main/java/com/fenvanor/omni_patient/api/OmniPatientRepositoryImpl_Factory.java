/*
 * Dagger factory for OmniPatientRepositoryImpl: get takes an OmniPatientsApi from the held
 * provider and passes it to newInstance, which runs the constructor, while create only wraps a
 * provider.
 */
package com.fenvanor.omni_patient.api;

import com.fenvanor.omni_patient.api.remote.OmniPatientsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OmniPatientRepositoryImpl_Factory implements Factory<OmniPatientRepositoryImpl> {
  private final Provider<OmniPatientsApi> apiProvider;

  public OmniPatientRepositoryImpl_Factory(Provider<OmniPatientsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OmniPatientRepositoryImpl get() {
    // Nothing is cached here, so every get call builds a new repository after a fresh provider
    // lookup.
    return newInstance(apiProvider.get());
  }

  public static OmniPatientRepositoryImpl_Factory create(Provider<OmniPatientsApi> apiProvider) {
    return new OmniPatientRepositoryImpl_Factory(apiProvider);
  }

  public static OmniPatientRepositoryImpl newInstance(OmniPatientsApi api) {
    return new OmniPatientRepositoryImpl(api);
  }
}
