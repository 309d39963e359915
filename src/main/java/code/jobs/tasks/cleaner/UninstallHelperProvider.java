/*
 * Returns a new UninstallAppsTask on every get(); the nested holder keeps one shared provider
 * instance.
 */
package code.jobs.tasks.cleaner;

public final class UninstallHelperProvider implements dagger.internal.c {
    @Override // javax.inject.Provider
    public final Object get() {
        return new UninstallAppsTask();
    }

    public static final class UninstallHelperHolder {
        public static final UninstallHelperProvider instance = new UninstallHelperProvider();
    }
}
