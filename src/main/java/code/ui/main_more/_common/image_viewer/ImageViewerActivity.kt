/*
 * Shows one image in a full-screen pager with a bottom sheet of file details, and drives a
 * presenter that loads the images and sends text back through the show* callbacks. The image comes
 * from the intent's file extra; it is wrapped into a GeneralFile (document-file or plain-file
 * form) on first use and cached in image. The window is drawn edge to edge, and
 * updateBottomSheetWidth uses systemInsets and the display rotation to place side spacers or raise
 * the sheet's peek height; it is rerun on display and configuration changes. A single tap toggles
 * the system bars, and barsHidden survives recreation through the saved-state bundle. presenter is
 * assigned only in setupComponent, so that has to run before setupLayout, onResume or any menu
 * action reads it.
 */
package code.ui.main_more._common.image_viewer

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Display
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider
import androidx.core.graphics.Insets
import androidx.core.hardware.display.DisplayManagerCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.GeneralFile
import code.data.OriginalDocumentFile
import code.data.OriginalFile
import code.databinding.SettingsScreenBinding
import code.di.TaskFactory
import code.list.view.ActionClickListener
import code.list.view.SettingsClickListener
import code.ui._base.BaseActivity
import code.ui.dialogs.LoadingDialog
import code.ui.dialogs.file_manager.DialogClickListener
import code.utils.AppState
import code.utils.consts.ActivityRoute
import code.utils.consts.ArgKeys
import code.utils.GeneralUtils.getSerializableArg
import code.utils.interfaces.DialogOwner
import code.utils.interfaces.ListListener
import code.utils.interfaces.LifecycleOwnerHost
import code.utils.interfaces.TaggedMarker
import code.utils.storage.extensions.getDocumentFile
import code.utils.tools.StorageTools
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.File

