/*
 * Drives the file manager end to end through its real screens under Robolectric, with the media
 * scanner shadowed so that file operations waiting on a scan can finish. openFileManager must run
 * first in each test: it sets up startup, optionally grants all-files access, builds MainActivity
 * and stores the controller and the screen that main, row, runFromMenu and dialog read. Each test
 * then writes files, shows the folder and finds rows by their displayed names. Background work is
 * awaited by polling with waitUntil, which fails with its message after 10 s of real time.
 */
package code.ui.main_more.file_manager

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.media.MediaScannerConnection.OnScanCompletedListener
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.AntivirusCleanerApp
import code.databinding.ViewSelectedFileItemActionMenuBinding
import code.list.view.files.FileItemView
import code.ui.dialogs.file_manager._base.select_dir.SelectDirDialog
import code.ui.dialogs.file_manager.delete_files.DeleteFilesDialog
import code.ui.dialogs.file_manager.rename_files.RenameFilesDialog
import code.ui.main.MainActivity
import code.ui.main_optimization.allFragments
import code.ui.main_more._common.image_viewer.ImageViewerActivity
import code.ui.main_more._common.multimedia.MultimediaFragment
import code.utils.interfaces.IMultimedia
import com.belreren.permissions_manager.ui.dialog.PermissionDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The file manager's jobs past its list: a long press opens the action menu, whose rename (a taken
 * name refused with its message naming what is there; a folder too), copy, move and delete run on the file; a tapped image opens in
 * the image viewer, whose share tab shares it; without all-files access, the permission dialog shows its text and its OK leads to the
 * system setting, after which the folder is listed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FileManagerMenuTest.CompletingMediaScanner::class])
class FileManagerMenuTest {

    /** The host's media scanner never reports back (HOST-FACTS); this one reports each path as scanned. */
    @Implements(MediaScannerConnection::class)
    class CompletingMediaScanner {
        companion object {
            @JvmStatic
            @Implementation
            fun scanFile(context: Context, paths: Array<String>?, mimeTypes: Array<String>?, callback: OnScanCompletedListener?) {
                // Calls back at once, on the calling thread, once per path with a null Uri; with
                // no paths or no callback, nothing happens.
                paths?.forEach { callback?.onScanCompleted(it, null) }
            }
        }
    }

    /**
     * Read again on each use, so it is always the Application of the current test.
     */
    private val app get() = AntivirusCleanerApp.getInstance()
    /**
     * Set by openFileManager; main, and anything else that reads this, fails before that call.
     */
    private lateinit var started: ActivityController<MainActivity>
    private val main get() = started.get()
    private lateinit var screen: FileManagerFragment

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper, frames included, until [done] holds (tasks off the main thread may take a while). */
    private fun waitUntil(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            // idleFor advances the looper clock by 20 ms per round so that delayed posts and
            // frames run, while the real sleep lets worker threads make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        // done is checked once more after the loop, so a condition that became true in the last
        // round still passes; otherwise the test fails with what.
        assertTrue(what, done())
    }

