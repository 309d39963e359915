/*
 * Runs StorageTools.renameFile on Dispatchers.Default in the server's scope, waits for its result
 * and turns that result into the HTTP response through respondWithResult.
 */
package code.jobs.other.filesTransferOnPC

import code.utils.tools.StorageTools
import fi.iki.elonen.NanoHTTPD

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

// Rename file coroutine
internal suspend fun WebServer.RenameCoroutine(filePath: String, newName: String): NanoHTTPD.Response {
    val isSuccess = scope.async(Dispatchers.Default) {
        StorageTools.renameFile(filePath, newName)
    }.await()
    return respondWithResult(isSuccess)
}
