package code.data

import com.google.android.gms.common.internal.i

import java.io.ByteArrayOutputStream

/**
 * Each subclass exposes one object to load; a stream is read into a new byte array on every
 * access.
 */
sealed class FilePreview {
    val loadObject: Any get()= when (this) {
        is FilePreviewPath -> this.path
        is FilePreviewStream -> {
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
            output.toByteArray()
        }
        is FilePreviewByteArray -> this.byteArray
        is FilePreviewDrawable -> this.drawable
        is FilePreviewBitmap -> this.bitmap
        is FilePreviewGlideLoadable -> this.model
    }
}
