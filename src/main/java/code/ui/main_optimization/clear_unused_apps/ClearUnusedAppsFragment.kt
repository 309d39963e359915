/*
 * Unused-apps cleanup screen on the shared clear-more fragment, which also opens the hidden
 * unused-apps list for ClearUnusedAppsScreen. setupComponent builds a ClearUnusedAppsPresenter
 * from three parts: the view-model factory, an unused-apps repository, and a task for changes to
 * ignored apps that wraps a find task. bindPresenter then attaches this fragment, so
 * setupComponent must come first. The ad and notification flags are read from the navigation
 * arguments.
 */
package code.ui.main_optimization.clear_unused_apps

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavArgsLazy
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.di.TaskFactory
import code.jobs.tasks.cleaner.find.FindUnusedAppsTask
import code.jobs.tasks.optimization.ProcessIgnoredUnusedAppsChangedTask
import code.ui.main_optimization._base.OptimizationNavigation
import code.ui.main_optimization._base.clear_files_more.ClearFilesMoreFragment

class ClearUnusedAppsFragment : ClearFilesMoreFragment<ClearUnusedAppsView>(), ClearUnusedAppsScreen {

    override val descriptionRes: Int = R.string.unused_apps_description

    // Screen arguments are read lazily from the fragment's argument bundle
    private val args: ClearUnusedAppsFragmentArgs by NavArgsLazy(ClearUnusedAppsFragmentArgs::class) {
        // Without an argument bundle, the first read of args throws, and so does any flag
        // override.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun openHiddenUnusedApps() {
        // ActionOnlyNavDirections carries no arguments, so the hidden-apps list receives an empty
        // argument bundle.
        navigate(ActionOnlyNavDirections(R.id.action_clearUnusedAppsFragment_to_hiddenUnusedAppsListFragment))
    }

    override fun bindPresenter() {
        presenter.attachView(this)
    }

    override fun setupComponent(taskFactory: TaskFactory) {
        val appComponent = taskFactory.appComponent
        // createUnusedAppsRepository is called separately for the presenter, the change task and
        // the find task.
        presenter = ClearUnusedAppsPresenter(
            appComponent.viewModelFactory.get(),
            appComponent.createUnusedAppsRepository(),
            ProcessIgnoredUnusedAppsChangedTask(
                appComponent.createUnusedAppsRepository(),
                FindUnusedAppsTask(appComponent.createUnusedAppsRepository())
            )
        )
    }

    override fun createNavigation(): OptimizationNavigation {
        // A new provider is returned on every call.
        return UnusedAppsActionProvider()
    }

    override fun isOpenedFromNotification(): Boolean =
        args.isOpenedFromNotification

    /**
     * A missing needShowAd key reads as false, through the fallback in fromBundle.
     */
    override fun needShowAd(): Boolean =
        args.needShowAd
}
