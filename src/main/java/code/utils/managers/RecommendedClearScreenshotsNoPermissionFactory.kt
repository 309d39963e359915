/*
 * A function object with a shared instance; each call returns a new
 * RecommendedClearScreenshotsNoPermission object, so it never returns null.
 */
package code.utils.managers

import code.data.RecommendedClearScreenshotsNoPermission

class RecommendedClearScreenshotsNoPermissionFactory : () -> RecommendedClearScreenshotsNoPermission? {
    override fun invoke(): RecommendedClearScreenshotsNoPermission? {
            return RecommendedClearScreenshotsNoPermission()
    }

    companion object { val instance = RecommendedClearScreenshotsNoPermissionFactory() }
}
