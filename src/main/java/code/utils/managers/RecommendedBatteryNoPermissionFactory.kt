/*
 * A function object with a shared instance; each call returns a new
 * RecommendedBatteryNoPermission, so it never returns null.
 */
package code.utils.managers

import code.data.RecommendedBatteryNoPermission

class RecommendedBatteryNoPermissionFactory : () -> RecommendedBatteryNoPermission? {
    override fun invoke(): RecommendedBatteryNoPermission? {
            return RecommendedBatteryNoPermission()
    }

    companion object {
        val instance = RecommendedBatteryNoPermissionFactory()
    }
}
