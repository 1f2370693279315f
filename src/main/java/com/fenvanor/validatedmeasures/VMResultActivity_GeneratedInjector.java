/*
 * Declares the single method that fills a VMResultActivity's injected fields.
 */
package com.fenvanor.validatedmeasures;

public interface VMResultActivity_GeneratedInjector {
    void injectVMResultActivity(VMResultActivity vmResultActivity);
}
