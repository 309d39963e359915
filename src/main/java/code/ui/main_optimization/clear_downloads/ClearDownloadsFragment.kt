/*
 * Shows the clear-downloads screen on top of the shared "clear files more" fragment. It builds a
 * ClearDownloadsPresenter from the app component's view-model factory and reads its launch flags
 * from the navigation arguments. It also supplies a table of outgoing navigation directions.
 * setupComponent must assign the presenter before attachView uses it.
 */
package code.ui.main_optimization.clear_downloads

import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs

import code.di.TaskFactory
import code.ui.main_optimization._base.OptimizationNavigation
import code.ui.main_optimization._base.clear_files_more.ClearFilesMoreFragment

import antivirus.virus.cleaner.clean.vpn.booster.R

class ClearDownloadsFragment : ClearFilesMoreFragment<ClearDownloadsNavigation>() {
    override val descriptionRes = R.string.downloads_description

    /**
     * The arguments are parsed from the fragment's Bundle on first access. From then on they are
     * cached.
     */
    private val argsLazy by navArgs<ClearDownloadsFragmentArgs>()

    override fun attachView() {
        presenter.attachView(this)
    }

    override fun setupComponent(taskFactory: TaskFactory) {
        // The factory is fetched fresh through get() each time this runs. The resulting presenter
        // replaces any earlier one.
        presenter = ClearDownloadsPresenter(taskFactory.appComponent.clearDownloadsViewModelFactory.get())
    }

    /**
     * A new ClearDownloadsActions is returned on every call. It holds no state, so instances are
     * interchangeable.
     */
    override fun createNavigation(): OptimizationNavigation = ClearDownloadsActions()

    override fun isOpenedFromNotification(): Boolean = argsLazy.isOpenedFromNotification
    override fun needShowAd(): Boolean = argsLazy.needShowAd

    /**
     * Maps each navigation slot of the shared screen to a concrete destination from here. The
     * APK-files direction, for example, passes show-app-bar false, needShowAd true, no path list
     * and not-from-notification.
     */
    internal class ClearDownloadsActions : OptimizationNavigation {
        override fun getJunkNavigation(): NavDirections? =
                ActionClearDownloadsToClearUnusedApps(false, true, false)

        override fun getCacheNavigation(): NavDirections? =
                ActionClearDownloadsToClearDuplicateFiles(false, true, false)

        override fun getMemoryNavigation(): NavDirections? =
                ActionClearDownloadsToClearCache(false, true, false)

        override fun getBatteryNavigation(): NavDirections? =
                ActionClearDownloadsToClearLargestFiles(false, true, false)

        override fun getAppsNavigation(): NavDirections? =
                ActionClearDownloadsToClearScreenshots(false, true, false)

        override fun getStorageNavigation(): NavDirections? =
                ActionClearDownloadsToClearAppData(false, true, false)

        override fun getPhotoNavigation(): NavDirections? =
                ActionClearDownloadsToAcceleration(false, true, false)

        override fun getVideoNavigation(): NavDirections? =
                ActionClearDownloadsFragmentToClearApkFilesFragment(false, true, null, false)

        // This screen itself has no outgoing direction here
        override fun getAudioNavigation(): NavDirections? = null

        override fun getDocNavigation(): NavDirections? =
                ActionClearDownloadsToBattery(false, true, false)

        override fun getBigFilesNavigation(): NavDirections? =
                ActionClearDownloadsToClearTrashBin(false, true, false)

    }
}
