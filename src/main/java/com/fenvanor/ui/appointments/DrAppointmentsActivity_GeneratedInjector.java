/*
 * Interface with one method that accepts a DrAppointmentsActivity so an implementation can inject
 * its dependencies.
 */
package com.fenvanor.ui.appointments;

public interface DrAppointmentsActivity_GeneratedInjector {
  void injectDrAppointmentsActivity(DrAppointmentsActivity drAppointmentsActivity);
}
