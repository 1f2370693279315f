/*
 * Dagger module that builds one singleton Room AppDatabase from the application context and serves
 * its MedicationDao.
 */
package com.fenvanor.di

import android.content.Context
import androidx.room.Room
import com.fenvanor.sdk.db.AppDatabase
import com.fenvanor.sdk.db.MedicationDao
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object DatabaseModule {
    @Provides
    @Singleton
    fun provideDatabase(
        @ApplicationContext appContext: Context
    ): AppDatabase {
        // Room runs MIGRATION_4_5 and MIGRATION_8_9 when an upgrade matches their ranges; other
        // upgrades with no migration path drop and recreate the tables.
        return Room.databaseBuilder(
            appContext,
            AppDatabase::class.java,
            AppDatabase.DATABASE_NAME
        )
            .fallbackToDestructiveMigration()
            .addMigrations(AppDatabase.MIGRATION_4_5)
            .addMigrations(AppDatabase.MIGRATION_8_9)
            .build()
    }

    /**
     * Unscoped, so each injection calls medications() on the shared database.
     */
    @Provides
    fun provideMedicationDao(database: AppDatabase): MedicationDao = database.medications()
}
