/*
 * Builds a new BatteryManagerViewModel on each get call; SingletonHolder keeps one shared factory.
 */
package code.view_model;

public final class DaggerViewModelFactory implements dagger.internal.c {

    @Override
    public BatteryManagerViewModel get() {
        return new BatteryManagerViewModel();
    }

    public static final class SingletonHolder {
        public static final DaggerViewModelFactory INSTANCE = new DaggerViewModelFactory();
    }
}
