/*
 * Fills VMListActivity's vmService field from a Provider. The static create builds the injector
 * around that provider. Each injectMembers call fetches an instance with provider.get and hands it
 * to the static injectVmService, which assigns the activity's package-private field directly.
 */
package com.fenvanor.validatedmeasures;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VMListActivity_MembersInjector implements MembersInjector<VMListActivity> {
  private final Provider<ValidatedMeasuresInterface> vmServiceProvider;

  public VMListActivity_MembersInjector(
      Provider<ValidatedMeasuresInterface> vmServiceProvider) {
    this.vmServiceProvider = vmServiceProvider;
  }

  public static MembersInjector<VMListActivity> create(
      Provider<ValidatedMeasuresInterface> vmServiceProvider) {
    return new VMListActivity_MembersInjector(vmServiceProvider);
  }

  @Override
  public void injectMembers(VMListActivity instance) {
    // Whether get returns a shared or a new instance depends on how ValidatedMeasuresInterface is
    // bound.
    injectVmService(instance, vmServiceProvider.get());
  }

  public static void injectVmService(VMListActivity instance,
      ValidatedMeasuresInterface vmService) {
    // This direct write works only because vmService is package-private and this class is in the
    // same package.
    instance.vmService = vmService;
  }
}
