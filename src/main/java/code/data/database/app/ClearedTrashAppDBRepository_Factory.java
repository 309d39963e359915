package code.data.database.app;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides ClearedTrashAppDBRepository instances to Dagger. Each get call resolves a
 * ClearedTrashAppDBDao from the provider and wraps it in a new repository, so no instance is
 * reused between calls.
 */
public final class ClearedTrashAppDBRepository_Factory implements Factory<ClearedTrashAppDBRepository> {
  private final Provider<ClearedTrashAppDBDao> daoProvider;

  public ClearedTrashAppDBRepository_Factory(Provider<ClearedTrashAppDBDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public ClearedTrashAppDBRepository get() {
    return newInstance(daoProvider.get());
  }

  public static ClearedTrashAppDBRepository_Factory create(Provider<ClearedTrashAppDBDao> daoProvider) {
    return new ClearedTrashAppDBRepository_Factory(daoProvider);
  }

  /**
   * Creates a repository straight from a DAO the caller already holds, bypassing the provider.
   */
  public static ClearedTrashAppDBRepository newInstance(ClearedTrashAppDBDao dao) {
    return new ClearedTrashAppDBRepository(dao);
  }
}
