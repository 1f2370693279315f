/*
 * ViewModel giving the selection screen the repository's medications as LiveData; the constants
 * name a search key and its empty default.
 */
package com.fenvanor.ui.medications

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fenvanor.repository.EvergladesRepository
import com.fenvanor.sdk.models.Medication

class MedicationSelectionViewModel(private val repository: EvergladesRepository) : ViewModel() {

    companion object {
        const val KEY_SEARCH_MEDICATION = "search_medication"
        const val DEFAULT_SEARCH = ""
    }

    /**
     * Every read calls the repository again instead of caching one LiveData.
     */
    val medications: LiveData<List<Medication>>
        get() = repository.getMedications()
}
