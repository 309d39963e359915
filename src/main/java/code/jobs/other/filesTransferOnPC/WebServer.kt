/*
 * Runs an embedded NanoHTTPD HTTP server on port 7777 so that a browser on another machine can
 * browse and manage the device's storage. serve() routes each request. A POST either carries a
 * JSON "postData" body, which is decoded into RequestFilesToPC and dispatched by its action to the
 * list, copy, move, compress, remove and download handlers, or is a multipart upload handed to
 * uploadFiles2. Other requests get bundled asset pages, single-file downloads or PNG previews.
 * Every handler maps client paths through StorageTools.getRealPath before touching files. Slower
 * storage work runs on Dispatchers.IO inside the injected scope while the request thread waits in
 * runBlocking.
 */
package code.jobs.other.filesTransferOnPC

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.AntivirusCleanerApp
import code.data.FileForTransfer
import code.data.FileItem
import code.data.RequestFilesToPC
import code.data.ResponseFilesToPC
import code.utils.AppState.AppProvider
import code.utils.FileSizeHelper
import code.utils.storage.extensions.getFileName
import code.utils.storage.extensions.getParentDirectory
import code.utils.storage.extensions.getStorageName
import code.utils.tools.DateTools
import code.utils.tools.IconLoader
import code.utils.tools.StorageTools
import code.utils.tools.Tools
import com.google.gson.Gson
import fi.iki.elonen.NanoHTTPD
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.net.URLDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

/**
 * The port given here must stay equal to the literal in getServerUrl, or the advertised address
 * points nowhere.
 */
class WebServer() : NanoHTTPD(7777) {
    val logTag: String = WebServer::class.java.simpleName
    /**
     * These three lateinit fields are assigned only by the secondary constructor, so an instance
     * built with the bare primary constructor throws on first access to any of them.
     */
    lateinit var context: Context
    lateinit var scope: CoroutineScope
    lateinit var gson: Gson


    /**
     * The fields are assigned before start() because the listener can call serve() as soon as it
     * is running, and serve() reads context, scope and gson.
     */
    constructor(context: AntivirusCleanerApp, scope: CoroutineScope) : this() {

        this.context = context
        this.scope = scope
        this.gson = Gson()

        // Listener thread is not a daemon
        start(NanoHTTPD.SOCKET_READ_TIMEOUT, false)

        // The returned address is discarded here, and getServerUrl asks Tools for it again each
        // time it builds the URL.
        Tools.getIpAddress(context)
    }

