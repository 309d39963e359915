/*
 * Finishes the current item: if the shared slot holds one, its size is passed to onSize. The slot
 * is then cleared either way, which lets the uninstall flow load the next item.
 */
package code.jobs.tasks.cleaner

import code.data.ProcessInfo
import kotlin.jvm.internal.Ref

internal class ProcessedItemSizeAction(
    private val sizeRef: Ref.ObjectRef<ProcessInfo?>,
    private val onSize: (Long) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        sizeRef.element?.let {
            val itemSize = it.size
            onSize.invoke(itemSize)
        }
        sizeRef.element = null
    }

}
