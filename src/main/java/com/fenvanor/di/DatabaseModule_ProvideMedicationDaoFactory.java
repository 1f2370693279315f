/*
 * Dagger factory for MedicationDao. get() pulls the database from its provider and asks the Kotlin
 * DatabaseModule object for the dao. provideMedicationDao throws if that result is null. The
 * constructor and create() only store the provider, so no database is touched until get() runs.
 */
package com.fenvanor.di;

import com.fenvanor.sdk.db.AppDatabase;
import com.fenvanor.sdk.db.MedicationDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DatabaseModule_ProvideMedicationDaoFactory implements Factory<MedicationDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideMedicationDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MedicationDao get() {
    return provideMedicationDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideMedicationDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideMedicationDaoFactory(databaseProvider);
  }

  public static MedicationDao provideMedicationDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideMedicationDao(database));
  }
}
