/*
 * Builds a folder Docs holding a subfolder Photos under the app's files dir and opens it in the
 * file manager, reached through the main activity's navigation. It then drives the UI as a user
 * would: the toolbar's menu action opens an options dialog, whose create-folder row opens a text
 * dialog, and confirming the existing name must leave a toast naming it. Each step idles the main
 * looper so that posted fragment transactions and dialogs are in place before the next lookup.
 */
package code.ui.main_more.file_manager

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.AntivirusCleanerApp
import code.ui.dialogs.OptionsMenuDialog
import code.ui.dialogs.TextEditDialog
import code.ui.main.MainActivity
import code.utils.interfaces.IMultimedia
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Creating a folder from the file manager's menu with the name of one that exists is refused with a
 * message that names it.
 */
@RunWith(RobolectricTestRunner::class)
class CreateFolderTest {

    /**
     * Runs only the main-looper tasks already due; the looper clock is not moved.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Flattens a view tree depth first, with the view itself before its children; a view that is
     * not a group yields just itself.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    @Test
    fun theFolderExistsMessageNamesTheFolder() {
        // Runs the androidx.startup initializers before the Application instance is read.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        val app = AntivirusCleanerApp.getInstance()
        ShadowEnvironment.addExternalDir("storage")
        // Access is granted before the activity is built, so the screen has it from the start.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val dir = File(app.filesDir, "Docs").apply { mkdirs() }
        File(dir, "Photos").mkdir()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.more_graph)
        // The more graph is entered first, then the file manager destination inside it.
        host.navController.navigate(R.id.fileManagerFragment)
        idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as FileManagerFragment
        screen.showMultimediaFragment(IMultimedia.Type.FOLDER, "Docs", dir.path, "")
        idle()

        screen.getToolbar()!!.menu.performIdentifierAction(R.id.action_open_menu, 0)
        idle()
        // single() fails the test if the menu dialog did not open, or opened twice.
        val menu = screen.childFragmentManager.fragments.filterIsInstance<OptionsMenuDialog>().single()
        // The click goes to the whole row: from the TextView with the matching label, the code
        // climbs to the ancestor whose parent is the RecyclerView and clicks that.
        menu.requireView().all().filterIsInstance<TextView>().first { it.text == app.getString(R.string.text_create_folder) }
            .let { row -> generateSequence(row as View) { it.parent as? View }.first { it.parent is RecyclerView } }.performClick()
        idle()
        val name = screen.childFragmentManager.fragments.filterIsInstance<TextEditDialog>().single()
        name.binding.textInput.setText("Photos")
        name.binding.okButton.performClick()
        idle()

        // The expected text is compared literally, so it holds only for the English strings.
        assertEquals("A folder named Photos already exists", ShadowToast.getTextOfLatestToast())
    }
}
