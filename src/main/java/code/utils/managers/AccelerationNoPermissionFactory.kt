/*
 * A function object with a shared instance; each call builds a new
 * RecommendedAccelerationNoPermission, so it never returns null.
 */
package code.utils.managers

import code.data.RecommendedAccelerationNoPermission

class AccelerationNoPermissionFactory : () -> RecommendedAccelerationNoPermission? {
    override fun invoke(): RecommendedAccelerationNoPermission? {
            return RecommendedAccelerationNoPermission()
    }

    companion object {
        val instance = AccelerationNoPermissionFactory()
    }
}
