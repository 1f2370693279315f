/*
 * Wraps the medications table of the app database: reads return the DAO's LiveData directly, while
 * writes are launched on the main dispatcher and switched to the IO dispatcher for the insert. The
 * DAO is obtained once, when the repository is constructed from the injected context.
 */
package com.fenvanor.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.fenvanor.sdk.db.AppDatabase
import com.fenvanor.sdk.db.MedicationDao
import com.fenvanor.sdk.models.Medication
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class EvergladesRepository @Inject constructor(val application: Context) : CoroutineScope {

    // CoroutineScope interface.
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    private var medicationsDao: MedicationDao = AppDatabase.create(application, true).medications()

    fun getMedications(): LiveData<List<Medication>> {
        return medicationsDao.getAll();
    }

    fun setMedications(medications: List<Medication>) {
        launch {
            setMedicationsBg(medications)
        }
    }

    private suspend fun setMedicationsBg(medications: List<Medication>) {
        // The insert runs on IO so the caller on Main returns at once.
        withContext(Dispatchers.IO) {
            medicationsDao.insertAll(medications)
        }
    }
}
