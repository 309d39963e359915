/*
 * A function object with a shared instance; each call returns a new
 * RecommendedClearUnusedAppsNoPermission object, so it never returns null.
 */
package code.utils.managers

import code.data.RecommendedClearUnusedAppsNoPermission

class RecommendedClearUnusedAppsNoPermissionFactory : () -> RecommendedClearUnusedAppsNoPermission? {
    override fun invoke(): RecommendedClearUnusedAppsNoPermission? {
            return RecommendedClearUnusedAppsNoPermission()
    }

    companion object {
        val instance = RecommendedClearUnusedAppsNoPermissionFactory()
    }
}
