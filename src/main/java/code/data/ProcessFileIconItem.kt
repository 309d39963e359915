/*
 * Presents a ProcessInfo as a file icon item whose preview mirrors the process bitmap; only bitmap
 * and drawable previews are written back to it.
 */
package code.data

import code.utils.extensions.toBitmap

data class ProcessFileIconItem(
    private val process: ProcessInfo,
    override val path: String,
    override val name: String,
    override val type: FileItem.Type,
    override val appPackage: String
) : IFileIconItem {
    // Lazily built from the process bitmap; setting only updates the process bitmap
    override var preview: FilePreview? = null
        get() {
            // The value is cached once it is non-null; while the process has no bitmap, each read
            // repeats the lookup.
            if (field == null) {
                field = process.preview?.let { FilePreviewBitmap(it) }
            }
            return field
        }
        set(value) {
            if (field != value) {
                process.preview = when (value) {
                    is FilePreviewBitmap -> value.bitmap
                    is FilePreviewDrawable -> value.drawable.toBitmap()
                    is FilePreviewByteArray -> process.preview
                    is FilePreviewStream -> process.preview
                    is FilePreviewGlideLoadable -> process.preview
                    is FilePreviewPath -> process.preview
                    null -> process.preview
                }
            }
        }
}
