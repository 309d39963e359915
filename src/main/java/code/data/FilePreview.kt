package code.data

import com.google.android.gms.common.internal.i

import java.io.ByteArrayOutputStream

/**
 * Each subclass exposes one object to load; a stream is read into a byte array on first
 * access and that array is kept for later accesses.
 */
sealed class FilePreview {
    private var streamBytes: ByteArray? = null

    val loadObject: Any get()= when (this) {
        is FilePreviewPath -> this.path
        is FilePreviewStream -> streamBytes ?: run {
            val stream = this.stream
            val output = ByteArrayOutputStream()
            i.i(stream)
            val buffer = ByteArray(4096)
            // Copies 4096 bytes at a time until read returns -1.
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) break
                output.write(buffer, 0, read)
            }
            output.toByteArray().also { streamBytes = it }
        }
        is FilePreviewByteArray -> this.byteArray
        is FilePreviewDrawable -> this.drawable
        is FilePreviewBitmap -> this.bitmap
        is FilePreviewGlideLoadable -> this.model
    }
}
