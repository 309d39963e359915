/*
 * Builds a new BatteryStateViewModel on each get call; SingletonHolder keeps one shared factory.
 */
package code.view_model;

public final class BatteryStateViewModelFactory implements dagger.internal.c {

    @Override
    public BatteryStateViewModel get() {
        return new BatteryStateViewModel();
    }

    public static final class SingletonHolder {
        public static final BatteryStateViewModelFactory INSTANCE = new BatteryStateViewModelFactory();
    }
}
