/*
 * Drives the unused-apps cleaning screen on top of ClearFilesMorePresenter2 with a clear-more
 * configuration, and hands the actual clean to a ClearUnusedAppsViewModel taken lazily from the
 * hosting activity. Hiding apps, either one from the item menu or a batch from the toolbar,
 * launches a coroutine. That coroutine writes to the ignored-apps repository and then runs
 * optimizationTask with the hidden package names. Starting or restoring a clean needs a live view
 * whose activity has a result registry; without one, start does nothing and restore reports false.
 */
package code.ui.main_optimization.clear_unused_apps

import androidx.lifecycle.ViewModelProvider
import code.data.AppFeature
import code.data.OptimizationScreenConfiguration
import code.data.OptionsMenuItem
import code.data.Params
import code.data.ProcessInfo
import code.data.RecommendationPlacement
import code.data.database.app.IgnoreUnusedAppsListDB
import code.data.database.app.IgnoredListUnusedAppsDBRepository
import code.jobs.tasks.optimization.ProcessIgnoredUnusedAppsChangedTask
import code.ui.main_optimization._base.clear_files_more.ClearFilesMorePresenter2
import code.utils.AppSettings
import code.utils.interfaces.TaggedMarker
import code.utils.managers.AnalyticsManager
import code.utils.permissions.PermissionLogic
import code.utils.tools.Tools
import code.view_model._base.BaseOptimizationActionViewModel2
import code.view_model.more_clean.CleanLauncher
import code.view_model.more_clean.ClearUnusedAppsViewModel
import code.view_model.more_clean.OptimizationLauncher
import com.google.android.gms.internal.measurement.W1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClearUnusedAppsPresenter(viewModelFactory: ViewModelProvider.Factory, val ignoredAppsRepository: IgnoredListUnusedAppsDBRepository, val optimizationTask: ProcessIgnoredUnusedAppsChangedTask) : ClearFilesMorePresenter2<ClearUnusedAppsScreen>(getTAG(), OptimizationScreenConfiguration.clearMore(PermissionLogic.HOME_CLEAN_UNUSED_APPS, AppSettings.clearUnusedAppsPreference, AppFeature.UNUSED_APPS, RecommendationPlacement.CLEAR_UNUSED_APPS, AnalyticsManager.AnalyticsEvent.CLEAR_MORE_UNUSED_APPS, AnalyticsManager.RatingKey.CLEAR_MORE_UNUSED_APPS), viewModelFactory), ClearUnusedAppsView {
    /**
     * Resolved on first access from the view's activity. If the view or activity is null at that
     * moment, the lazy keeps that null and every later access also gets null.
     */
    private val unusedAppsViewModel: ClearUnusedAppsViewModel?
            by lazy { view?.getBaseActivity()?.let { ViewModelProvider(it, viewModelFactory).get(ClearUnusedAppsViewModel::class.java) } }

    companion object : TaggedMarker {
        override fun getTAG(): String = W1.r(this)
    }

    /**
     * Returns silently when there is no activity or result registry; otherwise the view model
     * launches the clean through a CleanLauncher bound to that registry.
     */
    override fun startOptimization(items: List<ProcessInfo>, navigateAfterAction: Boolean) {
        val a = view?.getBaseActivity() ?: return
        val launcher = a.activityResultRegistry ?: return
        unusedAppsViewModel?.run {
            launchCleanProcess(items, CleanLauncher(this, launcher))
        }
    }

    /**
     * Returns false when the activity, registry or view model is missing, else whatever
     * tryRestoreOptimization reports.
     */
    override fun restoreOptimization(): Boolean {
        val a = view?.getBaseActivity() ?: return false
        val launcher = a.activityResultRegistry ?: return false
        return unusedAppsViewModel?.run {
            tryRestoreOptimization(OptimizationLauncher(CleanLauncher(this, launcher)))
        } ?: false
    }


    override fun getViewModel(): BaseOptimizationActionViewModel2<*>? = unusedAppsViewModel

    override fun getToolbarMenu(): List<OptionsMenuItem> =
            listOf(OptionsMenuItem.HIDDEN_APPS, OptionsMenuItem.SHOW_INFO, OptionsMenuItem.HIDE_INFO, OptionsMenuItem.HIDE_SELECTED_APPS, OptionsMenuItem.SELECT_ALL, OptionsMenuItem.DESELECT_ALL)

    override fun getItemMenu(): List<OptionsMenuItem> = listOf(OptionsMenuItem.HIDE_APP, OptionsMenuItem.PROPERTIES)

    override fun onToolbarMenuItemSelected(item: OptionsMenuItem) {
        when(item) {
            OptionsMenuItem.HIDDEN_APPS -> view?.openHiddenUnusedApps()
            OptionsMenuItem.HIDE_SELECTED_APPS -> {
                // Copies the items into a List before the coroutine starts, so the insert and the
                // log both use the same fixed snapshot.
                val list = getItemList().allItemsSequence().toList()
                Tools.log(tag, "call addAppListToIgnoreList(${list.size} items)")
                launch { addAppsToIgnoredList(list) }
            }
            else -> super.onToolbarMenuItemSelected(item)
        }
    }

    override fun onItemMenuItemSelected(info: ProcessInfo, item: OptionsMenuItem) {
        when(item) {
            OptionsMenuItem.HIDE_APP -> {
                // Only packageName is set on the new entry; its other fields keep their defaults.
                val ignoredAppEntry = IgnoreUnusedAppsListDB().apply {
                    packageName = info.appPackage
                }
                launch { addAppToIgnoredList(ignoredAppEntry, info) }
            }
            else -> super.onItemMenuItemSelected(info, item)
        }
    }

    // Starts the task that processes the packages added to the ignored list
    fun runCleanTaskForPackages(scope: CoroutineScope, packages: List<ProcessInfo>) {
        // Logs the packages comma-separated by package name, so two apps give "a.b, c.d"; only the
        // package names are then passed to the task.
        Tools.log(tag, "runCleanTaskForPackages(${packages.joinToString(transform = PackageNameSelector)})")
        optimizationTask.execute(scope, Params(packages.map { it.appPackage }))
    }

}
