/*
 * Interface with one method that accepts a FindMyDoctorActivity for member injection.
 */
package com.fenvanor.ui.careteam;

public interface FindMyDoctorActivity_GeneratedInjector {
  void injectFindMyDoctorActivity(FindMyDoctorActivity findMyDoctorActivity);
}
