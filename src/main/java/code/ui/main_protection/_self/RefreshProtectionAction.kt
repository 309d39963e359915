/*
 * Calls refreshProtection on the presenter with the flag fixed at construction.
 */
package code.ui.main_protection._self

class RefreshProtectionAction(
    private val presenter: ProtectionPresenter2,
    private val flag: Boolean
) : () -> Unit {
    override fun invoke() {
        presenter.refreshProtection(flag)
    }
}
