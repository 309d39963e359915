/*
 * Reads which package changed from the input data and resolves it through the package manager. It
 * stops quietly if the package cannot be found or is this app itself. Otherwise it refreshes the
 * lock service's app list and may post an install notification. Then it either runs checkApp,
 * which stores RtpDB findings, updates two real-time protection settings and broadcasts the
 * result, or broadcasts a check suggestion. Its repositories come through the constructor from the
 * worker factory. Every path, including failures, ends in Result.success, so WorkManager never
 * retries this work.
 */
package code.jobs.services.workers

import android.content.Context
import android.content.Intent
import androidx.work.WorkerParameters
import code.data.ThreatType
import code.data.database.antivirus.AntivirusAppStatus
import code.data.database.antivirus.IgnoredThreatsRepository
import code.data.database.antivirus.RtpDB
import code.data.database.antivirus.RtpDBRepository
import code.data.database.antivirus.RtpDBType
import code.data.database.antivirus.VirusThreatDBRepository
import code.data.database.lock.LockDBRepository
import code.jobs.receivers.ShowFindingVirusAppReceiver
import code.jobs.receivers.ShowResultThreatScanRealTimeProtectionReceiver
import code.jobs.services.LockAppUsageStatsService
import code.jobs.services.LockServiceAction
import code.jobs.tasks.antivirus.AntivirusScanTask
import code.jobs.tasks.antivirus.ConfidentialityScanTask
import code.utils.AppSettings
import code.utils.interfaces.TaggedMarker
import code.utils.notifications.NotificationHelper
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1

/**
 * Runs after an app was installed or updated: refreshes the app-lock list and offers to lock a new
 * app when app lock is in use. With real-time protection on, the app is checked (its virus verdict
 * from the cloud scan and the private data it can reach) and the findings are stored and reported;
 * otherwise a check of the app is suggested.
 */
