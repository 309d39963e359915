/*
 * Package and usage-stats lookups that hide API-level differences from callers.
 */
package code.utils.extensions

import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

/**
 * getPackageInfo with int flags on every API level (API 33 takes them as PackageInfoFlags).
 * Throws PackageManager.NameNotFoundException for a package that is not installed.
 */
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // On API 33 and above the int flags are widened to a long inside PackageInfoFlags, keeping
        // the same bits.
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        getPackageInfo(packageName, flags)
    }

/**
 * The cast throws when the service is unavailable instead of returning null.
 */
fun Context.getUsageStatsManager(): UsageStatsManager =
    getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
