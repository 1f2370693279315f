/*
 * Declares the single method that fills a VMListFragment's injected fields.
 */
package com.fenvanor.validatedmeasures;

public interface VMListFragment_GeneratedInjector {
    void injectVMListFragment(VMListFragment vmListFragment);
}
