/*
 * Finds installed apps that count as unused and reports them as one category. doWork requires a
 * non-null preview flag and passes it to findUnusedApps2. That function calls
 * ClearTools.findUnusedApps with a 30-day window, the repository's ignored list and a listener
 * that scales progress into 0–0.9. It then sums sizes, optionally attaches app icons and reports
 * 1. Errors are logged; like a zero total, they return an empty TrashType.
 */
package code.jobs.tasks.cleaner.find

import com.google.android.gms.internal.measurement.W1
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.TrashType
import code.data.database.app.IgnoredListUnusedAppsDBRepository
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.OptimizationTask.ActionHandler
import code.jobs.tasks._base.throwMissingParam
import code.jobs.tasks.cleaner.find._base.BaseFindMoreCleanTask
import code.utils.FileSizeHelper
import code.utils.interfaces.TaggedMarker
import code.utils.permissions.PermissionLogic
import code.utils.tools.ClearTools
import code.utils.tools.IconLoader
import code.utils.tools.Tools
import com.belreren.permissions_manager.data.PermissionItem

class FindUnusedAppsTask(private val ignoredListAppDBRepository: IgnoredListUnusedAppsDBRepository) : BaseFindMoreCleanTask<Boolean>(false) {

    override val config: ActionHandler get() {
        return UnusedAppsTaskType.instance
    }

    override val requiredPermissions: Array<PermissionItem> get() {
        // The permission list comes from the PermissionLogic entry for unused-app cleaning, called
        // with a null argument.
        return PermissionLogic.HOME_CLEAN_UNUSED_APPS.getPermissions(null)
            .toTypedArray()
    }

    override suspend fun doWork(
        param: Boolean?,
        globalProgressListener: FailureThrower,
        onProgress: (Float) -> Unit
    ): TrashType {
        // Passing param as a non-null Boolean below compiles only because throwMissingParam never
        // returns normally.
        if (param == null) {
            throwMissingParam(globalProgressListener)
        }
        return findUnusedApps2(param, ignoredListAppDBRepository, onProgress)
    }

    companion object Static : TaggedMarker {
        override fun getTAG(): String = W1.r(this)


        val unusedAppsType = TrashType.Type.UNUSED_APPS

        suspend fun findUnusedApps2(
            includePreview: Boolean,
            ignoredListAppDBRepository: IgnoredListUnusedAppsDBRepository,
            onProgress: ((Float) -> Unit)? = null
        ): TrashType {
            try {

                val res = ClearTools.findUnusedApps(
                    // 30 days in milliseconds
                    2592000000L,
                    ignoredListAppDBRepository.getAll(),
                    ScaledProgressListener(onProgress)
                )
                // This loop keeps a running total and, only when includePreview is true, writes
                // each app's icon into its preview field.
                var suzeTmp = 0L
                res.forEach { info ->
                    suzeTmp += info.size
                    if (includePreview) {
                        info.preview = IconLoader.getAppIcon(info.appPackage)
                    }
                }

                // The final step jumps from the scaled ceiling of 0.9 to 1.
                onProgress?.invoke(1f)

                // A zero total, such as an empty result, falls through to the empty TrashType
                // below.
                if (suzeTmp > 0) {
                    return TrashType(
                        type = unusedAppsType,
                        name = FileSizeHelper.getString2(R.string.unused_apps),
                        size = suzeTmp,
                        processList = res
                    )
                }
            } catch (e: Throwable) {
                Tools.Static.logCrash(getTAG(), "ERROR!!! findUnusedApps()", e)
            }
            return TrashType(
                type = unusedAppsType,
                name = FileSizeHelper.getString2(R.string.unused_apps),
                size = 0,
                processList = emptyList()
            )
        }
    }

    /**
     * This listener maps the scan's 0–1 progress into 0–0.9, so 0.5 becomes 0.45 and the last
     * tenth is left for the totalling step. When onProgress is null, the listener does nothing.
     */
    private class ScaledProgressListener(
        private val onProgress: ((Float) -> Unit)?
    ) : (Float) -> Unit {
        override fun invoke(progress: Float) {
            onProgress?.invoke(progress * 0.9f)
        }
    }

    /**
     * The companion holds one shared instance tied to UNUSED_APPS, and config returns it.
     */
    class UnusedAppsTaskType(type: TrashType.Type) : BaseFindMoreCleanTask.FindAction(type) {
        companion object {
            val instance = UnusedAppsTaskType(unusedAppsType)
        }
    }
}
