/*
 * A mutable builder: createWorker stores the worker parameters and returns this builder, then
 * build creates a ScopeEnvironment from the component and those parameters.
 */
package code.di;

import androidx.work.WorkerParameters;

import java.util.Objects;

public final class WorkerComponentBuilder implements WorkerFactory {
    public final AppComponent appComponent;

    public WorkerParameters workerParameters;

    public WorkerComponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final WorkerComponentBuilder createWorker(WorkerParameters workerParameters) {
        // Rejects null at once; a second call overwrites the earlier parameters.
        this.workerParameters = Objects.requireNonNull(workerParameters);
        return this;
    }

    public final ScopeEnvironment build() {
        // Throws when build runs before createWorker.
        if (workerParameters == null){
            throw new IllegalStateException(WorkerParameters.class.getCanonicalName() + " must be set");
        }
        return new ScopeEnvironment(appComponent, workerParameters);
    }
}
