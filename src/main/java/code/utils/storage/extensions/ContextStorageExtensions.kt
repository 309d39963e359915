/*
 * Context helpers that link storage paths to the system. They pick the root used for the
 * document-tree route, pick out card paths on systems before Android 11, read the keep-timestamp
 * setting and replace storage roots with the volume names the user sees. The card and internal
 * roots come from StorageTools on every call and are not cached here.
 */
package code.utils.storage.extensions

import android.content.Context
import android.os.Build
import android.os.storage.StorageManager
import androidx.documentfile.provider.DocumentFile
import code.utils.AppSettings
import code.utils.tools.StorageTools
import java.io.File

/**
 * Receiver form of the top-level getDocumentFile, with the same null rules.
 */
fun Context.getDocumentFile(path: String): DocumentFile? = getDocumentFile(this, path)

/**
 * The root under which a file the app cannot write is not tried the plain way: the memory card,
 * or the USB drive without one.
 */
fun Context.getStoragePathPrefix(): String = StorageTools.getSDCardPathM().ifEmpty { "otg:/" }

/** The path is on the memory card of a device older than Android 11. */
fun Context.isSocPreSdk30(path: String): Boolean {
    // An empty card path means there is no card.
    val sdCard = StorageTools.getSDCardPathM()
    // The isNotEmpty check stops a device without a card from matching every path.
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.R && sdCard.isNotEmpty() && path.startsWith(sdCard)
}

/** A moved file keeps its old timestamp unless the setting is turned off. */
fun Context.isKeepLastModified(): Boolean =
    AppSettings.getPreferences().getBoolean("KEEP_LAST_MODIFIED", true)

/** The name the system gives the storage volume holding the path; "" for an empty path. */
fun Context.getStorageName(path: String): String {
    if (path.isEmpty()) return ""
    val manager = getSystemService(Context.STORAGE_SERVICE) as StorageManager
    // When the system knows no volume for the path, or the volume gives no description, the last
    // path segment is used instead.
    return manager.getStorageVolume(File(path))?.getDescription(this) ?: File(path).name
}

/** The path as shown to the user: a storage root is replaced by the storage's name. */
fun getPathToDisplay(context: Context, path: String): String {
    val internal = StorageTools.getInternalStoragePathM()
    val sdCard = StorageTools.getSDCardPathM()
    return when {
        // The internal root is tested first. For example, with an internal root of
        // "/storage/emulated/0", the path "/storage/emulated/0/DCIM" becomes the volume's
        // description followed by "/DCIM".
        path.startsWith(internal) -> context.getStorageName(internal) + path.removePrefix(internal)
        sdCard.isNotEmpty() && path.startsWith(sdCard) -> context.getStorageName(sdCard) + path.removePrefix(sdCard)
        else -> path
    }
}
