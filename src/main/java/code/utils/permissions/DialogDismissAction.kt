/*
 * Lets the closing of a replaced flow's dialog stop that flow's permission check service.
 */
package code.utils.permissions

/**
 * Runs as setup() closes the dialog of a flow it replaces: the replaced flow's check service
 * result is dropped.
 */
internal class DialogDismissAction(private val manager: PermissionManager) : () -> Unit {
    override fun invoke() = manager.stopPermissionService()
}
