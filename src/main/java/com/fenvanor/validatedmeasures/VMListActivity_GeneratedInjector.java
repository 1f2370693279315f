/*
 * Declares the hook that injects a VMListActivity's dependencies.
 */
package com.fenvanor.validatedmeasures;

public interface VMListActivity_GeneratedInjector {
  void injectVMListActivity(VMListActivity vMListActivity);
}
