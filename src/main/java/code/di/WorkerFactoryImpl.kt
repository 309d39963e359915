/*
 * Builds a scope from each request's WorkerParameters, then maps the worker's class name to one of
 * four providers on that scope and returns what the provider yields. Names are compared with each
 * worker class's full Java name, so a renamed or moved worker class falls into the null branch.
 */
package code.di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import code.jobs.services.workers.OnInstallAppWorker
import code.jobs.services.workers.OnUninstallAppWorker
import code.jobs.services.workers.ScannerAllAppsWorker
import code.jobs.services.workers.ScannerHierarchyFilesWorker
import javax.inject.Provider

/**
 * WorkManager's worker factory: the app's workers are built from the graph with their
 * repositories and tasks; any other worker is left to WorkManager's default factory.
 */
class WorkerFactoryImpl(private val workerFactory: WorkerFactory) : androidx.work.WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // The scope is built before the name is checked, so a request for an unknown worker builds
        // it too.
        val scope = workerFactory.createWorker(workerParameters).build()
        // The else branch returns from createWorker itself, not only from the when, so no provider
        // is touched for unknown names.
        val provider = when (workerClassName) {
            ScannerAllAppsWorker::class.java.name -> scope.parent
            OnInstallAppWorker::class.java.name -> scope.handler
            OnUninstallAppWorker::class.java.name -> scope.values
            ScannerHierarchyFilesWorker::class.java.name -> scope.constants
            else -> return null
        }
        // Provider types are not checked here. A provider yielding anything other than a
        // ListenableWorker throws ClassCastException at this cast.
        return (provider as Provider<*>).get() as ListenableWorker
    }
}
