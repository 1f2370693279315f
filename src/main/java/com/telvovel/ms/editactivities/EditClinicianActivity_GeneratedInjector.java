/*
 * Hilt entry point, installed in the activity component, through which Hilt injects dependencies
 * into EditClinicianActivity instances.
 */
package com.telvovel.ms.editactivities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EditClinicianActivity_GeneratedInjector {
  void injectEditClinicianActivity(EditClinicianActivity editClinicianActivity);
}
