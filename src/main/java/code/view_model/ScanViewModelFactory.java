/*
 * Builds a new ScanViewModel on each get call; SingletonHolder keeps one shared factory.
 */
package code.view_model;

public final class ScanViewModelFactory implements dagger.internal.c {

    @Override
    public ScanViewModel get() {
        return new ScanViewModel();
    }

    public static final class SingletonHolder {
        public static final ScanViewModelFactory INSTANCE = new ScanViewModelFactory();
    }
}
