/*
 * Preview variant whose path string is itself the object to load.
 */
package code.data

class FilePreviewPath(val path: String): FilePreview()
