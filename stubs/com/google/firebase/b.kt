// Stand-in for a static helper class that R8 merged into this package, holding app helpers:
// f = Room's placeholder list, n = stopped app, q = system app, p / s = scan verdict of an app.
package com.google.firebase

import android.content.pm.ApplicationInfo
import androidx.room.util.appendPlaceholders
import code.data.database.antivirus.AntivirusAppStatus
import code.data.database.antivirus.VirusThreatDB
import com.lorlebex.sdk.data.AppInfo

object b {

    /** Scores from this value up mark an app as malware. */
    private const val MALWARE_SCORE = 8

    /** Appends count comma-separated "?" placeholders. */
    @JvmStatic
    fun f(count: Int, builder: StringBuilder) {
        appendPlaceholders(builder, count)
    }

    /** Whether the app is in the stopped state. */
    @JvmStatic
    fun n(info: ApplicationInfo): Boolean = info.flags and ApplicationInfo.FLAG_STOPPED != 0

    /** Whether the app is a system app; updated system apps count when withUpdates is set. */
    @JvmStatic
    fun q(info: ApplicationInfo, withUpdates: Boolean): Boolean {
        val mask = ApplicationInfo.FLAG_SYSTEM or (if (withUpdates) ApplicationInfo.FLAG_UPDATED_SYSTEM_APP else 0)
        return info.flags and mask != 0
    }

    /** Whether the scan found the app to be malware. */
    @JvmStatic
    fun p(app: AppInfo): Boolean = app.score >= MALWARE_SCORE

    /** The threat record of a malware app, or null for a clean one. */
    @JvmStatic
    fun s(app: AppInfo): VirusThreatDB? {
        if (!p(app)) return null
        return VirusThreatDB(
            0L, app.md5, app.appName, 0L, AntivirusAppStatus.STATUS_NOT_SAFE.value,
            app.malwareName ?: "", System.currentTimeMillis(), 1
        )
    }
}
