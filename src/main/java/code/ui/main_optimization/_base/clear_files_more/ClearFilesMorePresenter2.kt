/*
 * Fixes the process data type to CleaningFilesProcessData and turns the summed item size into the
 * action button's label and selected state. It passes both to the view through onFileChecked.
 */
package code.ui.main_optimization._base.clear_files_more

import androidx.lifecycle.ViewModelProvider
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.CleaningFilesProcessData
import code.data.OptimizationScreenConfiguration
import code.ui.main_optimization._base.clear_files.ClearFilesPresenter2
import code.utils.FileSizeHelper

abstract class ClearFilesMorePresenter2<V : ClearFilesMorePresenter>(
    name: String?,
    configuration: OptimizationScreenConfiguration,
    viewModelFactory: ViewModelProvider.Factory
) : ClearFilesPresenter2<V, CleaningFilesProcessData>(name, configuration, viewModelFactory) {

    /**
     * For example, a sum of 0 gives the plain clear string and false. A positive sum gives
     * clear_with_size filled with the formatted size, and true. A negative sum is treated like
     * zero.
     */
    override fun refreshActionButton() {
        // total size of the selected processes
        val sumOfSelectedProcesses = sumProcessSizes()
        val buttonText: String
        val isNotEmpty: Boolean
        if (sumOfSelectedProcesses > 0L) {
            buttonText = FileSizeHelper.getStringFormatted(R.string.clear_with_size, FileSizeHelper.formatSize(sumOfSelectedProcesses))
            isNotEmpty = true
        } else {
            buttonText = FileSizeHelper.getString(R.string.clear)
            isNotEmpty = false
        }
        // With no attached view the update is dropped, and it is recomputed on the next call.
        view?.onFileChecked(buttonText, isNotEmpty)
    }
}
