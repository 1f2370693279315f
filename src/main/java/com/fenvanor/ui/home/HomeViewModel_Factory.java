/*
 * Builds HomeViewModel instances for Dagger from a repository provider and a web-service provider.
 * Each get() resolves both and hands them to newInstance, which calls the constructor. create
 * wraps a pair of providers in a new factory, and newInstance also lets callers build a view model
 * from dependencies already in hand.
 */
package com.fenvanor.ui.home;

import com.fenvanor.omni_patient.api.OmniPatientRepository;
import com.fenvanor.sdk.api.EvergladesInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<OmniPatientRepository> omniPatientRepoProvider;

  private final Provider<EvergladesInterface> webServiceProvider;

  public HomeViewModel_Factory(Provider<OmniPatientRepository> omniPatientRepoProvider,
      Provider<EvergladesInterface> webServiceProvider) {
    this.omniPatientRepoProvider = omniPatientRepoProvider;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public HomeViewModel get() {
    // The repository is resolved before the web service because arguments evaluate left to right,
    // and a new view model is built on every call.
    return newInstance(omniPatientRepoProvider.get(), webServiceProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<OmniPatientRepository> omniPatientRepoProvider,
      Provider<EvergladesInterface> webServiceProvider) {
    return new HomeViewModel_Factory(omniPatientRepoProvider, webServiceProvider);
  }

  public static HomeViewModel newInstance(OmniPatientRepository omniPatientRepo,
      EvergladesInterface webService) {
    return new HomeViewModel(omniPatientRepo, webService);
  }
}
