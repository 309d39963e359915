/*
 * Abstract base for threats tied to one package, with a name and preview that start empty.
 */
package code.data

import android.graphics.Bitmap

abstract class AppThreat(
    override val type: ThreatType,
    open val packageName: String,
    open var isSystem: Boolean = false
) : IgnoredThreat(type) {
    open var preview: Bitmap? = null
    open var appName: String = ""
}