class ImageViewerActivity : BaseActivity<SettingsScreenBinding>(), ImageViewerCallbacks,
    ImageViewerAdapter.OnSingleTapListener, DialogOwner, ListListener {
    /**
     * lateinit, so reading it before setupComponent has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: ImageViewerView
    private var dialog: LoadingDialog? = null
    @JvmField
    var image: GeneralFile? = null
    /**
     * Read by updateBottomSheetWidth and showBottomSheetCollapsed; while it is null both treat the
     * inset as 0.
     */
    var systemInsets: Insets? = null
    var pagerAdapter: ImageViewerAdapter? = null

    /**
     * True once onSingleTap has hidden the system bars; stored under "IS_BARS_HIDDEN" and restored
     * in onCreateAction.
     */
    var barsHidden: Boolean = false

    val bottomSheetView: NestedScrollView get() = layout.scrollView

    override fun getViewBinding() = SettingsScreenBinding.inflate(layoutInflater)

    /**
     * Takes the first nonzero inset in the order bottom, left, right. For example, insets of left
     * 0, right 48 and bottom 0 give 48. With a nonzero inset, rotations 0 and 180 raise the peek
     * height (bar below the content), while 90 and 270 show a side spacer. Both spacers then get
     * that width. With no inset, the default peek height is used and all three spacers are hidden.
     */
    fun updateBottomSheetWidth() {
        val view = layout
        val sheetBehavior = BottomSheetBehavior.from(bottomSheetView)
        val navBarInsets = systemInsets
        val insetRight = navBarInsets?.run { if (bottom > 0) bottom else if (left > 0) left else if (right > 0) right else 0 }
            ?: 0

        if (insetRight > 0) {
            // A null display matches no branch, so only the spacer widths change.
            val defaultDisplay = DisplayManagerCompat.getInstance(this).getDisplay(Display.DEFAULT_DISPLAY)

            when (defaultDisplay?.rotation) {
                Surface.ROTATION_0 -> showBottomSheetCollapsed()
                Surface.ROTATION_90 -> updateBottomSheetLayout(true)
                Surface.ROTATION_180 -> showBottomSheetCollapsed()
                // Passing true shows the right spacer (view3), as for 90 degrees; on API 25 and
                // above, false shows the left one (view2) instead.
                Surface.ROTATION_270 -> updateBottomSheetLayout(Build.VERSION.SDK_INT < 25)
            }

            // Both spacers get the inset width even while GONE, so whichever one
            // updateBottomSheetLayout made visible matches the navigation bar width.
            with(view.view2) {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.width = insetRight
                    layoutParams = it
                }
            }

            with(view.view3) {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.width = insetRight
                    layoutParams = it
                }
            }
        }
        else {
            sheetBehavior.peekHeight = resources.getDimensionPixelOffset(R.dimen.image_viewer_bottom_sheet_peek_height)
            view.view3.visibility = View.GONE
            view.view2.visibility = View.GONE
            view.view1.visibility = View.GONE
        }
    }

    /**
     * Adds the inset to the peek height. For example, a 120px dimen plus a 48px bottom inset gives
     * a 168px peek, keeping the collapsed sheet above the navigation bar. view1 is shown only
     * while the sheet is not expanded.
     */
    fun showBottomSheetCollapsed() {
        val view = layout
        val sheetBehavior = BottomSheetBehavior.from(bottomSheetView)
        val navBarInsets = systemInsets
        val insetRight = navBarInsets?.run { if (bottom > 0) bottom else if (left > 0) left else if (right > 0) right else 0 } ?: 0
        sheetBehavior.peekHeight = resources.getDimensionPixelOffset(R.dimen.image_viewer_bottom_sheet_peek_height) + insetRight

        view.view3.visibility = View.GONE
        view.view2.visibility = View.GONE
        if (BottomSheetBehavior.STATE_EXPANDED == sheetBehavior.state) {
            view.view1.visibility = View.GONE
        } else {
            view.view1.visibility = View.VISIBLE
        }
    }

    /**
     * Used when the navigation bar is at the side. It keeps the default peek height, hides view1,
     * and shows exactly one spacer: view3 when the flag is true, view2 when it is false.
     */
    fun updateBottomSheetLayout(invertedLanguage: Boolean) {
        val view = layout
        val sheetBehavior = BottomSheetBehavior.from(bottomSheetView)
        sheetBehavior.peekHeight = resources.getDimensionPixelOffset(R.dimen.image_viewer_bottom_sheet_peek_height)
        view.view1.visibility = View.GONE
        val right = view.view3
        val left = view.view2
        when {
            invertedLanguage -> {
                left.visibility = View.GONE
                right.visibility = View.VISIBLE
            }
            else -> {
                left.visibility = View.VISIBLE
                right.visibility = View.GONE
            }
        }
    }

    /**
     * On first access, reads a File from the extras. Paths that need the document-file API are
     * wrapped from a DocumentFile, with the parent path or "" when there is none. If that lookup
     * yields null, the plain-file wrapper is used instead. Returns null when there are no extras
     * or no file.
     */
    val imageFile: GeneralFile?
    get() {
        if (image == null) (intent?.extras)?.also { args->
            val imageFile = args.getSerializableArg(ArgKeys.IMAGE_FILE, File::class.java)
            imageFile?.also { sourceFile ->
                val needToUseDocumentFile = StorageTools.isNeedToUseDocumentFile(sourceFile.path)
                val imageGeneralFile = if (needToUseDocumentFile) this.getDocumentFile(sourceFile.path)?.let {
                    GeneralFile.makeGeneralFileFromDocumentFile(it, sourceFile.parent ?: "")
                }
                else GeneralFile.makeGeneralFileFromFile(sourceFile)
                this.image = imageGeneralFile ?: GeneralFile.makeGeneralFileFromFile(sourceFile)
            }
        }
        return this.image
    }

    override fun getImageView(): AppCompatImageView = layout.image3

    override fun getPresenter(): ImageViewerView = presenter

    override fun getDialog(): LoadingDialog? = getProgressDialog()

    override fun setProgressDialog(dialog: LoadingDialog?) {
        this.dialog = dialog
    }

    /**
     * The only place presenter is assigned.
     */
    override fun setupComponent(component: TaskFactory) {
        val presenterImpl = ImageViewerPresenterImpl()
        val appCompatHelper = component.appCompatHelper

        this.presenter = presenterImpl
    }

    override fun getImage(): GeneralFile? = imageFile

    override fun getProgressDialog(): LoadingDialog? = dialog

    override fun showProgress(text: String) = DialogOwner.showDialog(this, text)

    override fun dismissProgress() = DialogOwner.hideDialog(this)

    override fun getBillingWrapper(): com.belreren.billing_google_play_wrapper.BillingOwner = this

    override fun onCreateAction(savedInstanceState: Bundle?) {
        // Restores the bar state after recreation; if the key is missing, the current false is
        // kept.
        savedInstanceState?.also {
            barsHidden = it.getBoolean("IS_BARS_HIDDEN", barsHidden)
        }

        val view = layout
        view.emptyView.also { emptyView->
            emptyView.canShowLoadingView = true
        }
        super.onCreateAction(savedInstanceState)

        // Content is laid out behind the status and navigation bars, so the space they take is
        // handled through insets in updateBottomSheetWidth.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window?.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        setSupportActionBar(view.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        @Suppress("DEPRECATION")
        window?.decorView?.setOnSystemUiVisibilityChangeListener(SystemUiVisibilityListener(view, this))

        ViewCompat.setOnApplyWindowInsetsListener(
            view.root,
            ViewInsetsTaskHandler(0, this)
        )

        findViewById<CoordinatorLayout>(R.id.ivbMain)

        // The callback gets this activity so it can react to sheet state changes.
        BottomSheetBehavior.from<NestedScrollView>(bottomSheetView)
            .addBottomSheetCallback(ImageViewerSheetCallback(this))

        // If systemInsets is still null at this point, the no-inset branch runs; later display and
        // configuration changes run the layout again.
        updateBottomSheetWidth()

        view.image2.setOnClickListener(DialogClickListener(1, this))
        view.image4.setOnClickListener(ActionClickListener(4, this))
        view.image1.setOnClickListener(SettingsClickListener(2, this))

        val display = getSystemService(Context.DISPLAY_SERVICE) as DisplayManager

        // Rotation changes reported by the display rerun the sheet layout. The listener is
        // unregistered on ON_DESTROY so the DisplayManager stops calling into this activity once
        // it is destroyed. Handler() binds the callbacks to the current thread's looper.
        display.registerDisplayListener(object : DisplayManager.DisplayListener {
            override fun onDisplayAdded(displayId: Int) {
                Tools.Static.logI(tag, "onDisplayAdded")
            }

            override fun onDisplayChanged(displayId: Int) {
                Tools.Static.logI(tag, "onDisplayChanged")
                updateBottomSheetWidth()
            }

            override fun onDisplayRemoved(displayId: Int) {
                Tools.Static.logI(tag, "onDisplayRemoved")
            }
        }.also { listener ->
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) display.unregisterDisplayListener(listener)
            })
        }, Handler())
    }

    override fun setupLayout() {
        presenter.attachView(this)
    }

    /**
     * An empty name hides infoItem1.
     */
    override fun showTitle(name: String) {
        layout.infoItem1.run {
            if (name.isEmpty()) visibility = View.GONE
            else {
                visibility = View.VISIBLE
                this.title = name
            }
        }
    }

    override fun showCaption(title: String) {
        layout.infoItem3.title = title
    }

    override fun showDetails(size: String, resolution: String) {
        layout.infoItem3.text = getString(R.string.image_resolution_and_size, resolution, size)
    }

    /**
     * Shares infoItem1 with showTitle, so whichever of the two is called last decides its
     * visibility. The row is hidden only when all four camera values are empty.
     */
    override fun showShareDialog(aperture: String, exposure: String, focalLength: String, iso: String) {
        layout.infoItem1.run {
            if (aperture.isEmpty() && iso.isEmpty() && focalLength.isEmpty() && exposure.isEmpty()) visibility = View.GONE
            else {
                visibility = View.VISIBLE
                text = getString(R.string.camera_info, aperture, exposure, focalLength, iso)
            }
        }
    }

    /**
     * infoItem6 is updated only when infoItem2 is shown; if both texts are empty, infoItem6 keeps
     * whatever state it had before.
     */
    override fun showSnackbar(firstText: String, secondText: String) {
        val view = layout
        view.infoItem2.run {
            if (firstText.isEmpty() && secondText.isEmpty()) visibility = View.GONE
            else {
                visibility = View.VISIBLE
                text = firstText

                view.infoItem6.run {
                    if (secondText.isNotEmpty()) {
                        visibility = View.VISIBLE
                        text = secondText
                    } else visibility = View.GONE
                }
            }
        }
    }

    /**
     * Sets result 1000 for the caller, then drops the current page. If it was the last image, the
     * activity finishes. Otherwise the pager first steps back one: at index 3 it shows 2 and then
     * removes 3, and at index 0 it stays at 0, so the former page 1 slides in.
     */
    override fun onItems(list: List<String>) = setResult(1000).also {
        layout.viewPager.also {viewPager->
            val currentItem = viewPager.currentItem
            pagerAdapter?.also {
                if (it.images.size == 1) {
                    it.removeImage(currentItem)
                    finish()
                }
                else {
                    viewPager.currentItem = if (currentItem == 0) 0 else currentItem - 1
                    it.removeImage(currentItem)
                }
            }
        }
    }

    /**
     * Images are loaded only when the extra resolved to a file; setupCopyAction runs on every
     * resume.
     */
    override fun onResume() {
        super.onResume()
        if (imageFile != null) presenter.attachViewAndUpdate { getPresenter().loadImages() }
        setupCopyAction()
    }

    /**
     * If showPagerItems throws, the error is logged and the copy listener is not set. The copied
     * path is read from imageFile at click time.
     */
    fun setupCopyAction() {
        try {
            getPresenter().showPagerItems()

            layout.infoItem5.onActionClickListener = {
                val file = this.imageFile
                Tools.Static.copyToClipboard(file?.path, getString(R.string.text_copy_to_clipboard))
            }
        } catch (e: Throwable) {
            Tools.Static.logE(tag, "setBottomSheet", e)
        }
    }

    override fun showAddress(label: String) {
        // Posted through runOnUiThread, so the presenter can call this from any thread.
        runOnUiThread(DeferredActionRunner(this, label, 0))
    }

    override fun showImageUri(path: String, parentFolderName: String) {
        layout.infoItem5.run {
            if (path.isEmpty()) visibility = View.GONE
            else {
                visibility = View.VISIBLE
                text = path
                title = parentFolderName
            }
        }
    }

    /**
     * Rotation changes the navigation bar position, so the sheet layout is recomputed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateBottomSheetWidth()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_image_viewer, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        var result = true

        when (item.itemId) {
            // When the sheet is expanded, Up collapses it instead of leaving the screen.
            android.R.id.home -> bottomSheetView.also {
                val sheetBehavior = BottomSheetBehavior.from(it)
                if (sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                else onBackPressed()
            }
            R.id.action_sharing -> imageFile?.run { presenter.showImage(this) }
            // Document files use their own URI; plain files are exposed through a FileProvider
            // with the authority packageName + ".provider". The read grant lets the chosen app
            // open the URI.
            R.id.action_open_with -> imageFile?.run {
                val intent = Intent(Intent.ACTION_VIEW).setDataAndType(
                    when(original) {
                        is OriginalDocumentFile -> (original as OriginalDocumentFile).documentFile.uri
                        else -> FileProvider.getUriForFile(
                            this@ImageViewerActivity,
                            "${packageName}.provider",
                            (original as OriginalFile).file
                        )
                    },
                    "image/*"
                ).also { it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) }
                startActivity(Intent.createChooser(intent, getString(R.string.open_with)))
            }
            else -> result = super.onOptionsItemSelected(item)
        }

        return result
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreateAction.
        outState.putBoolean("IS_BARS_HIDDEN", barsHidden)
    }


    /**
     * Only down, move, up and cancel actions are logged; the event is always passed to super.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.actionMasked.also {
            if (it?.run { this == MotionEvent.ACTION_DOWN || this == MotionEvent.ACTION_MOVE || this == MotionEvent.ACTION_UP || this == MotionEvent.ACTION_CANCEL } == true) {
                Tools.Static.logD(tag, "onTouchEvent $it")
            }
        }

        return super.onTouchEvent(event)
    }

    /**
     * Toggles the bars. When they are hidden, both are shown again; otherwise both are hidden with
     * the transient-by-swipe behaviour. barsHidden flips even when the window is null or the
     * controller throws.
     */
    override fun onSingleTap() {
        val tools = Tools.Static
        barsHidden = if (barsHidden) {
            val window = window
            val decorView = window?.decorView
            if (window != null && decorView != null) {
                try {
                    val controller = WindowInsetsControllerCompat(window, decorView)
                    @Suppress("DEPRECATION")
                    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE
                    controller.show(WindowInsetsCompat.Type.statusBars())
                    controller.show(WindowInsetsCompat.Type.navigationBars())
                } catch (e: Throwable) {
                    tools.logCrash(W1.r(tools), "ERROR!!! hideBars()", e)
                }
            }
            false
        } else {
            val window = window
            val decorView = window?.decorView
            if (window != null && decorView != null) {
                try {
                    val controller = WindowInsetsControllerCompat(window, decorView)
                    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    controller.hide(WindowInsetsCompat.Type.statusBars())
                    controller.hide(WindowInsetsCompat.Type.navigationBars())
                } catch (e: Throwable) {
                    tools.logCrash(W1.r(tools), "ERROR!!! hideBars()", e)
                }
            }
            true
        }
    }

    companion object : TaggedMarker {

        /**
         * The intent is built on the application context and started for a result with the
         * IMAGE_VIEWER_ACTIVITY request code; onItems sets result 1000 on it.
         */
        fun launch(objContext: LifecycleOwnerHost, file: File?) {
            Tools.Static.logD(getTAG(), "launchImageViewerActivity source file $file")
            val intent = Intent(AppState.AppProvider.app, ImageViewerActivity::class.java).putExtra("IMAGE_FILE", file)
            Tools.Static.openActivityForResult(objContext, intent, ActivityRoute.IMAGE_VIEWER_ACTIVITY.requestCode)
        }

        override fun getTAG(): String = W1.r(this)
    }

}
