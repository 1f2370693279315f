/*
 * Keeps one process-wide Room database, built lazily on the first getDatabase call under
 * double-checked locking, and hands out its ConditionDao. The database is built in memory, so its
 * rows last only as long as the process. A shared fixed pool of four threads is exposed next to
 * it.
 */
package com.fenvanor.omni_patient.api.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.fenvanor.omni_patient.data.Condition
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@Database(entities = [Condition::class],  version = 1)
abstract class OmniPatientDatabase: RoomDatabase() {
    abstract fun getConditionDao(): ConditionDao

    companion object {
        val databaseWriteExecutor: ExecutorService = Executors.newFixedThreadPool(NUMBER_OF_THREADS)
        val DATABASE_NAME = "omnipatient_db"
        /**
         * Volatile, so a thread that skips the lock still sees the fully built instance.
         */
        @Volatile private lateinit var INSTANCE: OmniPatientDatabase
        private const val NUMBER_OF_THREADS = 4

        @JvmStatic
        fun getDatabaseName(): String = DATABASE_NAME

        @JvmStatic
        fun getDatabase(context: Context): OmniPatientDatabase {
            // The outer check avoids locking once the database exists. The inner check stops two
            // threads that both passed the outer one from building it twice.
            if (!::INSTANCE.isInitialized) {
                synchronized(OmniPatientDatabase::class.java) {
                    if (!::INSTANCE.isInitialized) {
                        // The application context keeps the singleton from holding on to an
                        // Activity.
                        INSTANCE = Room.inMemoryDatabaseBuilder(
                            context.applicationContext,
                            OmniPatientDatabase::class.java
                        )
                            .fallbackToDestructiveMigration()
                            .build()
                    }
                }
            }
            return INSTANCE
        }
    }
}
