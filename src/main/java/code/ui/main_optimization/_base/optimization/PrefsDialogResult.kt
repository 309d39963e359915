/*
 * Wraps a Boolean callback so it can be passed on as a plain function; invoking it forwards the
 * flag unchanged.
 */
package code.ui.main_optimization._base.optimization

/**
 * Answer of a dialog that has a "do not show again" preference: true when it was confirmed.
 */
class PrefsDialogResult(private val onResult: (Boolean) -> Unit) : (Boolean) -> Unit {

    override fun invoke(accepted: Boolean) {
        onResult(accepted)
    }
}
