/*
 * Fills VMResultActivity's vmService field from a Provider of ValidatedMeasuresInterface.
 * injectMembers asks the provider for a service each time it runs and passes it to
 * injectVmService. injectVmService assigns it directly to the activity's package-visible field.
 * That static method can also be used on its own with a service obtained elsewhere.
 */
package com.fenvanor.validatedmeasures;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class VMResultActivity_MembersInjector implements MembersInjector<VMResultActivity> {
  private final Provider<ValidatedMeasuresInterface> vmServiceProvider;

  public VMResultActivity_MembersInjector(
      Provider<ValidatedMeasuresInterface> vmServiceProvider) {
    this.vmServiceProvider = vmServiceProvider;
  }

  public static MembersInjector<VMResultActivity> create(
      Provider<ValidatedMeasuresInterface> vmServiceProvider) {
    return new VMResultActivity_MembersInjector(vmServiceProvider);
  }

  @Override
  public void injectMembers(VMResultActivity instance) {
    injectVmService(instance, vmServiceProvider.get());
  }

  /**
   * Injects {@code vmService} into the {@code vmService} field of {@code instance}.
   */
  public static void injectVmService(
      VMResultActivity instance, ValidatedMeasuresInterface vmService) {
    instance.vmService = vmService;
  }
}
