/*
 * Returns a new FindAppDataTask on every get(); the nested holder keeps one shared provider
 * instance.
 */
package code.jobs.tasks.cleaner.find;

public final class TrashScannerProvider implements dagger.internal.c {
    @Override // javax.inject.Provider
    public final Object get() {
        return new FindAppDataTask();
    }

    public static final class TrashScannerHolder {
        public static final TrashScannerProvider instance = new TrashScannerProvider();
    }
}
