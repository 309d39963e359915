/*
 * Builds an OnUninstallAppWorker from five injected providers: the constructor only stores them,
 * and each get() returns a new worker built from fresh provider values. Nothing is shared between
 * workers except what the providers themselves hand out again.
 */
package code.jobs.services.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import code.data.database.app.AppDBRepository;
import code.jobs.tasks.apps.ClearAllDataByDeletedAppsTask;
import code.jobs.tasks.cleaner.find.AppCacheScanner;

/**
 * Dagger factory of the worker that cleans up after an uninstalled app.
 */
public final class OnUninstallAppWorkerFactory implements dagger.internal.c {
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider workerParametersProvider;
    public final javax.inject.Provider clearAllDataTaskProvider;
    public final javax.inject.Provider cacheScannerProvider;
    public final javax.inject.Provider appRepositoryProvider;

    public OnUninstallAppWorkerFactory(javax.inject.Provider contextProvider, javax.inject.Provider workerParametersProvider,
                                       javax.inject.Provider clearAllDataTaskProvider, javax.inject.Provider cacheScannerProvider,
                                       javax.inject.Provider appRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.workerParametersProvider = workerParametersProvider;
        this.clearAllDataTaskProvider = clearAllDataTaskProvider;
        this.cacheScannerProvider = cacheScannerProvider;
        this.appRepositoryProvider = appRepositoryProvider;
    }

    @Override
    public final Object get() {
        // The raw values are cast to the worker's parameter types in its own order, so a provider
        // wired to the wrong type fails here with ClassCastException.
        return new OnUninstallAppWorker(
                (Context) contextProvider.get(),
                (WorkerParameters) workerParametersProvider.get(),
                (ClearAllDataByDeletedAppsTask) clearAllDataTaskProvider.get(),
                (AppCacheScanner) cacheScannerProvider.get(),
                (AppDBRepository) appRepositoryProvider.get());
    }
}
