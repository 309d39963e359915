/*
 * Dagger factory that builds an IgnoredListUnusedAppsDBRepository from a DAO provider.
 */
package code.data.database.app;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IgnoredListUnusedAppsDBRepository_Factory implements Factory<IgnoredListUnusedAppsDBRepository> {
  private final Provider<IgnoredListUnusedAppsDBDao> daoProvider;

  public IgnoredListUnusedAppsDBRepository_Factory(Provider<IgnoredListUnusedAppsDBDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public IgnoredListUnusedAppsDBRepository get() {
    return newInstance(daoProvider.get());
  }

  public static IgnoredListUnusedAppsDBRepository_Factory create(
      Provider<IgnoredListUnusedAppsDBDao> daoProvider) {
    return new IgnoredListUnusedAppsDBRepository_Factory(daoProvider);
  }

  /**
   * Lets callers that already hold a DAO build the repository without going through a Provider.
   */
  public static IgnoredListUnusedAppsDBRepository newInstance(IgnoredListUnusedAppsDBDao dao) {
    return new IgnoredListUnusedAppsDBRepository(dao);
  }
}
