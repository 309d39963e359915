/*
 * A provider that wraps the WorkerFactory from the given provider in a new WorkerFactoryImpl on
 * each get.
 */
package code.di;

import javax.inject.Provider;

public final class WorkerFactoryProvider implements dagger.internal.c {
    public final Provider<WorkerFactory> workerFactoryProvider;

    public WorkerFactoryProvider(WorkerBuilderProvider workerFactory) {
        // WorkerBuilderProvider.get returns a WorkerComponentBuilder, which implements
        // WorkerFactory.
        this.workerFactoryProvider = workerFactory;
    }

    @Override
    public final Object get() {
        WorkerFactory workerFactoryValue = workerFactoryProvider.get();
        return new WorkerFactoryImpl(workerFactoryValue);
    }
}
