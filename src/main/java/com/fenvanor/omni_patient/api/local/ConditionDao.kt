/*
 * Room access to conditions_table: insert a row, read every row ordered by elemId ascending, and
 * delete a given row.
 */
package com.fenvanor.omni_patient.api.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenvanor.omni_patient.data.Condition

@Dao
interface ConditionDao {
    /**
     * IGNORE skips an insert whose key clashes with an existing row and leaves that row unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun addCondition(condition: Condition)

    @Query("SELECT * FROM conditions_table ORDER BY elemId ASC")
    fun getAll(): List<Condition>

    @Delete
    fun delete(condition: Condition)
}
