/*
 * Dialog for choosing a copy destination, driven by CopyFilesPresenter. The presenter answers with
 * onCopyStarted or onCopyTargetChosen, and both show a toast and dismiss.
 */
package code.ui.dialogs.file_manager.copy_files

import antivirus.virus.cleaner.clean.vpn.booster.R
import code.di.AppComponent
import code.di.TaskFactory
import code.jobs.tasks.manager.CopyMoveTask
import code.ui.dialogs.file_manager._base.select_dir.SelectDirDialog
import code.utils.interfaces.DialogType
import code.utils.interfaces.TextListener
import code.utils.tools.Tools
import code.utils.FileSizeHelper

class CopyFilesDialog :
    SelectDirDialog<CopyFilesPresenterContract, TextListener>(
        dialogType=DialogType.COPY_FILES), CopyFilesCallbacks {

    /**
     * Called from the presenter's onOperationDone, after it has cleared the stored destination.
     */
    override fun onCopyStarted() {
        val s = getString(R.string.text_copying_success_partial)
        Tools.Static.showToast(s, false)
        dismiss()
    }

    override fun getTitle(): String = FileSizeHelper.getString(R.string.text_copy_to_title)

    override fun onViewReady() {
        presenter.attachView(this)
    }

    override fun injectComponent(component: TaskFactory) {
        // The presenter is assigned only here, so attachView in onViewReady depends on this having
        // run first.
        presenter = CopyFilesPresenter(AppComponent.provideCloudCache(component.appComponent), CopyMoveTask())
    }

    override fun onCopyTargetChosen(destinationPath: String) {
        val s = getString(R.string.text_success_copying)
        Tools.Static.showToast(s, false)
        // Without a listener, only the toast is shown.
        listener?.onText(destinationPath)
        dismiss()
    }

}
