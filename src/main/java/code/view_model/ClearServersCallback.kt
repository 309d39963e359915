/*
 * When the server task fails, this clears the flag and publishes an empty server list to
 * observers.
 */
package code.view_model

import code.jobs.tasks._base.TaskResult

internal class ClearServersCallback(
    private val viewModel: VpnViewModel,
) : (TaskResult.Failure) -> Unit {

    override fun invoke(p1: TaskResult.Failure) {
        viewModel.flag = false
        viewModel.serversLiveData.value = ArrayList()
    }
}
