/*
 * Runs the database update check: it turns progress on, runs the task, turns progress off in
 * either callback, then shows the update dialog on a true result and the retry dialog otherwise.
 */
package code.ui.main_more.settings.antivirus

import code.jobs.tasks.antivirus.CheckAntivirusDBUpdateTask
import code.ui._base.BasePresenter
import code.utils.tools.Tools

class AntivirusSettingsPresenterImpl(val updateTask: CheckAntivirusDBUpdateTask) : BasePresenter<AntivirusSettingsView>(), AntivirusSettingsPresenter {

    override fun onScanClick() {
        view?.setEnabled(true)
        // If no lifecycle scope is available, the presenter itself serves as the scope.
        updateTask.execute(getLifecycleScope() ?: this,
                onFailure = {
                    Tools.Static.logE(TAG, "check update antivirus DB failed")
                    view?.setEnabled(false)
                    view?.showDialog { onScanClick() }
                },
                onSuccess = {
                    view?.setEnabled(false)
                    if (it.result) {
                        view?.showEmpty()
                    } else {
                        view?.showDialog { onScanClick() }
                    }
                })
    }
}
