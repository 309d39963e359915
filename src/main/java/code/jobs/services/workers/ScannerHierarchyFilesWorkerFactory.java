/*
 * Builds a ScannerHierarchyFilesWorker from four injected providers: the constructor only stores
 * them, and each get() returns a new worker built from fresh provider values.
 */
package code.jobs.services.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import code.data.database.file.FileDBRepository;
import code.data.database.folder.FolderDBRepository;

/**
 * Dagger factory of the worker that indexes the folders and files of the storage.
 */
public final class ScannerHierarchyFilesWorkerFactory implements dagger.internal.c {
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider folderRepositoryProvider;
    public final javax.inject.Provider fileRepositoryProvider;
    public final javax.inject.Provider workerParametersProvider;

    public ScannerHierarchyFilesWorkerFactory(javax.inject.Provider contextProvider, javax.inject.Provider folderRepositoryProvider,
                                              javax.inject.Provider fileRepositoryProvider, javax.inject.Provider workerParametersProvider) {
        this.contextProvider = contextProvider;
        this.folderRepositoryProvider = folderRepositoryProvider;
        this.fileRepositoryProvider = fileRepositoryProvider;
        this.workerParametersProvider = workerParametersProvider;
    }

    @Override
    public final Object get() {
        // The constructor takes the repositories before the WorkerParameters, but the worker takes
        // the parameters second, so they are reordered here. Each raw value is cast, and a wrongly
        // wired provider fails with ClassCastException.
        return new ScannerHierarchyFilesWorker(
                (Context) contextProvider.get(),
                (WorkerParameters) workerParametersProvider.get(),
                (FolderDBRepository) folderRepositoryProvider.get(),
                (FileDBRepository) fileRepositoryProvider.get());
    }
}
