/*
 * Dagger factory for the repository: get() asks the DAO provider for an instance and passes it to
 * newInstance, which calls the repository constructor, and create only wraps a provider.
 */
package code.data.database.notificaions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsIgnoredAppDBRepository_Factory implements Factory<NotificationsIgnoredAppDBRepository> {
  private final Provider<NotificationsIgnoredAppDBDao> daoProvider;

  public NotificationsIgnoredAppDBRepository_Factory(Provider<NotificationsIgnoredAppDBDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public NotificationsIgnoredAppDBRepository get() {
    // The provider is asked again on every call, and this factory does not cache the repository it
    // builds.
    return newInstance(daoProvider.get());
  }

  public static NotificationsIgnoredAppDBRepository_Factory create(
      Provider<NotificationsIgnoredAppDBDao> daoProvider) {
    return new NotificationsIgnoredAppDBRepository_Factory(daoProvider);
  }

  public static NotificationsIgnoredAppDBRepository newInstance(
      NotificationsIgnoredAppDBDao dao) {
    return new NotificationsIgnoredAppDBRepository(dao);
  }
}
