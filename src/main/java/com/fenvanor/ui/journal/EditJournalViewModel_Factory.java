/*
 * Builds EditJournalViewModel instances for Dagger from four providers: the Application, the web
 * service, the validated-measures service and the patient repository. get() resolves all four in
 * that order and passes them to newInstance, which calls the constructor with the same argument
 * order. create wraps four providers in a new factory, and newInstance builds a view model from
 * dependencies already resolved.
 */
package com.fenvanor.ui.journal;

import android.app.Application;

import com.fenvanor.omni_patient.api.OmniPatientRepository;
import com.fenvanor.sdk.api.EvergladesInterface;
import com.fenvanor.validatedmeasures.ValidatedMeasuresInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditJournalViewModel_Factory implements Factory<EditJournalViewModel> {
  /**
   * Along with the other three providers, this is fixed at construction and is read on each get().
   */
  private final Provider<Application> applicationProvider;

  private final Provider<EvergladesInterface> webServiceProvider;

  private final Provider<ValidatedMeasuresInterface> vmServiceProvider;

  private final Provider<OmniPatientRepository> omniPatientRepoProvider;

  public EditJournalViewModel_Factory(Provider<Application> applicationProvider,
      Provider<EvergladesInterface> webServiceProvider,
      Provider<ValidatedMeasuresInterface> vmServiceProvider,
      Provider<OmniPatientRepository> omniPatientRepoProvider) {
    this.applicationProvider = applicationProvider;
    this.webServiceProvider = webServiceProvider;
    this.vmServiceProvider = vmServiceProvider;
    this.omniPatientRepoProvider = omniPatientRepoProvider;
  }

  @Override
  public EditJournalViewModel get() {
    // Arguments evaluate left to right, so the providers run in order: application, web service,
    // validated-measures service, repository. A failure in any of them stops the call before the
    // constructor runs, and each call builds a new view model.
    return newInstance(applicationProvider.get(), webServiceProvider.get(), vmServiceProvider.get(), omniPatientRepoProvider.get());
  }

  public static EditJournalViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<EvergladesInterface> webServiceProvider,
      Provider<ValidatedMeasuresInterface> vmServiceProvider,
      Provider<OmniPatientRepository> omniPatientRepoProvider) {
    return new EditJournalViewModel_Factory(applicationProvider, webServiceProvider, vmServiceProvider, omniPatientRepoProvider);
  }

  /**
   * The parameter order must match the EditJournalViewModel constructor, because values of these
   * four distinct types are passed straight through.
   */
  public static EditJournalViewModel newInstance(Application application,
      EvergladesInterface webService, ValidatedMeasuresInterface vmService,
      OmniPatientRepository omniPatientRepo) {
    return new EditJournalViewModel(application, webService, vmService, omniPatientRepo);
  }
}
