/*
 * A function object with a shared instance; each call returns a new
 * RecommendedClearAppDataNoPermission, so it never returns null.
 */
package code.utils.managers

import code.data.RecommendedClearAppDataNoPermission

class RecommendedClearAppDataNoPermissionFactory : () -> RecommendedClearAppDataNoPermission? {
    override fun invoke(): RecommendedClearAppDataNoPermission? {
            return RecommendedClearAppDataNoPermission()
    }

    companion object {
        val instance = RecommendedClearAppDataNoPermissionFactory()
    }
}
