/*
 * Wires the largest-files cleaning screen into the shared ClearFilesMoreFragment flow.
 * setupComponent creates a ClearLargestFilesPresenter from the app's view model factory, and
 * attachPresenter then binds this fragment to it as its view. The incoming navigation arguments
 * decide whether an ad is shown and whether the screen counts as opened from a notification.
 * createNavigation supplies the directions used to jump to the sibling cleaning screens.
 */
package code.ui.main_optimization.clear_largest_files

import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.di.TaskFactory
import code.ui.main_optimization._base.OptimizationNavigation
import code.ui.main_optimization._base.clear_files_more.ClearFilesMoreFragment

class ClearLargestFilesFragment : ClearFilesMoreFragment<ClearLargestFilesDirection>() {

    override val descriptionRes: Int
        get() = R.string.largest_description

    /**
     * navArgs parses this on first access from the fragment's arguments through
     * ClearLargestFilesFragmentArgs.fromBundle, and any key that is absent becomes false.
     */
    private val args: ClearLargestFilesFragmentArgs by navArgs()

    /**
     * presenter is only assigned in setupComponent, so that call has to run before this one.
     */
    override fun attachPresenter() {
        presenter.attachView(this)
    }

    override fun setupComponent(taskFactory: TaskFactory) {
        presenter = ClearLargestFilesPresenter(taskFactory.appComponent.viewModelFactory.get())
    }

    // Every action opens its screen with the ad enabled; this screen has no link to itself
    override fun createNavigation(): OptimizationNavigation = object : OptimizationNavigation {
        override fun getJunkNavigation(): NavDirections =
            JunkAction(false, true, false)

        override fun getCacheNavigation(): NavDirections =
            CacheAction(false, true, false)

        override fun getMemoryNavigation(): NavDirections =
            MemoryAction(false, true, false)

        // Returning null leaves the battery slot without a destination from this screen.
        override fun getBatteryNavigation(): NavDirections? = null

        override fun getAppsNavigation(): NavDirections =
            AppsAction(false, true, false)

        override fun getStorageNavigation(): NavDirections =
            StorageAction(false, true, false)

        override fun getPhotoNavigation(): NavDirections =
            PhotoAction(false, true, false)

        override fun getVideoNavigation(): NavDirections =
            ActionClearLargestFilesFragmentToClearApkFilesFragment(false, true, null, false)

        override fun getAudioNavigation(): NavDirections =
            AudioAction(false, true, false)

        override fun getDocNavigation(): NavDirections =
            DocAction(false, true, false)

        override fun getBigFilesNavigation(): NavDirections =
            BigFilesAction(false, true, false)
    }

    /**
     * This is false when the caller passed no such argument, because fromBundle defaults it.
     */
    override fun isOpenedFromNotification(): Boolean = args.isOpenedFromNotification

    override fun needShowAd(): Boolean = args.needShowAd
}
