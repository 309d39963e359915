/*
 * Builds a new FindUnusedAppsTask per get(), handing it the repository that the stored provider
 * returns. The constructor takes the repository factory itself but keeps it only as a plain
 * provider of the repository.
 */
package code.jobs.tasks.cleaner.find;

import code.data.database.app.IgnoredListUnusedAppsDBRepository;
import code.data.database.app.IgnoredListUnusedAppsDBRepository_Factory;

public final class UnusedAppsFactory implements dagger.internal.c {
    public final javax.inject.Provider<IgnoredListUnusedAppsDBRepository> repositoryProvider;

    public UnusedAppsFactory(IgnoredListUnusedAppsDBRepository_Factory ignoredListUnusedAppsDBRepository_Factory) {
        this.repositoryProvider = ignoredListUnusedAppsDBRepository_Factory;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return new FindUnusedAppsTask(this.repositoryProvider.get());
    }
}
