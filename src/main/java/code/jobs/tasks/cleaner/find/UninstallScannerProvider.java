/*
 * Returns a new UninstallScanner on each get(); the nested holder keeps one shared provider
 * instance.
 */
package code.jobs.tasks.cleaner.find;

public final class UninstallScannerProvider implements dagger.internal.c {
    @Override // javax.inject.Provider
    public final Object get() {
        return new UninstallScanner();
    }

    public static final class UninstallScannerHolder {
        public static final UninstallScannerProvider instance = new UninstallScannerProvider();
    }
}
