/*
 * Builds one of three values by kind. Kinds 0 and 1 read a repository from the dependency as a
 * provider and wrap it in a new task on each call; any other kind treats the dependency as the app
 * module and returns what provideApplication gives.
 */
package code.jobs.tasks.antivirus;

import code.data.database.antivirus.IgnoredThreatsRepository;
import code.di.AppModule;
import code.jobs.tasks.vpn.GetUserTask;
import code.network.ApiRepository;

/**
 * Dagger factory shared by three bindings, chosen by kind: 0 the vulnerability scan, 1 the user
 * request, 2 the application.
 */
public final class MixedProviderFactory implements dagger.internal.c {
    public final int kind;
    /**
     * A Provider for kinds 0 and 1 and the module for any other kind; the wrong shape fails with a
     * ClassCastException in get().
     */
    public final Object dependency;

    public MixedProviderFactory(int kind, Object dependency) {
        this.kind = kind;
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new VulnerabilityScanTask((IgnoredThreatsRepository) ((javax.inject.Provider) dependency).get());
            case 1:
                return new GetUserTask((ApiRepository) ((javax.inject.Provider) dependency).get());
            default:
                return ((AppModule) dependency).provideApplication();
        }
    }
}
