/*
 * Shows APK files from the paths passed in and wires the screen to its presenter and navigation.
 * The path list is read from the navigation arguments on first access and cached in the property.
 * onStart hands it to the presenter as a filter, and onDestroyView clears that filter by passing
 * null. Dependency injection builds a ClearApkFilesScreen presenter from the view model factory,
 * and attachPresenter then binds this fragment to it as the view. createNavigation supplies
 * directions to the neighbouring optimization screens.
 */
package code.ui.main_optimization.clear_apk_files

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.di.TaskFactory
import code.ui.main_optimization._base.OptimizationNavigation
import code.ui.main_optimization._base.clear_files_more.ClearFilesMoreFragment

/**
 * Fragment for showing of apk files.
 */
class ClearApkFilesFragment : ClearFilesMoreFragment<ClearApkFilesView>() {
    private val titleRes: Int = R.string.clear_apks_description
    private val navArgs: ClearApkFilesArgs by navArgs()
    /**
     * Filled from the navigation arguments only while the field is null, so an explicit assignment
     * wins, and setting null makes the next read fall back to the arguments again.
     */
    var pathList: Array<String>? = null
        get() {
            if (field == null) {
                field = navArgs.pathList
            }
            return field
        }
    /**
     * Starts as null and takes the arguments' value on first use. After clearItems sets it to
     * false, isShowAdEnabled reports false even when the arguments asked for ads, while needShowAd
     * keeps reading the arguments directly.
     */
    private var needShowAdCache: Boolean? = null

    override fun onStart() {
        // The filter is handed to the presenter before the base class's onStart runs; a null path
        // list is passed through as null.
        presenter.showApkFiles(pathList?.toList())
        super.onStart()
    }

    override val descriptionRes: Int
        get() = titleRes

    fun isShowAdEnabled(): Boolean? {
        if (needShowAdCache == null) {
            needShowAdCache = navArgs.needShowAd
        }
        return needShowAdCache
    }

    override fun needShowAd(): Boolean {
        return navArgs.needShowAd
    }

    override fun isOpenedFromNotification(): Boolean {
        return navArgs.isOpenedFromNotification
    }

    override fun injectDependencies(component: TaskFactory) {
        // The presenter gets its view model factory from the app component's provider, so this
        // must run before attachPresenter and onStart use the presenter.
        presenter = ClearApkFilesScreen(component.appComponent.viewModelFactoryProvider.get())
    }

    override fun attachPresenter() {
        presenter.attachView(this)
    }

    /**
     * Every action gets (false, true, false). Cache and audio both open the clear cache screen, and
     * battery returns null.
     */
    override fun createNavigation(): OptimizationNavigation {
        return object : OptimizationNavigation {
            override fun getBigFilesNavigation(): NavDirections? {
                return ActionClearApkFilesToClearTrashBinFragment(false, true, false)
            }

            override fun getJunkNavigation(): NavDirections? {
                return ActionClearApkFilesToClearUnusedAppsFragment(false, true, false)
            }

            override fun getCacheNavigation(): NavDirections? {
                return ActionClearApkFilesToClearCacheFragment(false, true, false)
            }

            override fun getAppsNavigation(): NavDirections? {
                return ActionClearApkFilesToClearScreenshotsFragment(false, true, false)
            }

            override fun getPhotoNavigation(): NavDirections? {
                return ActionClearApkFilesToAccelerationFragment(false, true, false)
            }

            override fun getAudioNavigation(): NavDirections? {
                return ActionClearApkFilesToClearCacheFragment(false, true, false)
            }

            override fun getDocNavigation(): NavDirections? {
                return ActionClearApkFilesToBatteryFragment(false, true, false)
            }

            override fun getBatteryNavigation(): NavDirections? {
                return null
            }

            override fun getMemoryNavigation(): NavDirections? {
                return ActionClearApkFilesToMemoryFragment(false, true, false)
            }

            override fun getStorageNavigation(): NavDirections? {
                return ActionClearApkFilesToStorageFragment(false, true, false)
            }

            override fun getVideoNavigation(): NavDirections? {
                return ActionClearApkFilesToVideoFragment(false, true, false)
            }
        }
    }

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentViewCreated(view, savedInstanceState)
        val args = pathList?.joinToString("; ")
    }

    override fun clearItems() {
        needShowAdCache = false
    }

    override fun onDestroyView() {
        // Passing null empties the view model's package list, so the filter does not carry over to
        // the next time the view is created.
        presenter.showApkFiles(null)
        super.onDestroyView()
    }
}
