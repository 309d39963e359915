/*
 * Measures and frees the app's storage for the manage-data screen. onStart and onClearCacheClick
 * run a cache-size coroutine and a walk of the data directory on the IO dispatcher, then hand the
 * formatted data size to the view on the main thread. showConfirmDialog deletes the cache
 * directories and recounts, while clearAppData wipes all user data through ActivityManager. The
 * refreshing flag decides whether the data-size result may hide the spinner.
 */
package code.ui.main_more.settings.manage_app_data

import android.app.ActivityManager
import android.content.Context
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.database.key.LockKeyDBRepository
import code.ui._base.BasePresenter
import code.utils.AppState.AppProvider
import code.utils.FileSizeHelper
import code.utils.tools.FileTools
import code.utils.tools.Tools
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ManageAppDataPresenterImpl constructor(
        val lockKeyRepository: LockKeyDBRepository
) : BasePresenter<ManageAppDataView>(),
        ManageAppDataPresenter {

    /**
     * While this is true, the data-size callback leaves the spinner on.
     */
    var refreshing = false
    var sizeLoading = false

    var isIdle = true

    /**
     * Only true starts a state update, and false does nothing.
     */
    override fun setCacheEnabled(enabled: Boolean) {
        if (enabled) {
            isIdle = false
            lifecycleScope?.launch(Dispatchers.IO) {
                UpdateStateCoroutine(this@ManageAppDataPresenterImpl).run()
            }
        }
    }

    /**
     * Turns the spinner on, then starts the cache-size job and the data-size walk side by side.
     */
    override fun onClearCacheClick() {
        view?.setLoadingVisible(true)
        refreshing = true
        val updater = ClearSizeUpdater(this)
        launchTask(Dispatchers.IO) {
            CacheSizeCoroutine(this@ManageAppDataPresenterImpl, updater).run()
        }
        getAppDataSize()
    }

    fun getAppDataSize() {
        sizeLoading = true
        // Runs on the main thread, and with no context it skips the label but still resets the
        // flag and spinner.
        val updater: (Long) -> Unit = {
            view?.contextProvider?.context?.let { cntx ->
                val str = FileTools.humanReadableByteCountSimple(cntx, it)
                view?.deleteAppData("${FileSizeHelper.string(R.string.delete)} ($str)")
            }
            sizeLoading = false
            if (!refreshing) {
                view?.setLoadingVisible(false)
            }
        }
        view?.contextProvider?.context?.let {
            var appDataSize = 0L
            // If starting the task throws, the updater runs with 0 and the label shows a zero
            // size.
            try {
                launchTask(Dispatchers.IO) {
                    // Measures the parent of filesDir, which is the app's whole data directory and
                    // so includes caches and databases.
                    it.filesDir.parent?.let { parent ->
                        appDataSize = FileTools.calculateFileSize(File(parent))
                    }
                    withContext(Dispatchers.Main) {
                        updater.invoke(appDataSize)
                    }
                }
            } catch (th: Throwable) {
                updater.invoke(0)
            }
        }
    }

    /**
     * Refreshes the sizes as onClearCacheClick does, plus a state update, but without turning the
     * spinner on first.
     */
    override fun onStart() {
        super.onStart()
        lifecycleScope?.launch(Dispatchers.IO) {
            UpdateStateCoroutine(this@ManageAppDataPresenterImpl).run()
        }

        refreshing = true
        val updater = ClearSizeUpdater(this)
        launchTask(Dispatchers.IO) {
            CacheSizeCoroutine(this@ManageAppDataPresenterImpl, updater).run()
        }
        getAppDataSize()
    }

    /**
     * clearApplicationUserData deletes all of the app's data, and onConfirm is never called.
     */
    override fun clearAppData(onConfirm: (Boolean) -> Unit) {
        try {
            val am = AppProvider.app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            am.clearApplicationUserData()
        } catch (th: Throwable) {
            Tools.logCrash(TAG, "ERROR!!! clearCache()", th)
        }
    }

    override fun showConfirmDialog(callback: (Boolean) -> Unit) {
        try {
            view?.getActivity()?.cacheDir?.deleteRecursively()
            view?.getActivity()?.codeCacheDir?.deleteRecursively()
            // externalCacheDirs can hold null entries for storage that is unavailable, so each
            // entry uses a safe call.
            view?.getActivity()?.externalCacheDirs?.forEach {
                it?.deleteRecursively()
            }
            onClearCacheClick()
        } catch (th: Throwable) {
            Tools.logCrash(TAG, "ERROR!!! clearCache()", th)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isIdle = true
    }
}
