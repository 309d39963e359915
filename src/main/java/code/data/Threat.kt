/*
 * Base for a threat whose subclasses supply identity, texts and icon. description comes from the
 * type and depends on isSafe, and info comes from the type too.
 */
package code.data

import com.bumptech.glide.signature.ObjectKey

abstract class Threat(open val type: ThreatType) {

    abstract val objectKey: ObjectKey

    abstract val packagesName: String

    abstract val title: String

    abstract val subTitle: String

    abstract val icon: Any?

    abstract val isSafe: Boolean

    val description: String
        get() = type.getDescription(isSafe)

    val info: String
        get() = type.info
}
