/*
 * Connects the cloud-scan tests to the replacement server. It locates the server's data folder,
 * and startCloudScanServer starts the server on that folder and writes the scanner's shared
 * preferences, so that a client built on the same Context talks to that server. The caller owns
 * the returned server and has to stop it.
 */
package server

import android.content.Context
import org.json.JSONObject
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths

/** The replacement server's data folder, with the cloud scan's verdicts and its two test packages. */
val serverData: Path = Paths.get("stubs/server/data").toAbsolutePath()

/** A cloud-scan test package of the replacement server, e.g. "com.example.threat.alpha". */
fun cloudScanApk(packageName: String): String = serverData.resolve("cloudscan-apks/$packageName.apk").toString()

/**
 * Starts the replacement server and gives the scanner the settings that README names for it: the
 * `scan_url` that points at it and the `desc_content` that names its verdicts.
 */
fun startCloudScanServer(context: Context): ReplacementServer {
    // Each call passes a new temporary directory.
    val server = ReplacementServer.start(serverData, Files.createTempDirectory("server"), 0, listOf("backend.example"), null)
    // Throws JSONException if cloudscan.json has no desc object.
    val desc = JSONObject(Files.readString(serverData.resolve("cloudscan.json"))).getJSONObject("desc")
    // commit() writes synchronously, so both settings are stored before the server is returned;
    // desc is wrapped again under a desc key.
    context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", Context.MODE_PRIVATE).edit()
        .putString("scan_url", server.cloudScanUrl())
        .putString("desc_content", JSONObject().put("desc", desc).toString()).commit()
    return server
}
