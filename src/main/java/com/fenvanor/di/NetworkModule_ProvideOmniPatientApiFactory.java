/*
 * Supplies OmniPatientsApi from NetworkModule.INSTANCE with no inputs and a null check on the
 * result. Because the factory holds no state, create() hands out one shared instance kept in a
 * holder class.
 */
package com.fenvanor.di;

import com.fenvanor.omni_patient.api.remote.OmniPatientsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideOmniPatientApiFactory implements Factory<OmniPatientsApi> {
  @Override
  public OmniPatientsApi get() {
    return provideOmniPatientApi();
  }

  public static NetworkModule_ProvideOmniPatientApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OmniPatientsApi provideOmniPatientApi() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOmniPatientApi());
  }

  /**
   * JVM class initialisation builds INSTANCE once, the first time create() touches this holder,
   * without any explicit locking.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideOmniPatientApiFactory INSTANCE = new NetworkModule_ProvideOmniPatientApiFactory();
  }
}
