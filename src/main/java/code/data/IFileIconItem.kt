/*
 * Describes a file shown with an icon: name, path, owning package, type and a replaceable preview.
 * It also builds a Glide ObjectKey from the first three for image caching.
 */
package code.data

import com.bumptech.glide.signature.ObjectKey

interface IFileIconItem {
    val name: String

    val path: String

    val appPackage: String

    val type: FileItem.Type

    var preview: FilePreview?

    val objectKey: ObjectKey
        // Joins name, package and path with colons, e.g. "a:b:c". A null package appears as
        // the text null. Changing any of the three parts gives a new key.
        get() = ObjectKey("$name:$appPackage:$path")
}
