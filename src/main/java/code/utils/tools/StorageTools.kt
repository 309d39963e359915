package code.utils.tools

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.documentfile.provider.DocumentFile
import code.data.FileItem
import code.data.database.app.AppDB
import code.utils.AppSettings
import code.utils.AppState
import code.utils.storage.extensions.getStorageName
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/**
 * The storage volumes and the file operations of the file manager and of the PC transfer server.
 * Paths under Android/data (from Android 11) and on a removable card go through the document tree
 * the user granted (see [code.utils.storage.extensions.getDocumentFile]).
 */
object StorageTools {

    private const val TAG = "StorageTools"
    private const val KEY_TEMP_ZIPS = "PC_TRANSFER_TEMP_ZIPS"

    private val app: Context
        get() = AppState.AppProvider.app

    // ---- volumes and folders ----

    @Suppress("DEPRECATION")
    fun getInternalStoragePathM(): String = Environment.getExternalStorageDirectory().absolutePath

    /** The root of the first removable volume; "" without one. */
    fun getSDCardPathM(): String {
        val manager = app.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        return manager.storageVolumes.firstOrNull { it.isRemovable }?.let { volume ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) volume.directory?.absolutePath
            else volume.uuid?.let { "/storage/$it" }
        } ?: ""
    }

    fun isOnInternalStorage(path: String): Boolean = path.startsWith(getInternalStoragePathM())

    fun isOnCloud(cloudData: String?): Boolean = !cloudData.isNullOrEmpty()

    fun isDropBox(cloudData: String?): Boolean = cloudData?.contains("dropbox", ignoreCase = true) == true

    /** A folder the system hides from apps from Android 11: Android/data and Android/obb. */
    fun isHiddenDir(path: String): Boolean {
        val root = getInternalStoragePathM()
        return path.startsWith("$root/Android/data") || path.startsWith("$root/Android/obb")
    }

    /** Files there are reached through a document tree rather than plain files. */
    fun isNeedToUseDocumentFile(path: String): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isHiddenDir(path)) return true
        val sd = getSDCardPathM()
        return sd.isNotEmpty() && path.startsWith(sd) && !File(path).canWrite()
    }

    /** The granted tree is the root of the removable card, not a folder on it. */
    fun isCorrectSdCardPath(uri: Uri?): Boolean {
        if (uri == null) return false
        val id = runCatching { DocumentsContract.getTreeDocumentId(uri) }.getOrNull() ?: return false
        return id.endsWith(":") && !id.startsWith("primary")
    }

    private fun dir(type: String): String = Environment.getExternalStoragePublicDirectory(type).absolutePath

    fun getDCIMDirPath() = dir(Environment.DIRECTORY_DCIM)
    fun getDownloadsDirPath() = dir(Environment.DIRECTORY_DOWNLOADS)
    fun getMoviesDirPath() = dir(Environment.DIRECTORY_MOVIES)
    fun getMusicDirPath() = dir(Environment.DIRECTORY_MUSIC)
    fun getPicturesDirPath() = dir(Environment.DIRECTORY_PICTURES)
    fun getDocumentsDirPath() = dir(Environment.DIRECTORY_DOCUMENTS)
    fun getPodcastsDirPath() = dir(Environment.DIRECTORY_PODCASTS)
    fun getRingtonesDirPath() = dir(Environment.DIRECTORY_RINGTONES)
    fun getAlarmsDirPath() = dir(Environment.DIRECTORY_ALARMS)
    fun getNotificationsDirPath() = dir(Environment.DIRECTORY_NOTIFICATIONS)
    fun getAndroidDirPath() = getInternalStoragePathM() + "/Android"

    // ---- space ----

    private fun stat() = StatFs(getInternalStoragePathM())

    fun getTotalMemoryInternal(): Long = stat().totalBytes
    fun getFreeMemoryInternal(): Long = stat().availableBytes
    fun getUsedMemoryInternal(): Long = stat().let { it.totalBytes - it.availableBytes }

    // ---- paths ----

    /**
     * A path of the PC transfer page is relative to the internal storage ("/" its root); a full
     * path is kept as it is. A path that ".." leads out of the storages is refused.
     */
    fun getRealPath(path: String): String {
        val root = getInternalStoragePathM()
        val sd = getSDCardPathM()
        // The PC page opens a storage by the name the server lists it under at "/".
        val storage = path.trimStart('/').substringBefore('/')
        val rest = path.trimStart('/').substringAfter('/', "")
        val realPath = when {
            path.startsWith(root) || (sd.isNotEmpty() && path.startsWith(sd)) -> path
            sd.isNotEmpty() && storage == app.getStorageName(sd) -> "$sd/$rest"
            storage == app.getStorageName(root) -> "$root/$rest"
            else -> root + "/" + path.trimStart('/')
        }.trimEnd('/').ifEmpty { "/" }.let { File(it).normalize() }
        if (!realPath.startsWith(root) && !(sd.isNotEmpty() && realPath.startsWith(sd))) throw SecurityException("Outside the storage: $path")
        return realPath.path
    }

    /** A document for the path, through the granted tree where needed. */
    fun getFileObject(path: String): DocumentFile? =
        code.utils.storage.extensions.getDocumentFile(app, path)

    /** The granted Android/data tree (Android 11 and later); null until the user grants it. */
    fun getAndroidDataFolderAPIMode30(): DocumentFile? =
        code.utils.storage.StorageUris.getAndroidDataTreeUri()?.let {
            runCatching { DocumentFile.fromTreeUri(app, android.net.Uri.parse(it)) }.getOrNull()
        }

    fun getAndroidDataDocumentFileByPath(path: String): DocumentFile? =
        code.utils.storage.extensions.getDocumentFile(app, path)

    /** The entries of a folder as the PC transfer page lists them. */
    fun getPathDirContentRAW(path: String): List<FileItem> {
        val files = File(path).listFiles() ?: return emptyList()
        return files.sortedWith(compareBy<File>({ !it.isDirectory }, { it.name.lowercase() })).map { f ->
            FileItem(
                path = f.path,
                type = FileTools.getFileType(f),
                name = f.name,
                countChildren = if (f.isDirectory) f.list()?.size ?: 0 else 0,
                fileSize = if (f.isDirectory) 0L else f.length(),
                dateLastChange = f.lastModified()
            )
        }
    }

    // ---- apps ----

    /** The installed apps as stored in the apps table, without sizes and hashes. */
    fun getAllApps(pm: PackageManager): MutableList<AppDB> =
        pm.getInstalledApplications(PackageManager.GET_META_DATA).mapTo(ArrayList()) { info ->
            val pkg = runCatching { pm.getPackageInfo(info.packageName, 0) }.getOrNull()
            @Suppress("DEPRECATION")
            AppDB(
                packageName = info.packageName,
                name = info.loadLabel(pm).toString(),
                apkPath = info.sourceDir ?: "",
                versionName = pkg?.versionName ?: "",
                versionCode = pkg?.let { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) it.longVersionCode else it.versionCode.toLong() } ?: -1L,
                system = if (info.flags and ApplicationInfo.FLAG_SYSTEM != 0) 1 else 0
            )
        }

    // ---- file operations: (success, message) ----

    fun createNewFolder(path: String): Pair<Boolean, String> {
        val dir = File(path)
        return when {
            dir.exists() -> false to "exists"
            dir.mkdirs() -> true to path
            else -> false to "failed"
        }
    }

    /** newPath may be a full path or only the new name. */
    fun renameFile(oldPath: String, newPath: String): Pair<Boolean, String> {
        val from = File(oldPath)
        val to = if (newPath.contains('/')) File(newPath) else File(from.parentFile, newPath)
        if (!from.exists()) return false to "not found"
        if (to.exists()) return false to "exists"
        return if (from.renameTo(to)) {
            deleteFromMediaStore(oldPath)
            true to to.path
        } else false to "failed"
    }

    fun deleteFiles(items: ArrayList<String>): Pair<Boolean, String> {
        val failed = items.filterNot { path -> File(path).let { !it.exists() || it.deleteRecursively() }.also { if (it) deleteFromMediaStore(path) } }
        return failed.isEmpty() to failed.joinToString()
    }

    /** Copies into destination; a single file may get singleFilename. */
    fun copyFiles(items: ArrayList<String>, destination: String, singleFilename: String? = null): Pair<Boolean, String> {
        val failed = ArrayList<String>()
        items.forEach { path ->
            val from = File(path)
            val name = if (items.size == 1 && !singleFilename.isNullOrEmpty()) singleFilename else from.name
            var to = File(destination, name)
            if (to.exists()) to = FileTools.getAlternativeFile(to)
            val ok = runCatching { from.copyRecursively(to, overwrite = false) }.getOrDefault(false)
            if (!ok) failed.add(path)
        }
        return failed.isEmpty() to failed.joinToString()
    }

    fun moveFiles(items: ArrayList<String>, destination: String): Pair<Boolean, String> {
        val failed = ArrayList<String>()
        items.forEach { path ->
            val from = File(path)
            var to = File(destination, from.name)
            if (to.exists()) to = FileTools.getAlternativeFile(to)
            val ok = from.renameTo(to) ||
                    (runCatching { from.copyRecursively(to) }.getOrDefault(false) && from.deleteRecursively())
            if (ok) deleteFromMediaStore(path) else failed.add(path)
        }
        return failed.isEmpty() to failed.joinToString()
    }

    /** Packs the items into destination/compressedFileName. */
    fun zipFiles(items: ArrayList<String>, compressedFileName: String, destination: String): Pair<Boolean, String> = try {
        val name = if (compressedFileName.endsWith(".zip")) compressedFileName else "$compressedFileName.zip"
        val zip = File(destination, name)
        ZipOutputStream(FileOutputStream(zip)).use { out ->
            items.forEach { path ->
                val root = File(path)
                root.walkTopDown().filter { it.isFile }.forEach { file ->
                    val entry = root.parentFile?.let { file.relativeTo(it).path } ?: file.name
                    out.putNextEntry(ZipEntry(entry))
                    FileInputStream(file).use { it.copyTo(out) }
                    out.closeEntry()
                }
            }
        }
        true to zip.path
    } catch (e: Throwable) {
        Tools.logE(TAG, "ERROR!!! zipFiles()", e)
        false to (e.message ?: "failed")
    }

    /** Unpacks the entries under fromPartialPath ("" for all) into destination. */
    fun unzipFile(zipPath: String, fromPartialPath: String, destination: String): Pair<Boolean, String> = try {
        val target = File(destination).canonicalFile
        ZipInputStream(FileInputStream(zipPath)).use { input ->
            while (true) {
                val entry = input.nextEntry ?: break
                if (!entry.name.startsWith(fromPartialPath)) continue
                val out = File(target, entry.name.removePrefix(fromPartialPath).trimStart('/')).canonicalFile
                if (!out.startsWith(target)) continue
                if (entry.isDirectory) out.mkdirs() else {
                    out.parentFile?.mkdirs()
                    FileOutputStream(out).use { input.copyTo(it) }
                }
            }
        }
        true to destination
    } catch (e: Throwable) {
        Tools.logE(TAG, "ERROR!!! unzipFile()", e)
        false to (e.message ?: "failed")
    }

    /** Removes empty folders under path, deepest first. */
    fun deleteEmptyFolders(path: String) {
        File(path).walkBottomUp().filter { it.isDirectory && it.list()?.isEmpty() == true }.forEach { it.delete() }
    }

    /** Zips made for a download are kept until the next cleanup. */
    fun addTempZipToList(path: String) {
        val prefs = AppSettings.getPreferences()
        prefs.edit().putStringSet(KEY_TEMP_ZIPS, (prefs.getStringSet(KEY_TEMP_ZIPS, emptySet()) ?: emptySet()) + path).apply()
    }

    fun deleteAllTempZips() {
        val prefs = AppSettings.getPreferences()
        prefs.getStringSet(KEY_TEMP_ZIPS, emptySet())?.forEach { File(it).delete() }
        prefs.edit().remove(KEY_TEMP_ZIPS).apply()
    }

    /** Drops the path from the media index. */
    fun deleteFromMediaStore(path: String) {
        runCatching {
            app.contentResolver.delete(
                MediaStore.Files.getContentUri("external"),
                MediaStore.MediaColumns.DATA + "=?",
                arrayOf(path)
            )
        }
    }
}
