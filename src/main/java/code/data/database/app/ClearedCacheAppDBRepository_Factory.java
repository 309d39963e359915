/*
 * Supplies ClearedCacheAppDBRepository instances to Dagger. get resolves a ClearedCacheAppDBDao
 * from the provider on each call and builds a new repository around it, so every request returns a
 * distinct repository.
 */
package code.data.database.app;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearedCacheAppDBRepository_Factory implements Factory<ClearedCacheAppDBRepository> {
  private final Provider<ClearedCacheAppDBDao> daoProvider;

  public ClearedCacheAppDBRepository_Factory(Provider<ClearedCacheAppDBDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public ClearedCacheAppDBRepository get() {
    return newInstance(daoProvider.get());
  }

  public static ClearedCacheAppDBRepository_Factory create(Provider<ClearedCacheAppDBDao> daoProvider) {
    return new ClearedCacheAppDBRepository_Factory(daoProvider);
  }

  /**
   * Builds a repository from a DAO the caller already holds, without going through any provider.
   */
  public static ClearedCacheAppDBRepository newInstance(ClearedCacheAppDBDao dao) {
    return new ClearedCacheAppDBRepository(dao);
  }
}
