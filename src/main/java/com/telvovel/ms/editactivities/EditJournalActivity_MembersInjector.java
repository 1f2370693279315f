/*
 * Fills the vmService field of an EditJournalActivity from a Dagger provider. create wraps a
 * provider in a new injector. injectMembers gets an instance from the provider and passes it to
 * the static injectVmService, which assigns the field directly, so that field must be visible from
 * this package.
 */
package com.telvovel.ms.editactivities;

import com.fenvanor.validatedmeasures.ValidatedMeasuresInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditJournalActivity_MembersInjector implements MembersInjector<EditJournalActivity> {
  private final Provider<ValidatedMeasuresInterface> vmServiceProvider;

  public EditJournalActivity_MembersInjector(Provider<ValidatedMeasuresInterface> vmServiceProvider) {
    this.vmServiceProvider = vmServiceProvider;
  }

  public static MembersInjector<EditJournalActivity> create(
      Provider<ValidatedMeasuresInterface> vmServiceProvider) {
    return new EditJournalActivity_MembersInjector(vmServiceProvider);
  }

  @Override
  public void injectMembers(EditJournalActivity instance) {
    // The provider is asked for an instance on every injection, so whether instances are shared
    // depends on how that provider is scoped.
    injectVmService(instance, vmServiceProvider.get());
  }

  public static void injectVmService(EditJournalActivity instance,
      ValidatedMeasuresInterface vmService) {
    instance.vmService = vmService;
  }
}
