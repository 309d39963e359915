/*
 * Turns a Boolean callback into a coroutine launch. When it is invoked, it starts deleteFilesJob
 * in the stored scope with the files, context, deleter, success flag and callback.
 */
package code.utils.tools

import android.content.Context
import code.utils.storage.FileDirItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class LaunchDeleteFilesCallback(
    private val launch: CoroutineScope,
    private val files: List<FileDirItem>,
    private val context: Context,
    private val deleter: (String, (Boolean) -> Unit) -> Boolean,
    private val success: Boolean,
    private val callback: (Set<FileDirItem>) -> Unit
) : (Boolean) -> Unit {
    /**
     * isGranted is never checked, so the job starts whether it is true or false.
     */
    override fun invoke(isGranted: Boolean) {
        launch.launch {
            deleteFilesJob(
                files,
                context,
                deleter,
                success,
                callback
            )
        }
    }
}
