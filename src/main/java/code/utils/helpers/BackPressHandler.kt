/*
 * Attaches a caller-supplied back-press action to the activity's OnBackPressedDispatcher on behalf
 * of a host that must be a ValueHolder or DialogHolder. Construction throws
 * IllegalArgumentException for any other host. setOnBackPressed drops any callback already
 * registered and registers the new action right away only when enabled is true; otherwise
 * updateCallback has to be called later. updateCallback re-enables an existing registration
 * instead of adding a second one.
 */
package code.utils.helpers

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.arch.core.executor.d

import code.utils.interfaces.DialogHolder
import code.utils.interfaces.TaggedMarker
import code.utils.interfaces.ValueHolder

import com.google.android.gms.internal.measurement.W1
import code.utils.interfaces.Tagged

class BackPressHandler(
    private val host: d,
) : TaggedMarker {

    private val tagSource: Tagged = when (val safeHost = host) {
        is ValueHolder -> safeHost.value
        is DialogHolder -> safeHost.value
        else -> throw IllegalArgumentException("${W1.r(safeHost)} wraps no screen")
    }

    /**
     * enabled is checked only by setOnBackPressed; updateCallback registers whatever action is set
     * regardless.
     */
    var enabled = false
    private var callback: ((OnBackPressedCallback) -> Unit)? = null
    private var backCallback: OnBackPressedCallback? = null

    /**
     * The tag combines the host's tag with this handler's own identifier.
     */
    override fun getTAG(): String = "${tagSource.getTAG()}:${W1.r(this)}"

    fun setOnBackPressed(
        callback: ((OnBackPressedCallback) -> Unit)?,
    ) {
        getTAG()
        // Passing the same lambda instance again does nothing, so an active registration is not
        // rebuilt.
        if (callback == this.callback) return
        if (backCallback != null) {
            getTAG()
            backCallback?.remove()
            backCallback = null
            this.callback = null
        }
        this.callback = callback
        if (enabled) updateCallback()
    }

    fun updateCallback() {
        getTAG()
        if (backCallback != null) {
            backCallback?.isEnabled = true
            return
        }
        val callback = callback
        // A null action leaves backCallback null, so nothing is registered.
        backCallback = callback?.let { safeCallback ->
            val activity = when (val safeHost = host) {
                is ValueHolder -> safeHost.value
                is DialogHolder -> safeHost.value.requireActivity()
                else -> throw IllegalArgumentException("${W1.r(safeHost)} wraps no screen")
            }
            activity.onBackPressedDispatcher.addCallback(
                enabled = true,
                onBackPressed = safeCallback,
            )
        }
    }
}
