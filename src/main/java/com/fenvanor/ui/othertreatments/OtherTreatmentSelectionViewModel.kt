/*
 * Exposes the repository's medication list as LiveData, passing the repository's result through as
 * it comes, with no caching or change of its own.
 */
package com.fenvanor.ui.othertreatments

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fenvanor.repository.EvergladesRepository
import com.fenvanor.sdk.models.Medication

class OtherTreatmentSelectionViewModel(private val repository: EvergladesRepository) : ViewModel() {

    fun getMedications(): LiveData<List<Medication>> {
        return repository.getMedications()
    }
}
