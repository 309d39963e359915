/*
 * Seeds the external storage with a fixed set of files and lets the storage scan queued by the
 * main screen run in the test. It then opens each clean-up screen, ticks one row and clears it.
 * clearRow returns every seeded path that no longer exists, so comparing it with a one-element set
 * checks both that the right file went and that nothing else did. The remaining tests follow the
 * finished and almost-finished screens' buttons and the home tab's Downloads card, using the
 * shared helpers of this package.
 */
package code.ui.main_optimization

import android.Manifest
import android.os.Environment
import android.view.View
import android.widget.Button
import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.jobs.services.workers.ScannerHierarchyFilesWorker
import code.jobs.services.workers.runEnqueuedWork
import code.ui.main.MainActivity
import code.ui.main_optimization._base.optimization.BaseOptimizationFragment
import code.ui.main_optimization._base.optimization.BaseOptimizationPresenter.Stage
import code.ui.main_optimization._self.OptimizationFragment
import code.ui.widget.home.HomeCleanCardView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/**
 * Files made in the storage, indexed by the scan that the main screen queues as it starts: each
 * file cleaner's screen lists the files it is for (app data by the app's name), and clearing the
 * row ticked deletes its files and nothing else. Cancel on the almost-finished screen goes back to
 * the list; the finished screen's one Done closes it.
 */
@RunWith(RobolectricTestRunner::class)
class CleanUpFilesTest {

    /**
     * Paths are relative to the storage root and map to sizes in bytes. The two photo files have
     * the same size and, as written below, the same content; the 12,000,000-byte film is by far
     * the largest; note.txt is never expected to be deleted.
     */
    private val files = mapOf(
        "Download/game.apk" to 7, "Documents/tool.apk" to 11,
        "Download/photo.jpg" to 17, "Documents/photo copy.jpg" to 17,
        "Documents/film.mkv" to 12_000_000,
        "Android/.Trash/old.txt" to 7, "Download/.trashed-1700000000-selfie.jpg" to 18,
        "WhatsApp/WhatsApp Video/clip.mp4" to 9_000, "Telegram/Telegram Images/cat.jpg" to 4_000,
        "Download/note.txt" to 4
    )
    private lateinit var root: File
    private lateinit var main: MainActivity

