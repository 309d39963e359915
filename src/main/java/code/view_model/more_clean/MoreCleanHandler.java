/*
 * Builds an APK files clean-up view model from a finder and a cleaner passed in, plus the shared
 * optimization task. The providers are raw, so the types of their results are checked only by the
 * casts in get.
 */
package code.view_model.more_clean;

import code.jobs.tasks.acceleration.AccelerationTask;
import code.jobs.tasks.antivirus.AntivirusProviderFactory;
import code.jobs.tasks.cleaner.ClearFilesTask;
import code.jobs.tasks.cleaner.find.FindApkFilesTask;
import code.jobs.tasks.optimization.OptimizationTaskFactory;
import code.jobs.tasks.optimization.ProcessDoneOptimizationTask;

/**
 * Dagger factory of the APK files clean-up view model.
 */
public final class MoreCleanHandler implements dagger.internal.c {
    public final javax.inject.Provider finderProvider;
    public final javax.inject.Provider cleanerProvider;
    public final javax.inject.Provider optimizationProvider;

    /**
     * The finder factory must supply a FindApkFilesTask and the AccelerationTask a ClearFilesTask.
     */
    public MoreCleanHandler(AntivirusProviderFactory finderProvider, AccelerationTask cleanerProvider) {
        this.finderProvider = finderProvider;
        this.cleanerProvider = cleanerProvider;
        // The optimization task comes from a singleton holder, so all the factories share it.
        this.optimizationProvider = OptimizationTaskFactory.SingletonHolder.INSTANCE;
    }

    /**
     * Each call makes a new view model; a provider of another type fails here with
     * ClassCastException.
     */
    @Override
    public final Object get() {
        return new ClearApkFilesViewModel((FindApkFilesTask) finderProvider.get(), (ClearFilesTask) cleanerProvider.get(),
                (ProcessDoneOptimizationTask) optimizationProvider.get());
    }
}
