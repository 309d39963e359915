/*
 * Starts a background scan of the whole internal storage tree when invoked. It does this only if
 * the presenter's view can supply a context. It builds a unique scanner work request for the
 * storage root with search type ALL, then enqueues it with WorkManager. Any scan still queued or
 * running under the same name is replaced.
 */
package code.ui.main

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import code.jobs.services.workers.ScannerHierarchyFilesWorker
import code.utils.AppState
import code.utils.tools.StorageTools

class ScanHierarchyFilesAction (val presenter: MainPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view?.getContextProvider()?.getContext()?.let {
            StorageTools.getInternalStoragePathM().let { storagePath ->
                val request = ScannerHierarchyFilesWorker.createCoroutineUniqueWork(
                    storagePath,
                    ScannerHierarchyFilesWorker.SearchKeyType.ALL,
                    false
                )
                WorkManager.getInstance(AppState.AppProvider.app).enqueueUniqueWork(
                    "SCANNER_HIERARCHY_FILES_ALL_WORK_NAME",
                    ExistingWorkPolicy.REPLACE,
                    request
                )
            }
        }
        // This flag is cleared whether or not a scan was enqueued, because it sits outside the
        // context check.
        presenter.notificationPermissionMissing = false
    }
}
