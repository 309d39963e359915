/*
 * Handles one uninstall result. On success it reports the current item's size as really cleaned.
 * Either way it then calls itemProcessed to count the item.
 */
package code.jobs.tasks.cleaner

import code.data.ProcessInfo
import kotlin.jvm.internal.Ref
import androidx.activity.result.ActivityResultCallback

internal class RealCleaningResultCallback(
    private val curItem: Ref.ObjectRef<ProcessInfo?>,
    private val itemProcessed: () -> Unit,
    private val sendStatusRealCleaning: (Long) -> Unit
) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(isSuccess: Boolean) {
        if (isSuccess) {
            curItem.element?.let {
                sendStatusRealCleaning(it.size)
            }
        }
        // This call must come last, because itemProcessed reads and then clears curItem.
        itemProcessed()
    }
}
