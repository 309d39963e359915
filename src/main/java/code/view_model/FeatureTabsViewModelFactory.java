/*
 * Builds a new FeatureTabsViewModel on each get call; SingletonHolder keeps one shared factory
 * instance.
 */
package code.view_model;

public final class FeatureTabsViewModelFactory implements dagger.internal.c {

    @Override
    public FeatureTabsViewModel get() {
        return new FeatureTabsViewModel();
    }

    public static final class SingletonHolder {
        public static final FeatureTabsViewModelFactory INSTANCE = new FeatureTabsViewModelFactory();
    }
}
