/*
 * Builds a new OpenActionViewModel on each get call; SingletonHolder keeps one shared factory.
 */
package code.view_model;

public final class OpenActionViewModelFactory implements dagger.internal.c {

    @Override
    public OpenActionViewModel get() {
        return new OpenActionViewModel();
    }

    public static final class SingletonHolder {
        public static final OpenActionViewModelFactory INSTANCE = new OpenActionViewModelFactory();
    }
}
