/*
 * Runs the cleaner tasks in sequence on real files in app storage: two APKs and a text note are
 * written and entered in the file repository, the APK finder queries that repository, the clear
 * task deletes what it found, and the copy/move task moves the note. The finder is given the
 * repository rather than a directory, so each file is inserted before it runs. Its processList is
 * passed straight to the clear task, and the note left over is what gets moved.
 */
package code.jobs.tasks.cleaner

import androidx.startup.InitializationProvider
import code.AntivirusCleanerApp
import code.data.FileActionType
import code.data.GeneralFile
import code.data.database.file.FileDB
import code.jobs.tasks.cleaner.find.FindApkFilesTask
import code.jobs.tasks.manager.CopyMoveTask
import code.utils.storage.FileDirItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Files made by the run, entered in the storage index: the APK finder finds the two APKs there, the
 * clear task deletes them, and the copy / move task moves the file that is left.
 */
@RunWith(RobolectricTestRunner::class)
class CleanerTasksTest {

    @Test
    fun findsAndDeletesTheApksThenMovesTheRest() = runBlocking {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        val app = AntivirusCleanerApp.getInstance()
        val graph = app.appComponent.appComponentImpl
        val dir = File(app.filesDir, "Download").apply { mkdirs() }
        val apks = listOf("one.apk", "two.apk").map { File(dir, it).apply { writeText("apk $it") } }
        val note = File(dir, "note.txt").apply { writeText("kept") }

        // The files are entered in the storage index as its indexing worker enters them.
        (apks + note).forEach { graph.fileRepository.get().insert(FileDB.fromDocumentFile(GeneralFile.makeGeneralFileFromFile(it), 1L)) }

        val found = FindApkFilesTask.findApkFiles(graph.fileRepository.get(), null, null)
        // Compares paths across all groups in processList, whatever way the finder groups them.
        assertEquals(apks.map { it.path }.toSet(), found.processList.flatMap { it.pathList }.toSet())

        // The two lambdas drop progress reports; the clear task gets the file repository and the
        // cleared-trash repository.
        ClearFilesTask(graph.fileRepository.get(), graph.clearedTrashRepository.get())
            .run({}, { _, _ -> }, found.processList)
        assertTrue(apks.none { it.exists() })
        // The note is still there, so the clear task removed only the listed paths.
        assertTrue(note.exists())

        val dest = File(app.filesDir, "Documents")
        // Moves the note into Documents, which the test never creates; the null and the empty map
        // leave the remaining params unset.
        val moved = CopyMoveTask().run({}, { _, _ -> }, CopyMoveTask.Params(
            listOf(FileDirItem(note.path, note.name, size = note.length())), dest.path, null, emptyMap(), FileActionType.MOVE
        ))
        // One entry in the result list for the one item moved.
        assertEquals(1, (moved as List<*>).size)
        // The source is gone and the destination keeps its text, so the file was moved, not
        // copied.
        assertFalse(note.exists())
        assertEquals("kept", File(dest, "note.txt").readText())
    }
}
