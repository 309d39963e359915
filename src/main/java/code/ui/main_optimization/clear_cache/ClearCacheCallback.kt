/*
 * Runs a cache clear on the presenter and then marks the request as handled.
 */
package code.ui.main_optimization.clear_cache

class ClearCacheCallback(val presenter: ClearCachePresenter) : () -> Unit {
    override fun invoke() {
        presenter.clearCache()
        presenter.showPermissionRequest = false
        presenter.cacheCleared = true
    }
}
