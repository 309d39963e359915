/*
 * Preview variant whose byte array is returned as loadObject, as it is.
 */
package code.data

class FilePreviewByteArray(val byteArray: ByteArray): FilePreview()
