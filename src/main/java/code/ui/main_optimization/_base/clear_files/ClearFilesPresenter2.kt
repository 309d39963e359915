/*
 * Adds file-size logic to the base optimization presenter: progress is measured in bytes to clear,
 * the list's item sizes can be summed, and the finish action reports the cleaned size. Subclasses
 * use sumProcessSizes to build the action button state.
 */
package code.ui.main_optimization._base.clear_files

import androidx.lifecycle.ViewModelProvider
import code.data.CleaningFilesProcessData
import code.data.OptimizationProcessData
import code.data.OptimizationProcessStatus
import code.data.OptimizationScreenConfiguration
import code.data.TrueAction
import code.ui.main_optimization._base.optimization.BaseOptimizationPresenter

abstract class ClearFilesPresenter2<V : ClearFilesPresenter, TProcessData : CleaningFilesProcessData>(
    name: String?,
    configuration: OptimizationScreenConfiguration,
    viewModelFactory: ViewModelProvider.Factory
) : BaseOptimizationPresenter<V, TProcessData>(name, configuration, viewModelFactory) {

    /**
     * This returns null when processData is null. A non-null value of another type fails the cast.
     */
    override fun getProgressValue(status: OptimizationProcessStatus, processData: OptimizationProcessData?): Float? {
        return (processData as CleaningFilesProcessData?)?.totalSizeToClear?.toFloat()
    }

    fun sumProcessSizes(): Long {
        // With an empty sequence the sum is 0L.
        val processes = getItemList().allItemsSequence()
        // total size of the selected processes
        return processes.sumOf { it.size }
    }

    override fun createTrueAction(status: OptimizationProcessStatus): TrueAction? {
        // This yields null when there is no view model or no advanced type. Otherwise the type is
        // paired with realCleanedSize converted to Float.
        return getViewModel()?.getAdvancedType()?.let {
            TrueAction(it, status.realCleanedSize.toFloat())
        }
    }
}
