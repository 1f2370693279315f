/*
 * Interface with one method that accepts an AddDoctorInfoActivity for member injection.
 */
package com.fenvanor.ui.careteam;

public interface AddDoctorInfoActivity_GeneratedInjector {
  void injectAddDoctorInfoActivity(AddDoctorInfoActivity addDoctorInfoActivity);
}
