/*
 * Builds a trash bin view model from a finder and a cleaner passed in, plus the shared
 * optimization task. The providers are raw, so only the casts in get check what they return.
 */
package code.view_model.more_clean;

import code.jobs.tasks.bill.BillFactory;
import code.jobs.tasks.cleaner.CleanTaskProvider;
import code.jobs.tasks.cleaner.ClearTrashBinTask;
import code.jobs.tasks.cleaner.find.FindTrashBinFilesTask;
import code.jobs.tasks.optimization.OptimizationTaskFactory;
import code.jobs.tasks.optimization.ProcessDoneOptimizationTask;

/**
 * Dagger factory of the trash bin clean-up view model.
 */
public final class MoreCleanTaskHolder implements dagger.internal.c {
    public final javax.inject.Provider finderProvider;
    public final javax.inject.Provider cleanerProvider;
    public final javax.inject.Provider optimizationProvider;

    /**
     * The BillFactory must supply a FindTrashBinFilesTask, and the CleanTaskProvider a
     * ClearTrashBinTask.
     */
    public MoreCleanTaskHolder(BillFactory finderProvider, CleanTaskProvider cleanerProvider) {
        this.finderProvider = finderProvider;
        this.cleanerProvider = cleanerProvider;
        // A singleton holder gives the optimization task that every factory here shares.
        this.optimizationProvider = OptimizationTaskFactory.SingletonHolder.INSTANCE;
    }

    /**
     * A new view model is made on each call; a provider of the wrong type fails here with
     * ClassCastException.
     */
    @Override
    public final Object get() {
        return new TrashBinViewModel((FindTrashBinFilesTask) finderProvider.get(), (ClearTrashBinTask) cleanerProvider.get(),
                (ProcessDoneOptimizationTask) optimizationProvider.get());
    }
}
