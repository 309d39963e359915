package code.data

import java.io.InputStream

/**
 * loadObject drains this stream into a byte array on each access.
 */
class FilePreviewStream(val stream: InputStream): FilePreview()
