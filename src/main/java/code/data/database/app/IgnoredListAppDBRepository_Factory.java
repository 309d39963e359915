/*
 * Dagger factory that builds a new IgnoredListAppDBRepository on every get, taking the dao from
 * the stored provider at that moment. create and newInstance are static shortcuts for the factory
 * and repository constructors.
 */
package code.data.database.app;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for IgnoredListAppDBRepository.
 */
public final class IgnoredListAppDBRepository_Factory implements Factory<IgnoredListAppDBRepository> {
  private final Provider<IgnoredListAppDBDao> daoProvider;

  public IgnoredListAppDBRepository_Factory(Provider<IgnoredListAppDBDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public IgnoredListAppDBRepository get() {
    return newInstance(daoProvider.get());
  }

  public static IgnoredListAppDBRepository_Factory create(Provider<IgnoredListAppDBDao> daoProvider) {
    return new IgnoredListAppDBRepository_Factory(daoProvider);
  }

  public static IgnoredListAppDBRepository newInstance(IgnoredListAppDBDao dao) {
    return new IgnoredListAppDBRepository(dao);
  }
}
