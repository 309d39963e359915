/*
 * Turns each accessibility logger event into one debug log line, written under the tag getTAG
 * gives.
 */
package code.view_model._base

import code.utils.interfaces.TaggedMarker
import code.utils.tools.Tools

import com.belreren.clear_cache_accessibility_service.ClearCacheLogger
import com.google.android.gms.internal.measurement.W1

/**
 * Receives the accessibility service's events during an optimization run and writes them to the log.
 */
class LogListener : ClearCacheLogger, TaggedMarker {

    override fun getTAG(): String = W1.r(this)

    /**
     * Example: logEvent("step", "package", "com.example") logs "step: package=com.example".
     */
    override fun logEvent(name: String, key: String, value: String) {
        Tools.Static.logD(getTAG(), "$name: $key=$value")
    }
}
