/*
 * Fills VMListFragment's vmService field from a Provider of ValidatedMeasuresInterface.
 * injectMembers asks the provider for a service on each call and hands it to injectVmService.
 * injectVmService writes it straight into the fragment's package-visible field. That static method
 * can also be called alone when a service is already in hand.
 */
package com.fenvanor.validatedmeasures;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class VMListFragment_MembersInjector implements MembersInjector<VMListFragment> {
  private final Provider<ValidatedMeasuresInterface> vmServiceProvider;

  public VMListFragment_MembersInjector(Provider<ValidatedMeasuresInterface> vmServiceProvider) {
    this.vmServiceProvider = vmServiceProvider;
  }

  public static MembersInjector<VMListFragment> create(
      Provider<ValidatedMeasuresInterface> vmServiceProvider) {
    return new VMListFragment_MembersInjector(vmServiceProvider);
  }

  @Override
  public void injectMembers(VMListFragment instance) {
    injectVmService(instance, vmServiceProvider.get());
  }

  /**
   * Injects {@code vmService} into the {@code vmService} field of {@code instance}.
   */
  public static void injectVmService(
      VMListFragment instance, ValidatedMeasuresInterface vmService) {
    instance.vmService = vmService;
  }
}
