/*
 * Builds a largest files clean-up view model from a finder and a cleaner passed in, plus the
 * shared optimization task. The providers are raw, so their results are checked only by the casts
 * in get.
 */
package code.view_model.more_clean;

import code.jobs.tasks.acceleration.AccelerationTask;
import code.jobs.tasks.antivirus.ThreatTaskFactory;
import code.jobs.tasks.cleaner.CleanHelper;
import code.jobs.tasks.cleaner.find.CleanerFileScanner;
import code.jobs.tasks.optimization.OptimizationTaskFactory;
import code.jobs.tasks.optimization.ProcessDoneOptimizationTask;

/**
 * Dagger factory of the largest files clean-up view model.
 */
public final class MoreCleanPresenter implements dagger.internal.c {
    public final javax.inject.Provider finderProvider;
    public final javax.inject.Provider cleanerProvider;
    public final javax.inject.Provider optimizationProvider;

    /**
     * The ThreatTaskFactory must yield a CleanerFileScanner, and the AccelerationTask a
     * CleanHelper.
     */
    public MoreCleanPresenter(ThreatTaskFactory finderProvider, AccelerationTask cleanerProvider) {
        this.finderProvider = finderProvider;
        this.cleanerProvider = cleanerProvider;
        // The optimization task comes from a singleton holder, shared with the other factories.
        this.optimizationProvider = OptimizationTaskFactory.SingletonHolder.INSTANCE;
    }

    /**
     * Each call creates a new view model; a wrongly typed provider result throws
     * ClassCastException here.
     */
    @Override
    public final Object get() {
        return new CleanLargestFilesViewModel((CleanerFileScanner) finderProvider.get(), (CleanHelper) cleanerProvider.get(),
                (ProcessDoneOptimizationTask) optimizationProvider.get());
    }
}
