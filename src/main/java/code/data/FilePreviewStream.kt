package code.data

import java.io.InputStream

/**
 * loadObject drains this stream into a byte array on first access; later accesses reuse it.
 */
class FilePreviewStream(val stream: InputStream): FilePreview()
