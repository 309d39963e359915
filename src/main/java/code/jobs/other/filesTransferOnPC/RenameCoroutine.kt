package code.jobs.other.filesTransferOnPC

import code.utils.tools.StorageTools

import kotlinx.coroutines.W
import kotlinx.coroutines.async

// Rename file coroutine
internal suspend fun WebServer.RenameCoroutine(filePath: String, newName: String): String {
    val isSuccess = scope.async(W.a) {
        StorageTools.renameFile(filePath, newName)
    }.await()
    return respondWithResult(isSuccess)
}
