/*
 * Dagger factory whose get builds a new ProcessDoneOptimizationTask on every call; SingletonHolder
 * keeps one shared stateless factory instance.
 */
package code.jobs.tasks.optimization;

import dagger.internal.Factory;

public final class OptimizationTaskFactory implements Factory {

    @Override
    public final Object get() {
        return new ProcessDoneOptimizationTask();
    }

    public static final class SingletonHolder {
        public static final OptimizationTaskFactory INSTANCE = new OptimizationTaskFactory();
    }
}