class OnInstallAppWorker(
    private val ctx: Context,
    workerParameters: WorkerParameters,
    private val ignoredThreatsRepository: IgnoredThreatsRepository,
    private val rtpRepository: RtpDBRepository,
    private val lockRepository: LockDBRepository,
    private val virusThreatRepository: VirusThreatDBRepository
) : BaseForegroundCoroutineWorker(LockServiceAction.NOTIFICATIONS, ctx, workerParameters) {

    override suspend fun performWork(): Result {
        return try {
            // A failure to move to the foreground is ignored, and the work goes on without it.
            runCatching { setForeground(getForegroundInfo()) }
            // A missing uid defaults to -1 and the strings may be null, so the package name can
            // come from any of the three sources below.
            val uid = inputData.getInt("KEY_UID", -1)
            val dataStr = inputData.getString("KEY_DATA_STRING")
            val schemeStr = inputData.getString("KEY_SCHEME")
            val isUpdate = inputData.getBoolean("KEY_IS_APP_UPDATE", false)
            val pm = ctx.packageManager
            // getNameForUid is tried first, then the text after the first colon of the data
            // string, then of the scheme string. substringAfter returns the whole string when
            // there is no colon, so "x:com.a.b" gives "com.a.b" and "com.a.b" stays as it is. If
            // all three are null, the work ends with success.
            val packageName: String = pm.getNameForUid(uid)
                ?: dataStr?.substringAfter(":", dataStr)
                ?: schemeStr?.substringAfter(":", schemeStr)
                ?: return Result.success()
            // Changes to this app's own package are skipped.
            if (packageName == ctx.packageName) return Result.success()
            // If the app was removed before this ran, getApplicationInfo throws, runCatching turns
            // that into null, and the work ends with success.
            val appInfo = runCatching { pm.getApplicationInfo(packageName, 0) }.getOrNull() ?: return Result.success()
            val appName = pm.getApplicationLabel(appInfo).toString()

            try {
                // A failure to refresh the lock list is logged and does not stop the check below.
                LockAppUsageStatsService.updateAppsList(ctx)
            } catch (e: Throwable) {
                Tools.Static.logE(getTAG(), "ERROR: update LockAppUsageStatsService list apps", e)
            }
            // Only fresh installs get the lock offer, and only when at least one app is already
            // locked. Updates never get it.
            if (!isUpdate && lockRepository.getItemsCount() > 0) {
                NotificationHelper.showAppInstalledNotification(appName, packageName)
            }

            // The setting defaults to false, so real-time protection stays off until it is set.
            if (AppSettings.SettingKey.REAL_TIME_PROTECTION_ENABLE.getBoolean(false)) {
                // Any failure while reading the version code, including the package lookup,
                // records version 0 instead of aborting the check.
                checkApp(packageName, appName, appInfo.sourceDir, runCatching { pm.getPackageInfo(packageName, 0).longVersionCode }.getOrDefault(0L))
            } else {
                // With protection off, the receiver gets a count of 1 and the suggestion code, and
                // IS_UPDATE passes through unchanged.
                ctx.sendBroadcast(
                    Intent(ctx, ShowFindingVirusAppReceiver::class.java)
                        .putExtra("APP_NAME", appName)
                        .putExtra("APPS_COUNT", 1)
                        .putExtra("CODE", SUGGEST_CHECK_CODE)
                        .putExtra("IS_UPDATE", isUpdate)
                )
            }
            Result.success()
        } catch (e: Throwable) {
            Tools.Static.logE(getTAG(), "ERROR!!! doWork()", e)
            Result.success()
        }
    }

    /** Real-time protection of one app: stores what was found and reports the check. */
    private suspend fun checkApp(packageName: String, appName: String, apkPath: String, version: Long) {
        // One timestamp is shared by every record written for this check.
        val now = System.currentTimeMillis()
        // The package counts as ignored if any ignored VIRUS threat has it as its objectId.
        val ignoredVirus = ignoredThreatsRepository.getAllByTypes(listOf(ThreatType.VIRUS.value)).any { it.objectId == packageName }
        val records = ArrayList<RtpDB>()

        // The app is prepared and cloud-scanned as a scan does (ignored apps are left out); the
        // answer replaces its stored verdict, which stays when the cloud can't be reached.
        if (!ignoredVirus) {
            val entry = com.lorlebex.sdk.cloudscan.a.b(ctx).a().h(packageName, apkPath)
            // mapNotNull drops results that cannot be converted. The conversions that remain
            // replace the stored entries for this one package.
            AntivirusScanTask.cloudScan(listOf(entry))?.let { infos ->
                virusThreatRepository.insertAllWithDelete(listOf(packageName), infos.mapNotNull { com.google.firebase.b.s(it) })
            }
        }
        // The stored verdicts are read after the refresh above, so a new verdict counts. Otherwise
        // the last stored one is used, and the first record marked not safe wins.
        val virus = virusThreatRepository.getAllByParams(listOf(packageName))
            .firstOrNull { it.status == AntivirusAppStatus.STATUS_NOT_SAFE.value }
        // An ignored package gets no VIRUS record, even if an old unsafe verdict is still stored
        // for it.
        if (virus != null && !ignoredVirus) {
            records.add(RtpDB(0, RtpDBType.VIRUS.value, now, virus.threat, packageName, appName, version))
        }

        // The scan runs on this single package with callbacks that do nothing. Its result may be
        // null, which orEmpty below treats as no findings.
        val confidentiality = ConfidentialityScanTask(ignoredThreatsRepository).doWork({}, { _, _ -> }, listOf(packageName))
        // Only unsafe findings for this package are kept, with duplicate types removed. For
        // example, findings of types A, A and B become one record with "A, B".
        val types = confidentiality?.list.orEmpty()
            .filter { it.packageName == packageName && !it.isSafe }
            .map { it.type.value }
            .distinct()
        if (types.isNotEmpty()) {
            records.add(RtpDB(0, RtpDBType.CONFIDENTIALITY.value, now, types.joinToString(", "), packageName, appName, version))
        }
        // A clean app writes no rows, but the counters below still change.
        if (records.isNotEmpty()) rtpRepository.insert(records)

        val checked = AppSettings.SettingKey.REAL_TIME_PROTECTION_CHECKED_OBJECTS
        val before = checked.getString("").orEmpty()
        // The first check stores the app's name. Any later check stores a number: a stored name
        // does not parse, so it becomes 1 + 1 = "2", and "2" becomes "3". The setting thus holds
        // either one app's name or a count of checked apps.
        checked.setString(
            when {
                before.isBlank() -> appName
                else -> ((before.toIntOrNull() ?: 1) + 1).toString()
            }
        )
        val found = AppSettings.SettingKey.REAL_TIME_PROTECTION_FOUND_NEW_THREATS
        // Adds 0, 1 or 2 per check, one for a virus and one for confidentiality findings. Nothing
        // here resets it.
        found.setInt(found.getInt(0) + records.size)
        // The result broadcast is sent even when nothing was found.
        ctx.sendBroadcast(Intent(ctx, ShowResultThreatScanRealTimeProtectionReceiver::class.java))
    }

    companion object : TaggedMarker {
        /** The code the suggestion receiver expects. */
        private const val SUGGEST_CHECK_CODE = 14

        override fun getTAG(): String =
            W1.r(this)
    }
}
