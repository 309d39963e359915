/*
 * Base for managers that hold a replaceable Marker callback, exposed and replaced through the
 * config getters and setters. Subclasses receive the app's TaskFactory component in initialize
 * while this base constructor runs.
 */
package code.utils.managers._base

import code.di.TaskFactory
import code.utils.AppState
import code.utils.ConfigHolder
import code.utils.interfaces.Marker
import code.utils.interfaces.TaggedMarker
import com.google.android.gms.internal.measurement.W1

abstract class CallbackManagerBase<T : Marker>(callback: T) : ConfigHolder<T>, TaggedMarker {
    var callback: T = callback

    final override fun getConfig(): Marker = callback

    @Suppress("UNCHECKED_CAST")
    final override fun setConfig(config: Marker) {
        callback = config as T
    }

    /**
     * Because initialize runs during base construction, subclass property initializers have not
     * run yet, so overrides must not depend on their own fields.
     */
    init {
        val component = AppState.AppProvider.appComponent
        initialize(component)
    }

    abstract fun initialize(appComponent: TaskFactory)

    final override fun getTAG(): String = W1.r(this)
}