    companion object {

        /**
         * Every catch block in this class ends here, so the client gets a plain-text 500 with the
         * localized message instead of a stack trace.
         */
        fun internalError(): NanoHTTPD.Response {
            return NanoHTTPD.newFixedLengthResponse(
                    NanoHTTPD.Response.Status.INTERNAL_ERROR,
                    "text/plain",
                    FileSizeHelper.getString(R.string.server_error_internal_error)
            )
        }

        /**
         * Wraps already-serialized JSON as the value of "result", so the argument must itself be
         * valid JSON: okJson("true") gives {"result":true}, and a bare string must be passed with
         * its quotes, as downloadMultiple2 does.
         */
        fun okJson(result: String): NanoHTTPD.Response {
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "text/html", "{\"result\":$result}")
        }
    }

    /**
     * The order of the branches matters. Any POST goes to the API whatever its path. Then a path
     * ending in "/" gets index.html, then a path whose extension is a known MIME type gets an
     * asset, then handler.php serves downloads and previews, and anything else gets 404.
     */
    override fun serve(session: NanoHTTPD.IHTTPSession?): NanoHTTPD.Response {
        // NanoHTTPD declares the session nullable, and a null session is answered with 500 rather
        // than risking a crash.
        if (session == null) {
            return internalError()
        }

        val request: String = session.uri
        val method = session.method
        // The parsed Uri is only used to take the last path segment and its extension for the
        // asset branch.
        val uri = Uri.parse(request)

        return when {
            NanoHTTPD.Method.POST == method -> {
                try {
                    // Add charset
                    session.headers["content-type"] =
                            session.headers["content-type"] + "; charset=utf-8"

                    // Extract and return
                    val files = LinkedHashMap<String, String>()
                    // The content-type header is rewritten before this call because parseBody
                    // reads it to pick the body charset. For a multipart body the map receives
                    // temp-file paths keyed by form field, and the form values go to
                    // session.parms. For any other body the raw text lands under "postData".
                    session.parseBody(files)

                    val postData = files["postData"]

                    // A missing "postData" means a multipart upload. It goes ahead only when
                    // "destination" is non-empty and a "file-0" part exists, and every other
                    // combination returns 404.
                    if (postData == null)  {
                        // Handle multiple file upload
                        session.parms["destination"]?.let {
                            if (it.isNotEmpty()) {
                                // Only the first indexed part is checked as a presence test, and
                                // uploadFiles2 then picks up every "file-" parameter.
                                val file = session.parms["file-" + "0"]
                                if (file != null && file.isNotEmpty()) {
                                    // Upload file to server
                                    uploadFiles2(files, session.parms)
                                } else {
                                    NanoHTTPD.newFixedLengthResponse(
                                            NanoHTTPD.Response.Status.NOT_FOUND,
                                            "text/plain",
                                            FileSizeHelper.getString(R.string.server_error_not_found)
                                    )
                                }
                            } else  NanoHTTPD.newFixedLengthResponse(
                                    NanoHTTPD.Response.Status.NOT_FOUND,
                                    "text/plain",
                                    FileSizeHelper.getString(R.string.server_error_not_found)
                            )
                        } ?: NanoHTTPD.newFixedLengthResponse(
                                NanoHTTPD.Response.Status.NOT_FOUND,
                                "text/plain",
                                FileSizeHelper.getString(R.string.server_error_not_found)
                        )
                    } else {

                        // Malformed JSON makes Gson throw, which ends in the catch below and a 500
                        // response.
                        val requestFilesToPC: RequestFilesToPC = gson.fromJson<RequestFilesToPC>(postData, RequestFilesToPC::class.java)
                        // Each branch's value becomes the HTTP response. createFolder, extract,
                        // compress and remove run directly on the request thread, while rename,
                        // copy, move and list are sent to Dispatchers.IO.
                        when (requestFilesToPC.action) {
                            "list" -> list(requestFilesToPC)
                            "createFolder" -> respondWithResult(StorageTools.createNewFolder(StorageTools.getRealPath(requestFilesToPC.newPath)))
                            "rename" -> {
                                // Both the current and the new item path go through getRealPath,
                                // so the client never supplies raw device paths.
                                val oldPath = StorageTools.getRealPath(requestFilesToPC.item)
                                val newPath = StorageTools.getRealPath(requestFilesToPC.newItemPath)

                                // runBlocking holds the NanoHTTPD request thread until the IO job
                                // finishes, so the response reports the finished rename.
                                runBlocking {
                                    val deferred = scope.async(context = Dispatchers.IO) {
                                        StorageTools.renameFile(oldPath, newPath)
                                    }

                                    val resultPair: Pair<Boolean, String> = deferred.await()

                                    respondWithResult(resultPair)
                                }
                            }
                            "copy" -> copy(requestFilesToPC)
                            "move" -> move(requestFilesToPC)
                            "compress" -> compress2(requestFilesToPC)
                            "extract" -> {
                                // destination and item are resolved to real paths, but folderName
                                // is passed to unzipFile as it arrives, without getRealPath.
                                val destination = StorageTools.getRealPath(requestFilesToPC.destination)
                                val zipPath = StorageTools.getRealPath(requestFilesToPC.item)
                                val fromPartialPath = requestFilesToPC.folderName

                                val result = StorageTools.unzipFile(zipPath, fromPartialPath, destination)
                                respondWithResult(result)
                            }
                            "remove" -> remove(requestFilesToPC)
                            "downloadMultiple" -> downloadMultiple2(requestFilesToPC)
                            else -> {
                                // An unknown action still answers 200 with success false in the
                                // same result shape, so the client reads it as an ordinary failure
                                // and not as a transport error.
                                val unknownPOSTRequest = FileSizeHelper.getString(R.string.server_error_unknown_post_request)
                                NanoHTTPD.newFixedLengthResponse(
                                        NanoHTTPD.Response.Status.OK,
                                        "text/plain",
                                        "{\"result\":{\"success\":false,\"error\":\"$unknownPOSTRequest\"}}"
                                )
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // The session is included in the log line so that a failed request can be
                    // matched to its parameters.
                    Tools.logError(logTag, "ERROR!!! post($session)", e)
                    internalError()
                }
            }
            // Every path ending in "/", the root included, gets the same bundled index.html from
            // the app assets.
            request.endsWith("/") -> try {
                val ais = context.assets.open("index.html")
                NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "text/html", ais, ais.available().toLong())
            } catch (e: Throwable) {
                Tools.logError(logTag, "ERROR!!! index()", e)
                internalError()
            }
            // The extension is the text after the last dot of the last segment, or "" when there
            // is none. For "/js/app.js" the key is "js", and the asset is opened as "js/app.js"
            // with the leading slash removed.
            MimeTypes.mimeTypes.containsKey(uri.lastPathSegment?.substringAfterLast(".", "") ?: "") -> try {
                val ait = context.assets.open(uri.path!!.substring(1))

                // A chunked response is used because the asset stream's total length is not
                // computed here.
                NanoHTTPD.newChunkedResponse(NanoHTTPD.Response.Status.OK, MimeTypes.mimeTypes[uri.lastPathSegment?.substringAfterLast(".", "")
                        ?: ""], ait)
            } catch (e: Throwable) {
                // Any failure opening the asset is reported as 404 instead of 500, because a
                // missing asset is the expected cause.
                Tools.logError(logTag, "ERROR!!! resource($uri)", e)
                NanoHTTPD.newFixedLengthResponse(
                        NanoHTTPD.Response.Status.NOT_FOUND,
                        "text/plain",
                        FileSizeHelper.getString(R.string.server_error_not_found)
                )
            }
            "/bridges/php/handler.php" == session.uri && "download" == session.parms["action"] -> try {
                // Handel file download
                val realPath = StorageTools.getRealPath(session.parms["path"]!!)

                // A missing "path" parameter throws on !! and ends as a 500 through the catch
                // below.
                val file = File(realPath)
                val fileDownLoad = FileInputStream(file)

                // The file length is given to the fixed-length response so the browser can show
                // progress and knows where the body ends.
                val length = file.length()

                val response = NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/octet-stream", fileDownLoad, length)

                // The Content-Disposition header uses the real file's name, so the browser saves
                // the download under its device name.
                response.addHeader("Accept-Ranges", "bytes")
                response.addHeader("Content-Disposition", "attachment; filename=\"" + realPath.getFileName() + "\"")
                response
            } catch (e: Throwable) {
                Tools.logError(logTag, "ERROR!!! download($session)", e)
                internalError()
            }
            "/bridges/php/handler.php" == session.uri && "preview" == session.parms["action"] -> try {
                // Send the file preview as a PNG image
                val realPath = StorageTools.getRealPath(session.parms["path"]!!)

                // The preview bitmap is encoded to PNG in memory first, so its exact byte length
                // is known for the fixed-length response. The quality value 100 has no effect on
                // PNG, which is lossless.
                val bos = ByteArrayOutputStream()
                IconLoader.loadBitmap(context, realPath).compress(Bitmap.CompressFormat.PNG, 100, bos)
                val isBitmap = ByteArrayInputStream(bos.toByteArray())

                val length = isBitmap.available().toLong()

                val response = NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/octet-stream", isBitmap, length)

                response.addHeader("Accept-Ranges", "bytes")
                response.addHeader("Content-Disposition", "attachment; filename=\"" + realPath.getFileName() + "\"")
                response
            } catch (e: Throwable) {
                Tools.logError(logTag, "ERROR!!! showPreview($session)", e)
                internalError()
            }
            else -> NanoHTTPD.newFixedLengthResponse(
                    NanoHTTPD.Response.Status.NOT_FOUND,
                    "text/plain",
                    FileSizeHelper.getString(R.string.server_error_not_found)
            )
        }
    }

    /**
     * Each client item is mapped to a real path, and zipFiles writes an archive named
     * compressedFilename into the resolved destination. The work runs on the calling request
     * thread.
     */
    fun compress2(requestFilesToPC: RequestFilesToPC): NanoHTTPD.Response {
        val destination = StorageTools.getRealPath(requestFilesToPC.destination)

        val listFiles: MutableList<String> = ArrayList()
        for (item in requestFilesToPC.items) {
            val file = StorageTools.getRealPath(item)
            listFiles.add(file)
        }

        val resultPair: Pair<Boolean, String> = StorageTools.zipFiles(
                items = ArrayList(listFiles),
                compressedFileName = requestFilesToPC.compressedFilename,
                destination = destination
        )

        return respondWithResult(resultPair)
    }

    /**
     * All items are resolved first and then deleted in one deleteFiles call, whose (success,
     * error) pair becomes the response.
     */
    fun remove(requestFilesToPC: RequestFilesToPC): NanoHTTPD.Response {
        val listFiles: MutableList<String> = mutableListOf()

        for (item in requestFilesToPC.items) {
            val file = StorageTools.getRealPath(item)
            listFiles.add(file)
        }

        val resultPair: Pair<Boolean, String> = StorageTools.deleteFiles(
                items = ArrayList(listFiles)
        )

        return respondWithResult(resultPair)
    }

    /**
     * The target folder comes from newPath, not from the destination field that compress and
     * extract use.
     */
    fun move(requestFilesToPC: RequestFilesToPC): NanoHTTPD.Response {
        val destination = StorageTools.getRealPath(requestFilesToPC.newPath)

        val listFiles: MutableList<String> = mutableListOf()

        for (item in requestFilesToPC.items) {
            val file = StorageTools.getRealPath(item)
            listFiles.add(file)
        }

        return runBlocking {
            // The move runs on Dispatchers.IO inside the shared scope, and runBlocking makes the
            // response wait for its result.
            val deferred = scope.async(context = Dispatchers.IO) {
                StorageTools.moveFiles(
                        items = ArrayList(listFiles),
                        destination = destination
                )
            }

            val resultPair: Pair<Boolean, String> = deferred.await()

            respondWithResult(resultPair)
        }
    }

    /**
     * singleFilename is passed through untouched to copyFiles, and the copy target comes from
     * newPath like move.
     */
    fun copy(requestFilesToPC: RequestFilesToPC): NanoHTTPD.Response {

        val destination = StorageTools.getRealPath(requestFilesToPC.newPath)
        val singleFilename = requestFilesToPC.singleFilename

        val listFiles: MutableList<String> = mutableListOf()

        for (item in requestFilesToPC.items) {
            val file = StorageTools.getRealPath(item)
            listFiles.add(file)
        }

        return runBlocking {
            val deferred = scope.async(context = Dispatchers.IO) {
                StorageTools.copyFiles(
                        items = ArrayList(listFiles),
                        destination = destination,
                        singleFilename = singleFilename
                )
            }

            val resultPair: Pair<Boolean, String> = deferred.await()

            respondWithResult(resultPair)
        }
    }


    /**
     * For the path "/", no storage is read. A virtual root is returned with an internal-storage
     * entry and, only when the SD-card path is non-empty, an SD-card entry. Both are marked "dir"
     * and have empty size and dates. Any other path is resolved and its directory content is
     * listed on Dispatchers.IO.
     */
    fun list(requestFilesToPC: RequestFilesToPC): NanoHTTPD.Response {

        val path = requestFilesToPC.path
        // Both storage names are looked up on every call, even when path is not "/" and they go
        // unused.
        val symbolInternalStorage = StorageTools.getInternalStoragePathM()
        val internalStorageName = AppProvider.app.getStorageName(symbolInternalStorage)

        val symbolSDCardStorage = StorageTools.getSDCardPathM()
        val sdCardName: String = AppProvider.app.getStorageName(symbolSDCardStorage)

        return if (path == "/") {
            val fileItemsBasedOn = mutableListOf<FileForTransfer>()

            // Internal storage
            fileItemsBasedOn.add(FileForTransfer(
                    name = internalStorageName,
                    size = "",
                    created = "",
                    modified = "",
                    permissions = "dir"
            ))

            // SDCard
            if (symbolSDCardStorage.isNotEmpty()) {
                fileItemsBasedOn.add(FileForTransfer(
                        name = sdCardName,
                        size = "",
                        created = "",
                        modified = "",
                        permissions = "dir"
                ))
            }

            okJson(gson.toJson(fileItemsBasedOn))
        } else {

            val realPath = StorageTools.getRealPath(path)
            runBlocking {
                val deferred = scope.async(context = Dispatchers.IO) {
                    StorageTools.getPathDirContentRAW(realPath)
                }

                val fileItems: List<FileItem> = deferred.await()
                // Each FileItem is converted to the FileForTransfer shape the web client expects,
                // and the list is wrapped by okJson.
                okJson(gson.toJson(fileItems.map { it.toFileForTransfer() }.toList()))
            }
        }
    }

    /**
     * Every action handler answers through this method: the first element of the pair becomes
     * success and the second becomes error in a ResponseFilesToPC, which is then wrapped under
     * "result".
     */
    fun respondWithResult(resultPair: Pair<Boolean, String>): NanoHTTPD.Response {
        val resultJson = gson.toJson(ResponseFilesToPC(success = resultPair.first, error = resultPair.second))
        return okJson(resultJson)
    }

    /**
     * Zips the requested items into a timestamp-named archive and answers with its path so the
     * client can fetch it through the download branch. An empty item list fails at listFiles[0],
     * and the catch turns that into a 500.
     */
    fun downloadMultiple2(requestFilesToPC: RequestFilesToPC): NanoHTTPD.Response {
        try {
            // The file name follows the pattern yyyy-MM-dd_HHmmss plus ".zip", so two requests in
            // the same second produce the same name.
            val fileName = DateTools.convertLongToDateString2(System.currentTimeMillis(), "yyyy-MM-dd_HHmmss") + ".zip"

            val listFiles: MutableList<String> = ArrayList()
            for (item in requestFilesToPC.items) {
                // The items arrive URL-encoded and are decoded before getRealPath. The other
                // actions pass their items to getRealPath without decoding.
                val file = URLDecoder.decode(item) ?: ""
                val file2 = StorageTools.getRealPath(file)
                listFiles.add(file2)
            }

            // The archive goes into the parent folder of the first item. destination is the full
            // archive path, so zipFiles is given its parent folder together with the bare file
            // name.
            val destination = listFiles[0].getParentDirectory() + "/" + fileName
            // Perform action - zip files to destination dir with given filename
            val resultPair: Pair<Boolean, String> = StorageTools.zipFiles(
                    items = ArrayList(listFiles),
                    compressedFileName = fileName,
                    destination = destination.getParentDirectory()
            )

            val success = resultPair.first
            if (success) {
                // Only a successful archive is registered with addTempZipToList. A failed zip
                // leaves nothing to register.
                StorageTools.addTempZipToList(destination)
            }

            // On success the result is a bare quoted path string, and on failure it is a
            // ResponseFilesToPC object. The client has to handle both shapes under "result".
            return okJson(result = if (success) "\"" + destination + "\"" else gson.toJson(ResponseFilesToPC(success, resultPair.second)))
        } catch (e: Throwable) {
            Tools.logError(logTag, "ERROR!!! downloadMultiple($requestFilesToPC)", e)
            return internalError()
        }
    }

    /**
     * Unlike the other handlers, this one writes the ResponseFilesToPC JSON straight into the
     * body, without the "result" wrapper that okJson adds.
     */
    fun uploadFiles2(files: LinkedHashMap<String, String>, params: Map<String, String>): NanoHTTPD.Response {
        try {
            // The destination parameter arrives URL-encoded and is decoded before being mapped to
            // a real folder.
            val destination = URLDecoder.decode(params["destination"])
                    ?: ""
            val destinationDir = StorageTools.getRealPath(destination)

            val listFiles: MutableList<String> = ArrayList()
            // NanoHTTPD puts the uploaded part's original file name in the form parameter and its
            // temp-file path in the files map. Both are reached through the same "file-N" key.
            for ((key, value) in params) {
                if (key.startsWith("file-")) {

                    // Rename file from path to original name
                    val fileNew = File(files["$key"])

                    // The temp file is renamed inside its own temp folder to the uploaded name.
                    // File(value).name drops any folder part the browser sent.
                    val filePath = File(files["$key"]).path
                    val destinationPath = filePath.getParentDirectory()

                    val fileFinal = File("$destinationPath/${File(value).name}")
                    fileNew.renameTo(fileFinal)

                    // Append to list of files to move
                    listFiles.add(fileFinal.path)
                }
            }

            // All renamed temp files are moved into the destination in one moveFiles call on
            // Dispatchers.IO, and the request thread waits for the result.
            return runBlocking {
                val deferred = scope.async(context = Dispatchers.IO) {
                    StorageTools.moveFiles(
                            items = ArrayList(listFiles),
                            destination = destinationDir
                    )
                }

                val resultPair: Pair<Boolean, String> = deferred.await()

                NanoHTTPD.newFixedLengthResponse(
                        NanoHTTPD.Response.Status.OK,
                        "text/html",
                        gson.toJson(ResponseFilesToPC(
                                success = resultPair.first,
                                error = resultPair.second))
                )
            }
        } catch (e: Throwable) {
            // The failure is logged together with the parsed parts and parameters, and the client
            // gets a 500.
            Tools.logError(logTag, "ERROR!!! uploadFiles($files; $params)", e)
            return internalError()
        }
    }


    /**
     * Builds the address under which the server can be reached
     */
    class ServerAddress {

        companion object {
            /**
             * The port here is a literal that must match the one passed to NanoHTTPD in the class
             * declaration.
             */
            fun getServerUrl(): String {
                return "http://" + Tools.getIpAddress(AppProvider.app) + ":7777"
            }
        }
    }
}
