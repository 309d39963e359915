package com.belreren.permissions_manager.tools

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import com.belreren.permissions_manager.common.Loggable
import com.belreren.permissions_manager.utils.PermissionPreferences
import java.io.File
import java.util.Collections
import java.util.Locale
import java.util.regex.Pattern

internal object SdCardPathResolver : Loggable {

    @get:JvmName("tagName") val TAG: String get() = tag

    private val KNOWN_SD_PATHS = arrayListOf(
        "/storage/sdcard1",
        "/storage/extsdcard",
        "/storage/sdcard0/external_sdcard",
        "/mnt/extsdcard",
        "/mnt/sdcard/external_sd",
        "/mnt/external_sd",
        "/mnt/media_rw/sdcard1",
        "/removable/microsd",
        "/mnt/emmc",
        "/storage/external_SD",
        "/storage/ext_sd",
        "/storage/removable/sdcard1",
        "/data/sdext",
        "/data/sdext2",
        "/data/sdext3",
        "/data/sdext4",
        "/sdcard1",
        "/sdcard2",
        "/storage/usbdisk0",
        "/storage/usbdisk1",
        "/storage/usbdisk2"
    )

    /**
     * Returns the saved SD card path or resolves it from the storage environment variables,
     * the external files directories, known paths and the volumes under "/storage",
     * and saves the result.
     *
     * @return [String] determined SD card path.
     */
    fun resolveSdCardPath(ctx: Context): String {
        val sharedPreferences = PermissionPreferences.sharedPreferences
        // contains() separates a path that was never saved from a saved empty one. Any saved
        // value, even "", is returned without resolving again.
        val savedPath = if (sharedPreferences.contains("SD_CARD_PATH"))
            sharedPreferences.getString("SD_CARD_PATH", "") else null
        return savedPath
            ?: run {
                // A HashSet, so the order of the candidates, and with it the firstOrNull and
                // lastOrNull picks below, follows hashing rather than discovery order.
                val availablePaths = HashSet<String>()
                val rawSecondaryStoragesStr = System.getenv("SECONDARY_STORAGE")
                val emulatedPath = System.getenv("EMULATED_STORAGE_TARGET")
                // Without EMULATED_STORAGE_TARGET, the roots of the external files dirs are used:
                // "/storage/ABCD-1234/Android/data/<pkg>/files" gives "/storage/ABCD-1234/".
                if (TextUtils.isEmpty(emulatedPath)) {
                    // storage roots of the external files directories, without "Android/data/..."
                    val files = ctx.getExternalFilesDirs(null).filterNotNull().map { it.absolutePath }
                    for (file in files) {
                        availablePaths.add(
                            file.substring(
                                0, file.indexOf("Android/data")
                            )
                        )
                    }
                } else {
                    // For example, "/storage/emulated/0" ends in "0", which is numeric, so
                    // "<EMULATED_STORAGE_TARGET>/0" is added.
                    val storageParts = Pattern.compile("/").split(Environment.getExternalStorageDirectory().absolutePath)
                    var last = storageParts[storageParts.size - 1]
                    // only a numeric last directory (user id) is appended to the emulated path
                    try {
                        Integer.valueOf(last)
                    } catch (e: NumberFormatException) {
                        last = ""
                    }
                    if (emulatedPath != null) availablePaths.add(
                        if (TextUtils.isEmpty(last)) emulatedPath else emulatedPath + File.separator + last
                    )
                }
                if (!TextUtils.isEmpty(rawSecondaryStoragesStr)) {
                    // The value is split on File.pathSeparator (":" on Android), and only trailing
                    // empty pieces are dropped: "/a:/b:" gives "/a" and "/b".
                    Collections.addAll(
                        availablePaths,
                        *(rawSecondaryStoragesStr?.split(File.pathSeparator.toRegex())
                            ?.dropLastWhile { i -> i.isEmpty() }?.toTypedArray() ?: arrayOf())
                    )
                }
                // Slashes are trimmed on both sides, so "/storage/emulated/0/" counts as equal to
                // "/storage/emulated/0".
                val resolvedPaths = availablePaths.toTypedArray().filter { sdAvailablePath ->
                    //No need to keep the external storage directory itself
                    sdAvailablePath.trim('/') != Environment.getExternalStorageDirectory().absolutePath.trim('/')
                }

                //first path that is not one of the known values
                var explicitPath: String = resolvedPaths.firstOrNull {
                    // Candidates are lowercased with the default locale and stripped of slashes
                    // before the KNOWN_SD_PATHS lookup.
                    !KNOWN_SD_PATHS.contains(
                        it.lowercase(Locale.getDefault()).trim('/')
                    )
                } ?: ""
                // When nothing was chosen, an existing /storage/sdcard1 is returned immediately,
                // untrimmed and not saved. Otherwise the last candidate is used.
                if (explicitPath.trim('/').isEmpty()) {
                    val sdCard1 = File("/storage/sdcard1")
                    if (sdCard1.exists()) return sdCard1.absolutePath
                    explicitPath = resolvedPaths.lastOrNull() ?: ""
                }
                // Reached only when there were no candidates at all. If several volumes match the
                // pattern, the last one in listFiles order wins.
                if (explicitPath.isEmpty()) {
                    //volumes named like "ABCD-1234" under /storage
                    val pattern = Pattern.compile("^[A-Za-z0-9]{4}-[A-Za-z0-9]{4}$")
                    try {
                        // listFiles returns null for an unreadable directory, which skips the
                        // scan.
                        File("/storage").listFiles()?.forEach { file ->
                            if (pattern.matcher(file.name).matches()) {
                                explicitPath = "/storage/" + file.name
                            }
                        }
                    } catch (e: Exception) {
                        //an unreadable /storage leaves the path empty
                    }
                }
                // Slashes are trimmed before saving, so "/storage/ABCD-1234" is saved and returned
                // as "storage/ABCD-1234". An empty result is saved as well, so later calls return
                // "" without resolving again.
                val sdCardPath = explicitPath.trim('/')
                PermissionPreferences.PermissionKey.SD_CARD_PATH.set(sdCardPath)
                sdCardPath
            }

    }

    /**
     * Checks whether a path is located on the SD card.
     *
     * @return [Boolean] true if a particular directory is located on an SD card
     */
    fun isPathOnSdCard(ctx: Context, path: String): Boolean {
        val sdCardPath = resolveSdCardPath(ctx).trim('/')

        // An empty value would be a prefix of every path, so it counts as no SD card. The first
        // call may resolve and save the path.
        return sdCardPath.isNotEmpty() && path.trimStart('/').startsWith(sdCardPath)
    }
}
