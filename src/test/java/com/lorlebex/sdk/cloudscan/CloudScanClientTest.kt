/*
 * Runs the cloud-scan client against the replacement server. Entries are built from the server's
 * two test packages plus one package with no file, and a request of shortened hashes is posted to
 * the server's scan URL. The response is mapped back onto the entries, and the verdicts are
 * checked by app name. The server is always stopped at the end.
 */
package com.lorlebex.sdk.cloudscan

import org.robolectric.RuntimeEnvironment
import com.lorlebex.sdk.data.AppInfo
import com.lorlebex.sdk.data.PackageEntry
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.serverData
import server.startCloudScanServer
import java.io.File
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CloudScanClientTest {
    /**
     * Builds an entry from an apk file: its name without the .apk suffix, the lowercase hex MD5 of
     * its bytes, its path and its length.
     */
    private fun entry(apk: File) = PackageEntry().apply {
        appName = apk.name.removeSuffix(".apk")
        // Java's formatter prints a negative Byte as its unsigned value with %x, so each of the 16
        // bytes gives exactly two digits, 32 in all.
        md5 = MessageDigest.getInstance("MD5").digest(apk.readBytes()).joinToString("") { "%02x".format(it) }
        apkPath = apk.path
        size = apk.length()
    }

    @Test
    fun scanOfTwoTestPackagesReturnsTheVerdictFileAndUnknownsAreBenign() {
        val context = RuntimeEnvironment.getApplication()
        // Sorted by name for a fixed order; listFiles gives null, and the !! throws, if the folder
        // does not exist.
        val apks = File(serverData.toFile(), "cloudscan-apks").listFiles()!!.sortedBy { it.name }
        // Has no apk path or size, only a 32-character md5, which the slicing below needs.
        val unknown = PackageEntry().apply { appName = "com.example.unknown"; md5 = "0".repeat(32) }
        val entries = apks.map { entry(it) } + unknown
        val server = startCloudScanServer(context)
        try {
            val client = CloudScanClient(context, 5000, 5000)
            val pks = JSONArray()
            // Sends 8 of the 32 hash characters, at indexes 0 to 2, 15 to 16 and 29 to 31; for
            // example, "0123456789abcdef0123456789abcdef" gives "012fff01". A shorter md5 would
            // throw StringIndexOutOfBoundsException.
            entries.forEach { e -> pks.put(JSONObject().put("md5", e.md5.substring(0, 3) + e.md5.substring(15, 17) + e.md5.substring(29, 32))) }
            val result = client.post(5000, 5000, server.cloudScanUrl(), JSONObject().put("pks", pks).toString())
            // Entries are keyed by appName, so a duplicate name would keep only the last one.
            val infos = client.loadPackageInfos(result, entries).map { it as AppInfo }.associateBy { it.appName }
            assertEquals("Android.Trojan.SmsSend.Test", infos["com.example.threat.alpha"]!!.malwareName)
            assertEquals(1, infos["com.example.threat.alpha"]!!.appDeleteMonitor)
            assertEquals(8, infos["com.example.threat.beta"]!!.score)
            assertEquals(1, infos["com.example.threat.beta"]!!.appInstallMonitor)
            // A package that is missing from the server's verdicts is expected to come back as
            // benign, not to be dropped.
            assertEquals("Android.Benign", infos["com.example.unknown"]!!.malwareName)
        } finally {
            // Runs even when an assertion fails, so a failing test does not leave the server
            // running.
            server.stop()
        }
    }
}
