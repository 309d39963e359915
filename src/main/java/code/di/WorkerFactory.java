/*
 * Contract for storing worker parameters in a WorkerComponentBuilder and returning that builder.
 */
package code.di;

import androidx.work.WorkerParameters;

public interface WorkerFactory {

    WorkerComponentBuilder createWorker(WorkerParameters workerParameters);
}
