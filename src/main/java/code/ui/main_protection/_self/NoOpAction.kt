package code.ui.main_protection._self

/**
 * Passed where a listener needs a callback but no action should follow.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // No operation performed
    }
}
