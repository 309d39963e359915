/*
 * Builds the app's real dependency graph after the startup provider has created the application.
 * It asks the graph's view model factory to create every class keyed in its map. It then asks the
 * worker factory from WorkManager's configuration for each known worker and for an unknown class
 * name.
 */
package code.di

import androidx.lifecycle.ViewModel
import androidx.startup.InitializationProvider
import code.AntivirusCleanerApp
import code.jobs.services.workers.OnInstallAppWorker
import code.jobs.services.workers.OnUninstallAppWorker
import code.jobs.services.workers.ScannerAllAppsWorker
import code.jobs.services.workers.ScannerHierarchyFilesWorker
import code.jobs.services.workers.workerParameters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The app's graph builds every view model of its map through its view model factory, and every
 * worker that WorkManager's configuration names through the worker factory it hands WorkManager.
 */
@RunWith(RobolectricTestRunner::class)
class AppComponentGraphTest {

    @Test
    fun buildsEachViewModelOfItsMapAndEachWorkerOfItsFactory() {
        // Setting up the startup provider runs the app's initializers, which getInstance relies on
        // below.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        val app = AntivirusCleanerApp.getInstance()
        val graph = app.appComponent.appComponentImpl

        @Suppress("UNCHECKED_CAST")
        val models = (graph.viewModelFactoryMap.get() as Map<Class<out ViewModel>, *>).keys
        val factory = graph.viewModelFactory.get()
        // A view model added to or removed from the map changes this count.
        assertEquals(20, models.size)
        // Each created object must be exactly the requested class, not a subclass or some other
        // model.
        models.forEach { assertEquals(it, factory.create(it).javaClass) }

        val workers = app.workManagerConfiguration.workerFactory
        // workerParameters is handed the factory so the parameters it builds can reach it.
        val params = workerParameters(workers)
        listOf(ScannerAllAppsWorker::class.java, OnInstallAppWorker::class.java, OnUninstallAppWorker::class.java,
            ScannerHierarchyFilesWorker::class.java).forEach {
            // The worker factory is asked by class name, as WorkManager does.
            assertEquals(it, workers.createWorker(app, it.name, params)?.javaClass)
        }
        // An unknown class name must give null, so WorkManager can fall back to its own lookup.
        assertNull(workers.createWorker(app, "some.other.Worker", params))
    }
}
