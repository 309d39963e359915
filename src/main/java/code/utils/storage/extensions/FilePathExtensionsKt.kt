/*
 * Pure string helpers that treat a value as a slash-separated path. They split out the extension,
 * file name and parent, swap the name, and classify a file by its suffix or by a MIME lookup keyed
 * on the lowercase extension.
 */
package code.utils.storage.extensions

import code.jobs.other.filesTransferOnPC.MimeTypes.mimeTypes

// --- Розширення для роботи з шляхами ---
fun String.getExtension(): String {
    val lastDotIndex = lastIndexOf(".")
    return if (lastDotIndex == -1) "" else substring(lastDotIndex + 1)
}

fun String.getParentDirectory(): String {
    // Trims "/name", so "otg:/a.txt" gives "otg:", which is mapped back to the root "otg:/".
    val parent = removeSuffix("/${getFileName()}")
    return if (parent == "otg:") "otg:/" else parent
}

fun String.getFileName(): String {
    val lastSlashIndex = lastIndexOf("/")
    return substring(lastSlashIndex + 1)
}

fun String.replaceFileName(newName: String): String = "${getParentDirectory()}/$newName"

fun String.getMimeType(): String = mimeTypes[getExtension().lowercase()] ?: ""

fun String.isImageFile(): Boolean = arrayOf(".jpg", ".png", ".jpeg", ".bmp", ".webp").any { endsWith(it, ignoreCase = true) }

fun String.isVideoFile(): Boolean = arrayOf(".mp4", ".mkv", ".webm", ".avi", ".3gp", ".mov", ".m4v", ".3gpp").any { endsWith(it, ignoreCase = true) }
