/*
 * Reaches files either as plain java.io.File objects or through a document tree the user granted,
 * and chooses between the two by the path. Paths starting with "otg:/", hidden Android folders and
 * card paths that need document access map to a stored tree URI plus a document id relative to it.
 * The other helpers build on getDocumentFile for existence checks, names and deletion. They also
 * add recursive size sums, media-scanner requests and MediaStore id lookups.
 */
package code.utils.storage.extensions

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.documentfile.provider.DocumentFile
import code.utils.storage.FileDirItem
import code.utils.storage.StorageUris
import code.utils.tools.StorageTools
import java.io.File

private const val OTG_PREFIX = "otg:/"

/**
 * The document for a path. Paths on the USB drive ("otg:/..."), on a card the app may not write
 * and in Android/data or Android/obb from Android 11 go through the tree the user granted (null
 * without one); any other path is a plain file.
 */
fun getDocumentFile(context: Context, path: String): DocumentFile? {
    val internal = StorageTools.getInternalStoragePathM()
    val sdCard = StorageTools.getSDCardPathM()
    // The first matching branch wins. Each branch yields the stored tree string and the path
    // relative to that tree's root, and any other path returns a plain-file document at once.
    val (tree, relative) = when {
        path.startsWith(OTG_PREFIX) -> StorageUris.getUsbTreeUri() to path.removePrefix(OTG_PREFIX)
        // Hidden Android folders on internal storage go through the Android/data tree, with the
        // path taken relative to the internal root.
        path.startsWith(internal) && StorageTools.isHiddenDir(path) ->
            StorageUris.getAndroidDataTreeUri() to path.removePrefix(internal)
        // A card path uses the tree only when StorageTools says it needs document access;
        // otherwise it falls through to a plain file.
        sdCard.isNotEmpty() && path.startsWith(sdCard) && StorageTools.isNeedToUseDocumentFile(path) ->
            StorageUris.getSdCardTreeUri() to path.removePrefix(sdCard)
        else -> return DocumentFile.fromFile(File(path))
    }
    // No granted tree means no document: the result is null, with no fallback to a plain file.
    val treeUri = tree?.let(Uri::parse) ?: return null
    return runCatching {
        // The volume part of the tree's document id is kept and the trimmed relative path is
        // appended. For example, tree id "primary:" with relative path "/Music/a.mp3" gives
        // "primary:Music/a.mp3". A URI that is not a tree throws, and that yields null.
        val volume = DocumentsContract.getTreeDocumentId(treeUri).substringBefore(':')
        val documentId = "$volume:${relative.trim('/')}"
        DocumentFile.fromTreeUri(context, DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId))
    }.getOrNull()
}

/** The document of an existing path; null when there is none. */
fun Context.findDocumentFile(path: String): DocumentFile? =
    getDocumentFile(this, path)?.takeIf { it.exists() }

/** The size of a document, a folder counted with everything in it; names starting with "." count only with countHiddenItems. */
fun DocumentFile.getDocumentSize(countHiddenItems: Boolean): Long {
    // Recurses through subfolders. A hidden folder is skipped whole, contents included, and an
    // empty folder sums to 0.
    if (!isDirectory) return length()
    return listFiles().sumOf { child ->
        if (!countHiddenItems && child.name?.startsWith(".") == true) 0L
        else child.getDocumentSize(countHiddenItems)
    }
}

/** The size of a folder with everything in it; names starting with "." count only with countHiddenItems. */
fun File.getFolderSize(countHiddenItems: Boolean): Long {
    if (!isDirectory) return length()
    // A folder that cannot be listed, where listFiles returns null, counts as 0 bytes.
    return (listFiles() ?: return 0L).sumOf { child ->
        if (!countHiddenItems && child.name.startsWith(".")) 0L
        else child.getFolderSize(countHiddenItems)
    }
}

/** The path is reached through a granted document tree rather than as a plain file. */
fun isDocumentAccessRequired(context: Context, path: String): Boolean =
    path.startsWith(OTG_PREFIX) ||
        (!StorageTools.isOnInternalStorage(path) && StorageTools.isNeedToUseDocumentFile(path))

/**
 * Unlike isDocumentAccessRequired, this also sends internal paths that need document access
 * through the tree. A null document counts as missing.
 */
fun exists(context: Context, path: String): Boolean =
    if (path.startsWith(OTG_PREFIX) || StorageTools.isNeedToUseDocumentFile(path)) {
        getDocumentFile(context, path)?.exists() == true
    } else {
        File(path).exists()
    }

/** The name shown for a path: the storage's own name for a storage root, else the last segment. */
fun getName(context: Context, path: String): String {
    val sdCard = StorageTools.getSDCardPathM()
    // Trailing slashes are dropped before comparing, so "/root/" matches "/root". The card branch
    // becomes null when there is no card, and null never equals the path string.
    return when (path.trimEnd('/')) {
        StorageTools.getInternalStoragePathM() -> context.getStorageName(path)
        sdCard.takeIf { it.isNotEmpty() } -> context.getStorageName(path)
        // The USB root takes its name from the granted tree's document, and falls back to the
        // path's last segment.
        OTG_PREFIX.trimEnd('/') -> getDocumentFile(context, path)?.name ?: path.getFileName()
        else -> path.getFileName()
    }
}

fun Context.deleteFromMediaStore(path: String) = StorageTools.deleteFromMediaStore(path)

/**
 * Deletes the item through its document (used where the plain file could not be deleted). The
 * callback gets false when the delete fails and success otherwise.
 */
fun Context.deleteFileDirItem(item: FileDirItem, success: Boolean, callback: ((Boolean) -> Unit)?) {
    // Any exception while deleting counts as not deleted. The media index entry is removed only
    // when the document is really gone.
    val deleted = runCatching { getDocumentFile(this, item.path)?.delete() == true }.getOrDefault(false)
    if (deleted) deleteFromMediaStore(item.path)
    androidx.appcompat.widget.k.u { callback?.invoke(deleted && success) }
}

/**
 * Asks the media scanner to index every file under the paths, then calls onDone once all are
 * scanned (at once when there is nothing to scan).
 */
fun scanPathsRecursively(context: Context, paths: Collection<String>, onDone: () -> Unit) {
    // Every path is walked in full before scanning starts. A missing path, or a folder holding no
    // files, contributes nothing.
    val files = paths.flatMap { path -> File(path).walkTopDown().filter { it.isFile }.map { it.absolutePath }.toList() }
    if (files.isEmpty()) {
        onDone()
        return
    }
    // Counted down in the scanner's callbacks. The lock on files keeps concurrent callbacks from
    // losing a decrement, so onDone runs only when the count reaches zero.
    var left = files.size
    MediaScannerConnection.scanFile(context.applicationContext, files.toTypedArray(), null) { _, _ ->
        synchronized(files) {
            left--
            if (left == 0) onDone()
        }
    }
}

/** The MediaStore id of the file; 0 when the media index does not hold it. */
fun File.getMediaStoreId(): Long = runCatching {
    // Looks up the row whose DATA column equals the absolute path. No row, no cursor or any
    // exception gives 0.
    code.utils.AppState.AppProvider.app.contentResolver.query(
        MediaStore.Files.getContentUri("external"),
        arrayOf(MediaStore.MediaColumns._ID),
        MediaStore.MediaColumns.DATA + "=?",
        arrayOf(absolutePath),
        null
    )?.use { cursor -> if (cursor.moveToFirst()) cursor.getLong(0) else 0L } ?: 0L
}.getOrDefault(0L)
