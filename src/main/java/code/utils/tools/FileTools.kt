/*
 * Gathers file and package helpers used across the app: size sums, type detection by extension,
 * hashes, name checks, package lookups, Glide previews, and activity-result contracts for
 * installing, uninstalling and opening apps. Most methods read the application context from
 * AppState on demand. Most failures are caught and turned into zero, empty or false results
 * instead of being thrown. Listing and deleting are suspend functions, and listing runs on the IO
 * dispatcher. The contracts are registered with an activity and launched through requestInstallApp
 * and requestUninstallApp, which turn launch errors into false.
 */
package code.utils.tools

import android.app.Activity
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Process
import android.os.storage.StorageManager
import android.text.format.Formatter
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.FileItem
import code.data.FilePreview
import code.data.FilePreviewGlideLoadable
import code.data.GeneralFile
import code.data.ProcessInfo
import code.utils.AppState
import code.utils.FileSizeHelper
import code.utils.storage.FileDirItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Key
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

/**
 * Files and packages: sizes, types, names, hashes, previews, and the install / uninstall / open
 * requests.
 */
object FileTools {

    private const val TAG = "FileTools"

    /**
     * The object itself, exposed as a static field so Java callers can write FileTools.instance.
     */
    @JvmField
    val instance = this

    private val app: Context
        get() = AppState.AppProvider.app

    /** The authority of the app's FileProvider. */
    private val fileProviderAuthority: String
        get() = app.packageName + ".provider"

    // ---- sizes ----

