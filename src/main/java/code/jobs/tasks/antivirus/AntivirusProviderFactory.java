/*
 * Builds one of three values from a single dependency, chosen by kind. Kinds 0 and 1 treat the
 * dependency as a provider and wrap what it returns in a new task on each call, while any other
 * kind hands the dependency back unchanged.
 */
package code.jobs.tasks.antivirus;

import code.data.database.antivirus.IgnoredThreatsRepository;
import code.data.database.file.FileDBRepository;
import code.jobs.tasks.cleaner.find.FindApkFilesTask;

/**
 * Dagger factory shared by three bindings, chosen by kind: 0 the confidentiality scan, 1 the APK
 * files finder, 2 the given value itself (the worker parameters of a worker component).
 */
public final class AntivirusProviderFactory implements dagger.internal.c {
    public final int kind;
    /**
     * Holds a Provider for kinds 0 and 1 but the plain value for other kinds; the wrong shape for
     * a kind fails with ClassCastException in get().
     */
    public final Object dependency;

    public AntivirusProviderFactory(int kind, Object dependency) {
        this.kind = kind;
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new ConfidentialityScanTask((IgnoredThreatsRepository) ((javax.inject.Provider) dependency).get());
            case 1:
                return new FindApkFilesTask((FileDBRepository) ((javax.inject.Provider) dependency).get());
            default:
                return dependency;
        }
    }
}
