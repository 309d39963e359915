/*
 * Directory-picker dialog for moving files: it builds a MoveFilesPresenterImpl on injection,
 * attaches itself once the view is ready, and reacts to the presenter's two outcomes. Each outcome
 * shows a short toast and dismisses, and only onMoveTargetChosen also passes the destination path
 * to the listener.
 */
package code.ui.dialogs.file_manager.move_files

import antivirus.virus.cleaner.clean.vpn.booster.R
import code.di.AppComponent
import code.di.TaskFactory
import code.jobs.tasks.manager.CopyMoveTask
import code.ui.dialogs.file_manager._base.select_dir.SelectDirDialog
import code.utils.FileSizeHelper as Res
import code.utils.interfaces.DialogType
import code.utils.interfaces.MessageListener
import code.utils.tools.Tools

class MoveFilesDialog: SelectDirDialog<MoveFilesView, MessageListener>(DialogType.MOVE_FILES),
    MoveFilesCallbacks {

    override fun getTitle(): String = Res.getString(R.string.text_move_to_title)

    override fun injectComponent(taskFactory: TaskFactory) {
        // Each dialog gets a fresh CopyMoveTask, paired with the cloud cache taken from the app
        // component.
        presenter = MoveFilesPresenterImpl(
            AppComponent.provideCloudCache(taskFactory.appComponent),
            CopyMoveTask()
        )
    }

    override fun onViewReady() {
        presenter.attachView(this)
    }

    override fun onMoveTargetChosen(destinationPath: String) {
        Tools.showToast(getString(R.string.text_success_moving), false)
        listener?.onMessage(destinationPath)
        dismiss()
    }

    override fun onMoveStarted() {
        Tools.showToast(getString(R.string.text_moving_success_partial), false)
        dismiss()
    }
}