    private fun openFileManager(granted: Boolean): File {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        // Granted before the activity is built, so the screen sees the access at its first check;
        // without it, the permission dialog opens, which the third test relies on.
        if (granted) grantAllFilesAccess()
        // The folder is created empty here; the tests add their files afterwards, before
        // showFolder.
        val dir = File(app.filesDir, "Docs").apply { mkdirs() }
        started = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.more_graph)
        host.navController.navigate(R.id.fileManagerFragment)
        idle()
        screen = host.childFragmentManager.primaryNavigationFragment as FileManagerFragment
        return dir
    }

    /** All-files access, granted (the system's check reads the first external storage dir). */
    private fun grantAllFilesAccess() {
        ShadowEnvironment.addExternalDir("storage")
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    }

    /**
     * The folder's own name is passed as its title.
     */
    private fun showFolder(dir: File) = screen.showMultimediaFragment(IMultimedia.Type.FOLDER, dir.name, dir.path, "")

    /** The row of the named file in the shown folder, once listed. */
    private fun row(name: String): View {
        var found: View? = null
        waitUntil("$name is listed") {
            val list = screen.childFragmentManager.fragments.filterIsInstance<MultimediaFragment>().lastOrNull()
            val rows = list?.view?.let { list.listView }
            // Only rows attached as children of the list are searched, so a name must be laid out
            // on screen to be found.
            found = (0 until (rows?.childCount ?: 0)).map { rows!!.getChildAt(it) }
                .firstOrNull { it is FileItemView && it.layout.nameView.text.toString() == name }
            found != null
        }
        // Not null here, because waitUntil has already asserted that the row was found.
        return found!!
    }

    /** Long-presses the file and taps one action of the menu that opens. */
    private fun runFromMenu(name: String, action: (ViewSelectedFileItemActionMenuBinding) -> View) {
        val menu = screen.binding.selectionMenuView
        // Waits until the previous action's menu has closed, so the checks below see the menu
        // opened by this long press.
        waitUntil("the last action ended its selection") { !menu.isOpened }
        row(name).performLongClick()
        idle()
        assertTrue("the action menu opened for $name", menu.isOpened)
        // The menu must open collapsed, the state in which these tests tap its action views.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, menu.bottomSheetBehavior.state)
        action(menu.layout).performClick()
        idle()
    }

    /**
     * Dialogs are looked for in both the screen's child and parent fragment managers; single()
     * fails on none or on more than one.
     */
    private inline fun <reified T> dialog(): T =
        screen.childFragmentManager.fragments.plus(screen.parentFragmentManager.fragments)
            .filterIsInstance<T>().single()

    private fun chooseFolder(target: File) {
        val picker = dialog<SelectDirDialog<*, *>>()
        picker.showMultimediaFragment(IMultimedia.Type.FOLDER, target.name, target.path, "")
        // Accept is tapped only once the picker's current path matches, so the action targets this
        // folder.
        waitUntil("the picker is in ${target.name}") { picker.currentPath == target.path }
        picker.requireView().findViewById<View>(R.id.acceptButton)!!.performClick()
    }

    @Test
    fun longPressMenuRenamesCopiesMovesAndDeletes() {
        val dir = openFileManager(granted = true)
        File(dir, "a.txt").writeText("aaa")
        File(dir, "b.txt").writeText("bbb")
        val copies = File(dir, "copies").apply { mkdir() }
        File(dir, "zfolder").mkdir()
        File(dir, "zfolder/keep.txt").writeText("k")
        showFolder(dir)

        runFromMenu("a.txt") { it.renameActionView }
        val rename = dialog<RenameFilesDialog>()
        // A taken name is refused, and the toast says why; the dialog stays for another name.
        rename.binding.textInput.setText("b.txt")
        rename.binding.okButton.performClick()
        idle()
        // A clash with an existing file gets the file message, with the name filled in.
        assertEquals(app.getString(R.string.text_file_already_exists, "b.txt"), ShadowToast.getTextOfLatestToast())
        rename.binding.textInput.setText("copies")
        rename.binding.okButton.performClick()
        idle()
        // A clash with a folder gets the folder message instead, and the source file must still be
        // in place after both refusals.
        assertEquals(app.getString(R.string.text_folder_already_exists, "copies"), ShadowToast.getTextOfLatestToast())
        assertTrue(File(dir, "a.txt").exists())
        rename.binding.textInput.setText("renamed.txt")
        rename.binding.okButton.performClick()
        // The rename finishes in the background, so the test polls until the new name is present
        // and the old one is gone.
        waitUntil("a.txt renamed") { File(dir, "renamed.txt").exists() && !File(dir, "a.txt").exists() }

        runFromMenu("zfolder") { it.renameActionView }
        dialog<RenameFilesDialog>().binding.run { textInput.setText("yfolder"); okButton.performClick() }
        // keep.txt under the new name shows that the folder was renamed with its contents.
        waitUntil("the folder renamed") { File(dir, "yfolder/keep.txt").exists() && !File(dir, "zfolder").exists() }

        runFromMenu("renamed.txt") { it.copyActionView }
        chooseFolder(copies)
        // A copy leaves the source in place; the move below must remove it.
        waitUntil("copied") { File(copies, "renamed.txt").exists() && File(dir, "renamed.txt").exists() }

        runFromMenu("b.txt") { it.moveActionView }
        chooseFolder(copies)
        waitUntil("moved") { File(copies, "b.txt").exists() && !File(dir, "b.txt").exists() }

        runFromMenu("renamed.txt") { it.deleteActionView }
        // The delete dialog's second button is the one that leads to the deletion awaited below.
        dialog<DeleteFilesDialog>().viewBinding.secondButton.performClick()
        waitUntil("deleted") { !File(dir, "renamed.txt").exists() }
    }

    @Test
    fun tappedImageOpensInTheImageViewer() {
        val dir = openFileManager(granted = true)
        val image = File(dir, "photo.png")
        // A real 4 by 3 PNG is written, so the file decodes as an image.
        image.outputStream().use {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        showFolder(dir)
        row("photo.png").performClick()
        idle()
        // The viewer is not built by the tap under Robolectric; the started intent is taken from
        // the shadow and used to build it.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(ImageViewerActivity::class.java.name, opened.component?.className)
        val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java, opened).setup().get()
        // The pager must hold exactly this one image, compared by path.
        waitUntil("the image is paged") { viewer.pagerAdapter?.images?.map { it.path } == listOf(image.path) }
        assertEquals("photo.png", viewer.layout.infoItem3.title)
        // The share tab hands the image to the app the user picks, through the app's file provider.
        viewer.layout.image4.performClick()
        // The started activity carries the send intent in its EXTRA_INTENT extra; if the extra is
        // missing, !! fails the test.
        val share = shadowOf(viewer).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("antivirus.virus.cleaner.clean.vpn.booster.provider", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
    }

    @Test
    fun storagePermissionIsGrantedThroughItsDialog() {
        // Without access, the screen asks on its own; the test only waits for the dialog to
        // appear.
        val dir = openFileManager(granted = false)
        File(dir, "a.txt").writeText("aaa")
        var asked: PermissionDialog? = null
        waitUntil("the permission dialog shows") {
            // The dialog is looked for across the activity's whole fragment tree, and the loop
            // waits until it has a view.
            asked = allFragments(main.supportFragmentManager).filterIsInstance<PermissionDialog>().firstOrNull()
            asked?.view != null
        }
        val sheet = asked!!.requireView()
        assertFalse(sheet.findViewById<TextView>(R.id.tvName)!!.text.isNullOrEmpty())
        val ok = sheet.findViewById<View>(R.id.btnOk)!!
        assertTrue(ok.isShown)
        // The dialog's buttons ignore taps in the first 600 ms of the clock, where the host's clock starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ok.performClick()
        idle()
        // OK must start the system's all-files access setting.
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, shadowOf(main).nextStartedActivity.action)

        grantAllFilesAccess()
        // Access is granted, then the activity is paused and resumed, the way it is when the user
        // returns from the setting; after that, the folder must be listed.
        started.pause().resume()
        showFolder(dir)
        // row fails through waitUntil if a.txt is not listed within 10 s.
        row("a.txt")
    }
}
