/*
 * Dagger factory that builds NotificationsHistoryDBRepository objects: get takes a DAO from the
 * injected provider and passes it to newInstance.
 */
package code.data.database.notificaions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsHistoryDBRepository_Factory implements Factory<NotificationsHistoryDBRepository> {
  private final Provider<NotificationsHistoryDBDao> daoProvider;

  public NotificationsHistoryDBRepository_Factory(Provider<NotificationsHistoryDBDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public NotificationsHistoryDBRepository get() {
    // The provider is asked again on each get, so whether repositories share one DAO depends on
    // that provider's scope.
    return newInstance(daoProvider.get());
  }

  public static NotificationsHistoryDBRepository_Factory create(
      Provider<NotificationsHistoryDBDao> daoProvider) {
    return new NotificationsHistoryDBRepository_Factory(daoProvider);
  }

  /**
   * Builds a repository directly from a DAO without a provider.
   */
  public static NotificationsHistoryDBRepository newInstance(NotificationsHistoryDBDao dao) {
    return new NotificationsHistoryDBRepository(dao);
  }
}
