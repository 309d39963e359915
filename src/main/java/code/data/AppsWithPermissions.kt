/*
 * Pairs an application's info with its permission flags and services, and compares instances by
 * package name alone.
 */
package code.data

import android.content.pm.ApplicationInfo
import android.content.pm.ServiceInfo
import java.util.Arrays

data class AppsWithPermissions(
    val appInfo: ApplicationInfo,

    /**
     * Each item in the list contains permission and [Boolean] flag.
     */
    val permissionsList: ArrayList<Pair<String, Boolean?>>,

    val services: Array<ServiceInfo>?,
) {
    /**
     * Only the package name is compared, so two entries with different permissions or services
     * still count as equal and collapse to one in sets.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as AppsWithPermissions

        if(appInfo.packageName != other.appInfo.packageName) return false

        return true
    }
    /**
     * Hashes the package name alone so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return appInfo.packageName.hashCode()
    }

    /**
     * Arrays.toString prints the services array's contents instead of its reference.
     */
    override fun toString(): String {
        return "AppsWithPermissions(appInfo=$appInfo, permissionsList=$permissionsList, services=${Arrays.toString(services)})"
    }
}
