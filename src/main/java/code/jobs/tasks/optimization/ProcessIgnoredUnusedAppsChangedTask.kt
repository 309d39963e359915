/*
 * Handles a change in the ignored unused-apps list. It picks the package list, saves it as hidden
 * apps, and reruns the unused-apps scan, waiting for that scan to finish. doWork forwards its
 * argument to runUnusedAppsRescan, which returns false when there is nothing to apply.
 */
package code.jobs.tasks.optimization

import code.data.Params
import code.data.TrashType
import code.data.database.app.IgnoredListUnusedAppsDBRepository
import code.jobs.tasks._base.BaseTask
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.ResultCallback
import code.jobs.tasks._base.launchTask
import code.jobs.tasks.cleaner.find.FindUnusedAppsTask
import code.utils.tools.PreferenceStore
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll

class ProcessIgnoredUnusedAppsChangedTask(
    private val ignoredAppsRepository: IgnoredListUnusedAppsDBRepository,
    private val cleanerTask: FindUnusedAppsTask
): BaseTask<Any?, Any?, Boolean, BaseTask.BaseTaskProgress>() {

    override suspend fun doWork(success: ResultCallback, failure: FailureThrower, arg: Any?): Boolean =
        runUnusedAppsRescan(arg as Params?)

    suspend fun runUnusedAppsRescan(params: Params?): Boolean {
        // Params supply the list when they carry hiddenAppPackages; otherwise every stored package
        // name is used, duplicates included, since no set is built here.
        return (params?.hiddenAppPackages
            ?: ignoredAppsRepository.getAll().map { it.packageName })
            .let {
                // The log call comes before the empty check, so an empty list is logged with
                // nothing after the colon.
                Tools.Static.log(W1.r(this), "Ignored unused apps list updated: ${it.joinToString(",")}")
                if (it.isEmpty()){
                    return@let false
                }
                PreferenceStore.saveHiddenApps(it)
                coroutineScope {
                    val trashType = TrashType.Type.UNUSED_APPS
                    // Inside coroutineScope a bare this means the CoroutineScope, so the task is
                    // named with a qualified this.
                    Tools.Static.log(W1.r(this@ProcessIgnoredUnusedAppsChangedTask), "Rescan for $trashType started")
                    // joinAll on this one-element list suspends until the scan job ends, so true
                    // is returned only after that scan finishes.
                    listOf(
                        launchTask(
                            task = cleanerTask,
                            scope = this,
                            args = true,
                            onSuccess = UnusedAppsRescanResultHandler(this@ProcessIgnoredUnusedAppsChangedTask, trashType),
                            onFailure = UnusedAppsRescanErrorHandler(this@ProcessIgnoredUnusedAppsChangedTask, trashType)
                        )
                    ).joinAll()

                }
                return@let true
            }
    }

}
