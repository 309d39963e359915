/*
 * Hosts the duplicate files cleaning screen on top of ClearFilesMoreFragment. It supplies the
 * description text, an expandable list adapter with level-based divider and background
 * decorations, and the two flags read from navigation arguments. setupComponent creates the
 * ClearDuplicateFilesContent presenter from the app component's view model factory, and
 * attachPresenter links that presenter to this fragment. NavigationActions lists the direction
 * used for each optimization category.
 */
package code.ui.main_optimization.clear_duplicate_files

import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.list.adapter._base.ExpandableItemsAdapter
import code.list.holder.BindingViewHolder
import code.list.item.SelectableItem
import code.list.view.backgroud.LevelBackgroundDecoration
import code.list.view.backgroud.BackgroundItemDecoration
import code.list.view.divider.LevelDividerDecoration
import code.ui.main_optimization._base.OptimizationNavigation
import code.ui.main_optimization._base.clear_files_more.ClearFilesMoreFragment
import code.di.TaskFactory

class ClearDuplicateFilesFragment : ClearFilesMoreFragment<ClearDuplicateFilesNavigation>() {

    /**
     * Parsed from the fragment's arguments on first access through
     * ClearDuplicateFilesFragmentArgs.fromBundle, so absent keys read as false.
     */
    val args: ClearDuplicateFilesFragmentArgs by navArgs()

    override val descriptionRes = R.string.duplicate_description

    override fun attachPresenter() {
        // presenter is assigned in setupComponent, so that must run before this call.
        presenter.attachView(this)
    }

    override fun createAdapter() = ExpandableItemsAdapter<BindingViewHolder<Any>, SelectableItem>(arrayListOf(), this)

    override fun createItemDecoration(): RecyclerView.ItemDecoration = LevelDividerDecoration(requireContext())

    override fun createBackgroundDecoration(): BackgroundItemDecoration = LevelBackgroundDecoration()

    override fun setupComponent(taskFactory: TaskFactory) {
        presenter = ClearDuplicateFilesContent(taskFactory.appComponent.viewModelFactoryProvider.get())
    }

    override fun createNavigation() = NavigationActions()

    override fun isOpenedFromNotification() = args.isOpenedFromNotification

    override fun needShowAd() = args.needShowAd

    /**
     * Each three-argument direction here is built with false, true, false in that order. The
     * direction that also takes a path list gets null for it, so its bundle stores a null path
     * list. The cache entry has no direction and returns null.
     */
    class NavigationActions : OptimizationNavigation {

        override fun getJunkNavigation() = ActionToClearUnusedAppsFragment(false, true, false)

        override fun getCacheNavigation(): NavDirections? = null

        override fun getMemoryNavigation() = ActionToClearCacheFragment(false, true, false)

        override fun getBatteryNavigation() = ActionToClearLargestFilesFragment(false, true, false)

        override fun getAppsNavigation() = ActionToClearScreenshotsFragment(false, true, false)

        override fun getStorageNavigation() = ActionToClearAppDataFragment(false, true, false)

        override fun getPhotoNavigation() = ActionToAccelerationFragment(false, true, false)

        override fun getVideoNavigation() = ActionClearDuplicateFilesFragmentToClearApkFilesFragment(false, true, null, false)

        override fun getAudioNavigation() = ActionToClearDownloadsFragment(false, true, false)

        override fun getDocNavigation() = ActionToBatteryFragment(false, true, false)

        override fun getBigFilesNavigation() = ActionToClearTrashBinFragment(false, true, false)

    }

}
