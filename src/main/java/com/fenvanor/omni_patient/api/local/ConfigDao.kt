/*
 * Room access to config_table: insert a row, read every row in no set order, and delete a given
 * row.
 */
package com.fenvanor.omni_patient.api.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenvanor.omni_patient.data.Config

@Dao
interface ConfigDao {
    /**
     * IGNORE keeps the existing row when an insert clashes with its key.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun addConfig(config: Config)

    @Query("SELECT * FROM config_table")
    fun getAll(): List<Config>

    @Delete
    fun delete(config: Config)
}
