/*
 * Builds a fresh AntivirusViewModel on each get call from four injected providers. Each call asks
 * all four providers again, in the order the view model constructor takes them.
 */
package code.view_model;

import javax.inject.Provider;

import code.data.database.antivirus.IgnoredThreatsRepository;
import code.jobs.tasks.antivirus.AntivirusScanTask;
import code.jobs.tasks.antivirus.IgnoreThreatsTask;
import code.jobs.tasks.antivirus.PrepareAppsForLorleBexTask;

public final class AntivirusViewModelFactory implements dagger.internal.c {
    public final Provider<AntivirusScanTask> antivirusTaskProvider;
    public final Provider<PrepareAppsForLorleBexTask> threatsTaskProvider;
    public final Provider<IgnoreThreatsTask> threatActionsTaskProvider;
    public final Provider<IgnoredThreatsRepository> ignoredThreatsRepositoryProvider;

    /**
     * The raw Provider arguments go into typed fields unchecked. A provider that yields the wrong
     * type fails with ClassCastException inside get, not here.
     */
    public AntivirusViewModelFactory(Provider antivirusTaskProvider, Provider threatsTaskProvider, Provider threatActionsTaskProvider, Provider ignoredThreatsRepositoryProvider) {
        this.antivirusTaskProvider = antivirusTaskProvider;
        this.threatsTaskProvider = threatsTaskProvider;
        this.threatActionsTaskProvider = threatActionsTaskProvider;
        this.ignoredThreatsRepositoryProvider = ignoredThreatsRepositoryProvider;
    }

    @Override
    public AntivirusViewModel get() {
        // The argument order must match the AntivirusViewModel constructor.
        return new AntivirusViewModel(
                this.antivirusTaskProvider.get(),
                this.threatsTaskProvider.get(),
                this.threatActionsTaskProvider.get(),
                this.ignoredThreatsRepositoryProvider.get()
        );
    }
}
