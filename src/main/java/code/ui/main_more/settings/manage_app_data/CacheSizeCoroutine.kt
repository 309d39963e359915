package code.ui.main_more.settings.manage_app_data

import code.utils.tools.FileTools
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sums the sizes of the app's cache, code cache and external cache directories
 * and hands the total to [onResult], or 0 if anything fails.
 */
class CacheSizeCoroutine(private val presenter: ManageAppDataPresenterImpl,
                         private val onResult: (Long) -> Unit) {

    suspend fun run() {
        // Mutable holder so the let and forEach lambdas can add to one running total.
        val size = Ref.LongRef()
        try {
            // The view and its context are looked up again for every directory
            (presenter.view as ManageAppDataView?)?.getActivity()?.cacheDir?.let {
                size.element += FileTools.calculateFileSize(it)
            }
            (presenter.view as ManageAppDataView?)?.getActivity()?.codeCacheDir?.let {
                size.element += FileTools.calculateFileSize(it)
            }
            (presenter.view as ManageAppDataView?)?.getActivity()?.externalCacheDirs?.forEach {
                it?.let {
                    size.element += FileTools.calculateFileSize(it)
                }
            }
            // The callback touches the view, so it runs on the main thread.
            withContext(Dispatchers.Main) {
                onResult.invoke(size.element)
            }
        } catch (throwable: Throwable) {
            withContext(Dispatchers.Main) {
                // Any failure reports 0, not the partial sum gathered so far.
                onResult.invoke(0)
            }
        }
    }
}
