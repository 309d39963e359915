/*
 * Returns a new MoreCleanScanner on each get(); the nested holder keeps one shared provider
 * instance.
 */
package code.jobs.tasks.cleaner.find;

public final class MoreCleanScannerProvider implements dagger.internal.c {
    @Override // javax.inject.Provider
    public final Object get() {
        return new MoreCleanScanner();
    }

    public static final class MoreCleanScannerHolder {
        public static final MoreCleanScannerProvider instance = new MoreCleanScannerProvider();
    }
}
