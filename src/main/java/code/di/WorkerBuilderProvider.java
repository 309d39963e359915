/*
 * A provider whose get returns a new WorkerComponentBuilder on the component's self field with
 * each call; AppComponent hands it to WorkerFactoryProvider.
 */
package code.di;

import javax.inject.Provider;

public final class WorkerBuilderProvider implements Provider {
    public final AppComponent appComponent;

    public WorkerBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new WorkerComponentBuilder(appComponent.self);
    }
}