    @Before
    fun startWithFiles() = runBlocking {
        val app = startApp()
        ShadowEnvironment.addExternalDir("storage")
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        root = Environment.getExternalStorageDirectory()
        // Public folders (Download) lie under the storage root, as on a phone; the host puts them elsewhere.
        ShadowEnvironment.setExternalStoragePublicDirectory(root.toPath())
        // The index holds the storage of earlier tests too, from the app's database that outlives them.
        val graph = app.appComponent.appComponentImpl
        // Both repositories are emptied on Dispatchers.IO, off the test's thread, before the new
        // files are written.
        withContext(Dispatchers.IO) { graph.fileRepository.get().deleteAll(); graph.folderRepository.get().deleteAll() }
        files.forEach { (path, size) ->
            File(root, path).apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(size) { if (path.contains("photo")) 1 else (it + path.hashCode()).toByte() })
        }
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The storage scan that the main screen queued, run and recorded as WorkManager would.
        val workManager = WorkManagerImpl.getInstance(app)
        // single fails unless exactly one run of the unique scan work is still unfinished.
        val scan = workManager.getWorkInfosForUniqueWork("SCANNER_HIERARCHY_FILES_ALL_WORK_NAME").get().single { !it.state.isFinished }
        // The scan worker is run directly for the queued request's id and tags.
        runEnqueuedWork(app, workManager, scan.id, scan.tags, ScannerHierarchyFilesWorker::class.java)
        // With its spec marked SUCCEEDED, the unique work no longer shows as unfinished.
        withContext(Dispatchers.IO) { workManager.workDatabase.workSpecDao().setState(WorkInfo.State.SUCCEEDED, scan.id.toString()) }
        Unit
    }

    /**
     * Ticks the row at [position] of the screen's list (after the info panel, and after expanding
     * its first group when [expand]), which shows [named] when given, clears it and returns the
     * files deleted.
     */
    private fun clearRow(destination: Int, position: Int, expand: Boolean = false, named: String? = null): Set<String> {
        val screen = openCleanUpScreen(main, destination)
        assertEquals(Stage.SELECTION, screen.stage)
        val list = screen.getListView()
        // findViewById returns the first expand button in the list, so only the first group is
        // opened.
        if (expand) list.findViewById<View>(R.id.expandButton)!!.performClick()
        tickRow(list, position)
        // The ticked row's visible texts must include named, such as the app's name on the app
        // data screen.
        named?.let { assertTrue(it in shownTexts(list.findViewHolderForAdapterPosition(position)!!.itemView)) }
        screen.getActionButton().performClick()
        // Confirmation dialogs opened by the clear are accepted in turn.
        acceptDialogs(main)
        // Waits up to 10 s; if the screen never finishes, the file check below still runs and
        // fails on the wrong set.
        idleUntil { screen.stage == Stage.FINISHED }
        // For example, clearing only game.apk yields {Download/game.apk}, and any extra deletion
        // would show up in the set.
        return files.keys.filterNot { File(root, it).exists() }.toSet()
    }

    /**
     * Row 0 is the info panel; row 1 is expected to be tool.apk (11 bytes) and row 2 game.apk (7
     * bytes), as the finished-screen test shows.
     */
    @Test
    fun apkFiles() = assertEquals(setOf("Documents/tool.apk"), clearRow(R.id.clearApkFilesFragment, 1))

    /**
     * After the first group is expanded, row 3 is expected to hold Download/photo.jpg, leaving its
     * copy in Documents.
     */
    @Test
    fun duplicates() = assertEquals(setOf("Download/photo.jpg"), clearRow(R.id.clearDuplicateFilesFragment, 3, expand = true))

    @Test
    fun largestFiles() = assertEquals(setOf("Documents/film.mkv"), clearRow(R.id.clearLargestFilesFragment, 1))

    @Test
    fun trashBin() = assertEquals(setOf("Download/.trashed-1700000000-selfie.jpg"), clearRow(R.id.clearTrashBinFragment, 1))

    /**
     * The row must show the given app name, and only the video under that app's folder may go, not
     * the other app's image.
     */
    @Test
    fun appData() = assertEquals(setOf("WhatsApp/WhatsApp Video/clip.mp4"), clearRow(R.id.clearAppDataFragment, 1, named = "WhatsApp"))

    @Test
    fun finishedScreenShowsOneDoneThatCloses() {
        assertEquals(setOf("Download/game.apk"), clearRow(R.id.clearApkFilesFragment, 2))
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment as BaseOptimizationFragment<*, *>
        // Once the screen has finished, its own action button is hidden, so the finished view's
        // button is the only Done.
        assertEquals(View.GONE, screen.getActionButton().visibility)

        screen.getFinishedView().findViewById<View>(R.id.actionButton)!!.performClick()

        // Done must lead back to the optimization tab.
        assertTrue(idleUntil { host.childFragmentManager.primaryNavigationFragment is OptimizationFragment })
    }

    /** The Downloads card, scanned on the tab, still counts the files left in Download after the APK screen deleted one. */
    @Test
    fun downloadsCardKeepsTheFilesLeftAfterTheApkClean() {
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val tab = host.childFragmentManager.primaryNavigationFragment as OptimizationFragment
        // Read again on each call, because the tab's binding is nullable and may belong to a
        // rebuilt view after navigating back.
        val card = { tab.downloadsBinding!!.root as HomeCleanCardView }
        card().findViewById<Button>(R.id.actionButton)!!.performClick()
        // The card's own scan is given up to 20 s.
        assertTrue(idleUntil(20_000) { card().state == HomeCleanCardView.CardState.READY_TO_CLEAN })
        val before = card().cleanSize

        assertEquals(setOf("Download/game.apk"), clearRow(R.id.clearApkFilesFragment, 2))
        main.onBackPressedDispatcher.onBackPressed()
        // Runs a full second with no stop condition, giving the tab time to refresh the card.
        idleUntil(1_000)

        assertEquals(HomeCleanCardView.CardState.READY_TO_CLEAN, card().state)
        // game.apk was 7 bytes, so the card's size must drop by exactly 7, while the other files
        // left in Download still count.
        assertEquals(before - 7, card().cleanSize)
    }

    @Test
    fun cancelOnTheAlmostFinishedScreenGoesBackToTheList() {
        val screen = openCleanUpScreen(main, R.id.clearApkFilesFragment)
        tickRow(screen.getListView(), 1)
        screen.getActionButton().performClick()
        acceptDialogs(main)
        val almostFinished = screen.getAlmostFinishedView()!!
        // The action runs first and then the almost-finished view shows; it must be visible before
        // its button is tapped.
        assertTrue(idleUntil { almostFinished.visibility == View.VISIBLE })

        almostFinished.findViewById<View>(R.id.actionButton)!!.performClick()

        // Cancel must return to selection without the finished view ever having been shown.
        assertTrue(idleUntil { screen.stage == Stage.SELECTION })
        assertEquals(View.GONE, screen.getFinishedView().visibility)
    }
}
