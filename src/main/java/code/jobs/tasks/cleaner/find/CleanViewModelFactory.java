/*
 * Builds one of three objects on each get(), chosen by the type that the constructor sets. The
 * one-argument constructor (type 2) yields a CleanDownloadsViewModel. It draws on the shared
 * MoreCleanScanner provider, the given CleanHelper provider and the OptimizationTaskFactory
 * singleton. The two-argument constructor (type 1) yields an AccelerationViewModel and puts the
 * singleton in the middle slot. The three-argument constructor (type 0) yields an AppCacheScanner
 * from three repository providers. Every get() queries its three providers again.
 */
package code.jobs.tasks.cleaner.find;

import code.data.database.app.ClearedCacheAppDBRepository;
import code.data.database.app.ClearedTrashAppDBRepository;
import code.data.database.app.IgnoredListAppDBRepository;
import code.data.database.app.StoppedAppDBRepository;
import code.jobs.tasks.acceleration.AccelerationOptimizer;
import code.jobs.tasks.cleaner.CleanHelper;
import code.jobs.tasks.optimization.OptimizationTaskFactory;
import code.jobs.tasks.optimization.ProcessDoneOptimizationTask;
import code.view_model.AccelerationViewModel;
import code.view_model.more_clean.CleanDownloadsViewModel;

public final class CleanViewModelFactory implements dagger.internal.c {
    public final int type;
    public final javax.inject.Provider<?> provider;
    public final javax.inject.Provider<?> secondProvider;
    public final javax.inject.Provider<?> thirdProvider;

    public CleanViewModelFactory(javax.inject.Provider secondProvider) {
        this.type = 2;
        // For type 2 the scanner and the ProcessDoneOptimizationTask come from static holder
        // providers; only the CleanHelper provider is passed in.
        MoreCleanScannerProvider moreCleanScannerProvider = MoreCleanScannerProvider.MoreCleanScannerHolder.instance;
        OptimizationTaskFactory optimizationTaskFactory = OptimizationTaskFactory.SingletonHolder.INSTANCE;
        this.provider = moreCleanScannerProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = optimizationTaskFactory;
    }

    public CleanViewModelFactory(javax.inject.Provider provider, javax.inject.Provider thirdProvider) {
        this.type = 1;
        OptimizationTaskFactory optimizationTaskFactory = OptimizationTaskFactory.SingletonHolder.INSTANCE;
        this.provider = provider;
        // The fixed factory fills the middle slot, which get() casts to
        // ProcessDoneOptimizationTask for the AccelerationViewModel.
        this.secondProvider = optimizationTaskFactory;
        this.thirdProvider = thirdProvider;
    }

    public CleanViewModelFactory(javax.inject.Provider provider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider) {
        this.type = 0;
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.type) {
            case 0:
                return new AppCacheScanner((ClearedCacheAppDBRepository) this.provider.get(), (ClearedTrashAppDBRepository) this.secondProvider.get(), (IgnoredListAppDBRepository) this.thirdProvider.get());
            case 1:
                return new AccelerationViewModel((AccelerationOptimizer) this.provider.get(), (ProcessDoneOptimizationTask) this.secondProvider.get(), (StoppedAppDBRepository) this.thirdProvider.get());
            // Reached for type 2. The positional casts must match the slots each constructor
            // filled, or get() throws a ClassCastException.
            default:
                return new CleanDownloadsViewModel((MoreCleanScanner) this.provider.get(), (CleanHelper) this.secondProvider.get(), (ProcessDoneOptimizationTask) this.thirdProvider.get());
        }
    }
}
