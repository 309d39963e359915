/*
 * Caches app names and icon bitmaps per package in two in-memory maps, matches packages against an
 * ignore list, sends out cleanup and removal events for deleted packages, and limits how often a
 * full scan of installed apps can be requested.
 */
package code.utils.tools

import android.content.pm.ApplicationInfo
import android.graphics.Bitmap

import code.data.database.app.IgnoredListAppDB
import code.jobs.services.workers.ScannerAllAppsWorker
import code.jobs.tasks.apps.ClearAllDataByDeletedAppsTask
import code.utils.AppState.AppProvider
import code.utils.AppSettings
import code.utils.interfaces.TaggedMarker
import code.utils.managers.VirusEventsManager

import com.google.android.gms.internal.measurement.W1

import kotlinx.coroutines.CoroutineScope

object AppInfoCache : TaggedMarker {

   /**
    * Both maps are shared through the singleton without synchronization, and nothing here removes
    * entries, so each package is looked up once per process.
    */
   val bitmapCache = hashMapOf<String, Bitmap>()
   val appNameCache = hashMapOf<String, String?>()

   override fun getTAG(): String = W1.r(this)

   fun isIgnoredApp(
      packageName: String?,
      ignoredAppsList: List<IgnoredListAppDB>
   ): Boolean {
      return ignoredAppsList.find { it.packageName == packageName } != null
   }

   /**
    * A null name is not kept, because getOrPut treats a stored null as missing; the lookup then
    * runs again on the next call, and the !! throws NullPointerException.
    */
   fun getAppName(packageName: String, info: ApplicationInfo?): String =
      appNameCache.getOrPut(packageName) {
         FileTools.getAppName(AppProvider.packageManager, packageName, info)
   }!!

   fun getAppIcon(packageName: String) =
      bitmapCache.getOrPut(packageName) { IconLoader.getIconBitmap(packageName) }

   fun clearDeletedAppsData(
      deletedPackages: List<String>,
      coroutineScope: CoroutineScope,
      clearAllDataByDeletedAppsTask: ClearAllDataByDeletedAppsTask
   ) {
      clearAllDataByDeletedAppsTask.start(
         coroutineScope, deletedPackages
      )
      // The removal event carries the packages as a set, so a package listed twice is posted once.
      VirusEventsManager.LiveEvents.REMOVED_VIRUSES.postValue(
         deletedPackages.toSet()
      )
      VirusEventsManager.UpdateType.updateBy(
         VirusEventsManager.UpdateType.REMOVE_VIRUS
      )
   }

   fun scheduleScanAllApps() {
      // Skip if the last request was less than a minute ago or a scan is already running
      val lastReqTime = AppSettings.SettingKey.LAST_TIME_REQUEST_SCAN_ALL_APPS.getLong(0L)
      // Example: a last request at 1,000,000 ms and a current time of 1,030,000 ms gives 1,030,000
      // < 1,060,000, so the method returns. This method reads the timestamp but never writes it.
      if (System.currentTimeMillis() < (lastReqTime + 60000L)) return

      if (ScannerAllAppsWorker.launcher.isScanRunning()) return
      ScannerAllAppsWorker.launcher.startScan(false)
   }

}
