/*
 * Deletes a list of files through FileTools.deleteFileBg and, once every file has reported its
 * result, hands the callback the set of items whose deletion succeeded. A shared countdown of
 * outstanding results decides when that happens, so an empty list never invokes the callback.
 */
package code.utils.tools

import android.content.Context
import code.utils.storage.FileDirItem

suspend fun deleteFilesJob(files: List<FileDirItem>, context: Context, callFunc: ((String, Function1<Boolean, Unit>) -> Boolean)?, includeDirs: Boolean, callback: ((Set<FileDirItem>) -> Unit)?) {
    var count: Int = files.size
    val set: LinkedHashSet<FileDirItem> = LinkedHashSet<FileDirItem>()
    files.forEach {
        FileTools.deleteFileBg(context, it, callFunc, includeDirs) { suc ->
            if (suc) set.add(it)
            count--
            // the callback gets the deleted items once every file has reported back
            if (count == 0) {
                callback?.invoke(set)
            }
        }
    }
}
