/*
 * Preview variant holding any model object, passed through loadObject untouched.
 */
package code.data

class FilePreviewGlideLoadable(val model: Any): FilePreview()
