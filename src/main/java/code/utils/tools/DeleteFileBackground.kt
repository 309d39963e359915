/*
 * Deletes one file or folder, choosing a route by its location and whether it can be written. A
 * path outside the storage path prefix, or one that can be written, is deleted recursively, and
 * its media store entry is removed. If that deletion fails on a path that needs a document-based
 * route, the path goes to the supplied deleter, and deleteFileDirItem runs once the deleter
 * reports back. Every other outcome, including a thrown error, passes false to the callback.
 */
package code.utils.tools

import android.content.Context
import code.utils.storage.FileDirItem
import code.utils.storage.extensions.deleteFileDirItem
import code.utils.storage.extensions.deleteFromMediaStore
import code.utils.storage.extensions.getStoragePathPrefix
import code.utils.storage.extensions.isSocPreSdk30
import java.io.File

internal suspend fun deleteFileBackground(
    context: Context,
    file: FileDirItem,
    deleter: (String, (Boolean) -> Unit) -> Boolean,
    success: Boolean,
    callback: ((Boolean) -> Unit)?
) {
    Tools.run {
        try {
            val path = file.path
            val fl = File(path)
            val absolutePath = fl.absolutePath
            // let's try to delete the file the regular way
            if (!absolutePath.startsWith(context.getStoragePathPrefix()) ||
                FileTools.canWrite(fl)
            ) {
                // A path that does not exist and has length 0 counts as already deleted, so it is
                // reported as a success without calling deleteRecursively.
                if (
                    (!fl.exists() && fl.length() == 0L) ||
                    fl.deleteRecursively()
                ) {
                    context.deleteFromMediaStore(path)
                    androidx.appcompat.widget.k.u { callback?.invoke(true) }
                } else {
                    if (
                        context.isSocPreSdk30(path) ||
                        StorageTools.isNeedToUseDocumentFile(path)
                    ) {
                        // The deleter reports back first, then the item is deleted through the storage extensions
                        deleter.invoke(path) {
                            // The Boolean the deleter reports back is not read here, and the
                            // caller's success flag is passed through unchanged.
                            context.deleteFileDirItem(file, success, callback)
                        }
                    } else {
                        androidx.appcompat.widget.k.u { callback?.invoke(false) }
                    }
                }
            } else {
                androidx.appcompat.widget.k.u { callback?.invoke(false) }
            }
        } catch (e: Throwable) {
            logError("FileTools", "ERROR!!! deleteFileBg()", e)
            androidx.appcompat.widget.k.u { callback?.invoke(false) }
        }
    }
}
