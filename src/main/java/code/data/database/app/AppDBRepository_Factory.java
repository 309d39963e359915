/*
 * Builds AppDBRepository instances for Dagger. Each get call asks the provider for an AppDBDao and
 * wraps it in a new repository, so nothing is cached here.
 */
package code.data.database.app;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDBRepository_Factory implements Factory<AppDBRepository> {
  private final Provider<AppDBDao> daoProvider;

  public AppDBRepository_Factory(Provider<AppDBDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public AppDBRepository get() {
    return newInstance(daoProvider.get());
  }

  public static AppDBRepository_Factory create(Provider<AppDBDao> daoProvider) {
    return new AppDBRepository_Factory(daoProvider);
  }

  /**
   * Takes the DAO directly, so a caller that already holds one can skip the provider.
   */
  public static AppDBRepository newInstance(AppDBDao dao) {
    return new AppDBRepository(dao);
  }
}
