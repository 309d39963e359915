/*
 * Builds an app data clean-up view model from three providers. A finder and a shared optimization
 * task come from static holders, and a cleaner is passed in. The providers are raw, so their
 * results are checked only by the casts in get.
 */
package code.view_model.more_clean;

import code.jobs.tasks.acceleration.AccelerationTask;
import code.jobs.tasks.cleaner.ClearFilesTask;
import code.jobs.tasks.cleaner.find.FindAppDataTask;
import code.jobs.tasks.cleaner.find.TrashScannerProvider;
import code.jobs.tasks.optimization.OptimizationTaskFactory;
import code.jobs.tasks.optimization.ProcessDoneOptimizationTask;

/**
 * Dagger factory of the app data clean-up view model.
 */
public final class ClearAppDataViewModelFactory implements dagger.internal.c {
    public final javax.inject.Provider finderProvider;
    public final javax.inject.Provider cleanerProvider;
    public final javax.inject.Provider optimizationProvider;

    public ClearAppDataViewModelFactory(AccelerationTask cleanerProvider) {
        // The finder comes from a shared holder, not from the constructor.
        this.finderProvider = TrashScannerProvider.TrashScannerHolder.instance;
        // An AccelerationTask acts as the Provider here; its get must return a ClearFilesTask.
        this.cleanerProvider = cleanerProvider;
        this.optimizationProvider = OptimizationTaskFactory.SingletonHolder.INSTANCE;
    }

    /**
     * Each call builds a new view model. A provider returning another type throws
     * ClassCastException here, not at construction.
     */
    @Override
    public final Object get() {
        return new ClearAppDataViewModel((FindAppDataTask) finderProvider.get(), (ClearFilesTask) cleanerProvider.get(),
                (ProcessDoneOptimizationTask) optimizationProvider.get());
    }
}
