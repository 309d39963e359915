package code.jobs.other.filesTransferOnPC

import android.content.Intent
import android.os.Environment
import androidx.startup.InitializationProvider
import code.AntivirusCleanerApp
import code.jobs.services.WebServerService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The PC file transfer: the service started with "START" (as the More screen starts it) runs the app's
 * web server on port 7777. A browser there gets the page, lists the storages, a folder of the internal
 * storage (folders first) and downloads a file of it, but none outside the storages. Destroying the service stops the server.
 */
@RunWith(RobolectricTestRunner::class)
class WebServerTransferTest {

    private fun http(path: String, json: String? = null): Pair<Int, String> {
        val c = URL("http://127.0.0.1:7777$path").openConnection() as HttpURLConnection
        if (json != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        return c.responseCode to (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().use { it.readText() }
    }

    @Test
    fun browserGetsPageListAndFileUntilTheServiceStops() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        val app = AntivirusCleanerApp.getInstance()
        val dir = File(Environment.getExternalStorageDirectory(), "Transfer").apply { mkdirs() }
        File(dir, "notes.txt").writeText("hello pc")
        File(dir, "zfolder").mkdir()

        val service = Robolectric.buildService(WebServerService::class.java,
            Intent(app, WebServerService::class.java).setAction("START")).create().startCommand(0, 1)
        try {
            val until = System.currentTimeMillis() + 10_000
            while (!WebServerService.isRunning && System.currentTimeMillis() < until) Thread.sleep(50)
            assertTrue(WebServerService.isRunning)

            val roots = JSONObject(http("/", """{"action":"list","path":"/"}""").second).getJSONArray("result")
            val storage = roots.getJSONObject(0).getString("name")
            val listed = JSONObject(http("/", """{"action":"list","path":"/$storage/Transfer"}""").second).getJSONArray("result")
            val rows = (0 until listed.length()).map { listed.getJSONObject(it) }
                .map { "${it.getString("name")} ${it.getString("type")} ${it.getString("size")}" }
            assertEquals(listOf("zfolder dir 0", "notes.txt file 8"), rows)

            val file = URLEncoder.encode("/$storage/Transfer/notes.txt", "UTF-8")
            assertEquals(200 to "hello pc", http("/bridges/php/handler.php?action=download&path=$file"))
            // the app's own files lie outside the storage: a path that climbs out of it is refused
            val own = File(app.filesDir, "own.txt").apply { writeText("the app's own") }
            val climb = URLEncoder.encode("/$storage/" + Environment.getExternalStorageDirectory().toPath().relativize(own.toPath()), "UTF-8")
            assertNotEquals(200, http("/bridges/php/handler.php?action=download&path=$climb").first)

            val page = http("/")
            assertEquals("the page, assets/index.html", 200, page.first)
            assertTrue(page.second.contains("<html", ignoreCase = true))
        } finally {
            service.destroy()
        }
        assertFalse(WebServerService.isRunning)
        assertTrue(runCatching { http("/") }.isFailure)
    }
}
