/*
 * Builds DrAppointmentsViewModel instances for Dagger from two providers, one for the patient
 * repository and one for the web service. Each get() call asks both providers for a value and
 * passes them to the constructor through newInstance. The static create wraps a pair of providers
 * in a new factory. newInstance builds a view model directly from dependencies that are already
 * resolved.
 */
package com.fenvanor.ui.appointments;

import com.fenvanor.omni_patient.api.OmniPatientRepository;
import com.fenvanor.sdk.api.EvergladesInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrAppointmentsViewModel_Factory implements Factory<DrAppointmentsViewModel> {
  /**
   * Queried on each get(); whether it hands back a shared or a new repository depends on how the
   * provider is bound.
   */
  private final Provider<OmniPatientRepository> omniPatientRepoProvider;

  private final Provider<EvergladesInterface> webServiceProvider;

  public DrAppointmentsViewModel_Factory(
      Provider<OmniPatientRepository> omniPatientRepoProvider,
      Provider<EvergladesInterface> webServiceProvider) {
    this.omniPatientRepoProvider = omniPatientRepoProvider;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public DrAppointmentsViewModel get() {
    // Java evaluates arguments left to right, so the repository is resolved before the web
    // service, and a failing provider stops the call before the constructor runs.
    return newInstance(omniPatientRepoProvider.get(), webServiceProvider.get());
  }

  public static DrAppointmentsViewModel_Factory create(
      Provider<OmniPatientRepository> omniPatientRepoProvider,
      Provider<EvergladesInterface> webServiceProvider) {
    return new DrAppointmentsViewModel_Factory(omniPatientRepoProvider, webServiceProvider);
  }

  public static DrAppointmentsViewModel newInstance(OmniPatientRepository omniPatientRepo,
      EvergladesInterface webService) {
    return new DrAppointmentsViewModel(omniPatientRepo, webService);
  }
}
