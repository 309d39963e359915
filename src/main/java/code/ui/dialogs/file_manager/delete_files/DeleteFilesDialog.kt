/*
 * Bottom-sheet dialog that confirms deleting a list of file paths and reports the outcome to its
 * ListListener. The launcher stores the items' real paths in the arguments, and onViewCreated
 * reads them into a count-based message and wires the buttons. The confirm button hands the list
 * to DeleteFilesPresenter. The presenter answers with onDeleteFiles, which shows the success text
 * and passes the list to the listener, or with onDeleteFinished, which shows the failure text;
 * both dismiss.
 */
package code.ui.dialogs.file_manager.delete_files

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Y
import androidx.viewbinding.ViewBinding
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.FileItem
import code.databinding.ButtonPairTextBinding
import code.di.AppComponent
import code.di.TaskFactory
import code.jobs.tasks.manager.CopyMoveTask
import code.ui._base.BasePresenter
import code.ui.dialogs._base.BaseBottomSheetDialog
import code.ui.dialogs.file_manager._base.FileManagerBaseDialog
import code.utils.interfaces.DialogType
import code.utils.interfaces.ListListener
import code.utils.interfaces.Tagged
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1

class DeleteFilesDialog : FileManagerBaseDialog<ListListener, ButtonPairTextBinding>(
    DialogType.DELETE_FILES, true), DeleteFilesCallbacks {

    /**
     * Assigned in injectComponent; reading it earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var presenter: DeleteFilesPresenterContract
    /**
     * Cached so the arguments are read only once per instance.
     */
    private var files: ArrayList<String>? = null

    override fun onDeleteFiles(list: List<String>) {
        val s = getString(R.string.text_success_delete)
        Tools.Static.showToast(s, false)
        listener?.onItems(list)
        dismiss()
    }

    // Binds the layout's views, failing when a required view is missing
    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_fragment_delete_files, container, false)
        // id always holds the view currently being looked up, so the exception names the first
        // missing one; for example, a missing okButton reports okButton's resource name.
        var id = R.id.cancelButton
        val cancelButton = Y.j(view, R.id.cancelButton) as AppCompatButton?
        if (cancelButton != null) {
            id = R.id.okButton
            val okButton = Y.j(view, R.id.okButton) as AppCompatButton?
            if (okButton != null) {
                id = R.id.textView
                val textView = Y.j(view, R.id.textView) as AppCompatTextView?
                if (textView != null) {
                    id = R.id.titleView
                    // The title view must be present but is not passed to the binding.
                    if ((Y.j(view, R.id.titleView) as AppCompatTextView?) != null) {
                        // The cancel button is passed first and the ok button second, matching
                        // firstButton as cancel and secondButton as confirm below.
                        return ButtonPairTextBinding(view as LinearLayoutCompat, cancelButton, okButton, textView)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getCancelButton(): View = viewBinding.firstButton

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        if (files == null) {
            files = arguments?.getStringArrayList("EXTRA_FILES")
        }
        // Without an EXTRA_FILES argument, the text and click listeners are never set.
        val files = files ?: return
        val binding = viewBinding
        // For 3 files, the plural form for 3 is chosen and filled with 3, then inserted into the
        // description.
        binding.textView.text = String.format(
            resources.getString(R.string.text_description_dialog_delete), resources
                .getQuantityString(R.plurals.file_items, files.size, files.size)
        )
        binding.secondButton.setOnClickListener {
            // The result returns later through onDeleteFiles or onDeleteFinished.
            presenter.showDeleteConfirm(files)
        }
        binding.firstButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onViewReady() {
        presenter.attachView(this)
    }

    fun requirePresenter(): DeleteFilesPresenterContract {
        // Throws if called before injectComponent has assigned the presenter.
        return presenter
    }

    override fun injectComponent(component: TaskFactory) {
        presenter = DeleteFilesPresenter(AppComponent.provideCloudCache(component.appComponent), CopyMoveTask())
    }

    override fun onDeleteFinished() {
        // Reached through the presenter's onOperationDone, including the failure path of
        // showDeleteConfirm.
        val s = getString(R.string.text_failure_delete)
        Tools.Static.showToast(s, false)
        dismiss()
    }

    companion object DeleteFilesLauncher: Tagged {

        /**
         * Without a transaction nothing is shown, and runCatching discards any exception from
         * building or showing the dialog.
         */
        fun show(parent: ListListener, list: List<FileItem>) {
            val manager = parent.getTransaction()
            if (manager != null) {
                val dialog: BaseBottomSheetDialog<ListListener, ButtonPairTextBinding> = DeleteFilesDialog()
                runCatching {
                    val bundle = Bundle()
                    // Only each item's realPath is kept, under the key onViewCreated reads.
                    bundle.putStringArrayList("EXTRA_FILES", ArrayList(list.map {
                        it.realPath
                    }))
                    dialog.arguments = bundle
                    dialog.show(parent, manager)
                }
            }
        }

        override fun getTAG(): String {
            return W1.r(this)
        }

    }

}
