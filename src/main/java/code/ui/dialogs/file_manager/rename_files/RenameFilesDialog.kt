/*
 * Dialog that renames one file or folder. The path comes from the EXTRA_PATH argument, the current
 * name is prefilled with the cursor at its end, and a RenameClickListener on the OK button
 * forwards the new name to RenameFilesPresenterImpl. The presenter then calls one of two methods.
 * showRenameError shows the text_success_rename toast, reports the old and new paths to the
 * listener and dismisses. onRenameConfirmed shows the text_failure_rename toast and dismisses.
 */
package code.ui.dialogs.file_manager.rename_files

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import code.databinding.DialogFragmentRenameFilesBinding
import code.di.AppComponent
import code.di.TaskFactory
import code.jobs.tasks.manager.CopyMoveTask
import code.ui.dialogs.file_manager._base.FileManagerBaseDialog
import code.utils.interfaces.DialogType
import code.utils.interfaces.PairListener
import code.utils.interfaces.TaggedMarker
import com.google.android.gms.internal.measurement.W1
import code.utils.storage.extensions.showKeyboard
import code.utils.tools.Tools
import antivirus.virus.cleaner.clean.vpn.booster.R
import android.view.View
import android.os.Bundle

class RenameFilesDialog: FileManagerBaseDialog<PairListener, DialogFragmentRenameFilesBinding>(DialogType.RENAME_FILES, true),
    RenameFilesCallbacks {

    override fun getCancelButton(): View = binding.cancelButton

    /**
     * Being lateinit, any read before injectComponent assigns it throws.
     */
    override lateinit var presenter: RenameFilesView
    private var path: String? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = DialogFragmentRenameFilesBinding.bind(
            inflater.inflate(R.layout.dialog_fragment_rename_files, container, false))

    override fun onViewReady() {
        presenter.attachView(this)
    }

    override fun injectComponent(taskFactory: TaskFactory) {
        presenter = RenameFilesPresenterImpl(
            AppComponent.provideCloudCache(taskFactory.appComponent),
            CopyMoveTask()
        )
    }

    override fun onCancel(dialog: DialogInterface) {
        // The keyboard is hidden first, while the text field still exists, and only then does the
        // base cancel handling run.
        hideKeyboard(binding.textInput)
        super.onCancel(dialog)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // A path already held is kept, and otherwise it is read from the arguments. If neither
        // source has one, nothing below runs and the OK button gets no listener.
        path = path ?: arguments?.getString("EXTRA_PATH")
        path?.also { path ->
            val oldFileName = presenter.generateName(path)
            binding.also {
                it.textInput.setText(oldFileName)
                // Placing the selection at the name's length puts the cursor after the last
                // character.
                it.textInput.setSelection(oldFileName.length)
                it.okButton.setOnClickListener(RenameClickListener(it, oldFileName, this@RenameFilesDialog, path))
            }
            // Keyboard is opened with the context of the fragment's root view
            this@RenameFilesDialog.view?.context?.showKeyboard(binding.textInput)
        }
    }

    override fun showRenameError(oldPath: String, newPath: String) {
        Tools.showToast(getString(R.string.text_success_rename), false)
        listener?.onResult(oldPath, newPath)
        dismiss()
    }

    override fun onRenameConfirmed() {
        Tools.showToast(getString(R.string.text_failure_rename), false)
        dismiss()
    }

    companion object : TaggedMarker {
        override fun getTAG(): String = W1.r(this)
    }
}
