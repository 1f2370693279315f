/*
 * Sets LoginActivity's appDatabase and repo fields. injectMembers fetches one value from each
 * stored provider at the moment it is called. The static inject methods set a single field
 * directly, for callers that already have the value.
 */
package com.telvovel.ms;

import com.fenvanor.repository.EvergladesRepository;
import com.fenvanor.sdk.db.AppDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<EvergladesRepository> repoProvider;

  public LoginActivity_MembersInjector(Provider<AppDatabase> appDatabaseProvider,
      Provider<EvergladesRepository> repoProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<AppDatabase> appDatabaseProvider,
      Provider<EvergladesRepository> repoProvider) {
    return new LoginActivity_MembersInjector(appDatabaseProvider, repoProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The database is set before the repository, and each provider's get() runs once per
    // injectMembers call.
    injectAppDatabase(instance, appDatabaseProvider.get());
    injectRepo(instance, repoProvider.get());
  }

  public static void injectAppDatabase(LoginActivity instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }

  public static void injectRepo(LoginActivity instance, EvergladesRepository repo) {
    instance.repo = repo;
  }
}
