/*
 * Dagger factory that builds a LockDBRepository from a LockDBDao provider.
 */
package code.data.database.lock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockDBRepository_Factory implements Factory<LockDBRepository> {
    private final Provider<LockDBDao> lockDaoProvider;

    @Override
    public LockDBRepository get() {
        // Resolves the DAO and constructs a fresh repository on every call; newInstance does the
        // same for callers that already hold a DAO.
        return newInstance(this.lockDaoProvider.get());
    }

    public LockDBRepository_Factory(Provider<LockDBDao> lockDaoProvider) {
        this.lockDaoProvider = lockDaoProvider;
    }

    public static LockDBRepository_Factory create(Provider<LockDBDao> lockDaoProvider) {
        return new LockDBRepository_Factory(lockDaoProvider);
    }

    public static LockDBRepository newInstance(LockDBDao lockDBDao) {
        return new LockDBRepository(lockDBDao);
    }
}
