package code.utils.interfaces

/**
 * Shows and hides a progress indicator.
 */
interface ProgressView {
    fun showProgress()
    fun dismissProgress()
}
