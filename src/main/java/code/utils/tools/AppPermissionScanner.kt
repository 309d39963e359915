/*
 * Builds AppsWithPermissions records that show which permissions an app requests and holds, and
 * which third-party apps are active device admins or have an enabled accessibility service.
 * getAppsWithPermissions asks PackageManager for the grant state of each requested permission, and
 * can mark the special-access categories as not granted. hasGrantedPermission then checks such a
 * record against one category. The device-admin and accessibility lookups query system services
 * through AppProvider, record the category's permissions with a null grant state, log any failure
 * and return null rather than an empty list.
 */
package code.utils.tools

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.provider.Settings
import android.view.accessibility.AccessibilityManager

import code.data.AppsWithPermissions
import code.utils.AppState.AppProvider
import code.utils.AppSettings
import code.utils.consts.ConfidentialityCategory
import code.utils.consts.UsesPermissions
import code.utils.extensions.getPackageInfoCompat
import code.utils.interfaces.TaggedMarker

import com.google.android.gms.internal.measurement.W1

class AppPermissionScanner {

   companion object PermissionScanner : TaggedMarker {

      /**
       * Requested permissions that belong to these three categories are recorded as not granted,
       * without a PackageManager check, when onlyWithoutSpecial is true.
       */
      val specialPermissions = arrayListOf(
         ConfidentialityCategory.INSTALL_UNKNOWN_APPS,
         ConfidentialityCategory.DISPLAY_OVER_OTHER_APS,
         ConfidentialityCategory.DO_NOT_DISTURB_ACCESS
      )

      override fun getTAG(): String = W1.r(this)

      /**
       * Збираємо запитані дозволи додатка з ознакою, чи вони надані.
       *
       * @param onlyWithoutSpecial Якщо true – спеціальні дозволи (наприклад, INSTALL_UNKNOWN_APPS) позначаються як ненадані.
       */
      fun getAppsWithPermissions(
         appInfo: ApplicationInfo?,
         pm: PackageManager,
         onlyWithoutSpecial: Boolean
      ): AppsWithPermissions? {

         if (appInfo == null) {
            return null
         }
         val packageName = appInfo.packageName
         // Both flags are needed so that one lookup returns the declared services and the
         // requested permissions.
         val extractedInfo = pm.getPackageInfoCompat(
            packageName,
            PackageManager.GET_SERVICES or PackageManager.GET_PERMISSIONS
         )
         val serviceInfo: Array<ServiceInfo>? = extractedInfo.services
         val permissionsGranted = arrayListOf<Pair<String, Boolean?>>()
         // If the package requests no permissions, the loop does nothing, the list stays empty and
         // the method returns null.
         extractedInfo.requestedPermissions?.forEach { reqPermission ->
            var isGranted = false
            var isSpecialPermission = false
            //перебираємо спеціальні дозволи, якщо треба їх виключити
            if (onlyWithoutSpecial) {
               specialPermissions.forEach { special ->
                  if (UsesPermissions.getUsesPermissionByW(special)
                        .contains(reqPermission)
                  ) {
                     isSpecialPermission = true
                     // This only moves on to the next special category and does not leave the
                     // outer loop; the flag is already set, so the result is the same.
                     return@forEach
                  }
               }
            }
            if (!isSpecialPermission) {
               // Перевірка чи дозвіл вже наданий
               val checkResult =
                  pm.checkPermission(reqPermission, appInfo.packageName)
               if (checkResult == PackageManager.PERMISSION_GRANTED) {
                  isGranted = true
               }
            }
            // Every requested permission is recorded exactly once, and its flag here is never
            // null.
            permissionsGranted.add(reqPermission to isGranted)
         }
         return if (permissionsGranted.isNotEmpty()) {
            AppsWithPermissions(
               appInfo, permissionsGranted, serviceInfo
            )
         } else {
            null
         }
      }

      fun hasGrantedPermission(
         apps: AppsWithPermissions,
         type: ConfidentialityCategory
      ): Boolean {
         // This local list hides the companion's specialPermissions field inside this method.
         val specialPermissions = UsesPermissions.getUsesPermissionByW(type)
         val specialPermissionForTheApp =
            apps.permissionsList.filter {
               specialPermissions.contains(it.first)
            }
         // A null grant state counts as not granted. Example: entries (A, true) and (B, null) give
         // true, while (B, null) alone gives false, just as when the app has no matching
         // permission.
         return if (specialPermissionForTheApp.isEmpty()) {
            false
         } else {
            specialPermissionForTheApp.any { it.second == true }
         }
      }

      fun getAppsWithDeviceAdminPermission(): Pair<ConfidentialityCategory, ArrayList<AppsWithPermissions>>? {
         val devicePolicyManager =
            AppProvider.app.getSystemService(Context.DEVICE_POLICY_SERVICE) as? DevicePolicyManager
         // If the service is unavailable, activeAdmins is null and every receiver fails the
         // filter, so the method returns null.
         val activeAdmins = devicePolicyManager?.activeAdmins
         // Отримуємо список компонентів адміністраторів пристрою
         val deviceAdminInfo = ArrayList<AppsWithPermissions>().also {
            try {
               val intent = Intent(android.app.admin.DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED)
               // Only receivers for the admin-enabled broadcast that also appear among the active
               // admins are kept.
               val admins = AppProvider.packageManager
                  .queryBroadcastReceivers(intent, PackageManager.GET_META_DATA)
                  .filter { isDeviceAdminActive(activeAdmins, it) }
               // Each active admin gets the full set of DEVICE_ADMIN permissions, with a null
               // grant state because it is never checked.
               val today = admins.map { info ->
                  val appInfo =
                     AppProvider.packageManager
                        .getApplicationInfo(info.activityInfo.packageName, 0)
                  UsesPermissions.getUsesPermissionByW(ConfidentialityCategory.DEVICE_ADMIN)
                     .map { it to null as Boolean? }
                     .let { listPermissions ->
                        AppsWithPermissions(appInfo, ArrayList(listPermissions), null)
                     }
               }
               // Entries are added only after every admin has been mapped, so an exception on any
               // one of them (for example from getApplicationInfo) leaves the list empty.
               it.addAll(today)
            } catch (e: Throwable) {
               Tools.logError(getTAG(), "!!ERROR getAppsWithDeviceAdminAppsPermission()", e)
            }
         }
         return if (deviceAdminInfo.isNotEmpty()) {
            ConfidentialityCategory.DEVICE_ADMIN to deviceAdminInfo
         } else null
      }

      /**
       * Helper method to check if the admin component is active.
       */
      fun isDeviceAdminActive(
         activeAdmins: MutableList<ComponentName>?,
         info: ResolveInfo
      ): Boolean {
         // A match needs both the package name and the receiver's class name, so one package with
         // several receivers counts only for the active ones.
         return activeAdmins?.any {
            // Порівнюємо ім'я компонента та ім'я пакету
            it.packageName == info.activityInfo.packageName && it.className == info.activityInfo.name
         } ?: false
      }

      /**
       * Повертає сторонні додатки з увімкненим сервісом спеціальних можливостей.
       */
      fun getAppsWithAccessibilityPermission2(
      ): Pair<ConfidentialityCategory, ArrayList<AppsWithPermissions>>? {
         val listApps = ArrayList<AppsWithPermissions>()
         val manager = AppProvider.app.getSystemService(Context.ACCESSIBILITY_SERVICE)
            as? AccessibilityManager
         val reqPermissions =
            UsesPermissions.getUsesPermissionByW(ConfidentialityCategory.ACCESSIBILITY)
         // This template is copied for each app when it is added, so the records do not share one
         // list.
         val permissionsList =
            reqPermissions.map { it to null as Boolean? }.toCollection(ArrayList())
         try {
            // The app's own packages, taken from the config, are left out of the results.
            val ourAppPackages = AppSettings.getConfig().ourAppsList
            manager?.getInstalledAccessibilityServiceList()?.forEach { accService ->
               accService?.resolveInfo?.let { serviceInfo ->

                  val appInfo = serviceInfo.serviceInfo
                  if (appInfo != null) {
                     if (!ourAppPackages.contains(appInfo.packageName)) {

                        // The secure setting is read again for each service. It holds entries
                        // separated by ':' such as "pkg.a/.Svc", and a service matches when an
                        // entry contains both its package and the last part of its class name,
                        // ignoring case.
                        val isServiceActive = Settings.Secure.getString(
                           AppProvider.app.contentResolver,
                           Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
                        )?.split(":")?.any { enabledService ->
                           // Компоненти активних accesibility_services зазвичай задаються у форматі
                           // "packageName/.ClassName". Тому перевіряємо, чи містить запис пакет і коротке ім'я класу.
                           enabledService.contains(appInfo.packageName, ignoreCase = true) &&
                              enabledService.contains(appInfo.name.substringAfterLast('.'), ignoreCase = true)
                        }
                        // A missing setting gives null, which counts as not active.
                        if (isServiceActive == true) {
                           listApps.add(
                              AppsWithPermissions(
                                 appInfo.applicationInfo,
                                 ArrayList(permissionsList),
                                 null
                              )
                           )
                        }
                     }
                  }
               }
            }
         } catch (e: Throwable) {
            // Apps added before the exception stay in the list, so a partial result can be
            // returned.
            Tools.logError(getTAG(), "!!ERROR getAppsWithAccessibilityPermission()", e)
         }
         // No matching apps gives null, not an empty pair.
         return if (listApps.isNotEmpty()) {
            ConfidentialityCategory.ACCESSIBILITY to listApps
         } else null
      }
   }
}
