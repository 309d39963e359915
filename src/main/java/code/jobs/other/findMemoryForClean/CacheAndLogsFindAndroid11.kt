package code.jobs.other.findMemoryForClean

import com.google.android.gms.internal.measurement.W1
import android.content.pm.PackageManager
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import code.data.ProcessInfo
import code.jobs.tasks.cleaner.CalculateVisibleCacheSizeTask
import code.utils.AppState
import code.utils.interfaces.TaggedMarker
import code.utils.tools.FileTools
import code.utils.tools.StorageTools

/**
 * /storage/emulated/0/Android/data - это папка с названием package
 * если нужно получить отдельно папку cache или обб файл, то нам нужно программно сосоставить путь
 */
object CacheAndLogsFindAndroid11: TaggedMarker {
    override fun getTAG(): String = W1.r(this)

    // первый сохраненный доступ к папке (uri), null если доступа нет
    private val persistedUri: Uri?
            get() = AppState.AppProvider.app.contentResolver.persistedUriPermissions.firstOrNull()?.uri

    /**
     * во всех подпапках файла ищем cache
     * если папка не пустая возвращаем ее в список для удаления
     */
    suspend fun checkDocumentFileList(contentFile: Array<DocumentFile>, isVisibleSize: Boolean): List<ProcessInfo> {

        toInfo("--- 3 checkDocumentFileList() --- ${contentFile.size}")

        val packageManager: PackageManager = AppState.AppProvider.app.packageManager
        val mList: MutableList<ProcessInfo> = arrayListOf()
        // Without the Android/data folder nothing is returned, whatever was passed in.
        val androidDirUri = StorageTools.getAndroidDataFolderAPIMode30() ?: return emptyList()

        for (item in contentFile) {
            loadProcessInfo(item, mList, packageManager, androidDirUri, isVisibleSize)
        }
        return mList
    }

    /**
     * реализация алгоритма для получения важной информации о содержимом папки
     * на примере папки android/data
     */
    private suspend fun loadProcessInfo(contentFile: DocumentFile, mList: MutableList<ProcessInfo>, packageManager: PackageManager, androidDirUri: DocumentFile, isVisibleSize: Boolean) {
        // findFile matches the exact name "cache". Packages without that folder, or with an empty
        // one, add nothing.
        contentFile.findFile("cache")?.also { fileCache ->
            if (fileCache.listFiles().isNotEmpty()) {

                // A document without a name still builds an entry, with an empty package name.
                val packageName = contentFile.name ?: ""

                val lastPathSegment = fileCache.uri.lastPathSegment
                // Keeps the path relative to the package folder. For example,
                // "primary:Android/data/com.example.app/cache" becomes "cache". If the prefix is
                // absent the whole segment is kept; a null segment gives "".
                val pathList: ArrayList<String> = arrayListOf(
                        lastPathSegment?.let { it.substringAfter("primary:Android/data/${packageName}/", it) } ?: ""
                )

                val processInfo = ProcessInfo(
                        appName = FileTools.getApkName(packageManager, packageName),
                        appPackage = packageName,
                        pathList = pathList
                )

                // размер считаем только если он нужен, иначе -1
                processInfo.size = if (!isVisibleSize) {
                    -1
                } else {
                    // The size is measured against androidDirUri, not against the cache document
                    // itself.
                    val result = CalculateVisibleCacheSizeTask.calculateSize(androidDirUri, processInfo)
                    result

                }
                mList.add(processInfo)
            }
        }
    }

    /**
     * получаем папку android/data from API = 30 (Android 11)
     * можем работать с ней напрямую через DocumentFile
     * достаем все элементы из файла (каждый отдельный пакет)
     */
    suspend fun findDocumentFiles(list: Array<DocumentFile>?, isVisibleSize: Boolean): List<ProcessInfo> {

        toInfo("--- 2 findDocumentFiles() --- ${list?.size}")

        // persistedUri is read at each call, so access granted later is seen.
        if (null == persistedUri) {
            return listOf()
        } else {

            // A non-empty list from the caller is used; otherwise the children of the first
            // persisted tree are listed.
            var files: Array<DocumentFile>? = null

            list?.also { l ->
                if (l.isNotEmpty()) {
                    files = l
                }
            }

            if (files.isNullOrEmpty()) {
                val documentFile = DocumentFile.fromTreeUri(AppState.AppProvider.app, persistedUri!!)
                // fromTreeUri can return null; files then stays null and an empty list is
                // returned.
                if (documentFile != null && documentFile.isDirectory) {
                    files = documentFile.listFiles()
                }
            }

            return if (files != null) {
                // files is a local var changed inside a lambda, so Kotlin cannot smart-cast it and
                // needs !!.
                checkDocumentFileList(files!!, isVisibleSize)
            } else {
                listOf()
            }
        }
    }


}
