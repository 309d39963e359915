/*
 * Writes three entries into a Docs folder under the app's files dir, opens that folder in the file
 * manager screen, and polls the list fragment's adapter until rows appear. It then checks the
 * rows' names and sizes against the expected order. The listing arrives asynchronously, so the
 * test alternates between running the main looper and short real sleeps instead of idling once.
 */
package code.ui.main_more.file_manager

import android.Manifest
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.AntivirusCleanerApp
import code.list.adapter._base.BaseItemsAdapter
import code.list.item.FileListItem
import code.list.item.ListItemBuilder
import code.ui.main.MainActivity
import code.ui.main_more._common.multimedia.MultimediaFragment
import code.utils.interfaces.IMultimedia
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/**
 * The file manager screen opens a folder (outside the internal storage, so its presenter lists it
 * with DirFilesTask) and shows its entries: folders first, then files by name regardless of case,
 * each with its size.
 */
@RunWith(RobolectricTestRunner::class)
class FileManagerListingTest {

    @Test
    fun openedFolderIsListedFoldersFirstThenByName() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        val app = AntivirusCleanerApp.getInstance()
        // All-files access, granted (the system's check reads the first external storage dir).
        ShadowEnvironment.addExternalDir("storage")
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val dir = File(app.filesDir, "Docs").apply { mkdirs() }
        // Sizes follow the text length: B.txt is 3 bytes and a.txt is 5.
        File(dir, "B.txt").writeText("bee")
        File(dir, "a.txt").writeText("aaaaa")
        // zdir sorts last by name but is a folder, so it must come first, and its size is expected
        // to be 0.
        File(dir, "zdir").mkdir()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.more_graph)
        host.navController.navigate(R.id.fileManagerFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as FileManagerFragment
        screen.showMultimediaFragment(IMultimedia.Type.FOLDER, "Docs", dir.path, "")

        // Stays empty until the adapter holds file rows; after 10 s of real time the loop gives
        // up, and the assertion below fails on the empty list.
        var rows = emptyList<Pair<String, Long>>()
        val until = System.currentTimeMillis() + 10_000
        while (rows.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            val list = screen.childFragmentManager.fragments.filterIsInstance<MultimediaFragment>().lastOrNull()
            // The adapter is read only once the list fragment has a view; only FileListItem
            // entries count, and each is mapped through its ListItemBuilder model to a name and a
            // size.
            rows = (list?.view?.let { list.listView.adapter } as? BaseItemsAdapter<*, *>)?.items.orEmpty()
                .filterIsInstance<FileListItem>().map { (it.model as ListItemBuilder).file.let { f -> f.name to f.fileSize } }
            // The real sleep gives the background listing time to post its result to the main
            // looper.
            Thread.sleep(20)
        }
        // Plain string order puts "B.txt" before "a.txt", because 'B' is 66 and 'a' is 97, so this
        // expected list holds only when names are compared regardless of case.
        assertEquals(listOf("zdir" to 0L, "a.txt" to 5L, "B.txt" to 3L), rows)
    }
}
