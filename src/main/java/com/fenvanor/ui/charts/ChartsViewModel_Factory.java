/*
 * Supplies ChartsViewModel instances to Dagger from a single repository provider. get() fetches
 * the repository and builds the view model through newInstance. create wraps a provider in a new
 * factory, and newInstance builds one directly from a resolved repository.
 */
package com.fenvanor.ui.charts;

import com.fenvanor.omni_patient.api.OmniPatientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChartsViewModel_Factory implements Factory<ChartsViewModel> {
  private final Provider<OmniPatientRepository> omniPatientRepoProvider;

  public ChartsViewModel_Factory(Provider<OmniPatientRepository> omniPatientRepoProvider) {
    this.omniPatientRepoProvider = omniPatientRepoProvider;
  }

  @Override
  public ChartsViewModel get() {
    // Constructs a new ChartsViewModel on every call and caches none.
    return newInstance(omniPatientRepoProvider.get());
  }

  public static ChartsViewModel_Factory create(
      Provider<OmniPatientRepository> omniPatientRepoProvider) {
    return new ChartsViewModel_Factory(omniPatientRepoProvider);
  }

  public static ChartsViewModel newInstance(OmniPatientRepository omniPatientRepo) {
    return new ChartsViewModel(omniPatientRepo);
  }
}
