/*
 * Wraps a StateUpdateAction so it can run as an end callback.
 */
package code.ui.main_protection._self

internal class DelayedAction(
    private val action: StateUpdateAction
) : () -> Unit {
    override fun invoke() = action.invoke()
}
