/*
 * Returns a new CalculateVisibleCacheSizeTask per get(); the nested holder keeps one shared
 * provider instance for callers.
 */
package code.jobs.tasks.cleaner;

public final class CleanerProvider implements dagger.internal.c {
    @Override // javax.inject.Provider
    public final Object get() {
        return new CalculateVisibleCacheSizeTask();
    }

    public static final class CleanerProviderHolder {
        public static final CleanerProvider instance = new CleanerProvider();
    }
}
