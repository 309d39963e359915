/*
 * Dagger factory that builds a LockKeyDBRepository from a single LockKeyDBDao provider.
 */
package code.data.database.key;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockKeyDBRepository_Factory implements Factory<LockKeyDBRepository> {
    private final Provider<LockKeyDBDao> saveDaoProvider;

    @Override
    public LockKeyDBRepository get() {
        // Asks the provider for a DAO and constructs a new repository on each call, the same path
        // newInstance offers for direct use.
        return newInstance(this.saveDaoProvider.get());
    }

    public LockKeyDBRepository_Factory(Provider<LockKeyDBDao> saveDaoProvider) {
        this.saveDaoProvider = saveDaoProvider;
    }

    public static LockKeyDBRepository_Factory create(Provider<LockKeyDBDao> saveDaoProvider) {
        return new LockKeyDBRepository_Factory(saveDaoProvider);
    }

    public static LockKeyDBRepository newInstance(LockKeyDBDao lockKeyDBDao) {
        return new LockKeyDBRepository(lockKeyDBDao);
    }
}
