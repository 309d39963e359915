/*
 * Handles a successful server task. A non-empty result replaces the view model's server list,
 * while an empty one only clears the flag.
 */
package code.view_model

import code.jobs.tasks._base.TaskResult

internal class ServersResultHandler(
    private val viewModel: VpnViewModel,
) : (TaskResult.Success<*>) -> Unit {

    override fun invoke(totalResult: TaskResult.Success<*>) {
        val serverData = totalResult.result as Collection<Any>
        if (serverData.isNotEmpty()) {
            viewModel.serverList.clear()
            viewModel.serverList.addAll(serverData)
        } else {
            viewModel.flag = false
        }
    }
}
