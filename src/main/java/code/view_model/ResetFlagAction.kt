/*
 * Clears the view model flag, then runs the given completion action.
 */
package code.view_model

internal class ResetFlagAction(
    private val viewModel: VpnViewModel,
    private val onDone: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        viewModel.flag = false
        onDone()
    }
}
