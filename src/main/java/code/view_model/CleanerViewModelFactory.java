/*
 * Builds a new ClearCacheActionViewModel on each get call from six providers. Three come from the
 * constructor arguments and three are shared singleton instances taken in the constructor. get
 * asks each of the six for its value in the order the view model constructor expects.
 */
package code.view_model;

import javax.inject.Provider;

import code.data.database.app.ClearedCacheAppDBRepository;
import code.jobs.tasks.acceleration.AccelerationTask;
import code.jobs.tasks.cleaner.CleanHelper;
import code.jobs.tasks.cleaner.CalculateVisibleCacheSizeTask;
import code.jobs.tasks.cleaner.CleanerProvider;
import code.jobs.tasks.cleaner.TrashFinder;
import code.jobs.tasks.cleaner.TrashFinderProvider;
import code.jobs.tasks.cleaner.find.AppCacheScanner;
import code.jobs.tasks.optimization.OptimizationTaskFactory;
import code.jobs.tasks.optimization.ProcessDoneOptimizationTask;

public final class CleanerViewModelFactory implements dagger.internal.c {
    public final Provider<AppCacheScanner> findProvider;

    public final Provider<CleanHelper> cleanerProvider;

    public final Provider<TrashFinder> cleanerDetailsProvider;

    public final Provider<ProcessDoneOptimizationTask> optimizationProvider;

    public final Provider<CalculateVisibleCacheSizeTask> cleanerAppProvider;

    public final Provider<ClearedCacheAppDBRepository> clearedCacheRepositoryProvider;

    /**
     * The AccelerationTask argument is stored as the CleanHelper provider, so it has to be a
     * Provider of CleanHelper. The raw findProvider and repository provider go into typed fields
     * unchecked, so a provider of the wrong type only fails inside get.
     */
    public  CleanerViewModelFactory(Provider findProvider, AccelerationTask cleanerProvider, Provider clearedCacheRepositoryProvider) {
        TrashFinderProvider trashFinderProvider = TrashFinderProvider.TrashFinderHolder.instance;
        OptimizationTaskFactory optimizationTaskFactory = OptimizationTaskFactory.SingletonHolder.INSTANCE;
        CleanerProvider cleanerAppTaskProvider = CleanerProvider.CleanerProviderHolder.instance;
        this.findProvider = findProvider;
        this.cleanerProvider = cleanerProvider;
        this.cleanerDetailsProvider = trashFinderProvider;
        this.optimizationProvider = optimizationTaskFactory;
        this.cleanerAppProvider = cleanerAppTaskProvider;
        this.clearedCacheRepositoryProvider = clearedCacheRepositoryProvider;
    }

    @Override
    public ClearCacheActionViewModel get() {
        // Order: cache scanner, clean helper, trash finder, done-optimization task,
        // visible-cache-size task, cleared-cache repository.
        return new ClearCacheActionViewModel(this.findProvider.get(), this.cleanerProvider.get(), this.cleanerDetailsProvider.get(), this.optimizationProvider.get(), this.cleanerAppProvider.get(), this.clearedCacheRepositoryProvider.get());
    }
}
