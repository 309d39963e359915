/*
 * Shows a details panel for one FileItem (folder, image, video, audio, APK, installed app or other
 * file) and wires up the app actions it offers. A caller passes the item to setFileItem and the
 * top-divider state to setHidden. Both values are stored, and once the view exists they are pushed
 * into applyDetails; onViewCreated also runs applyDetails for an item that was set before the view
 * was built. applyDetails first resolves a package name and application info, which set the shared
 * flags hasAppInfo and isInstalledApp, and the later sections read those flags to choose which
 * rows and actions to show. Size and resolution are computed on the IO dispatcher and written back
 * on the main thread. Action clicks go through runSafely and use launchers registered in onCreate.
 */
package code.ui.widget.dialogs

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.FileItem
import code.data.ProcessInfo
import code.databinding.FragmentFileDetailsBinding
import code.ui.dialogs.FileDetailsDialog
import code.utils.AppSettings
import code.utils.FileSizeHelper as Res
import code.utils.consts.ApkInfo
import code.utils.extensions.setGone
import code.utils.extensions.setVisible
import code.utils.interfaces.Host
import code.utils.interfaces.HostAware
import code.utils.interfaces.HostImpl
import code.utils.interfaces.TagProvider
import code.utils.tools.DateTools
import code.utils.tools.FileTools
import code.utils.tools.IconLoader
import code.utils.tools.Tools
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileDetailsFragment : Fragment(), HostAware {

    private lateinit var layout: FragmentFileDetailsBinding
    private var fileItem: FileItem? = null
    /**
     * Holds the last setHidden value; applyDetails reads it, so a panel built after
     * setHidden(true) still shows the top divider as invisible.
     */
    private var hidden: Boolean = false
    var listener: Listener? = null
    /**
     * Recomputed at the start of each applyDetails call: true only when application info was found
     * and the item's path equals that app's sourceDir, so an APK copy of an installed app gives
     * hasAppInfo true but isInstalledApp false.
     */
    private var isInstalledApp: Boolean = false
    private var hasAppInfo: Boolean = false
    var processCallback: ((ProcessInfo, (Boolean) -> Unit) -> Unit)? = null
    var resultCallback: ResultCallback? = null
    var module: Module? = null
    private lateinit var uninstallLauncher: ActivityResultLauncher<String>
    private lateinit var installLauncher: ActivityResultLauncher<String>
    private lateinit var openSettings: ActivityResultLauncher<String>
    private lateinit var openApp: ActivityResultLauncher<String>

    /**
     * Lazy, so the host wrapper is created only when getContextHost is first called, which here
     * happens in the Open click.
     */
    private val hostHolder: Host by lazy {
        HostImpl(this)
    }

    override fun getContextHost(): Host {
        return hostHolder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because registerForActivityResult must be called before the
        // fragment reaches STARTED; registering from a click handler would throw.
        uninstallLauncher =
            registerForActivityResult(FileTools.UninstallContract()) {
            }
        installLauncher =
            registerForActivityResult(FileTools.InstallContract()) {
            }
        openSettings =
            registerForActivityResult(Tools.SettingsContract()) {
            }
        openApp =
            registerForActivityResult(FileTools.OpenContract()) {
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root =
            inflater.inflate(R.layout.fragment_file_details, container, false) as RelativeLayout
        // Binding lookup that fails with the missing view's resource name
        fun <T : View> findRequired(id: Int): T =
            root.findViewById<T>(id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(root.resources.getResourceName(id))
                )
        // The view arguments are positional and must stay in the binding constructor's order; any
        // missing id throws through findRequired with the resource name instead of leaving a null
        // view.
        layout = FragmentFileDetailsBinding(
            root,
            findRequired(R.id.actionsDividerView),
            findRequired(R.id.appTitleLine),
            findRequired(R.id.cacheSizeView),
            findRequired(R.id.changedView),
            findRequired(R.id.childrenCountView),
            findRequired(R.id.iconApp),
            findRequired(R.id.installationActionView),
            findRequired(R.id.nameApp),
            findRequired(R.id.nameAppValue),
            findRequired(R.id.openActionView),
            findRequired(R.id.pathView),
            findRequired(R.id.playStoreActionView),
            findRequired(R.id.resolutionView),
            findRequired(R.id.settingsActionView),
            findRequired(R.id.shareApkActionView),
            findRequired(R.id.sizeView),
            findRequired(R.id.titleDividerView),
            findRequired(R.id.topDividerView),
            findRequired(R.id.typeView),
            findRequired(R.id.versionView)
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Covers an item given to setFileItem before the view existed, when that call only stored
        // it.
        fileItem?.let { applyDetails(layout, it) }
    }

    fun setHidden(hidden: Boolean) {
        // An unchanged value returns early, so repeated calls do not touch the view.
        if (this.hidden != hidden) {
            this.hidden = hidden
            // Without a view, layout may still be uninitialized; the stored flag is applied later
            // by applyDetails.
            if (view != null) {
                layout.topDividerView.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    fun setFileItem(fileItem: FileItem?) {
        // An equal item is ignored; a null item is stored but leaves the current rows as they are.
        if (this.fileItem != fileItem) {
            this.fileItem = fileItem
            if (view != null && fileItem != null) {
                applyDetails(layout, fileItem)
            }
        }
    }

    /**
     * Rebuilds every row and action in a fixed order. The package and flag resolution at the top
     * must run first, because the type label, path, settings, install, share and open sections all
     * read hasAppInfo and isInstalledApp. Some checks read the fileItem field rather than item;
     * both callers pass the field's current value, so the two agree.
     */
    private fun applyDetails(g: FragmentFileDetailsBinding, item: FileItem) {
        val packageManager: PackageManager = Res.getPackageManager()
        val filePath: String = item.path
        var pkgName: String? = item.appPackage
        // An empty stored package falls back to reading the package from the file at the path, but
        // only for APP items; other types end up with no package.
        if (pkgName.isNullOrEmpty()) {
            pkgName = if (item.type == FileItem.Type.APP) {
                FileTools.getAppPackageNameByPath(filePath)
            } else {
                null
            }
        }
        // The empty string stands for "no package" and skips the application-info lookup.
        val packageName: String = pkgName ?: ""
        val info = if (packageName.isNotEmpty()) {
            Tools.getApplicationInfo(
                Res.getPackageManager(),
                packageName,
                true
            )
        } else {
            null
        }
        if (info == null) {
            hasAppInfo = false
            isInstalledApp = false
        } else {
            hasAppInfo = true
            // For example, an item whose path is the app's own sourceDir counts as installed,
            // while a downloaded APK at another path does not.
            isInstalledApp = filePath == info.sourceDir
        }

        val c = g.appTitleLine
        // The title line, version, install and Play Store rows require an APP item with a
        // non-empty stored appPackage; a package that was derived only from the path does not show
        // them.
        val isInstView = (fileItem?.type == FileItem.Type.APP
                && !fileItem?.appPackage.isNullOrEmpty())
        if (isInstView) {
            c.setVisible()
            // The icon loads in lifecycleScope, so the load is cancelled if the fragment's
            // lifecycle ends.
            lifecycleScope.launch {
                IconLoader.loadAppIcon(
                    context,
                    filePath,
                    packageName,
                    g.iconApp,
                    R.drawable.ic_default_app_52dp,
                    null
                )
            }
            val title = FileTools.getApkName(packageManager, packageName, filePath)
            g.nameApp.setText(title)

            g.nameAppValue.setText(packageName)
        } else {
            c.setGone()
        }

        var visibility = c.visibility

        // Example: with hidden false and the title line visible, both dividers are VISIBLE; with
        // the title line gone, the top divider becomes INVISIBLE and keeps its space, while the
        // title divider is GONE.
        g.topDividerView.visibility = if (hidden || visibility == View.GONE)
            View.INVISIBLE else visibility
        g.titleDividerView.visibility = visibility

        run {
            val typeApp: String
            typeApp = when (item.type) {
                FileItem.Type.FOLDER -> getString(R.string.text_detail_type_folder)
                FileItem.Type.IMAGE -> getString(R.string.text_detail_type_image)
                FileItem.Type.VIDEO -> getString(R.string.text_detail_type_video)
                FileItem.Type.MUSIC -> getString(R.string.text_detail_type_audio)
                // APP items are labelled as an installed app or as an APK file according to
                // isInstalledApp.
                FileItem.Type.APP -> getString(if (isInstalledApp) R.string.type_app else R.string.type_apk)
                else -> getString(R.string.text_detail_type_file)
            }
            g.typeView.text = typeApp
        }

        val v = g.versionView
        val temp = (fileItem?.type == FileItem.Type.APP
                && !fileItem?.appPackage.isNullOrEmpty())
        if (temp) {
            v.setVisible()
            // Returns a pair of version and build. When a build is present, both go through
            // wrapper_app_version; when the version is null, the row is hidden even though the
            // item qualifies.
            val v1 = FileTools.getApkVersion(packageManager, packageName, filePath)
            val version = v1.first
            val build = v1.second
            if (version != null) {
                val vwb = if (build != null) {
                    String.format(
                        Res.getAppContext().resources.getString(R.string.wrapper_app_version),
                        version,
                        build
                    )
                } else {
                    version
                }
                v.text = vwb
            } else {
                v.setGone()
            }
        } else {
            v.setGone()
        }

        val pathView = g.pathView
        // Installed apps hide the path; for any other item, the row's action copies the item's
        // path to the clipboard.
        if (!isInstalledApp) {
            pathView.setVisible()
            pathView.text = filePath
            pathView.onActionClickListener = {
                Tools.copyToClipboard(
                    item.path,
                    getString(R.string.text_copy_to_clipboard)
                )
            }
        } else {
            pathView.setGone()
        }

        val sizeView = g.sizeView
        if (fileItem?.type != FileItem.Type.FOLDER) {
            sizeView.setVisible()
            sizeView.text = getString(R.string.calculating)
            // The size is computed off the main thread; a result of zero or less hides the row
            // instead of showing a byte count.
            lifecycleScope.launch(Dispatchers.IO) {
                val sz = FileTools.getFileItemSize(item)
                withContext(Dispatchers.Main) {
                    if (sz > 0) {
                        sizeView.text = FileTools.humanReadableByteCount(requireContext(), sz)
                    } else {
                        sizeView.setGone()
                    }
                }
            }
        } else {
            sizeView.setGone()
        }

        val cacheSizeView = g.cacheSizeView
        // This row is hidden for every item type.
        cacheSizeView.setGone()

        val changed = FileTools.getLastChangedDate(item)
        g.changedView.text = DateTools.convertLongToDateString2(changed, "yyyy.MM.dd 'at' HH:mm:ss zzz")

        val resolutionView = g.resolutionView
        if (fileItem?.type == FileItem.Type.IMAGE || fileItem?.type == FileItem.Type.VIDEO) {
            resolutionView.setVisible()
            // The resolution is read on IO and handed to ResolutionBinder on Main, which hides the
            // row when either dimension is 0.
            lifecycleScope.launch(Dispatchers.IO) {
                val resolution = FileTools.getResolution(item)
                withContext(Dispatchers.Main) {
                    ResolutionBinder(
                        resolutionView
                    ).invoke(resolution)
                }
            }
        } else {
            resolutionView.setGone()
        }

        val childrenView = g.childrenCountView
        if (fileItem?.type == FileItem.Type.FOLDER) {
            childrenView.setVisible()
            // Counted on the calling thread, unlike size and resolution; a null count hides the
            // row.
            val childCount = FileTools.getChildrenCount(item)
            if (childCount != null) {
                childrenView.text = childCount.toInt().toString()
            } else {
                childrenView.setGone()
            }
        } else {
            childrenView.setGone()
        }

        val actionsDividerView = g.actionsDividerView
        val temp2 = (fileItem?.type == FileItem.Type.APP)
        // The actions divider depends only on the item type, so it shows for every APP item even
        // when no action row ends up visible.
        if (temp2) actionsDividerView.setVisible() else actionsDividerView.setGone()
        val settingsActionView = g.settingsActionView

        // Needs application info and a package outside ApkInfo.EXCLUDE; a failure to launch
        // settings is logged rather than thrown.
        if (hasAppInfo && !(packageName in ApkInfo.EXCLUDE)) {
            settingsActionView.setVisible()
            setupActionItem(settingsActionView, "btnAppSettings") {
                try {
                    openSettings.launch(packageName)
                } catch (e: Throwable) {
                    Tools.logE(
                        FileDetailsDialog.javaClass.simpleName,
                        "ERROR!! clickSettings($packageName) apk",
                        e
                    )
                }
            }
        } else {
            settingsActionView.setGone()
        }

        val installationActionView = g.installationActionView
        if ((fileItem?.type == FileItem.Type.APP
                    && !fileItem?.appPackage.isNullOrEmpty())
        ) {
            installationActionView.setVisible()

            val res = Res.getAppContext().resources
            // The label and icon switch between uninstall and install by isInstalledApp; the click
            // handler reads the flag again when it runs.
            if (isInstalledApp) {
                val desc = res.getString(R.string.desc_uninstall_features_file_dialog)
                installationActionView.label = desc
                installationActionView.iconRes = R.drawable.ic_delete_forever_24dp
            } else {
                val desc = res.getString(R.string.desc_install_features_file_dialog)
                installationActionView.label = desc
                installationActionView.iconRes = R.drawable.ic_threat_install_unknown_apps
            }
            setupActionItem(installationActionView, "btnAppInstallation") {
                if (isInstalledApp) {
                    try {
                        FileTools.requestUninstallApp(uninstallLauncher, packageName)
                    } catch (e: Throwable) {
                        Tools.logCrash(
                            getTAG(),
                            "Uninstall failed",
                            e
                        )
                    }
                } else {
                    try {
                        // A package is saved only when it has no application info, as for a new
                        // APK; a package that already has info saves null. If requestInstallApp
                        // returns false, the saved value is cleared so it does not outlive a
                        // request that never started.
                        val newAppPackageName =
                            if (hasAppInfo) null else packageName
                        AppSettings.SettingKey.REQUESTED_TO_INSTALL_NEW_APP_PACKAGE_FROM_FILE_DETAILS.save(newAppPackageName)
                        if (!FileTools.requestInstallApp(installLauncher, filePath)) {
                            AppSettings.SettingKey.REQUESTED_TO_INSTALL_NEW_APP_PACKAGE_FROM_FILE_DETAILS.save(null)
                        }
                    } catch (e: Throwable) {
                        Tools.logCrash(
                            getTAG(),
                            "Install failed",
                            e
                        )
                    }
                }
            }
        } else {
            installationActionView.setGone()
        }

        val shareApkActionView = g.shareApkActionView
        if (isInstalledApp) {
            shareApkActionView.setVisible()
            // Sends the file at the item's path as an APK through a chooser, using the URI from
            // FileTools.getFileUri; nothing happens if the fragment has no context.
            setupActionItem(shareApkActionView, "btnAppShare") {
                val c = context
                if (c != null) {
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        type = "application/vnd.android.package-archive"
                        val extraSteam = Intent.EXTRA_STREAM
                        val fileUri = FileTools.getFileUri(c, File(filePath))
                        putExtra(extraSteam, fileUri)
                    }
                    val desc = Res.getAppContext().resources.getString(R.string.text_share_app)
                    val chooser = Intent.createChooser(intent, desc)
                    c.startActivity(chooser)
                }
            }
        } else {
            shareApkActionView.setGone()
        }

        val appPlayStoreView = g.playStoreActionView
        if (fileItem?.type == FileItem.Type.APP
            && !fileItem?.appPackage.isNullOrEmpty()
        ) {
            appPlayStoreView.setVisible()
            setupActionItem(appPlayStoreView, "btnAppPlayStore") {
                // The Play Store listener is notified only when openMarket returns true.
                val r = Tools.openMarket(
                    -1,
                    this@FileDetailsFragment,
                    packageName
                )
                if (r) {
                    listener?.onPlayStoreRequested()
                }
            }
        } else {
            appPlayStoreView.setGone()
        }

        val openAppView = g.openActionView
        // A launch intent is checked once at bind time; if there is none, the Open row falls
        // through to setGone below.
        if (isInstalledApp) {
            openAppView.setVisible()
            val con = context
            val li = Tools.getLaunchIntent(con!!, packageName)
            if (li != null) {
                setupActionItem(openAppView, "btnOpenApp") {
                    // Checked again at click time, because a later applyDetails may have changed
                    // the flag and rebuilt the row; the launch intent is also resolved again
                    // through the host's context.
                    if (isInstalledApp) {
                        try {
                            val con = getContextHost().getContext()
                            val li = Tools.getLaunchIntent(
                                con!!,
                                packageName
                            )
                            if (li != null) {
                                openApp.launch(packageName)
                            }
                        } catch (e: Throwable) {
                            Tools.showToast(
                                Res.getAppContext().resources.getString(R.string.error_message_open_app),
                                true
                            )
                        }
                    }
                }
                // Returning here skips the final setGone() that hides Open in every other case.
                return
            }
        }

        openAppView.setGone()
    }

    private fun setupActionItem(
        view: DetailsDialogActionItemView,
        actionTag: String,
        action: () -> Unit
    ) {
        // The row and its action element share one wrapper, so either tap runs the action once
        // through runSafely; a failure is logged with a tag such as "btnOpenAppActionClick".
        val f: () -> Unit = {
            FileDetailsFragment.runSafely("${actionTag}ActionClick", action)
        }
        view.setOnClickListener { f() }
        view.setOnActionClickListener { f() }
    }

    interface ResultCallback {
        fun onActivityReturned()
        fun onPackageInstalled(uri: String)
        fun onPermissionResult(granted: Boolean)
    }

    /** What the settings screen opened from the details reported: whether its action was carried out. */
    class Module(var hasUpdatedResult: Boolean = false)

    /**
     * Within this class, only onPlayStoreRequested is called, after the market has opened.
     */
    interface Listener {
        fun onHiddenChanged(hidden: Boolean)
        fun onPlayStoreRequested()
        fun onDismissed()
        fun onFileOpened(path: String)
        fun onFileShared(path: String)
    }

    companion object : TagProvider {
        override fun getTAG(): String {
            return javaClass.simpleName
        }

        private fun runSafely(
            tag: String,
            block: (() -> Unit)?,
        ) {
            // A null block does nothing. Any Throwable from the block is logged and swallowed, so
            // a failing action never reaches the click dispatcher.
            if (block == null) return
            try {
                block()
            } catch (e: Throwable) {
                Tools.logE(
                    getTAG(),
                    "ERROR!!! $tag",
                    e
                )
            }
        }
    }
}
