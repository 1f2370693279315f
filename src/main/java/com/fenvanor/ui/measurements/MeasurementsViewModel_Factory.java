/*
 * Dagger factory that builds a MeasurementsViewModel from an OmniPatientRepository taken from its
 * provider. The static create wraps a provider in a factory, while newInstance constructs the view
 * model directly from a repository the caller already holds.
 */
package com.fenvanor.ui.measurements;

import com.fenvanor.omni_patient.api.OmniPatientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeasurementsViewModel_Factory implements Factory<MeasurementsViewModel> {
  private final Provider<OmniPatientRepository> omniPatientRepoProvider;

  public MeasurementsViewModel_Factory(
      Provider<OmniPatientRepository> omniPatientRepoProvider) {
    this.omniPatientRepoProvider = omniPatientRepoProvider;
  }

  @Override
  public MeasurementsViewModel get() {
    // The provider is asked again on every call, and newInstance always constructs, so each get
    // yields a new view model.
    return newInstance(omniPatientRepoProvider.get());
  }

  public static MeasurementsViewModel_Factory create(
      Provider<OmniPatientRepository> omniPatientRepoProvider) {
    return new MeasurementsViewModel_Factory(omniPatientRepoProvider);
  }

  public static MeasurementsViewModel newInstance(OmniPatientRepository omniPatientRepo) {
    return new MeasurementsViewModel(omniPatientRepo);
  }
}
