/*
 * Reports an empty set to the callback, or does nothing when the callback is null.
 */
package code.utils.tools

import code.utils.storage.FileDirItem

private suspend fun notifyDeleteFilesEmpty(callback: ((Set<FileDirItem>) -> Unit)?) {
    callback?.invoke(emptySet())
}
