/*
 * Copies the uploaded files into currentPath on Dispatchers.Default, then deletes each source
 * file, and answers with the result of the copy.
 */
package code.jobs.other.filesTransferOnPC

import code.utils.tools.StorageTools
import fi.iki.elonen.NanoHTTPD

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

// Upload file coroutine
internal suspend fun WebServer.UploadFilesCoroutine(uploadList: ArrayList<String>, currentPath: String): NanoHTTPD.Response {
    val result = scope.async(Dispatchers.Default) {
        StorageTools.copyFiles(uploadList, currentPath)
    }.await()

    // This waits for the copy to finish and runs whatever the copy's result was, and the results
    // of the individual deletes are ignored.
    scope.async(Dispatchers.Default) {
        uploadList.map { fileName -> File(fileName).delete() }
    }.await()

    return respondWithResult(result)
}
