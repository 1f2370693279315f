/*
 * Defines the Room database holding patient journals, journal questionnaires, application
 * questionnaires and medications, and builds it. Callers get an instance from create, which picks
 * an in-memory or file-backed builder, registers both migrations and enables destructive fallback.
 * Table access then goes through the DAO accessors.
 */
package com.fenvanor.sdk.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.fenvanor.sdk.models.ApplicationQuestionnaire
import com.fenvanor.sdk.models.Medication

@Database(
    entities = [
        PatientJournalEntity::class,
        PatientJournalQuestionnaireEntity::class,
        ApplicationQuestionnaire::class,
        Medication::class
    ],
    version = 9,
    exportSchema = false
)

abstract class AppDatabase : RoomDatabase() {

    abstract val patientJournalDao: PatientJournalDao

    abstract val patientJournalQuestionnaireDao: PatientJournalQuestionnaireDao

    abstract val appQuestionnairesDao: ApplicationQuestionnairesDao

    abstract fun medications(): MedicationDao

    companion object {
        /**
         * File name of the on-disk database; changing it makes create open a new, empty file.
         */
        val DATABASE_NAME = "fenvanor_db"

        @JvmStatic
        fun getDatabaseName(): String = DATABASE_NAME

        @JvmStatic
        fun create(context: Context, useInMemory: Boolean): AppDatabase {
            val builder = if (useInMemory) {
                Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
            } else {
                Room.databaseBuilder(
                    context,
                    AppDatabase::class.java, DATABASE_NAME
                )
            }
            // Room chains registered migrations where it can: a version 8 file runs MIGRATION_8_9,
            // while a version 6 file has no path to 9 and is dropped and recreated empty.
            return builder
                .fallbackToDestructiveMigration()
                .addMigrations(MIGRATION_4_5)
                .addMigrations(MIGRATION_8_9)
                .build()
        }

        @JvmField
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // no schema changes between db 4 and 5
            }
        }

        @JvmField
        val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Room checks this table against the Medication entity when the database opens, so
                // column names, types and key must stay in step with that class.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `medications`" + " (`id` INTEGER," +
                            " `app_id` INTEGER," +
                            " `name` TEXT, " +
                            "`default_dosage` INTEGER," +
                            " `default_dosage_uom_id` INTEGER, " +
                            "`default_ingestion_method_id` INTEGER, " +
                            "`default_treatment_schedule_id` INTEGER, " +
                            "`inactive` INTEGER, " +
                            "`medication_cat` TEXT, " +
                            "`sub_category` TEXT, " +
                            "PRIMARY KEY(`id`))"
                )
            }
        }
    }
}
