package com.fenvanor.omni_patient.api

// Class with no dependencies
class OmniPatientDataSource {
    /**
     * The body is empty, so calling this changes no state.
     */
    fun logout() {
    }
}
