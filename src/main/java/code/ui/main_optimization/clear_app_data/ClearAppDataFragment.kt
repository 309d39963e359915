/*
 * App-data cleaning screen built on the generic clear-more fragment. Its navigation arguments
 * decide the notification and ad flags. setupComponent creates the controller, and attachPresenter
 * then attaches this view to it. The other overrides supply an expandable adapter, level-based
 * decorations and the screens that can be reached from here.
 */
package code.ui.main_optimization.clear_app_data

import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.di.TaskFactory
import code.list.adapter._base.BaseItemsAdapter
import code.list.adapter._base.ExpandableItemsAdapter
import code.list.holder.BindingViewHolder
import code.list.item.SelectableItem
import code.list.view.backgroud.BackgroundItemDecoration
import code.list.view.backgroud.LevelBackgroundDecoration
import code.list.view.divider.LevelDividerDecoration
import code.ui.main_optimization._base.OptimizationNavigation
import code.ui.main_optimization._base.clear_files_more.ClearFilesMoreFragment

class ClearAppDataFragment : ClearFilesMoreFragment<ClearAppDataNavigation>() {

    override val descriptionRes: Int
        get() = R.string.app_data_description

    /**
     * Read on first access from the fragment's arguments bundle through
     * ClearAppDataArgs.fromBundle.
     */
    private val args: ClearAppDataArgs by navArgs()

    override fun isOpenedFromNotification(): Boolean {
        return args.isOpenedFromNotification
    }

    override fun needShowAd(): Boolean {
        return args.needShowAd
    }

    override fun attachPresenter() {
        getPresenter().attachView(this)
    }

    override fun setupComponent(component: TaskFactory) {
        // Builds the controller with the injected view-model factory; attachPresenter relies on
        // this assignment having happened first.
        presenter = ClearAppDataController(component.appComponent.viewModelFactoryProvider.get())
    }

    override fun createAdapter(): BaseItemsAdapter<*, *> {
        // The adapter starts with an empty list and takes this fragment as its second argument.
        return ExpandableItemsAdapter<BindingViewHolder<Any>, SelectableItem>(ArrayList(), this)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return LevelDividerDecoration(requireContext())
    }

    override fun createBackgroundDecoration(): BackgroundItemDecoration =
        LevelBackgroundDecoration()

    /**
     * Each slot returns a fixed action with positional flags. For the APK action these mean: app
     * bar hidden, ad shown, no path list, and not opened from a notification.
     */
    override fun createNavigation() = object : OptimizationNavigation {
        override fun getJunkNavigation() = ClearAppDataToClearUnusedAppsAction(false, true, false)
        override fun getCacheNavigation() = ClearAppDataToClearDuplicateFilesAction(false, true, false)
        override fun getMemoryNavigation() = ClearAppDataToClearCacheAction(false, true, false)
        override fun getBatteryNavigation() = ClearAppDataToClearLargestFilesAction(false, true, false)
        override fun getAppsNavigation() =
            ClearAppDataToClearScreenshotsAction(false, true, false)

        // The storage slot gets no action on this screen, whereas ClearCacheFragment sends its
        // storage slot here.
        override fun getStorageNavigation() = null
        override fun getPhotoNavigation() = ClearAppDataToAccelerationAction(false, true, false)
        override fun getVideoNavigation() =
            ClearAppDataToClearApkAction(false, true, null, false)

        override fun getAudioNavigation() = ClearAppDataToClearDownloadsAction(false, true, false)
        override fun getDocNavigation() = ClearAppDataToBatteryAction(false, true, false)
        override fun getBigFilesNavigation() = ClearAppDataToClearTrashBinAction(false, true, false)
    }
}
