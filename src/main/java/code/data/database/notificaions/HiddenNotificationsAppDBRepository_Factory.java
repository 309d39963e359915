/*
 * Supplies HiddenNotificationsAppDBRepository to the dependency-injection graph. create wraps a
 * DAO provider, get asks that provider for a DAO on each call, and newInstance passes the DAO to
 * the repository constructor.
 */
package code.data.database.notificaions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HiddenNotificationsAppDBRepository_Factory implements Factory<HiddenNotificationsAppDBRepository> {
    private final Provider<HiddenNotificationsAppDBDao> daoProvider;

    public HiddenNotificationsAppDBRepository_Factory(Provider<HiddenNotificationsAppDBDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    public HiddenNotificationsAppDBRepository get() {
        // Each get constructs a fresh repository. Sharing instances is left to the provider's
        // scoping.
        return newInstance(this.daoProvider.get());
    }

    public static HiddenNotificationsAppDBRepository_Factory create(Provider<HiddenNotificationsAppDBDao> daoProvider) {
        return new HiddenNotificationsAppDBRepository_Factory(daoProvider);
    }

    public static HiddenNotificationsAppDBRepository newInstance(HiddenNotificationsAppDBDao dao) {
        return new HiddenNotificationsAppDBRepository(dao);
    }
}
