/*
 * Dagger factory that supplies StoppedAppDBRepository instances, built from whatever DAO the
 * provider returns.
 */
package code.data.database.app;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoppedAppDBRepository_Factory implements Factory<StoppedAppDBRepository> {
  private final Provider<StoppedAppDBDao> daoProvider;

  public StoppedAppDBRepository_Factory(Provider<StoppedAppDBDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public StoppedAppDBRepository get() {
    return newInstance(daoProvider.get());
  }

  public static StoppedAppDBRepository_Factory create(Provider<StoppedAppDBDao> daoProvider) {
    return new StoppedAppDBRepository_Factory(daoProvider);
  }

  /**
   * Builds a repository directly from a given DAO without going through a Provider.
   */
  public static StoppedAppDBRepository newInstance(StoppedAppDBDao dao) {
    return new StoppedAppDBRepository(dao);
  }
}
