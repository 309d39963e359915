/*
 * Lets the dependency-injection graph build GroupedNotificationsAppDBRepository on demand. create
 * wraps a DAO provider, and each get pulls a DAO from it and passes it to newInstance, which calls
 * the repository constructor.
 */
package code.data.database.notificaions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupedNotificationsAppDBRepository_Factory implements Factory<GroupedNotificationsAppDBRepository> {
    private final Provider<GroupedNotificationsAppDBDao> daoProvider;

    public GroupedNotificationsAppDBRepository_Factory(Provider<GroupedNotificationsAppDBDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    public GroupedNotificationsAppDBRepository get() {
        // A new repository is built on every get. Any reuse depends on how the DAO provider and
        // the graph are scoped.
        return newInstance(this.daoProvider.get());
    }

    public static GroupedNotificationsAppDBRepository_Factory create(Provider<GroupedNotificationsAppDBDao> daoProvider) {
        return new GroupedNotificationsAppDBRepository_Factory(daoProvider);
    }

    public static GroupedNotificationsAppDBRepository newInstance(GroupedNotificationsAppDBDao dao) {
        return new GroupedNotificationsAppDBRepository(dao);
    }
}
