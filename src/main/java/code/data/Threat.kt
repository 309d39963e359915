package code.data

import com.bumptech.glide.signature.b

abstract class Threat(open val type: ThreatType) {

    abstract val objectKey: b

    abstract val packagesName: String

    abstract val title: String

    abstract val subTitle: String

    abstract val icon: Any

    abstract fun isSafe(): Boolean

    /**
     * Recomputed on each read, so it follows the current isSafe() result.
     */
    val description: String
        get() = type.getDescription(isSafe())

    val info: String
        get() = type.info
}
