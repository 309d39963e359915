/*
 * Formats a byte total with the context's locale-aware size text and shows it through showError
 * inside the clear_with_size string, then clears the refreshing flag.
 */
package code.ui.main_more.settings.manage_app_data

import antivirus.virus.cleaner.clean.vpn.booster.R
import code.utils.FileSizeHelper
import code.utils.tools.FileTools

/**
 * Shows the computed cache size on the view and clears the loading state.
 */
class ClearSizeUpdater(private val presenter: ManageAppDataPresenterImpl) : Function1<Long, Unit> {
    override fun invoke(size: Long) {
        // Without a context no text is shown, but the flag reset below still runs.
        presenter.view?.getContextProvider()?.getContext()?.let { context ->
            val sizeText = FileTools.humanReadableByteCountSimple(context, size)
            presenter.view?.showError(
                FileSizeHelper.getStringFormatted(
                    R.string.clear_with_size,
                    sizeText
                )
            )
        }
        presenter.refreshing = false
        // The indicator hides only when sizeLoading is also false, so whichever of the two loads
        // finishes last hides it.
        if (!presenter.sizeLoading) presenter.view?.setLoadingVisible(
            false
        )
    }

}
