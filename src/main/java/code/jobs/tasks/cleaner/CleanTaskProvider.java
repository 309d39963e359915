/*
 * Builds a fresh ClearTrashBinTask on every get(), passing it the CleanHelper that the stored
 * provider returns at that moment.
 */
package code.jobs.tasks.cleaner;

public final class CleanTaskProvider implements dagger.internal.c {
    public final javax.inject.Provider<CleanHelper> provider;

    public CleanTaskProvider(javax.inject.Provider<CleanHelper> provider) {
        this.provider = provider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return new ClearTrashBinTask(this.provider.get());
    }
}
