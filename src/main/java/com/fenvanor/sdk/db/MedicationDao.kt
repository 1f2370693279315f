/*
 * Room access to the medications table: getAll returns LiveData that emits again whenever the
 * table changes, and the write methods are suspend functions.
 */
package com.fenvanor.sdk.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.fenvanor.sdk.models.Medication

@Dao
interface MedicationDao {

    @Query("SELECT * FROM medications")
    fun getAll(): LiveData<List<Medication>>

    /**
     * Rows whose id already exists are replaced, so inserting a refreshed list overwrites old
     * entries.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(medications: List<Medication>)

    @Delete
    suspend fun delete(medication: Medication)

    @Update
    suspend fun updateMedication(medication: Medication)

    @Query("DELETE FROM medications")
    suspend fun deleteAllMedications()
}
