/*
 * Chooses what to build from the constructor that was used and records the choice as kind 0, 1 or
 * 2; get() then casts the three providers to the arguments of that target. The one- and
 * two-argument constructors fill the remaining slots from shared holder providers, so every kind
 * has all three providers set. A new object is built on every get(), with its dependencies taken
 * from the providers at that moment.
 */
package code.jobs.tasks.antivirus;

import code.data.database.antivirus.IgnoredThreatsRepository;
import code.data.database.antivirus.VirusThreatDBRepository;
import code.data.database.app.AppDBRepository;
import code.jobs.tasks.cleaner.CleanHelper;
import code.jobs.tasks.cleaner.UninstallAppsTask;
import code.jobs.tasks.cleaner.UninstallHelperProvider;
import code.jobs.tasks.cleaner.find.CleanerFileFinder;
import code.jobs.tasks.cleaner.find.FindUnusedAppsTask;
import code.jobs.tasks.optimization.OptimizationTaskFactory;
import code.jobs.tasks.optimization.ProcessDoneOptimizationTask;
import code.view_model.more_clean.CleanDuplicatesViewModel;
import code.view_model.more_clean.ClearUnusedAppsViewModel;

/**
 * Dagger factory shared by three bindings, chosen by the constructor: with three providers the
 * virus scan result preparation, with two the duplicate files view model, with one the unused
 * apps view model.
 */
public final class MoreCleanFactory implements dagger.internal.c {
    /**
     * Final and set only by the constructors, so the default branch is reached only for kind 2.
     */
    public final int kind;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;

    public MoreCleanFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider) {
        this.kind = 0;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public MoreCleanFactory(javax.inject.Provider finderProvider, javax.inject.Provider cleanerProvider) {
        this.kind = 1;
        this.firstProvider = finderProvider;
        this.secondProvider = cleanerProvider;
        // The optimization-done task comes from a shared singleton holder, not from the caller.
        this.thirdProvider = OptimizationTaskFactory.SingletonHolder.INSTANCE;
    }

    public MoreCleanFactory(javax.inject.Provider finderProvider) {
        this.kind = 2;
        this.firstProvider = finderProvider;
        // The second slot takes the uninstall helper holder, which get() casts to
        // UninstallAppsTask.
        this.secondProvider = UninstallHelperProvider.UninstallHelperHolder.instance;
        this.thirdProvider = OptimizationTaskFactory.SingletonHolder.INSTANCE;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // The providers must arrive in this constructor's parameter order: the app, threat
                // and ignored-threat repositories.
                return new PrepareVirusScanResultTask((AppDBRepository) firstProvider.get(),
                        (VirusThreatDBRepository) secondProvider.get(), (IgnoredThreatsRepository) thirdProvider.get());
            case 1:
                return new CleanDuplicatesViewModel((CleanerFileFinder) firstProvider.get(),
                        (CleanHelper) secondProvider.get(), (ProcessDoneOptimizationTask) thirdProvider.get());
            default:
                return new ClearUnusedAppsViewModel((FindUnusedAppsTask) firstProvider.get(),
                        (UninstallAppsTask) secondProvider.get(), (ProcessDoneOptimizationTask) thirdProvider.get());
        }
    }
}
