/*
 * View model for the appointments list; a patient repository and the Everglades web service
 * interface reach it through constructor injection.
 */
package com.fenvanor.ui.appointments

import androidx.lifecycle.ViewModel
import com.fenvanor.omni_patient.api.OmniPatientRepository
import com.fenvanor.sdk.api.EvergladesInterface
import javax.inject.Inject

class DrAppointmentsViewModel @Inject constructor(
    private val omniPatientRepo: OmniPatientRepository,
    private val webService: EvergladesInterface
):ViewModel() {

}
