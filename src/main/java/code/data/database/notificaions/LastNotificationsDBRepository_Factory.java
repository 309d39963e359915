/*
 * Dagger factory for LastNotificationsDBRepository. create() wraps a DAO provider, and each get()
 * pulls a DAO from it and passes it to newInstance, which calls the repository constructor. Every
 * get() call therefore builds a new repository around whatever DAO the provider supplies at that
 * moment.
 */
package code.data.database.notificaions;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LastNotificationsDBRepository_Factory implements Factory<LastNotificationsDBRepository> {
  private final Provider<LastNotificationsDBDao> daoProvider;

  public LastNotificationsDBRepository_Factory(Provider<LastNotificationsDBDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LastNotificationsDBRepository get() {
    return newInstance(daoProvider.get());
  }

  public static LastNotificationsDBRepository_Factory create(
      Provider<LastNotificationsDBDao> daoProvider) {
    return new LastNotificationsDBRepository_Factory(daoProvider);
  }

  public static LastNotificationsDBRepository newInstance(LastNotificationsDBDao dao) {
    return new LastNotificationsDBRepository(dao);
  }
}