    /** The size of a file, or of everything under a directory. */
    fun calculateFileSize(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { calculateFileSize(it) } ?: 0L else file.length()

    /**
     * Delegates to the top-level function of the same name in this package.
     */
    suspend fun calculateDirectorySize(dir: File): Long = code.utils.tools.calculateDirectorySize(dir)

    fun humanReadableByteCount(context: Context, size: Long): String = Formatter.formatFileSize(context, size)

    /**
     * Gives a shorter, more coarsely rounded form than humanReadableByteCount; both follow the
     * context's locale.
     */
    fun humanReadableByteCountSimple(context: Context, size: Long): String = Formatter.formatShortFileSize(context, size)

    /**
     * Data, cache and cache size of an installed app in bytes; zeros when the system won't tell
     * (usage access is needed for other apps).
     */
    fun getSizesApp(context: Context, packageName: String): Triple<Long, Long, Long> = try {
        // Queries the default internal volume for the current user. Any exception, such as missing
        // usage access for another app, logs a warning and gives the all-zero triple.
        val stats = (context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager)
            .queryStatsForPackage(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle())
        Triple(stats.dataBytes, stats.cacheBytes, stats.cacheBytes)
    } catch (e: Throwable) {
        Tools.logW(TAG, "getSizesApp($packageName)", e)
        Triple(0L, 0L, 0L)
    }

    fun getFileItemSize(item: FileItem): Long {
        val file = File(item.path)
        return when {
            // A size already stored in the item wins. A stored value of 0 or less means unknown,
            // so the disk is read instead, and a folder's contents are summed.
            item.fileSize > 0 -> item.fileSize
            file.isDirectory -> calculateFileSize(file)
            else -> file.length()
        }
    }

    /**
     * A stored timestamp of 0 or less falls back to the file's own modification time.
     */
    fun getLastChangedDate(item: FileItem): Long =
        if (item.dateLastChange > 0) item.dateLastChange else File(item.path).lastModified()

    /** Width and height of an image or a video; zeros when unknown. */
    fun getResolution(item: FileItem): Pair<Int, Int> {
        // Stored dimensions are used only when both are positive; otherwise the file itself is
        // read.
        if (item.width > 0 && item.height > 0) return item.width to item.height
        return try {
            if (item.type == FileItem.Type.VIDEO) {
                // The retriever is released in finally, even when setting the source fails.
                // Missing or non-numeric metadata reads as 0.
                MediaMetadataRetriever().run {
                    try {
                        setDataSource(item.path)
                        val w = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
                        val h = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
                        w to h
                    } finally {
                        release()
                    }
                }
            } else {
                // A bounds-only decode reads the header without allocating pixels. A failed decode
                // leaves -1, which is clamped to 0.
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(item.path, options)
                maxOf(options.outWidth, 0) to maxOf(options.outHeight, 0)
            }
        } catch (e: Throwable) {
            0 to 0
        }
    }

    /** The number of entries in a folder; null when it can't be listed. */
    fun getChildrenCount(item: FileItem): Long? = File(item.path).list()?.size?.toLong()

    // ---- types ----

    private val imageExtensions = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif")
    private val videoExtensions = setOf("mp4", "3gp", "mkv", "webm", "avi", "mov", "m4v", "ts")
    private val musicExtensions = setOf("mp3", "wav", "ogg", "m4a", "aac", "flac", "amr", "opus", "mid")

    private fun typeOf(name: String, isDirectory: Boolean): FileItem.Type {
        if (isDirectory) return FileItem.Type.FOLDER
        // The extension is the text after the last dot, lower-cased, so "Photo.JPG" gives "jpg"
        // and then IMAGE. A name with no dot has no extension.
        val ext = name.substringAfterLast('.', "").lowercase()
        return when {
            // The fixed sets win over the MIME map. An extension found in neither falls back to
            // the prefix of its MIME type, and anything still unmatched is NONE.
            ext == "apk" -> FileItem.Type.APP
            ext in imageExtensions -> FileItem.Type.IMAGE
            ext in videoExtensions -> FileItem.Type.VIDEO
            ext in musicExtensions -> FileItem.Type.MUSIC
            else -> {
                val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: ""
                when {
                    mime.startsWith("image/") -> FileItem.Type.IMAGE
                    mime.startsWith("video/") -> FileItem.Type.VIDEO
                    mime.startsWith("audio/") -> FileItem.Type.MUSIC
                    else -> FileItem.Type.NONE
                }
            }
        }
    }

    fun getFileType(file: File): FileItem.Type = typeOf(file.name, file.isDirectory)

    fun getFileType(file: GeneralFile): FileItem.Type = typeOf(file.name, file.isDirectory)

    /** The file really decodes as an image. */
    fun checkIfFileImage(path: String): Boolean {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        // Only the header is decoded, so a file with an image extension that is not really an
        // image returns false.
        return options.outWidth > 0 && options.outHeight > 0
    }

    /** Access bits: 4 read, 2 write. */
    fun getTypePermissionFile(file: GeneralFile): Int =
        (if (file.canRead) 4 else 0) or (if (file.canWrite) 2 else 0)

    /**
     * A file also counts as writable when only its folder is, which covers a file that does not
     * exist yet.
     */
    fun canWrite(file: File): Boolean = file.canWrite() || (file.parentFile?.canWrite() ?: false)

    /** Hidden files (a leading dot) are drawn half transparent. */
    fun getTransparent(path: String): Float = if (File(path).name.startsWith(".")) 0.5f else 1f

    /**
     * A null item is drawn fully opaque.
     */
    fun getTransparent(file: FileItem?): Float = file?.let { getTransparent(it.path) } ?: 1f

    // ---- hashes ----

    fun getMD5(file: File): String = try {
        // Reads the file in 8 KB chunks, so a large file is never held in memory whole. Each of
        // the 16 digest bytes becomes two lowercase hex digits, 32 characters in all, and any
        // error is logged and gives "".
        val digest = MessageDigest.getInstance("MD5")
        FileInputStream(file).use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        digest.digest().joinToString("") { "%02x".format(it) }
    } catch (e: Throwable) {
        Tools.logE(TAG, "ERROR!!! getMD5(${file.path})", e)
        ""
    }

    /**
     * An empty path gives "" without touching the disk.
     */
    fun getMD5(path: String): String = if (path.isEmpty()) "" else getMD5(File(path))

    // ---- packages ----

    fun isAppInstalled(packageName: String): Boolean = try {
        // Only whether the lookup succeeds matters; a missing package throws
        // NameNotFoundException.
        app.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    fun getPackageInfoForApkByPath(path: String): PackageInfo? =
        app.packageManager.getPackageArchiveInfo(path, 0)?.also {
            // The archive info has no install location, so both source paths are pointed at the
            // file. Labels and icons can then be loaded from the archive through them.
            it.applicationInfo?.sourceDir = path
            it.applicationInfo?.publicSourceDir = path
        }

    fun getAppPackageNameByPath(path: String): String? = getPackageInfoForApkByPath(path)?.packageName

    /** The label of the installed app, else of the package file, else the package name. */
    fun getApkName(pm: PackageManager, packageName: String, filePath: String? = null): String {
        // Tries the installed app's label, then the archive's label when filePath is given, and
        // finally the package name itself.
        try {
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            // not installed
        }
        filePath?.let { path ->
            getPackageInfoForApkByPath(path)?.applicationInfo?.let { return it.loadLabel(pm).toString() }
        }
        return packageName
    }

    /**
     * Without an ApplicationInfo, the label is looked up by package name only, with no archive
     * fallback.
     */
    fun getAppName(pm: PackageManager, packageName: String, info: ApplicationInfo?): String =
        info?.loadLabel(pm)?.toString() ?: getApkName(pm, packageName)

    /** Version name and code of the installed app, else of the package file. */
    fun getApkVersion(pm: PackageManager, packageName: String, filePath: String?): Pair<String, Long> {
        // An installed package wins over the archive. When neither is found, the result is "" and
        // 0.
        val info = try {
            pm.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            filePath?.let { getPackageInfoForApkByPath(it) }
        }
        // longVersionCode exists from Android P onward; older systems use the int code widened to
        // Long.
        @Suppress("DEPRECATION")
        val code = info?.let { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) it.longVersionCode else it.versionCode.toLong() } ?: 0L
        return (info?.versionName ?: "") to code
    }

    // ---- uris and names ----

    fun getFileUri(context: Context, file: File): Uri = FileProvider.getUriForFile(context, fileProviderAuthority, file)

    /** "name (1).ext", "name (2).ext"... beside the file, the first that doesn't exist. */
    fun getAlternativeFile(file: File): File {
        val base = file.nameWithoutExtension
        // A name without an extension gets no trailing dot.
        val ext = file.extension.let { if (it.isEmpty()) "" else ".$it" }
        // Counting starts at 1 and the loop stops at the first name not on disk, so the result
        // never exists yet. For example, "a.txt" tries "a (1).txt", then "a (2).txt", and "notes"
        // tries "notes (1)".
        var index = 1
        var candidate: File
        do {
            candidate = File(file.parentFile, "$base ($index)$ext")
            index++
        } while (candidate.exists())
        return candidate
    }

    /**
     * A usable new name in parent: not empty, no reserved characters, not taken. Problems are
     * shown as a toast that names a folder or a file, as isFolder says; a taken name names what
     * stands there.
     */
    fun validateFileNameAndShowToast(name: String, parent: String?, isFolder: Boolean): Boolean {
        // The checks run in order and the first one that fails picks the message. A valid name
        // returns true before any toast is shown.
        val errorRes = when {
            name.isBlank() -> if (isFolder) R.string.text_could_not_create_folder_with_empty_path else R.string.text_file_name_empty
            // "." and ".." are refused because they name the current folder and its parent.
            name.any { it in "/\\:*?\"<>|" } || name == "." || name == ".." ->
                if (isFolder) R.string.text_could_not_create_folder else R.string.text_file_name_invalid
            // Without a parent, the taken-name check is skipped.
            parent != null && File(parent, name).exists() ->
                if (File(parent, name).isDirectory) R.string.text_folder_already_exists else R.string.text_file_already_exists
            else -> return true
        }
        // The name is passed as a format argument for the messages that show it.
        Tools.showToast(FileSizeHelper.getString(errorRes, name), false)
        return false
    }

    // ---- listing and deleting ----

    /** The entries of a folder, folders first, by name. */
    suspend fun getAllFilesFromDirPath(path: String): ArrayList<FileItem> = withContext(Dispatchers.IO) {
        // A missing or unlistable folder gives an empty list, not an error.
        val files = File(path).listFiles() ?: return@withContext ArrayList<FileItem>()
        // Folders sort first because false orders before true. Names are lower-cased, so "b"
        // follows "A".
        files.sortedWith(compareBy<File>({ !it.isDirectory }, { it.name.lowercase() })).mapTo(ArrayList()) { f ->
            FileItem(
                path = f.path,
                type = getFileType(f),
                name = f.name,
                countChildren = if (f.isDirectory) f.list()?.size ?: 0 else 0,
                fileSize = if (f.isDirectory) 0L else f.length(),
                dateLastChange = f.lastModified()
            )
        }
    }

    /**
     * Deletes the item. A file the app can't delete directly goes through deleter (the
     * storage-access path); callback gets whether it is gone.
     */
    suspend fun deleteFileBg(
        context: Context,
        item: FileDirItem,
        deleter: ((String, (Boolean) -> Unit) -> Boolean)?,
        includeDirs: Boolean,
        callback: ((Boolean) -> Unit)?
    ) {
        // A null deleter is replaced by one that reports false through its callback at once and
        // returns false.
        deleteFileBackground(context, item, deleter ?: { _, done -> done(false); false }, includeDirs, callback)
    }

    /** Deletes the items; onRemoved gets the ones that are gone once all have reported. */
    suspend fun deleteFilesBg(
        context: Context,
        items: List<FileDirItem>,
        deleter: ((String, (Boolean) -> Unit) -> Boolean)?,
        includeDirs: Boolean,
        onRemoved: ((Set<FileDirItem>) -> Unit)?
    ) {
        // An empty list reports an empty set at once, without starting the delete job.
        if (items.isEmpty()) onRemoved?.invoke(emptySet())
        else deleteFilesJob(items, context, deleter, includeDirs, onRemoved)
    }

    // ---- previews ----

    fun setIconPreviewForImage(
        iconHelper: FilePreview,
        context: Context,
        imageView: ImageView,
        objectKey: Key,
        onPreviewLoaded: ((FilePreviewGlideLoadable) -> Unit)?
    ) {
        val model = iconHelper.loadObject
        // The callback gets the model before loading starts, not when Glide finishes.
        onPreviewLoaded?.invoke(FilePreviewGlideLoadable(model))
        // The signature key is part of Glide's cache key, so a new key loads the image afresh
        // instead of reusing a cached copy.
        Glide.with(context).load(model).apply(RequestOptions().centerCrop().signature(objectKey)).into(imageView)
    }

    /** Glide reads a frame of the video. */
    fun setIconPreviewForVideo(
        iconHelper: FilePreview,
        context: Context,
        imageView: ImageView,
        objectKey: Key,
        onPreviewLoaded: ((FilePreviewGlideLoadable) -> Unit)?
    ) = setIconPreviewForImage(iconHelper, context, imageView, objectKey, onPreviewLoaded)

    /** The installed app's icon, else the icon in the package file, else the stored preview. */
    fun setPreviewForApp(
        packageName: String,
        path: String,
        iconHelper: FilePreview?,
        context: Context,
        imageView: ImageView,
        objectKey: Key
    ) {
        val pm = context.packageManager
        // Each source is tried only when the one before is missing, with a throw on the installed
        // icon counting as missing. The default drawable covers the case where all three are
        // absent.
        val icon: Any? = runCatching { pm.getApplicationIcon(packageName) }.getOrNull()
            ?: getPackageInfoForApkByPath(path)?.applicationInfo?.loadIcon(pm)
            ?: iconHelper?.loadObject
        Glide.with(context).load(icon ?: R.drawable.ic_default_app_52dp)
            .apply(RequestOptions().signature(objectKey)).into(imageView)
    }

    fun setPreview(fileManagerType: FilePreview, context: Context, imageView: ImageView) {
        Glide.with(context).load(fileManagerType.loadObject).apply(RequestOptions().centerCrop()).into(imageView)
    }

    /** A small copy stretched over the view, so it shows blurred. */
    fun setBlurForPreviewImage(preview: FilePreview, context: Context, imageView: ImageView) {
        // Loaded at 24 px and scaled up by the view.
        Glide.with(context).load(preview.loadObject).apply(RequestOptions().override(24).centerCrop()).into(imageView)
    }

    fun setBigPreviewForImage(preview: FilePreview, context: Context, imageView: ImageView, listener: RequestListener<Drawable>?) {
        Glide.with(context).load(preview.loadObject).apply(RequestOptions().fitCenter()).listener(listener).into(imageView)
    }

    fun setBigPreviewForVideo(preview: FilePreview, context: Context, imageView: ImageView, listener: RequestListener<Drawable>?) =
        setBigPreviewForImage(preview, context, imageView, listener)

    /** Sets the icon drawn at size (or the view's own size), tinted when color is given. */
    suspend fun setIconPreview(imageView: ImageView, context: Context, size: Int?, color: Int?, icon: (Int) -> Drawable) {
        // Runs on the main thread because the drawable is set on a view. With no size given, the
        // larger side of the view is used, and at least 1 while the view is not yet measured.
        withContext(Dispatchers.Main) {
            val drawable = icon(size ?: maxOf(imageView.width, imageView.height, 1))
            if (color != null) drawable.setTint(color)
            imageView.setImageDrawable(drawable)
        }
    }

    // ---- install, uninstall, open ----

    fun requestUninstallApp(launcher: ActivityResultLauncher<String>, packageName: String): Boolean = try {
        // A launch failure, such as a launcher that is not registered, is logged and reported as
        // false.
        launcher.launch(packageName)
        true
    } catch (e: Throwable) {
        Tools.logE(TAG, "ERROR!!! requestUninstallApp($packageName)", e)
        false
    }

    fun requestInstallApp(launcher: ActivityResultLauncher<String>, filePath: String): Boolean = try {
        launcher.launch(filePath)
        true
    } catch (e: Throwable) {
        Tools.logE(TAG, "ERROR!!! requestInstallApp($filePath)", e)
        false
    }

    /** Asks to uninstall the package; true when it is gone afterwards. */
    open class UninstallContract : ActivityResultContract<String, Boolean>() {
        /**
         * Remembered in createIntent so that parseResult can check the package after the system
         * screen closes. One instance therefore serves one request at a time.
         */
        private var packageName = ""

        override fun createIntent(context: Context, input: String): Intent {
            packageName = input
            @Suppress("DEPRECATION")
            return Intent(Intent.ACTION_UNINSTALL_PACKAGE, Uri.parse("package:$input"))
                .putExtra(Intent.EXTRA_RETURN_RESULT, true)
        }

        /**
         * RESULT_OK, or the package being gone despite another result code, counts as uninstalled.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
            resultCode == Activity.RESULT_OK || !isAppInstalled(packageName)
    }

    /** Uninstalls the app of the process. */
    class Contract : ActivityResultContract<ProcessInfo?, Boolean>() {
        /**
         * Delegates to an UninstallContract, so the package remembered for parseResult is the
         * process's appPackage.
         */
        private val uninstall = UninstallContract()

        /**
         * A null process sends an empty package name.
         */
        override fun createIntent(context: Context, input: ProcessInfo?): Intent =
            uninstall.createIntent(context, input?.appPackage ?: "")

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean = uninstall.parseResult(resultCode, intent)
    }

    /** Opens the package file at the path in the installer; true when the installer reported success. */
    class InstallContract : ActivityResultContract<String, Boolean>() {
        /**
         * The path is shared through the app's FileProvider, and read access is granted to the
         * installer.
         */
        @Suppress("DEPRECATION")
        override fun createIntent(context: Context, input: String): Intent =
            Intent(Intent.ACTION_INSTALL_PACKAGE)
                .setDataAndType(getFileUri(context, File(input)), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra(Intent.EXTRA_RETURN_RESULT, true)

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
    }

    /** Starts the app of the package. */
    class OpenContract : ActivityResultContract<String, Boolean>() {
        /**
         * A package with no launch activity gets an empty intent.
         */
        override fun createIntent(context: Context, input: String): Intent =
            context.packageManager.getLaunchIntentForPackage(input) ?: Intent()

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
    }

    /** Something that turns a path into the path to work on, e.g. after asking for access. */
    interface Operations {
        /**
         * The callback gets the path to work on, or null.
         */
        fun processPath(path: String, callback: (String?) -> Unit)
    }

    /** A file screen that can ask for write access to the SD card. */
    interface Callbacks {
        /** True when the answer comes later through callback. */
        fun requestSdCardAccess(path: String, callback: (Boolean) -> Unit): Boolean
    }
}
