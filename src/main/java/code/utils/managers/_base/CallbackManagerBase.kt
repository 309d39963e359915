package code.utils.managers._base

import code.di.TaskFactory
import code.utils.AppState
import code.utils.ConfigHolder
import code.utils.interfaces.Marker
import code.utils.interfaces.TaggedMarker
import com.google.android.gms.internal.measurement.W1

abstract class CallbackManagerBase<T : Marker>(callback: T) : ConfigHolder<T>, TaggedMarker {
    final override var callback: T = callback

    /**
     * initialize runs from the base constructor, before subclass property initializers, so
     * overrides must not rely on subclass fields.
     */
    init {
        val component = AppState.AppProvider.appComponent
        initialize(component)
    }

    abstract fun initialize(appComponent: TaskFactory)

    final override val TAG: String get() = W1.r(this)
}
