/*
 * Builds a new FakeVirusScanTask on every get(), taking the app repository from its provider at
 * that moment.
 */
package code.jobs.tasks.antivirus;

import code.data.database.app.AppDBRepository;

/**
 * Dagger factory of the quick virus scan of the installed apps.
 */
public final class AppTaskFactory implements dagger.internal.c {
    public final javax.inject.Provider appRepositoryProvider;

    public AppTaskFactory(javax.inject.Provider appRepositoryProvider) {
        this.appRepositoryProvider = appRepositoryProvider;
    }

    @Override
    public final Object get() {
        return new FakeVirusScanTask((AppDBRepository) appRepositoryProvider.get());
    }
}
