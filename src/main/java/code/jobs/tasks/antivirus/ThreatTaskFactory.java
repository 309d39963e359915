/*
 * Chooses a product by kind from one dependency. Kinds 0 to 2 treat it as a provider, read through
 * dependencyValue on each get(), and wrap the value in a new task. Any other kind treats it as the
 * app module and returns provideContext().
 */
package code.jobs.tasks.antivirus;

import code.data.database.antivirus.IgnoredThreatsRepository;
import code.data.database.file.FileDBRepository;
import code.di.AppModule;
import code.jobs.tasks.bill.BillingTask;
import code.jobs.tasks.cleaner.find.CleanerFileScanner;
import code.network.ApiRepository;

/**
 * Dagger factory shared by four bindings, chosen by kind: 0 the app preparation for LorleBex,
 * 1 the purchase check, 2 the largest-files scanner, 3 the application context.
 */
public final class ThreatTaskFactory implements dagger.internal.c {
    public final int kind;
    public final Object dependency;

    public ThreatTaskFactory(int kind, Object dependency) {
        this.kind = kind;
        this.dependency = dependency;
    }

    /**
     * Unchecked cast: valid only for kinds 0 to 2, because for the default kind the dependency is
     * the module itself and get() never calls this.
     */
    private Object dependencyValue() {
        return ((javax.inject.Provider) dependency).get();
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new PrepareAppsForLorleBexTask((IgnoredThreatsRepository) dependencyValue());
            case 1:
                return new BillingTask((ApiRepository) dependencyValue());
            case 2:
                return new CleanerFileScanner((FileDBRepository) dependencyValue());
            default:
                return ((AppModule) dependency).provideContext();
        }
    }
}
