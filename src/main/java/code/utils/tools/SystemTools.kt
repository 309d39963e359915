/*
 * Static helpers. One packs the clear-cache accessibility service component name and its process
 * name into a Bundle. The other reads a package's app standby bucket through reflection and
 * returns -1 on any failure.
 */
package code.utils.tools

import android.app.usage.UsageStatsManager
import android.os.Bundle
import code.utils.AppState
import code.utils.extensions.getUsageStatsManager
import com.belreren.clear_cache_accessibility_service.ClearCacheTask

class SystemTools {

    companion object {

        val simpleName: String = SystemTools::class.java.simpleName

        //region #createAccessibilityBundle
        fun createAccessibilityBundle(): Bundle {
            val serviceName = ClearCacheTask.getServiceComponentName(AppState.AppProvider.app)
            // The process name is the app package name with the ":serviceAccessibility" suffix.
            val processName = AppState.AppProvider.app.packageName + ":serviceAccessibility"
            val bundle = Bundle()
            bundle.putString("ACCESSIBILITY_SERVICE_NAME", serviceName)
            bundle.putString("ACCESSIBILITY_PROCESS_NAME", processName)
            return bundle
        }
        //endregion

        //region #tryToGetAppStandbyBucketValue
        fun getAppStandbyBucket(packageName: String?): Int {
            try {
                val manager = AppState.AppProvider.app.getUsageStatsManager()
                // The method is looked up by name on UsageStatsManager. If the method is missing,
                // or access or invocation fails, control goes to the catch block.
                val getAppStandbyBucket = Class.forName(UsageStatsManager::class.java.name).getMethod("getAppStandbyBucket", String::class.java)
                getAppStandbyBucket.isAccessible = true
                // The boxed result is cast to Int, so a null or non-Int return also ends in the
                // catch block.
                return getAppStandbyBucket.invoke(manager, packageName) as Int
            } catch (t: Throwable) {
                // The catch takes Throwable, so errors as well as exceptions are logged and then
                // lead to -1.
                Tools.logE(simpleName, "ERROR!!! tryToGetAppStandbyBucketValue()", t)
            }
            // -1 when the bucket could not be read
            return -1
        }
        //endregion
    }
}
