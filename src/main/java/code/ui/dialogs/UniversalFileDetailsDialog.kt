/*
 * Bottom-sheet dialog showing details for a file or for the file of an installed app. show and
 * create pass a path and a package through fragment arguments, and onCreate resolves them into one
 * FileItem, deriving the package from the path or the path from the package's source directory.
 * onViewCreated sets the title, loads an image or video preview in a coroutine, and hands the item
 * to the embedded FileDetailsFragment. That fragment's callbacks close the dialog and report
 * results through the TextChangeListener, and if no path can be resolved the dialog dismisses
 * itself.
 */
package code.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.FileItem
import code.data.FilePreviewPath
import code.databinding.DialogFragmentUniversalFileDetailsBinding
import code.ui.dialogs._base.BaseDialogFragment
import code.ui.widget.dialogs.ExpandableBottomSheetDialogLayout
import code.ui.widget.dialogs.FileDetailsFragment
import code.utils.AppState
import code.utils.extensions.setGone
import code.utils.extensions.setVisible
import code.utils.interfaces.DialogType
import code.utils.interfaces.TaggedMarker
import code.utils.interfaces.TextChangeListener
import code.utils.storage.extensions.getFileName
import code.utils.tools.FileTools
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import java.io.File
import kotlinx.coroutines.launch

class UniversalFileDetailsDialog : BaseDialogFragment<TextChangeListener, DialogFragmentUniversalFileDetailsBinding>(
    DialogType.FILE_DETAILS, true
), FileDetailsFragment.Listener {

    // True when the shown path is the source file of the resolved app package
    private var isInstalledApp = false
    private var fileItem: FileItem? = null
    /**
     * Both loaders are lazy, so a preview listener is created only for the file type that actually
     * needs it.
     */
    private val imageLoaderProvider = lazy { CoverColorListener(this) }
    private val videoLoaderProvider = lazy { CoverForegroundListener(this) }

    companion object : TaggedMarker {

        private const val EXTRA_FILE_PATH = "EXTRA_FILE_PATH"
        private const val EXTRA_APP_PACKAGE = "EXTRA_APP_PACKAGE"

        override fun getTAG(): String = W1.r(this)

        /**
         * Opens details for an app from its package alone; onCreate then looks up the file path.
         */
        fun show(parent: TextChangeListener, appPackage: String) {
            create(parent, null, appPackage)
        }

        fun create(
            listener: TextChangeListener,
            filePath: String?,
            appPackage: String?,
        ) = listener.getTransaction()?.let { fm ->
            UniversalFileDetailsDialog().apply {
                // Argument setup and showing are wrapped together, so a failure while showing is
                // swallowed; create returns null when the listener provides no transaction.
                runCatching {
                    arguments = Bundle().apply {
                        putString(EXTRA_FILE_PATH, filePath)
                        putString(EXTRA_APP_PACKAGE, appPackage)
                    }
                    showDialog(listener, fm)
                }
            }
        }

    }

    override val bottomSheetRoot: ExpandableBottomSheetDialogLayout
        get() = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null fileItem means onCreate resolved no path, so the dialog dismisses at once instead
        // of showing empty content.
        fileItem?.let { item ->
            val sheetBinding = binding
            sheetBinding.root.title =
                if (isInstalledApp) getString(R.string.properties)
                else item.name


            lifecycleScope.launch {
                // The launch ends without loading a preview if the fragment has no context when
                // the coroutine runs.
                val ctx = context ?: return@launch

                when (item.type) {
                    FileItem.Type.IMAGE -> {
                        // Images get a blurred backdrop behind the front preview, while videos
                        // below show only the front preview.
                        sheetBinding.containerImagePreview.setVisible()
                        sheetBinding.imageBack.setVisible()

                        // Falls back to a preview built from the file path when the item carries
                        // none of its own.
                        val preview = item.preview ?: FilePreviewPath(item.path)
                        FileTools.setBlurForPreviewImage(preview, ctx, sheetBinding.imageBack)
                        FileTools.setBigPreviewForImage(
                            preview, ctx, sheetBinding.imageFront,
                            listener = imageLoaderProvider.value
                        )
                    }

                    FileItem.Type.VIDEO -> {
                        sheetBinding.containerImagePreview.setVisible()

                        val preview = item.preview ?: FilePreviewPath(item.path)
                        FileTools.setBigPreviewForVideo(
                            preview, ctx, sheetBinding.imageFront,
                            listener = videoLoaderProvider.value
                        )
                    }

                    else -> {
                        sheetBinding.containerImagePreview.setGone()
                    }
                }
            }

            // The details fragment receives the item and reports opening, sharing, store and
            // dismiss events back to this dialog.
            val fileDetailsFragment = binding.fileDetailsContainer.getFragment<FileDetailsFragment>()
            fileDetailsFragment.setFileItem(item)
            fileDetailsFragment.listener = this

            isCancelable = true
        } ?: dismiss()
    }

    override fun onHiddenChanged(forceHidden: Boolean) {
        val fileDetailsFragment = binding.fileDetailsContainer.getFragment<FileDetailsFragment>()
        // Details are hidden whenever the preview container is visible, or when hiding is forced.
        fileDetailsFragment.setHidden(binding.containerImagePreview.isVisible || forceHidden)
    }

    override fun onFileOpened(path: String) {
        // Reports the path to the listener before closing; sharing reuses this same path.
        listener?.onSubtitleChanged(path)

        dismiss()
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogFragmentUniversalFileDetailsBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val filePathArg = arguments?.getString(EXTRA_FILE_PATH)
        val appPackageArg = arguments?.getString(EXTRA_APP_PACKAGE)

        // A non-empty package argument takes priority; otherwise the package is derived from the
        // file path, if one was passed.
        val appPackageNew: String? = if (appPackageArg.isNullOrEmpty()) {
            filePathArg?.let { FileTools.getAppPackageNameByPath(it) }
        } else {
            appPackageArg
        }

        val sourceDir: String? = appPackageNew?.let {
            // Source directory of the resolved package, or null when no package resolves or no app
            // info is found.
            Tools.getAppInfo(AppState.AppProvider.app, it, true)?.sourceDir
        }

        // An explicit path always takes priority; the source directory is used only when no path
        // was passed.
        val filePath: String? = filePathArg ?: sourceDir

        // Example: show(parent, pkg) leaves filePathArg null, so filePath equals sourceDir and the
        // title becomes the properties string. When both are null this is also true, but fileItem
        // stays null.
        isInstalledApp = filePath == sourceDir

        // Type and name both come from the path; appPackage becomes an empty string when no
        // package was resolved.
        fileItem = filePath?.let {
            FileItem(
                path = it,
                type = FileTools.getFileType(File(it)),
                name = it.getFileName(),
                appPackage = appPackageNew.orEmpty(),
            )
        }
    }

    /**
     * A store request counts as a positive result, so the package is passed to onTitleChanged.
     */
    override fun onPlayStoreRequested() = onDialogResult(true)

    override fun onFileShared(path: String) = onFileOpened(path)

    override fun onDismissed() = dismiss()

    fun onDialogResult(isPositive: Boolean) {
        // Only positive results act: a non-empty package goes to onTitleChanged and then the
        // dialog closes, while negative results leave it open.
        if (isPositive) {
            (fileItem?.appPackage).let {
                if (!it.isNullOrEmpty()) {
                    listener?.onTitleChanged(it)
                }
            }

            dismiss()
        }
    }

}
