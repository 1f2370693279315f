/*
 * Interface with one method that injects dependencies into a given MedicationSelectionActivity
 * instance.
 */
package com.fenvanor.ui.medications;

public interface MedicationSelectionActivity_GeneratedInjector {
  void injectMedicationSelectionActivity(MedicationSelectionActivity activity);
}
