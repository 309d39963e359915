/*
 * Builds one of two view models, fixed by which constructor was used. The one-argument form yields
 * CleanScreenshotsViewModel and the two-argument form yields BatteryOptimizeViewModel. Slots not
 * passed in are filled with shared singleton instances.
 */
package code.view_model;

import javax.inject.Provider;

import code.data.database.app.StoppedAppDBRepository;
import code.jobs.tasks.battery.BatteryOptimizationTask;
import code.jobs.tasks.cleaner.CleanHelper;
import code.jobs.tasks.cleaner.find.UninstallScanner;
import code.jobs.tasks.cleaner.find.UninstallScannerProvider;
import code.jobs.tasks.optimization.OptimizationTaskFactory;
import code.jobs.tasks.optimization.ProcessDoneOptimizationTask;
import code.view_model.more_clean.CleanScreenshotsViewModel;

public final class SwitchingViewModelFactory implements dagger.internal.c {

    /**
     * Set to 1 by the one-argument constructor and 0 by the two-argument one; get treats any value
     * other than 0 as the screenshots case.
     */
    public final int caseIndex;


    public final Provider findProvider;

    public final Provider secondProvider;
    public final Provider thirdProvider;

    public SwitchingViewModelFactory(Provider secondProvider) {
        this.caseIndex = 1;
        this.findProvider =  UninstallScannerProvider.UninstallScannerHolder.instance;
        this.secondProvider = secondProvider;
        this.thirdProvider = OptimizationTaskFactory.SingletonHolder.INSTANCE;
    }

    public SwitchingViewModelFactory(Provider findProvider, Provider thirdProvider) {
        this.caseIndex = 0;
        this.findProvider = findProvider;
        // The shared optimization factory sits in the second slot here and in the third slot in
        // the other constructor. Each position matches where that view model takes its
        // ProcessDoneOptimizationTask.
        this.secondProvider = OptimizationTaskFactory.SingletonHolder.INSTANCE;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public Object get() {
        switch (caseIndex) {
            case 0:
                // The providers are untyped, so a provider that hands back the wrong type throws
                // ClassCastException at these casts.
                return new BatteryOptimizeViewModel(
                        (BatteryOptimizationTask) findProvider.get(),
                        (ProcessDoneOptimizationTask) secondProvider.get(),
                        (StoppedAppDBRepository) thirdProvider.get()
                );
            default:
                return new CleanScreenshotsViewModel(
                        (UninstallScanner) findProvider.get(),
                        (CleanHelper) secondProvider.get(),
                        (ProcessDoneOptimizationTask) thirdProvider.get()
                );
        }
    }
}
