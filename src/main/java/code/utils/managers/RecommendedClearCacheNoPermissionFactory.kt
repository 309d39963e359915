/*
 * A function object with a shared instance; each call returns a new
 * RecommendedClearCacheNoPermission, so it never returns null.
 */
package code.utils.managers

import code.data.RecommendedClearCacheNoPermission

class RecommendedClearCacheNoPermissionFactory : () -> RecommendedClearCacheNoPermission? {
    override fun invoke(): RecommendedClearCacheNoPermission? {
            return RecommendedClearCacheNoPermission()
        }

    companion object {
        val instance = RecommendedClearCacheNoPermissionFactory()
    }
}
