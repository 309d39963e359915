/*
 * The kind is fixed at construction, and every get() switches on it to build a new object, except
 * that kind 2 returns the database's DAO. The meaning of firstProvider and secondProvider depends
 * on the kind.
 */
package code.jobs.tasks.acceleration;

import code.data.database.AppDatabase;
import code.data.database.app.ClearedTrashAppDBRepository;
import code.data.database.app.IgnoredListAppDBDao;
import code.data.database.app.IgnoredListAppDBRepository;
import code.data.database.app.StoppedAppDBRepository;
import code.data.database.file.FileDBRepository;
import code.di.AppModule;
import code.jobs.tasks.cleaner.CleanHelper;

import java.util.Objects;

/**
 * Dagger factory shared by three bindings, chosen by kind: 0 the acceleration optimizer (stopped
 * apps and hidden list), 1 the file cleaner (files and cleared trash), 2 the hidden-apps DAO of
 * the database.
 */
public final class AccelerationTask implements dagger.internal.c {
    public final int kind;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;

    public AccelerationTask(AppModule module, javax.inject.Provider databaseProvider) {
        // Only kind 2 is built through this constructor: the database provider becomes
        // firstProvider, and secondProvider stays null, which kind 2 never reads.
        this(databaseProvider, null, 2);
    }

    public AccelerationTask(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // AccelerationOptimizer takes the ignored list first, so secondProvider must be
                // wired to the ignored-apps repository and firstProvider to the stopped-apps
                // repository.
                return new AccelerationOptimizer((IgnoredListAppDBRepository) secondProvider.get(),
                        (StoppedAppDBRepository) firstProvider.get());
            case 1:
                return new CleanHelper((FileDBRepository) firstProvider.get(),
                        (ClearedTrashAppDBRepository) secondProvider.get());
            // Any kind other than 0 or 1 lands here, e.g. 5 also returns the DAO.
            default:
                IgnoredListAppDBDao dao = ((AppDatabase) firstProvider.get()).ignoredListAppDBDao();
                // A null DAO throws NullPointerException with this message.
                return Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
