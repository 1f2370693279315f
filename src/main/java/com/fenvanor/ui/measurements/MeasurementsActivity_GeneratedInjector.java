/*
 * Interface with one method that injects dependencies into a given MeasurementsActivity instance.
 */
package com.fenvanor.ui.measurements;

public interface MeasurementsActivity_GeneratedInjector {
  void injectMeasurementsActivity(MeasurementsActivity activity);
}
